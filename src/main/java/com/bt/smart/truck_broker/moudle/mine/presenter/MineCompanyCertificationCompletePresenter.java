/*
 * Fetches the result of a completed company certification by token and user type and hands the
 * MineCompanyCertificationCompleteBean to the view. The model builds the Flowable, and a
 * CommonSubscriber shows a loading message. On success that subscriber stops loading before
 * delivering the bean; on failure it delivers the message before stopping. The subscriber returned
 * by subscribeWith is registered through addSubscribe.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineCompanyCertificationCompleteModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineCompanyCertificationCompleteView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

/**
 * Descriptions: 实名认证 - 企业认证 - 认证完成
 */

public class MineCompanyCertificationCompletePresenter extends BasePresenter<MineCompanyCertificationCompleteModel, MineCompanyCertificationCompleteView> {
    public MineCompanyCertificationCompletePresenter(MineCompanyCertificationCompleteView view) {
        initPresenter(view);
    }

    @Override
    protected MineCompanyCertificationCompleteModel createModel() {
        return new MineCompanyCertificationCompleteModel();
    }

    /**
     * Both strings go to the model unchanged, and each call issues a new request with its own
     * subscription.
     */
    public void getMineCompanyCertificationCompleteDate(String auth, String userType) {
        addSubscribe(mModel.requestMineCompanyCertificationComplete(auth, userType)
                .subscribeWith(new CommonSubscriber<MineCompanyCertificationCompleteBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(MineCompanyCertificationCompleteBean mineCompanyCertificationCompleteBean) {
                        mView.stopLoading();
                        // The bean is passed to the view whole and only after loading stops, so
                        // the view's handler runs with the indicator gone.
                        mView.getMineCompanyCertificationCompleteSuccess(mineCompanyCertificationCompleteBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // The failure message reaches the view before stopLoading runs.
                        mView.getMineCompanyCertificationCompleteFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
