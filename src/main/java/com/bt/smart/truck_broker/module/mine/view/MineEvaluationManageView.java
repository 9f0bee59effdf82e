/*
 * Callbacks delivering the evaluation list and single evaluation details to a screen, each paired
 * with a failure message callback.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;

public interface MineEvaluationManageView extends IBaseView {


    void getMineEvaluationManageSuccess(MineEvaluationManageNewBean bean);

    void getMineEvaluationManageFail(String mess);


    void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean bean);

    void getMineEvaluationDetailsFail(String mess);
}
