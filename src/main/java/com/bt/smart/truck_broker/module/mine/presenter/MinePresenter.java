/*
 * Feeds the profile screen. Each public method asks MineModel for one piece of data using the
 * token, registers a CommonSubscriber through addSubscribe and hands the result or error text to
 * the matching MineView callback. Only the sign platform request shows and clears a loading
 * message. The profile, user status, partner banner and Tuanyou URL requests keep startLoading
 * empty and never call stopLoading, so they can run behind a visible page without putting up a
 * loader from here.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.model.MineModel;
import com.bt.smart.truck_broker.module.mine.view.MineView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MinePresenter extends BasePresenter<MineModel, MineView> {

    public MinePresenter(MineView mView) {
        initPresenter(mView);
    }

    /**
     * Loads profile data for the token and user ID; the failure text goes to getMineFail
     * unchanged, and nothing here retries.
     */
    public void getMineData(String Token, String UserId) {
        addSubscribe(mModel.requestMineData(Token, UserId).subscribeWith(new CommonSubscriber<MineBean>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MineBean mineBean) {
                mView.getMineSuccess(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineFail(throwable);
            }
        }));
    }

    /**
     * Takes the same two arguments as getMineData but is a separate subscription; nothing in this
     * class orders it relative to that call.
     */
    public void getGetUserStatusData(String Token, String UserId) {
        addSubscribe(mModel.requestGetUserStatus(Token, UserId).subscribeWith(new CommonSubscriber<MineGetUserStatusBean>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MineGetUserStatusBean mineBean) {
                mView.getGetUserStatusSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getGetUserStatusFail(throwable);
            }
        }));
    }

    //获取签约平台列表数据
    public void getSignPlatformDate(String token) {
        // Stops the loader before delivering the bean on success, but reports the error before
        // stopping the loader on failure.
        addSubscribe(mModel.requestSignPlatform(token).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(SignPlatformBean signPlatformBean) {
                mView.stopLoading();
                mView.getSignPlatformSuccess(signPlatformBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getSignPlatformFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    public void getPartnerBannerListDate(String Token, String UserId) {
        // The result arrives as a List of BannerListBean and is passed through without checks, so
        // an empty list reaches the view as it is.
        addSubscribe(mModel.requestPartnerBannerList(Token, UserId).subscribeWith(new CommonSubscriber<List<BannerListBean>>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(List<BannerListBean> bannerListBeans) {
                mView.getPartnerBannerListSuc(bannerListBeans);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getPartnerBannerListFail(throwable);
            }
        }));
    }

    public void getTuanyouUrlDate(String token) {
        // The URL comes back as a plain String and is not inspected here before it reaches
        // getTuanyouUrlSuc.
        addSubscribe(mModel.requestTuanyouUrl(token).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(String s) {
                mView.getTuanyouUrlSuc(s);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getTuanyouUrlFail(throwable);
            }
        }));
    }

    @Override
    protected MineModel createModel() {
        return new MineModel();
    }
}
