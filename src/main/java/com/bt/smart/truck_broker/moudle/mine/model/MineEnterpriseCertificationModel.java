/*
 * Backs company certification with two calls. One is an OCR request that sends urlImg and ocr_type
 * and returns MineEnterpriseCertificationBean. The other submits the form bean and returns a
 * String. Both build their ApiService proxy per call and pass the result through
 * RxSchedulerHepler.handleMyResult.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineSubmitAuditBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * 我的企业认证 model
 */
public class MineEnterpriseCertificationModel extends BaseModel {

    //ocr调用
    public Flowable<MineEnterpriseCertificationBean> requestMineEnterpriseCertificationOcr(String token, String consignorId, String urlImg, String ocr_type){
        // Only the URL string and ocr_type are sent; this method uploads no image data itself.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineEnterpriseCertificationOcr(token,consignorId,urlImg,ocr_type).compose(RxSchedulerHepler.<MineEnterpriseCertificationBean>handleMyResult());
    }

    //提交审核
    public Flowable<String> requestSubmitAudit(String token, String consignorId, MineSubmitAuditBean bean){
        // token and consignorId are sent with the form's MineSubmitAuditBean as the body.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSubmitAudit(token,consignorId,bean).compose(RxSchedulerHepler.<String>handleMyResult());
    }
}
