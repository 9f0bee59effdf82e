/*
 * Fetches the completed company certification record for a firm and user by subscribing a
 * CommonSubscriber to the MineCompanyCertificationCompleteModel request and registering it with
 * addSubscribe. A loading prompt is shown in startLoading and cleared on either outcome. The bean
 * or the error message is passed to the matching MineCompanyCertificationCompleteView callback.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.module.mine.model.MineCompanyCertificationCompleteModel;
import com.bt.smart.truck_broker.module.mine.view.MineCompanyCertificationCompleteView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineCompanyCertificationCompletePresenter  extends BasePresenter<MineCompanyCertificationCompleteModel, MineCompanyCertificationCompleteView> {

    public MineCompanyCertificationCompletePresenter(MineCompanyCertificationCompleteView baseView) {
        this.initPresenter(baseView);
    }

    /**
     * Forwards firmUuid and then userIuud unchanged. On failure the message reaches the view
     * before the prompt is cleared, the reverse of the success order.
     */
    public void getMineCompanyCertificationCompleteDate(String firmUuid, String userIuud) {
        addSubscribe(mModel.requestMineCompanyCertificationComplete(firmUuid, userIuud).subscribeWith(new CommonSubscriber<MineCompanyCertificationCompleteBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MineCompanyCertificationCompleteBean mineCompanyCertificationCompleteBean) {
                mView.stopLoading();
                mView.getMineCompanyCertificationCompleteSuccess(mineCompanyCertificationCompleteBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getMineCompanyCertificationCompleteFail(message);
                mView.stopLoading();

            }
        }));
    }


    /**
     * Returns a new MineCompanyCertificationCompleteModel, the model type given to BasePresenter.
     */
    @Override
    protected MineCompanyCertificationCompleteModel createModel() {
        return new MineCompanyCertificationCompleteModel();
    }
}
