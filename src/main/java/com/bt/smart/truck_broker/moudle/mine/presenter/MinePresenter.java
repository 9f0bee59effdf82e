/*
 * Fetches data for the "mine" page: user login data, profile info, usable bank cards, platform
 * signing status, withdrawal express status and wallet figures. Each method subscribes a
 * CommonSubscriber to one model request and forwards the result or failure message to a matching
 * view callback. getMineData, getMineInfoData and getMyWatchWalletData leave startLoading empty
 * and never call stopLoading, so they run without touching the loading indicator. The other three
 * show a message first and hide it on both outcomes.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.home.bean.LoginBean;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineView;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

/**
 * Keeps no fields of its own; all shared state lives in the base class's model and view.
 */
public class MinePresenter extends BasePresenter<MineModel, MineView> {
    public MinePresenter(MineView rootView) {
        initPresenter(rootView);
    }


    @Override
    protected MineModel createModel() {
        return new MineModel();
    }

    /**
     * Runs silently. The empty startLoading shows nothing, so neither callback calls stopLoading.
     */
    public void getMineData(String userCode, String ticket) {
        addSubscribe(mModel.requestMineData(userCode, ticket)
                .subscribeWith(new CommonSubscriber<LoginBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(LoginBean loginBean) {
                        // The result is a LoginBean from the home module, not a mine-module bean.
                        mView.getMineSuccess(loginBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineFail(message);
                    }
                }));
    }

    /**
     * Also silent, like getMineData. Its result is a MineBean built from the owner id and user
     * ticket.
     */
    public void getMineInfoData(String ownerGuid, String userTicket) {
        addSubscribe(mModel.requestMineInfoData(ownerGuid, userTicket)
                .subscribeWith(new CommonSubscriber<MineBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(MineBean mineBean) {
                        mView.getMineInfoSuccess(mineBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineInfoFail(message);
                    }
                }));
    }

    /**
     * Shows the "submitting, please wait" text rather than the "loading" text used by the other
     * visible requests, even though it only fetches the usable card list.
     */
    public void getUsableBankCardDate(String ownerGuid, String ticket) {
        addSubscribe(mModel.requestUsableBankCard(ownerGuid, ticket)
                .subscribeWith(new CommonSubscriber<List<UsableBankCardBean>>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(List<UsableBankCardBean> usableBankCardBean) {
                        mView.stopLoading();
                        mView.getUsableBankCardSuc(usableBankCardBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUsableBankCardFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Fetches the platform signing status as a SignPlatformBean from the login module, with the
     * loading message shown while it runs.
     */
    public void getSignPlatformDate(String ownerGuid, String ticket) {
        addSubscribe(mModel.requestSignPlatform(ownerGuid, ticket)
                .subscribeWith(new CommonSubscriber<SignPlatformBean>() {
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
                    protected void onFail(String message) {
                        mView.getSignPlatformFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * The status comes back as a raw String and is handed to the view without interpretation.
     */
    public void getWithdrawalExpressStatusDate(String ownerGuid, String ticket) {
        addSubscribe(mModel.requestWithdrawalExpressStatus(ownerGuid, ticket)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getWithdrawalExpressStatusSuccess(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getWithdrawalExpressStatusFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Silent wallet fetch: there is no loading text, and success or failure goes straight to the
     * view.
     */
    public void getMyWatchWalletData(String ownerGuid, String ticket) {
        addSubscribe(mModel.requestMyWatchWallet(ownerGuid,ticket)
        .subscribeWith(new CommonSubscriber<MyWatchWalletBean>() {
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(MyWatchWalletBean myWatchWalletBean) {
                mView.getMyWatchWalletSuc(myWatchWalletBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getMyWatchWalletFail(message);
            }
        }));
    }
}
