/*
 * Callbacks for the network freight certification screen. They cover the main info, additional
 * certification data, certification images, submission, trailer change, supplementary materials,
 * the signing address, and WeiTuo and GuaKao info. Each is a success and fail pair.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationImgInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationMainInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;

public interface MineNetworkFreightCertificationView extends IBaseView {


    void getMineNetworkFreightCertificationMainInfoSuc(MineNetworkFreightCertificationMainInfoBean bean);

    void getMineNetworkFreightCertificationMainInfoFail(String mess);

    /**
     * Same signature as the method in MineAdditionalInformationCertificationView, so one screen
     * class can implement both views with a single method.
     */
    void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean bean);

    void getMineAdditionalInformationCertificationFail(String mess);

    void getRequestNetworkFreightCertificationImgSuc(MineNetworkFreightCertificationImgInfoBean bean);

    void getRequestNetworkFreightCertificationImgFail(String mess);

    /**
     * Submission, trailer change and material upload each report success as a string rather than a
     * bean.
     */
    void getSubmitNetworkFreightCertificationSuc(String bean);

    void getSubmitNetworkFreightCertificationFail(String mess);

    //更换挂车
    void getChangeTrailerSuc(String bean);

    void getChangeTrailerFail(String mess);

    //补充材料
    void getSubmitImgSuc(String bean);

    void getSubmitImgFail(String mess);

    //获取合同签署地址
    void getAgreementSuccess(SignPlatformBean bean);

    void getAgreementFail(String mess);

    //委托信息
    void getWeiTuoInfoSuc(WeiTuoInfoBean bean);

    void getWeiTuoInfoFail(String mess);

    //挂靠信息
    void getGuaKaoInfoSuc(WeiTuoInfoBean bean);

    void getGuaKaoInfoFail(String mess);
}
