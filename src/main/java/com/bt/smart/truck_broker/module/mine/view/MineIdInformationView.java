/*
 * Callback pair delivering the ID information image bean, or a failure message, to a screen.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineIdInformationBean;

public interface MineIdInformationView extends IBaseView {


    void getMineIdInformationImgSuc(MineIdInformationBean bean);

    void getMineIdInformationImgFail(String mess);
}
