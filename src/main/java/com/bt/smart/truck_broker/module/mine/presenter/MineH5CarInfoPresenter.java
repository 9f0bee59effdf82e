/*
 * Reads and submits a user's car and freight details through MineH5CarInfoModel and reports the
 * results to MineH5CarInfoView. Neither call shows a loading message: both startLoading hooks are
 * empty, and the callbacks go straight to the view. Any progress display is therefore up to the
 * caller. Both subscribers are registered through addSubscribe.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineH5CarInfoBean;
import com.bt.smart.truck_broker.module.mine.model.MineH5CarInfoModel;
import com.bt.smart.truck_broker.module.mine.view.MineH5CarInfoView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineH5CarInfoPresenter extends BasePresenter<MineH5CarInfoModel, MineH5CarInfoView> {

    public MineH5CarInfoPresenter(MineH5CarInfoView view) {
        initPresenter(view);
    }
    /**
     * Requests the H5 car info for userId and passes the resulting MineH5CarInfoBean to
     * getMineH5CarInfoSuccess, or the error text to getMineH5CarInfoFail.
     */
    public void getMineFeedBackListDate(String userId) {
        addSubscribe(mModel.requestMineH5CarInfo(userId).subscribeWith(new CommonSubscriber<MineH5CarInfoBean>() {

            @Override
            protected void onSuccess(MineH5CarInfoBean result) {
                mView.getMineH5CarInfoSuccess(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineH5CarInfoFail(errorMsg);
            }

            @Override
            protected void startLoading() {
            }
        }));

    }

    /**
     * Submits fourteen string fields, covering vehicle type and size, loading and unloading
     * points, freight, updated price and money. They are forwarded in this exact order, and that
     * order must match the model's parameters. Because every parameter is a String, swapping two
     * of them would still compile.
     */
    public void getSubmitMineH5CarInfoDate(String userId, String cartype, String carcolor, String danger,
                                           String vehicleType, String length, String width,
                                           String height, String weight, String loadingpoint,
                                           String unloadingpoint, String freight, String updateprice, String money) {
        addSubscribe(mModel.requestSubmitMineH5CarInfo(userId, cartype, carcolor,
                danger,vehicleType,length,width,height,weight,loadingpoint,unloadingpoint,freight
        ,updateprice,money).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void onSuccess(String result) {
                mView.getSubmitMineH5CarInfoSuccess(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getSubmitMineH5CarInfoFail(errorMsg);
            }

            @Override
            protected void startLoading() {
            }
        }));

    }

    /**
     * Returns a new MineH5CarInfoModel on each call; both requests go through mModel.
     */
    @Override
    protected MineH5CarInfoModel createModel() {
        return new MineH5CarInfoModel();

    }


}
