/*
 * Runs the requests for OrderPayView through OrderPayModel: listing usable cards, requesting a
 * payment code, paying by card, querying status, and loading profile and wallet data. Each method
 * subscribes once, keeps the subscription with addSubscribe, and sends the result to a paired
 * success or failure view method. The first three show a message in startLoading and clear it in
 * both outcomes. The last three leave the loading indicator untouched, so adding a message to one
 * of them also needs matching stopLoading calls in its success and failure paths. The presenter
 * stores no results, so each call stands alone.
 */
package com.bt.smart.truck_broker.moudle.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.moudle.order.model.OrderPayModel;
import com.bt.smart.truck_broker.moudle.order.view.OrderPayView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class OrderPayPresenter extends BasePresenter<OrderPayModel, OrderPayView> {
    public OrderPayPresenter(OrderPayView orderPayView) {
        initPresenter(orderPayView);
    }

    /**
     * The card list reaches the view as the same List instance the model emitted; the presenter
     * neither filters nor sorts it, and an empty list is passed on like any other.
     */
    public void getUsableBankCardDate(String uuid, String transportOrderId) {
        addSubscribe(mModel.requestUsableBankCard(uuid, transportOrderId)
                .subscribeWith(new CommonSubscriber<List<UsableBankCardBean>>() {
                    @Override
                    protected void onSuccess(List<UsableBankCardBean> list) {
                        mView.stopLoading();
                        mView.getUsableBankCardSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUsableBankCardFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }
                }));
    }

    /**
     * Shows a loading message while the payment code is requested and passes the String reply to
     * the view as it is; bankId, cardNo, mobile and payMoney are not checked here.
     */
    public void getBankCardPayCodeDate(String uuid, String transportOrderId, String bankId,String cardNo,String mobile,String payMoney) {
        addSubscribe(mModel.requestBankCardPayCode(uuid, transportOrderId, bankId,cardNo,mobile,payMoney)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String list) {
                        mView.stopLoading();
                        mView.getBankCardPayCodeSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardPayCodeFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }
                }));
    }

    /**
     * payNumber and authCode must come from the caller, since this presenter stores nothing from
     * getBankCardPayCodeDate. Success clears the indicator first, and failure clears it last.
     */
    public void getBankCardPayDate(String uuid, String transportOrderId, String bankId,String payNumber,String authCode) {
        addSubscribe(mModel.requestBankCardPay(uuid, transportOrderId, bankId,payNumber,authCode)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String list) {
                        mView.stopLoading();
                        mView.getBankCardPaySuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardPayFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在支付，请稍后...");
                    }
                }));
    }

    /**
     * Same as the status query in OrderPayPasswordPresenter: no indicator is shown or cleared, and
     * the bean goes straight to getRoundRobinStatusSuc.
     */
    public void getRoundRobinStatusDate(String uuid, String transportOrderId, String authenticationType,String id) {
        addSubscribe(mModel.requestRoundRobinStatus(uuid, transportOrderId, authenticationType,id)
                .subscribeWith(new CommonSubscriber<RoundRobinStatusBean>() {
                    @Override
                    protected void onSuccess(RoundRobinStatusBean list) {
                        mView.getRoundRobinStatusSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getRoundRobinStatusFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * Profile data is fetched without any indicator; success is reported through
     * getMineInfoSuccess rather than a Suc-suffixed method.
     */
    public void getMineInfoData(String uuid, String userId) {
        addSubscribe(mModel.requestMineInfoData(uuid, userId)
                .subscribeWith(new CommonSubscriber<MineBean>() {
                    @Override
                    protected void onSuccess(MineBean list) {
                        mView.getMineInfoSuccess(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineInfoFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * The wallet request carries the fixed "0" argument added by
     * OrderPayModel.requestMyWatchWallet and runs without any loading indicator.
     */
    public void getMyWatchWalletData(String uuid, String userId) {
        addSubscribe(mModel.requestMyWatchWallet(uuid, userId)
                .subscribeWith(new CommonSubscriber<MyWatchWalletBean>() {
                    @Override
                    protected void onSuccess(MyWatchWalletBean list) {
                        mView.getMyWatchWalletSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMyWatchWalletFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * Builds a new OrderPayModel each time it is called.
     */
    @Override
    protected OrderPayModel createModel() {
        return new OrderPayModel();
    }

}
