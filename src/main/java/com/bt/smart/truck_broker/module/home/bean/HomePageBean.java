package com.bt.smart.truck_broker.module.home.bean;

import java.util.List;

/**
 * The data of the reply to api-dict/banner/home_page (getHomePage).
 */
public class HomePageBean {
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }
}
