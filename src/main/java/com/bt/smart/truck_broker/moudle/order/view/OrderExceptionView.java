/*
 * Reports the result of an exception submission: a data string on success, or a message on
 * failure.
 */
package com.bt.smart.truck_broker.moudle.order.view;

import com.bt.smart.truck_broker.base.IBaseView;

/**
 *
 * 功能: 提交异常结果
 */

public interface OrderExceptionView extends IBaseView {
    void getOrderExceptionSubmitdSuc(String data);
    void getOrderExceptionSubmitFail(String message);
}
