/*
 * Loads evaluation data through MineEvaluationManageModel and reports the results to
 * MineEvaluationManageView. The paged summary list is fetched silently, with no loading indicator.
 * The details request shows the loading text and clears it around the call. Both subscribers are
 * registered through addSubscribe.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.model.MineEvaluationManageModel;
import com.bt.smart.truck_broker.module.mine.view.MineEvaluationManageView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineEvaluationManagePresenter extends BasePresenter<MineEvaluationManageModel, MineEvaluationManageView> {

    public MineEvaluationManagePresenter(MineEvaluationManageView view) {
        initPresenter(view);
    }

    /**
     * Fetches one page of evaluations for enterpriseid, forwarding page and limit as strings
     * without change.
     */
    public void getMineEvaluationManageDate(String enterpriseid, String page, String limit) {
        addSubscribe(mModel.requestMineEvaluationManage(enterpriseid, page, limit).subscribeWith(new CommonSubscriber<MineEvaluationManageNewBean>() {

            @Override
            protected void onSuccess(MineEvaluationManageNewBean result) {
                mView.getMineEvaluationManageSuccess(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineEvaluationManageFail(errorMsg);
            }

            // startLoading is left empty, so the list loads without a loading message; for the
            // same reason, neither success nor failure calls stopLoading.
            @Override
            protected void startLoading() { }
        }));
    }
    /**
     * Requests details for userid and enterpriseid, narrowed by nameWord, one page at a time.
     * Unlike the list call, it takes no limit argument.
     */
    public void getMineEvaluationDetailsData(String userid, String enterpriseid, String nameWord, String page) {
        addSubscribe(mModel.requestMineEvaluationDetails(userid, enterpriseid, nameWord, page).subscribeWith(new CommonSubscriber<MineEvaluationDetailsBean>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineEvaluationDetailsBean result) {
                mView.stopLoading();
                mView.getMineEvaluationDetailsSuccess(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineEvaluationDetailsFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }
    @Override
    protected MineEvaluationManageModel createModel() {
        return new MineEvaluationManageModel();
    }

}
