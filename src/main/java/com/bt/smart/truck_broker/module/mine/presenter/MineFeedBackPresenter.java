/*
 * Sends and lists user feedback through MineFeedBackModel and reports the results to
 * MineFeedBackView. Both calls wrap the request in a CommonSubscriber. Each subscriber shows a
 * message first, stops loading before passing on a result, and stops loading after passing on an
 * error. Each subscriber is then registered with addSubscribe.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineFeedBackListBean;
import com.bt.smart.truck_broker.module.mine.model.MineFeedBackModel;
import com.bt.smart.truck_broker.module.mine.view.MineFeedBackView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MineFeedBackPresenter extends BasePresenter<MineFeedBackModel, MineFeedBackView> {

    public MineFeedBackPresenter(MineFeedBackView view) {
        initPresenter(view);
    }

    /**
     * Fetches the feedback entries for userId as a single list. There is no page or limit
     * argument, so every entry arrives in one success callback.
     */
    public void getMineFeedBackListDate(String userId) {
        addSubscribe(mModel.requestMineFeedBackList(userId).subscribeWith(new CommonSubscriber<List<MineFeedBackListBean>>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(List<MineFeedBackListBean> result) {
                mView.stopLoading();
                mView.getMineFeedBackListSuccess(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineFeedBackListFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }
    /**
     * imgUrl holds the keys of the uploaded pictures. The list is forwarded as given, with no check for null
     * or empty.
     */
    public void getMineFeedBackDate(String userId, String feedback, String selectli, ArrayList<String> imgUrl ,String phone) {
        // The five arguments go to the model in this order, with phone last. No field is checked
        // here, so empty or null feedback text is passed on as it is.
        addSubscribe(mModel.requestMineFeedBack(userId, feedback, selectli, imgUrl,phone).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                // Shows "Submitting, please wait..." rather than the loading text, because this
                // call sends data.
                mView.showLoading("正在提交，请稍候...");
            }

            @Override
            protected void onSuccess(String result) {
                mView.stopLoading();
                mView.getMineFeedBackSuccess(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineFeedBackFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }


    @Override
    protected MineFeedBackModel createModel() {
        return new MineFeedBackModel();
    }

}
