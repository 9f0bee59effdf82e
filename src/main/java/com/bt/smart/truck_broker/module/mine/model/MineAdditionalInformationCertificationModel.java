/*
 * Wraps the certificate-supplement, agreement and delegation or affiliation info endpoints of
 * ApiService as Flowables. Every method creates the ApiService from the shared Retrofit instance
 * and passes the response through RxSchedulerHepler.handleMyResult(). All methods except
 * requestAgreement also send the stored access token as a Bearer authorization header, read when
 * the method is called.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.UploadSupplementReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineAdditionalInformationCertificationModel extends BaseModel {
    /**
     * 补证
     */
    public Flowable<MineAdditionalInformationCertificationBean> requestMineAdditionalInformationCertification(String userId) {
        // Only the user id is sent, as a plain argument after the header.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineAdditionalInformationCertification("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 补证
     */
    public Flowable<String> requestUploadSupplement(String userId, String DriverLicenseBack,
                                                    String headStock, String highway,
                                                    String trueck, String headTruck, String fine, String carLeft, String idCard, String carCodeCard) {
        // Arguments map to fields by position, not by name. DriverLicenseBack is sent as
        // driverLicenseBack, headStock as drivingLicenseBack, highway as beHandcar, trueck as
        // trailerDrivingLicenseFront, headTruck as trailerDrivingLicenseBack, fine as rqcPhoto,
        // carLeft as rtpPhoto, idCard as ownerType and carCodeCard as ownerPhoto. Callers must
        // follow this order.
        UploadSupplementReQuestBean uploadSupplementReQuestBean = new UploadSupplementReQuestBean();
        uploadSupplementReQuestBean.setUserId(userId);
        uploadSupplementReQuestBean.setDriverLicenseBack(DriverLicenseBack);
        uploadSupplementReQuestBean.setDrivingLicenseBack(headStock);
        uploadSupplementReQuestBean.setBeHandcar(highway);
        uploadSupplementReQuestBean.setTrailerDrivingLicenseFront(trueck);
        uploadSupplementReQuestBean.setTrailerDrivingLicenseBack(headTruck);
        uploadSupplementReQuestBean.setRqcPhoto(fine);
        uploadSupplementReQuestBean.setRtpPhoto(carLeft);
        uploadSupplementReQuestBean.setOwnerType(idCard);
        uploadSupplementReQuestBean.setOwnerPhoto(carCodeCard);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUploadSupplement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), uploadSupplementReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 補證---簽訂協議
     */
    public Flowable<SignPlatformBean> requestAgreement(String userId) {
        // Unlike the other calls here, getAgreement receives only the user id and no authorization
        // header.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAgreement(userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 委托信息
     */
    public Flowable<WeiTuoInfoBean> requestWeiTuoInfo(String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getWeiTuoInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 掛靠信息
     */
    public Flowable<WeiTuoInfoBean> requestGuaKaoInfo(String userId) {
        // Same shape as requestWeiTuoInfo, but it calls getGuaKaoInfo and returns the same
        // WeiTuoInfoBean type.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getGuaKaoInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
