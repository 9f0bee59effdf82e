package com.bt.smart.truck_broker.module.home.bean;

/**
 * One entry tile of the home page, built in the app from an icon and a title.
 */
public class HomePageEntranceBean {
    private int img;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
