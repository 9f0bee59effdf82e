/*
 * Callbacks for the H5 car-information screen: loading car info as a bean and submitting it, with
 * the result as a string.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineH5CarInfoBean;

public interface MineH5CarInfoView extends IBaseView {


    void getMineH5CarInfoSuccess(MineH5CarInfoBean bean);

    void getMineH5CarInfoFail(String mess);

    void getSubmitMineH5CarInfoSuccess(String bean);

    void getSubmitMineH5CarInfoFail(String mess);
}
