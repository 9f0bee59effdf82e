/*
 * Receives MineTransactionDetailsPresenter's result: the MineTransactionDetailsBean on success, or
 * the error message when the request fails.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTransactionDetailsBean;

public interface MineTransactionDetailsView extends IBaseView {

    void getMineTransactionDetailsSuccess(MineTransactionDetailsBean response);

    void getMineTransactionDetailsFail(String msg);

}
