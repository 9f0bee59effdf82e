/*
 * Holds display strings for one filling station row: title, info, distance and money, with no
 * logic of its own.
 */
package com.bt.smart.truck_broker.module.home.bean;

/**
 * One filling station row of the home page, built in the app.
 */
public class HomeRefuelBean {
    /**
     * Distance and money are text, so ordering rows by nearest or cheapest needs parsing first;
     * comparing the strings would put "10" before "9".
     */
    private String distance;
    private String info;
    private String money;
    private String title;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
