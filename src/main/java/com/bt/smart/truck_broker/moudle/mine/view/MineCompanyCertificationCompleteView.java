/*
 * Callback pair a screen implements to learn how the company certification request ended: the
 * parsed bean on success, or the failure message.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCompanyCertificationCompleteBean;

public interface MineCompanyCertificationCompleteView extends IBaseView {

    void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean response);

    void getMineCompanyCertificationCompleteFail(String msg);

}
