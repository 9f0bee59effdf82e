/*
 * Runs the common contact screen. It lists, adds, edits and deletes a user's contacts by getting a
 * request from MineContactModel and subscribing to it with a CommonSubscriber whose callbacks
 * report to MineContactView. All four calls follow one pattern: startLoading shows the loading
 * text, success stops loading and then passes the result on, and failure passes the error message
 * on and then stops loading. Each subscriber that subscribeWith returns is handed to addSubscribe.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoBean;
import com.bt.smart.truck_broker.module.mine.model.MineContactModel;
import com.bt.smart.truck_broker.module.mine.view.MineContactView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineContactPresenter extends BasePresenter<MineContactModel, MineContactView> {

    public MineContactPresenter(MineContactView view) {
        initPresenter(view);
    }
    /**
     * Loads one page of contacts for userId. The page and limit values are forwarded as strings
     * without change, so any paging arithmetic is up to the caller.
     */
    public void getMineCommonContactListInfoDate(String userId, String page, String limit) {
        // subscribeWith returns the same subscriber it was given, so the request can be subscribed
        // and registered with addSubscribe in one expression.
        addSubscribe(mModel.requestMineContactShipmentsListInfo(userId, page, limit).subscribeWith(new CommonSubscriber<MineCommonContactListInfoBean>() {

            @Override
            protected void startLoading() {
                // The message reads "Loading, please wait...", the same text the other loading
                // calls in these presenters use.
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineCommonContactListInfoBean result) {
                // Loading is stopped before the result is handed over, so the indicator is already
                // cleared when the view handles the contact list.
                mView.stopLoading();
                mView.getMineCommonContactListInfoSuc(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                // On failure the order is reversed. The view gets the error while the loading
                // state is still set, and the state is cleared only afterwards.
                mView.getMineCommonContactListInfoFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }
    /**
     * Creates a contact. The six strings reach the model in the same order with no checks here,
     * and the reply string goes to getAddMineCommonContactListInfoSuc.
     */
    public void getAddMineCommonContactListInfoDate(String userId,String cargoOwner,
                                                 String cargoOwnerNumber, String cargoOwnerType,String cargoOwnerAddress,
                                                 String remark) {
        addSubscribe(mModel.requestAddMineCommonContactListInfo(userId, cargoOwner,
                cargoOwnerNumber,cargoOwnerType,cargoOwnerAddress,remark).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(String result) {
                mView.stopLoading();
                mView.getAddMineCommonContactListInfoSuc(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getAddMineCommonContactListInfoFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Differs from the add call only by the leading id, which is passed first; the remaining
     * fields follow in the same order as for add.
     */
    public void getEditMineCommonContactListInfoDate(String id,String userId,String cargoOwner,
                                                 String cargoOwnerNumber, String cargoOwnerType,String cargoOwnerAddress,
                                                 String remark) {
        addSubscribe(mModel.requestEditMineCommonContactListInfo(id,userId, cargoOwner,
                cargoOwnerNumber,cargoOwnerType,cargoOwnerAddress,remark).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(String result) {
                mView.stopLoading();
                mView.getEditMineCommonContactListInfoSuc(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getEditMineCommonContactListInfoFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }
    /**
     * Deletes by id alone; no user id is sent with this request.
     */
    public void getDeleteMineCommonContactListInfoDate(String id) {
        addSubscribe(mModel.requestDeleteMineCommonContactListInfo(id).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(String result) {
                mView.stopLoading();
                mView.getDeleteMineCommonContactListInfoSuc(result);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getDeleteMineCommonContactListInfoFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Returns a new MineContactModel on each call; the four requests above all go through mModel.
     */
    @Override
    protected MineContactModel createModel() {
        return new MineContactModel();
    }
}
