/*
 * Handles wallet money movement for the recharge screen: top-ups and withdrawals, each done in two
 * steps, plus a silent wallet refresh. The first call sends the amount, card and pay channel. The
 * second sends only the message code to complete it. Each visible step shows a "sending" or
 * "recharging" message, hides it on success before calling the view, and on failure reports to the
 * view before hiding it. The wallet fetch shows no message and never hides one.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineRechargeModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineRechargeView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineRechargePresenter extends BasePresenter<MineRechargeModel, MineRechargeView> {
    public MineRechargePresenter(MineRechargeView rootView) {
        initPresenter(rootView);
    }

    @Override
    protected MineRechargeModel createModel() {
        return new MineRechargeModel();
    }

    /**
     * First recharge step. The amount is passed as a String exactly as given, so any formatting or
     * range check happens before this call.
     */
    public void getBankCardRequestRechargeDate(String ownerGuid, String ticket, String amount, String bankCardGuid, String payChannelType) {
        addSubscribe(mModel.requestBankCardRequestRecharge(ownerGuid, ticket, amount, bankCardGuid, payChannelType)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在发送，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getBankCardRequestRechargeSuc(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardRequestRechargeFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Completes a recharge with only the message code. It shows the "recharging, please wait" text
     * instead of the "sending" text used by the other steps.
     */
    public void getBankCardRechargeDate(String ownerGuid, String ticket, String msgCode) {
        addSubscribe(mModel.requestBankCardRecharge(ownerGuid, ticket, msgCode)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在充值，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getBankCardRechargeSuc(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardRechargeFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * First withdrawal step; it takes the same five arguments as the recharge request but calls
     * the model's withdraw request.
     */
    public void getBankCardRequestWithdrawDate(String ownerGuid, String ticket, String amount, String bankCardGuid, String payChannelType) {
        addSubscribe(mModel.requestBankCardRequestWithdraw(ownerGuid, ticket, amount, bankCardGuid, payChannelType)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在发送，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getBankCardRequestWithdrawSuc(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardRequestWithdrawFail(message);
                        mView.stopLoading();
                    }
                }));
    }
    /**
     * Completes a withdrawal with the message code alone; the amount and card from
     * getBankCardRequestWithdrawDate are not sent again.
     */
    public void getSureWithdrawDate(String ownerGuid, String ticket, String msgCode) {
        addSubscribe(mModel.requestSureWithdraw(ownerGuid, ticket, msgCode)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在发送，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getSureWithdrawwSuc(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getSureWithdrawFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Repeats MinePresenter's silent wallet fetch against this screen's model and view. It can
     * refresh the balance without showing or hiding the loading indicator.
     */
    public void getMyWatchWalletData(String ownerGuid, String ticket) {
        addSubscribe(mModel.requestMyWatchWallet(ownerGuid, ticket)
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
