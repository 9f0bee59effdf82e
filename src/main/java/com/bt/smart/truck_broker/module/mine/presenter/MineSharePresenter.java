/*
 * Backs the invitation and referral screens. Each public method forwards its arguments to one
 * MineShareModel request, subscribes a CommonSubscriber through addSubscribe and sends the typed
 * result or the error String to the matching MineShareView callback. Only getMineShareDate and
 * getAgreementDate show a loading message; they stop it before delivering a result and after
 * reporting an error. The list, count and referrer calls keep startLoading empty and never touch
 * the loader, so loading further pages puts up no indicator from this class.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;
import com.bt.smart.truck_broker.module.mine.model.MineShareModel;
import com.bt.smart.truck_broker.module.mine.view.MineShareView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineSharePresenter extends BasePresenter<MineShareModel, MineShareView> {
    /**
     * The constructor is the only place this class passes the view on, and every non-empty
     * callback below writes to mView.
     */
    public MineSharePresenter(MineShareView mView) {
        initPresenter(mView);
    }


    //    我的－邀请：获得邀请信息
    public void getMineShareDate(String token, String Type, String Page) {
        // Type and Page are passed through unchanged as Strings; nothing here checks or converts
        // them.
        addSubscribe(mModel.requestMineShare(token, Type, Page).subscribeWith(new CommonSubscriber<MineShareBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineShareBean signPlatformBean) {
                mView.stopLoading();
                mView.getMineShareSuc(signPlatformBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineShareFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    public void getMineShareListNovipInvitationDate(String token, String userID, String Page) {
        // Each page is its own subscription and the presenter keeps no page counter. The caller
        // must track Page and decide, in getMineShareListNovipInvitationSuc, whether to append the
        // result or replace the list.
        addSubscribe(mModel.requestMineShareListNovipInvitation(token, userID, Page).subscribeWith(new CommonSubscriber<MineShareListNovipInvitationBean>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MineShareListNovipInvitationBean mineShareListNovipInvitationBeans) {
                mView.getMineShareListNovipInvitationSuc(mineShareListNovipInvitationBeans);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineShareListNovipInvitationFail(throwable);
            }
        }));
    }

    public void getMineShareCountVipInvitationDate(String token) {
        // Takes only the token and reports through the count callbacks without showing a loader.
        addSubscribe(mModel.requestMineShareCountVipInvitation(token).subscribeWith(new CommonSubscriber<MineShareCountVipInvitationBean>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MineShareCountVipInvitationBean mineShareCountVipInvitationBeans) {
                mView.getMineShareCountVipInvitationSuc(mineShareCountVipInvitationBeans);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineShareCountVipInvitationFail(throwable);
            }
        }));
    }

    //获取电子合同的数据
    public void getAgreementDate(String token) {
        // Has the same request shape and SignPlatformBean result as the agreement call in
        // MineNetworkFreightCertificationPresenter, but reports to MineShareView.
        addSubscribe(mModel.requestAgreement(token).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(SignPlatformBean agreementVo) {
                mView.stopLoading();
                mView.getAgreementSuccess(agreementVo);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getAgreementFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    //    我的－邀请：获得我成为会员列表
    public void getMineShareListVipInvitationDate(String token, String vipState, String userID, String Page) {
        // Puts vipState ahead of userID and Page. All four parameters are Strings, so the argument
        // order must match requestMineShareListVipInvitation exactly.
        addSubscribe(mModel.requestMineShareListVipInvitation(token, vipState, userID, Page).subscribeWith(new CommonSubscriber<MineShareListVipInvitationBean>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MineShareListVipInvitationBean mineShareListVipInvitationBeans) {
                mView.getMineShareListVipInvitationSuc(mineShareListVipInvitationBeans);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineShareListVipInvitationFail(throwable);
            }
        }));
    }

    //    我的：查看我提交的会员用户
    public void getMineShareReferrerSubmitDetailDate(String token) {
        // Takes only the token; the detail bean goes straight to
        // getMineShareReferrerSubmitDetailSuc, and no loader is shown.
        addSubscribe(mModel.requestMineShareReferrerSubmitDetail(token).subscribeWith(new CommonSubscriber<MineShareReferrerSubmitDetailBean>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MineShareReferrerSubmitDetailBean mineShareListVipInvitationBeans) {
                mView.getMineShareReferrerSubmitDetailSuc(mineShareListVipInvitationBeans);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineShareReferrerSubmitDetailFail(throwable);
            }
        }));
    }

    //    我的：查看我可以提交的会员用户
    public void getMineShareReferrerSubmitInvitationDate(String token) {
        // Works like the detail call but fetches the referrer submit invitation bean; the two are
        // separate requests with separate callbacks.
        addSubscribe(mModel.requestMineShareReferrerSubmitInvitation(token).subscribeWith(new CommonSubscriber<MineShareReferrerSubmitInvitationBean>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MineShareReferrerSubmitInvitationBean mineShareListVipInvitationBeans) {
                mView.getMineShareReferrerSubmitInvitationSuc(mineShareListVipInvitationBeans);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineShareReferrerSubmitInvitationFail(throwable);
            }
        }));
    }

    @Override
    protected MineShareModel createModel() {
        return new MineShareModel();
    }
}
