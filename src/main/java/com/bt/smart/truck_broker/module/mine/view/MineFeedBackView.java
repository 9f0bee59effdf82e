/*
 * Callbacks for feedback: the feedback list arrives as a List of beans, and a feedback submission
 * reports a string.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineFeedBackListBean;

import java.util.List;

public interface MineFeedBackView extends IBaseView {


    void getMineFeedBackListSuccess(List<MineFeedBackListBean> bean);

    void getMineFeedBackListFail(String mess);

    void getMineFeedBackSuccess(String bean);

    void getMineFeedBackFail(String mess);
}
