/*
 * Callbacks for the additional-information certification screen. They cover loading the
 * certification data, uploading supplements, fetching the signing address, and the WeiTuo and
 * GuaKao information.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;

public interface MineAdditionalInformationCertificationView extends IBaseView {


    void getMineAdditionalInformationCertificationSuc(MineAdditionalInformationCertificationBean bean);

    void getMineAdditionalInformationCertificationFail(String mess);

    /**
     * A successful upload delivers a plain string rather than a bean.
     */
    void getUploadSupplementSuc(String bean);

    void getUploadSupplementFail(String mess);

    //获取合同签署地址
    void getAgreementSuccess(SignPlatformBean bean);

    void getAgreementFail(String mess);

    void getWeiTuoInfoSuc(WeiTuoInfoBean bean);

    void getWeiTuoInfoFail(String mess);

    /**
     * GuaKao results use the same WeiTuoInfoBean type as the WeiTuo callback above.
     */
    void getGuaKaoInfoSuc(WeiTuoInfoBean bean);

    void getGuaKaoInfoFail(String mess);
}
