/*
 * Callbacks a view implements for the news list: loading the list data, marking one entry watched,
 * deleting an entry and marking all entries watched. Each operation reports through one success
 * method and one failure method.
 */
package com.bt.smart.truck_broker.module.findgood.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataBean;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataInfoBean;

public interface HomePageNewsListView extends IBaseView {

    void getHomePageNewsListSuccess(HomePageNewsListDataBean data);

    void getHomePageNewsListFail(String msg);

    /*设置消息已读*/
    void getWatchNewsSuccess(HomePageNewsListDataInfoBean homePageNewsListDataInfoBean);

    void getWatchNewsFail(String msg);

    void getDeleteMsgSuccess(String data);

    void getDeleteMsgFail(String msg);

    void getAllWatchSuccess(String data);

    void getAllWatchFail(String msg);
}
