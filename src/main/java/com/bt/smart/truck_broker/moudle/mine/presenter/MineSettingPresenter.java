/*
 * Loads the settings data and the agreement data for a settings screen. Each public method asks
 * MineSettingModel for an observable and subscribes a CommonSubscriber to it, and subscribeWith
 * returns that subscriber, which is handed to addSubscribe. The subscriber relays the start,
 * success and failure of the request to the MineSettingView passed to the constructor. mView and
 * mModel are not declared here but inherited from BasePresenter.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineSettingBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineSettingModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineSettingView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineSettingPresenter extends BasePresenter<MineSettingModel, MineSettingView> {


    public MineSettingPresenter(MineSettingView view) {
        initPresenter(view);
    }

    /**
     * Overrides the base class hook by building a new MineSettingModel on every call.
     */
    @Override
    protected MineSettingModel createModel() {
        return new MineSettingModel();
    }


    /**
     * Both tokens go to the model unchanged. On success the loading indicator stops before the
     * bean reaches the view; on failure the view gets the message first and the indicator stops
     * afterwards.
     */
    public void getMineSettingDate(String access_token,String token) {
        addSubscribe(mModel.requestMineSetting(access_token,token).subscribeWith(new CommonSubscriber<MineSettingBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MineSettingBean response) {
                mView.stopLoading();
                mView.getMineSettingSuccess(response);
            }
            @Override
            protected void onFail(String msg) {
                mView.getMineSettingFail(msg);
                mView.stopLoading();
            }
        }));
    }


    /**
     * Same flow with only the access token; the result is the login module's SignPlatformBean
     * rather than a bean from this module.
     */
    public void getAgreementDate(String access_token) {
        addSubscribe(mModel.requestAgreement(access_token).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(SignPlatformBean response) {
                mView.stopLoading();
                mView.getAgreementSuccess(response);
            }
            @Override
            protected void onFail(String msg) {
                mView.getAgreementFail(msg);
                mView.stopLoading();
            }
        }));
    }


}
