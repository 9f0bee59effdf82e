/*
 * Connects FindGoodView to FindGoodModel. The constructor hands the view to initPresenter, and
 * createModel supplies the FindGoodModel the base class works with as mModel. Each request method
 * subscribes to a model Flowable with a CommonSubscriber and registers the subscription through
 * addSubscribe. The subscriber's callbacks pass data or the error message back to matching view
 * methods, and for revocation they also drive the loading dialog.
 */
package com.bt.smart.truck_broker.moudle.findgood.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.findgood.bean.FindGoodBean;
import com.bt.smart.truck_broker.moudle.findgood.model.FindGoodModel;
import com.bt.smart.truck_broker.moudle.findgood.view.FindGoodView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

/**
 * 找货Presenter
 */

public class FindGoodPresenter extends BasePresenter<FindGoodModel, FindGoodView>  {
    public FindGoodPresenter(FindGoodView mView) {
        initPresenter(mView);
    }

    @Override
    protected FindGoodModel createModel() {
        // A new model is returned on each call, so the model itself holds no request state.
        return new FindGoodModel();
    }

    //获取找货数据
    public void getFindGoodDate(String starStation, String starArea, String starRange, String endStation,
                                String endArea, String useModeId, String sourceType, String payType, String theirType,
                                String sorting, String goodsTypeId, String goodsStatus, String grade, String evaluation){
        // The find-goods query shows no loading dialog, because startLoading is left empty; only
        // the list or the error message reaches the view.
        addSubscribe(mModel.requestFindGood(starStation,starArea,starRange,endStation,endArea,useModeId,sourceType,payType,theirType,sorting,goodsTypeId,
                goodsStatus,grade,evaluation).subscribeWith(new CommonSubscriber<List<FindGoodBean>>(){
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(List<FindGoodBean> data) {
                mView.getFindGoodSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getFindGoodFail(errorMsg);
            }
        }));
    }

    /**
     * 车主撤销该货源
     */
    public void getRevocationCarrierDate(String token, String appType, String userId, String orderId, String driverOrderId){
        // Revocation opens a "正在提交" loading dialog before the request runs. Success closes the
        // dialog before notifying the view, while failure notifies the view first and then closes
        // it, so the dialog is closed on both paths.
        addSubscribe(mModel.requestRevocationCarrier(token,appType,userId,orderId,driverOrderId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.stopLoading();
                        mView.getRevocationCarrierSuc(data);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getRevocationCarrierFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }
}
