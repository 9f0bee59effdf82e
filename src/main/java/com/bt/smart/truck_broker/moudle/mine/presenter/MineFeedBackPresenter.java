/*
 * Submits user feedback through the model and reports the outcome to the view. The one request
 * method wraps the model's reactive call in a CommonSubscriber. While the call runs, its
 * startLoading hook shows a "submitting, please wait" message. On success the message is hidden
 * and the returned bean goes to the view; on failure the error text goes to the view first and the
 * message is hidden after.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineFeedBackBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineFeedBackModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineFeedBackView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineFeedBackPresenter extends BasePresenter<MineFeedBackModel, MineFeedBackView> {
    public MineFeedBackPresenter(MineFeedBackView rootView) {
        initPresenter(rootView);
    }


    @Override
    protected MineFeedBackModel createModel() {
        return new MineFeedBackModel();
    }

    /**
     * Passes all seven strings to the model unchanged, including both picture URLs, so any checks
     * for empty or null values happen outside this presenter. subscribeWith returns the same
     * subscriber, and that subscriber is what addSubscribe receives.
     */
    public void getMineFeedBackDate(String ownerGuid, String ticket, String feedbackType, String content, String telephone, String picUrl1, String picUrl2) {
        addSubscribe(mModel.requestMineFeedBack(ownerGuid, ticket, feedbackType, content, telephone, picUrl1, picUrl2)
                .subscribeWith(new CommonSubscriber<MineFeedBackBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineFeedBackBean mineFeedBackBean) {
                        mView.stopLoading();
                        mView.getMineFeedBackSuccess(mineFeedBackBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // Here the view sees the failure before the loading text is hidden, the
                        // reverse of the order on the success path.
                        mView.getMineFeedBackFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
