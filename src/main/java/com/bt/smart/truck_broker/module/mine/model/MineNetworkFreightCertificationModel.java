/*
 * Drives the network-freight certification calls, which load the main info and image info and
 * submit name and phone, license and photo images and the trailer flag. They also read additional
 * information, an agreement and two WeiTuoInfoBean-typed records. Submits that carry several
 * fields first copy them into a request bean sent as the body, and the rest pass their arguments
 * straight to ApiService. Every call except requestAgreement reads the stored access token when
 * invoked and sends it with a "Bearer " prefix, and every result passes through
 * RxSchedulerHepler.handleMyResult(). The class holds no state, so any ordering between load and
 * submit calls is decided by callers.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationImgInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationMainInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.RequestNetworkFreightCertificationImgReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.RequestNetworkFreightChangeTrailerBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineNetworkFreightCertificationModel extends BaseModel {
    /**
     * Nothing here caches the main record, so each call builds a new Flowable.
     */
    public Flowable<MineNetworkFreightCertificationMainInfoBean> requestMineNetworkFreightCertificationMainInfo(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineNetworkFreightCertificationMainInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Sends userId, name and phone as separate arguments rather than as a body bean.
     */
    public Flowable<String> requestSubmitNetworkFreightCertification(String userId, String name, String phone){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSubmitNetworkFreightCertification("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId,name,phone)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<MineNetworkFreightCertificationImgInfoBean> requestRequestNetworkFreightCertificationImg(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getRequestNetworkFreightCertificationImg("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * All ten parameters are Strings, so swapping two of them at a call site still compiles. Each
     * value goes into the setter of the same name. For example, drivingLicenseBack goes into
     * setDrivingLicenseBack and driverLicenseBack into setDriverLicenseBack, two names that differ
     * only in "Driver" versus "Driving".
     */
    public Flowable<String> requestSubmitImg(String userId, String type, String driverLicenseBack, String rtpPhotoProxy, String rtpPhoto, String rqcPhoto, String drivingLicenseBack, String drivingLicenseBackSec, String rtpPhotoProxyBack, String drivingLicenseFront){
        RequestNetworkFreightCertificationImgReQuestBean bean = new RequestNetworkFreightCertificationImgReQuestBean();
        bean.setUserId(userId);
        bean.setType(type);
        bean.setDriverLicenseBack(driverLicenseBack);
        bean.setRtpPhotoProxy(rtpPhotoProxy);
        bean.setRtpPhoto(rtpPhoto);
        bean.setRqcPhoto(rqcPhoto);
        bean.setDrivingLicenseBack(drivingLicenseBack);
        bean.setDrivingLicenseBackSec(drivingLicenseBackSec);
        bean.setRtpPhotoProxyBack(rtpPhotoProxyBack);
        bean.setDrivingLicenseFront(drivingLicenseFront);
        return RetrofitFactory.getRetrofit().create(ApiService.class).getSubmitImg("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestChangeTrailer(String userId, String beHandcar){
        // beHandcar is sent unchanged as a String, and this method does not restrict its values.
        RequestNetworkFreightChangeTrailerBean bean = new RequestNetworkFreightChangeTrailerBean();
        bean.setUserId(userId);
        bean.setBeHandcar(beHandcar);
        return RetrofitFactory.getRetrofit().create(ApiService.class).getChangeTrailer("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<MineAdditionalInformationCertificationBean> requestMineAdditionalInformationCertification(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineAdditionalInformationCertification("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * This is the only call in the class that sends no access token, so it does not depend on a
     * stored login.
     */
    public Flowable<SignPlatformBean> requestAgreement(String type){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getAgreement(type)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<WeiTuoInfoBean> requestWeiTuoInfo(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getWeiTuoInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Returns the same bean type as requestWeiTuoInfo but calls a different ApiService method,
     * getGuaKaoInfo.
     */
    public Flowable<WeiTuoInfoBean> requestGuaKaoInfo(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getGuaKaoInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
