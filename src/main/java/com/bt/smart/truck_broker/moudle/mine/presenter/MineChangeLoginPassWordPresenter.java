/*
 * Submits a login password change through the model and reports the server's reply to the view,
 * showing a loading message meanwhile. On success loading stops before the reply is passed on. On
 * failure the message is passed first, then loading stops.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.mine.model.MineChangeLoginPassWordModel;
import com.bt.smart.truck_broker.moudle.mine.view.MineChangeLoginPassWordView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

/**
 * Descriptions: 修改登陆密码
 */

public class MineChangeLoginPassWordPresenter extends BasePresenter<MineChangeLoginPassWordModel, MineChangeLoginPassWordView> {
    public MineChangeLoginPassWordPresenter(MineChangeLoginPassWordView view) {
        initPresenter(view);
    }

    @Override
    protected MineChangeLoginPassWordModel createModel() {
        return new MineChangeLoginPassWordModel();
    }

    /**
     * The old and new passwords are separate String arguments with userType between them, and role
     * is the only int. Swapping oldPsw and newPsw would compile and send them reversed. Nothing
     * here compares or validates the values.
     */
    public void getModifyLoginPassWordDate(String auth, String oldPsw, String userType, String newPsw, int role) {
        addSubscribe(mModel.requestModifyLoginPassWord(auth, oldPsw, userType, newPsw, role)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u4fdd\u5b58\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.stopLoading();
                        // The server's String is forwarded unchanged for the view to act on.
                        mView.getModifyLoginPassWordSuc(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getModifyLoginPassWordFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
