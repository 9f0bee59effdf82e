/*
 * Loads a user's ID-information images from the model and hands the result to the view. A single
 * CommonSubscriber drives the exchange. It shows a loading message, then either hides it and
 * delivers the MineIdInformationBean, or reports the failure message and then hides it.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineIdInformationBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineIdInformationModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineIdInformationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

/**
 * Holds no state of its own; each call to the request method starts an independent subscription.
 */
public class MineIdInformationPresenter extends BasePresenter<MineIdInformationModel, MineIdInformationView> {
    public MineIdInformationPresenter(MineIdInformationView rootView) {
        initPresenter(rootView);
    }


    @Override
    protected MineIdInformationModel createModel() {
        return new MineIdInformationModel();
    }

    /**
     * Needs only the owner id and ticket. Calling it twice starts two subscriptions, and each one
     * shows and hides the loading text on its own.
     */
    public void getMineIdInformationImgDate(String ownerGuid,String ticket){
        addSubscribe(mModel.requestMineIdInformationImg(ownerGuid,ticket)
                .subscribeWith(new CommonSubscriber<MineIdInformationBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineIdInformationBean mineIdInformationBean) {
                        mView.stopLoading();
                        mView.getMineIdInformationImgSuc(mineIdInformationBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getMineIdInformationImgFail(message);
                        mView.stopLoading();
                    }
                }));
    }

}
