/*
 * Callback pair that delivers the completed company certification bean, or a failure message, to a
 * screen.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineCompanyCertificationCompleteBean;

public interface MineCompanyCertificationCompleteView extends IBaseView {


    void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean bean);

    void getMineCompanyCertificationCompleteFail(String mess);

}
