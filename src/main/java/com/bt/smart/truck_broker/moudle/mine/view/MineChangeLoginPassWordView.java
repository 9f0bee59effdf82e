/*
 * Callbacks for changing the login password; success delivers a raw String, not a bean.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;

public interface MineChangeLoginPassWordView extends IBaseView {
    void getModifyLoginPassWordSuc(String bean);

    void getModifyLoginPassWordFail(String msg);
}
