/*
 * Wraps the home page message list. getData returns the stored list itself, which is null until
 * set, so edits made through it change this bean.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

import java.util.List;

/**
 * The data of the reply to api-user/message/home_page_news_list (getHomePageNewsList).
 */
public class HomePageNewsListDataBean {
    private List<HomePageNewsListDataInfoBean> data;

    public List<HomePageNewsListDataInfoBean> getData() {
        return data;
    }

    public void setData(List<HomePageNewsListDataInfoBean> data) {
        this.data = data;
    }
}
