/*
 * Loads three sets of data for a fast-car order's payment choice, each through its own model
 * request whose result or error message goes to a matching view callback. The three are the amount
 * still owed for a match id, the usable bank cards and the account wallet. The first two show a
 * loading message while pending and hide it on either outcome. The wallet request runs without
 * one. Nothing here orders the three calls relative to each other, so the view must accept their
 * results in any sequence.
 */
package com.bt.smart.truck_broker.module.findgood.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.findgood.bean.OrderRetainageMoneyBean;
import com.bt.smart.truck_broker.module.findgood.model.FastCarOrderPayWayModel;
import com.bt.smart.truck_broker.module.findgood.view.FastCarOrderPayWayView;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class FastCarOrderPayWayPresenter extends BasePresenter<FastCarOrderPayWayModel,FastCarOrderPayWayView> {


    public FastCarOrderPayWayPresenter(FastCarOrderPayWayView mView){
        initPresenter(mView);
    }

    @Override
    protected FastCarOrderPayWayModel createModel() {
        return new FastCarOrderPayWayModel();
    }


    /**
     * The matchId goes straight to the model. The view gets the owed-amount bean only after the
     * loading message is hidden.
     */
    public void getOrderRetainageMoneyData(String matchId) {
        addSubscribe(mModel.requestOrderRetainageMoney(matchId)
        .subscribeWith(new CommonSubscriber<OrderRetainageMoneyBean>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(OrderRetainageMoneyBean data) {
            mView.stopLoading();
            mView.getOrderRetainageMoneySuccess(data);
        }

        // On failure the view receives the message before the indicator is hidden, the reverse of
        // the success path, so the fail callback runs while loading is still showing.
        @Override
        protected void onFail(String msg) {
            mView.getOrderRetainageMoneyFail(msg);
            mView.stopLoading();
        }
    }));
    }

    /**
     * The token is passed through unchanged and the card list is forwarded as received, with no
     * filtering or checks here.
     */
    public void getUsableBankCardDate(String token) {
        addSubscribe(mModel.requestUsableBankCard(token)
        .subscribeWith(new CommonSubscriber<List<MineMyBankCardBean>>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(List<MineMyBankCardBean> data) {
            mView.stopLoading();
            mView.getUsableBankCardSuc(data);

        }

        @Override
        protected void onFail(String msg) {
            mView.getUsableBankCardFail(msg);
            mView.stopLoading();
        }
    }));
    }

    /**
     * The wallet is fetched silently because startLoading is empty, so neither callback calls
     * stopLoading.
     */
    public void getMineMyAcountData(String token) {
        addSubscribe(mModel.requestMineMyAcountData(token)
        .subscribeWith(new CommonSubscriber<MyWatchWalletBean>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(MyWatchWalletBean data) {
            mView.gettMineMyAcountSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.gettMineMyAcountFail(msg);
        }
    }));
    }
}
