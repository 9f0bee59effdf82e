/*
 * Fetches one transaction's details by id for display. getMineTransactionDetailsDate subscribes to
 * the model's request and shows a loading message while it runs. It then delivers either the
 * MineTransactionDetailsBean or an error message to the view.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.model.MineTransactionDetailsModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineTransactionDetailsView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineTransactionDetailsPresenter extends BasePresenter<MineTransactionDetailsModel, MineTransactionDetailsView> {


    public MineTransactionDetailsPresenter(MineTransactionDetailsView view) {
        initPresenter(view);
    }

    @Override
    protected MineTransactionDetailsModel createModel() {
        return new MineTransactionDetailsModel();
    }


    /**
     * The id is forwarded without any check, so an empty or null id reaches the model as is. On
     * failure the view gets the message before the loading indicator is stopped.
     */
    public void getMineTransactionDetailsDate(String access_token, String id) {
        addSubscribe(mModel.requestMineTransactionDetails(access_token, id).subscribeWith(new CommonSubscriber<MineTransactionDetailsBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MineTransactionDetailsBean response) {
                mView.stopLoading();
                mView.getMineTransactionDetailsSuccess(response);
            }
            @Override
            protected void onFail(String msg) {
                mView.getMineTransactionDetailsFail(msg);
                mView.stopLoading();
            }
        }));
    }


}
