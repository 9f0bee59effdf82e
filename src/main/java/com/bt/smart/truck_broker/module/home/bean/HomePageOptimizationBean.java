/*
 * Holds an integer image, a title and a short info text for one recommended tile, with no logic of
 * its own.
 */
package com.bt.smart.truck_broker.module.home.bean;

/**
 * One recommended tile of the home page, built in the app.
 */
public class HomePageOptimizationBean {
    /**
     * As an int the image defaults to 0 until set, unlike the string fields, which default to
     * null.
     */
    private int img;
    private String info;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
