/*
 * Collects the sharing and referral calls: a share summary filtered by invitation type and status,
 * paged lists of non-VIP and VIP invitations, a VIP invitation count, a referrer check and submit,
 * and an agreement lookup. The two paged lists wrap their filters in a nested DataBean and put the
 * page number and size on the outer bean, which is sent as the body. Every call except
 * requestAgreement builds a "Bearer " header from the stored access token when the method runs.
 * Every result passes through RxSchedulerHepler.handleMyResult().
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.RequestMineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineShareModel extends BaseModel {
    public Flowable<MineShareBean> requestMineShare(String userId, String invitationType, String invitationStatus){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineShare("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId,invitationType,invitationStatus)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * pageNumber is stored with setPageNo. Both paging values stay Strings and are not checked
     * here.
     */
    public Flowable<MineShareListNovipInvitationBean> requestMineShareListNovipInvitation(String userId, String pageNumber, String pageSize){
        RequestMineShareListNovipInvitationBean bean = new RequestMineShareListNovipInvitationBean();
        // The DataBean must be attached with setData before sending, because userId is carried
        // only inside it.
        RequestMineShareListNovipInvitationBean.DataBean dataBean = new RequestMineShareListNovipInvitationBean.DataBean();
        dataBean.setUserId(userId);
        bean.setData(dataBean);
        bean.setPageNo(pageNumber);
        bean.setPageSize(pageSize);
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineShareListNovipInvitation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * Takes only userId, unlike the VIP list, which also filters by type and pages its results.
     */
    public Flowable<MineShareCountVipInvitationBean> requestMineShareCountVipInvitation(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineShareCountVipInvitation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * For example, the arguments ("u1", "2", "1", "10") produce a body whose data holds userId
     * "u1" and type "2", with pageNo "1" and pageSize "10".
     */
    public Flowable<MineShareListVipInvitationBean> requestMineShareListVipInvitation(String userId, String type, String pageNumber, String pageSize){
        MineShareListVipInvitationReQuestBean bean = new MineShareListVipInvitationReQuestBean();
        MineShareListVipInvitationReQuestBean.DataBean dataBean = new MineShareListVipInvitationReQuestBean.DataBean();
        dataBean.setUserId(userId);
        dataBean.setType(type);
        bean.setData(dataBean);
        bean.setPageNo(pageNumber);
        bean.setPageSize(pageSize);
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineShareListVipInvitation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    //查询是否填写推荐人
    public Flowable<MineShareReferrerSubmitDetailBean> requestMineShareReferrerSubmitDetail(String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineShareReferrerSubmitDetail("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    //填写推荐人
    public Flowable<MineShareReferrerSubmitInvitationBean> requestMineShareReferrerSubmitInvitation(String userId){
        // Only userId is passed, so this method sends no referrer value of its own.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineShareReferrerSubmitInvitation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * Sends no access token and makes the same ApiService call as
     * MineNetworkFreightCertificationModel.requestAgreement.
     */
    public Flowable<SignPlatformBean> requestAgreement(String type){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getAgreement(type)
                .compose(RxSchedulerHepler.handleMyResult());
    }



}
