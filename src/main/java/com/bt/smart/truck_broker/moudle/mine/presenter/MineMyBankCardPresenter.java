/*
 * Drives the bank card screens: listing cards, scanning, bin lookup, binding, card details and
 * unbinding, each through its own model request. Every method follows the same shape. It
 * subscribes a CommonSubscriber to the model's observable, shows a "loading, please wait" message,
 * and on success hides the message and passes the typed result to a matching view callback. On
 * failure it passes the message to the view's fail callback and then hides the message. Binding
 * takes two calls: getBankCardCodeDate sends the card data, then getSureBindBankCardDate sends the
 * message code. The presenter keeps no state between these calls.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineMyBankCardModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineMyBankCardView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

/**
 * Every request shares the one mView, so overlapping requests each show and hide the same loading
 * indicator independently.
 */
public class MineMyBankCardPresenter extends BasePresenter<MineMyBankCardModel, MineMyBankCardView> {
    public MineMyBankCardPresenter(MineMyBankCardView rootView) {
        initPresenter(rootView);
    }

    @Override
    protected MineMyBankCardModel createModel() {
        return new MineMyBankCardModel();
    }

    /**
     * Fetches the owner's card list; the result arrives as a List of beans, and it is handed to
     * the view as is, empty or not.
     */
    public void getMineMyBankCardDate(String ownerGuid, String ticket) {
        addSubscribe(mModel.requestMineMyBankCard(ownerGuid, ticket)
                .subscribeWith(new CommonSubscriber<List<MineMyBankCardBean>>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(List<MineMyBankCardBean> mineMyBankCardBean) {
                        mView.stopLoading();
                        mView.getMineMyBankCardSuccess(mineMyBankCardBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineMyBankCardFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Requests a scanning result that comes back as a plain String, passed to the view without
     * parsing.
     */
    public void getBankCardScanningDate(String ownerGuid, String ticket) {
        addSubscribe(mModel.requestBankCardScanning(ownerGuid, ticket)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getBankCardScanningSuccess(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardScanningFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Unlike the other requests, this takes the card number instead of the owner id, so it can be
     * called before a card is tied to any owner.
     */
    public void getBankCardBinDate(String bankCardNum, String ticket) {
        addSubscribe(mModel.requestBankCardBin(bankCardNum, ticket)
                .subscribeWith(new CommonSubscriber<MineBankCardBinBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineBankCardBinBean mineBankCardBinBean) {
                        mView.stopLoading();
                        mView.getBankCardBinSuccess(mineBankCardBinBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardBinFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * First step of binding: sends the card number, account holder name and organisation code. The
     * String result goes straight to getBankCardCodeSuccess.
     */
    public void getBankCardCodeDate(String ownerGuid, String ticket, String bankCardNum, String bankCardAcctName, String bankCardOrgCode) {
        addSubscribe(mModel.requestBankCardCode(ownerGuid, ticket, bankCardNum, bankCardAcctName, bankCardOrgCode)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getBankCardCodeSuccess(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardCodeFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Second step of binding. It carries only the message code, with no card data, so the card
     * details sent by getBankCardCodeDate are not repeated here.
     */
    public void getSureBindBankCardDate(String ownerGuid, String ticket, String msgCode) {
        addSubscribe(mModel.requestSureBindBankCard(ownerGuid, ticket, msgCode)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getSureBindBankCardSuccess(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getSureBindBankCardFail(message);
                        mView.stopLoading();
                    }
                }));
    }
    /**
     * Looks up a card by its number and ticket and delivers a MineBankCardDetailsBean.
     */
    public void getBankCardDetailsDate(String bankNum, String ticket) {
        addSubscribe(mModel.requestBankCardDetails(bankNum, ticket)
                .subscribeWith(new CommonSubscriber<MineBankCardDetailsBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineBankCardDetailsBean mineBankCardDetailsBean) {
                        mView.stopLoading();
                        mView.getBankCardDetailsSuccess(mineBankCardDetailsBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getBankCardDetailsFail(message);
                        mView.stopLoading();
                    }
                }));
    }
    /**
     * Unbinds the card named by bankCardGuid for the given owner; the server's String reply is
     * passed on unchanged.
     */
    public void getUnbundlingBankCardDate(String ownerGuid, String ticket, String bankCardGuid) {
        addSubscribe(mModel.requestUnbundlingBankCard(ownerGuid, ticket, bankCardGuid)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String string) {
                        mView.stopLoading();
                        mView.getUnbundlingBankCardSuccess(string);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUnbundlingBankCardFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
