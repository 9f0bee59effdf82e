/*
 * Fetches identity information for a user through MineIdInformationModel and reports it to
 * MineIdInformationView, showing the loading text while the request runs.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineIdInformationBean;
import com.bt.smart.truck_broker.module.mine.model.MineIdInformationModel;
import com.bt.smart.truck_broker.module.mine.view.MineIdInformationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineIdInformationPresenter extends BasePresenter<MineIdInformationModel, MineIdInformationView> {

    public MineIdInformationPresenter(MineIdInformationView view) {
        initPresenter(view);
    }
    /**
     * Sends userId together with idCard. On success, loading stops before the
     * MineIdInformationBean is handed to getMineIdInformationImgSuc. On failure, the error is
     * reported before loading stops.
     */
    public void getMineIdInformationImgDate(String userId,String idCard) {
        addSubscribe(mModel.requestMineIdInformationImg(userId,idCard).subscribeWith(new CommonSubscriber<MineIdInformationBean>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineIdInformationBean result) {
                mView.stopLoading();
                mView.getMineIdInformationImgSuc(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMineIdInformationImgFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }
    /**
     * Returns a new MineIdInformationModel on each call; the request above goes through mModel.
     */
    @Override
    protected MineIdInformationModel createModel() {
        return new MineIdInformationModel();
    }


}
