/*
 * Feedback callbacks: the MineFeedBackBean response on success, a message string on failure.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineFeedBackBean;

public interface MineFeedBackView extends IBaseView {

    void getMineFeedBackSuccess(MineFeedBackBean response);

    void getMineFeedBackFail(String msg);

}
