/*
 * Callbacks MineSettingPresenter invokes: settings data as a MineSettingBean, agreement data as
 * the login module's SignPlatformBean, each with a message-only failure.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineSettingBean;

public interface MineSettingView extends IBaseView {

    void getMineSettingSuccess(MineSettingBean response);

    void getMineSettingFail(String msg);

    void getAgreementSuccess(SignPlatformBean response);

    void getAgreementFail(String msg);

}
