/*
 * Carries a login result: a RegisterDriverBean, an IdinfoBean, a token, position strings and a
 * list of PointListBean, with plain accessors for everything except the list. The list is created
 * lazily: getPointList and addPointList both put in a new ArrayList when StringUtils.isListEmpty
 * reports the current one empty, while getClearPointList always replaces it. Callers therefore
 * should not keep an old list reference across these calls.
 */
package com.bt.smart.truck_broker.moudle.home.bean;

import com.bt.smart.truck_broker.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginBean {

    /**
     * ispaypass and paystatus here are separate from the same-named fields inside registerDriver
     * and idinfo; setting one does not update the others.
     */
    private String ispaypass;
    private RegisterDriverBean registerDriver;
    private int orderno;
    private String longitude;
    private String latitude;
    private IdinfoBean idinfo;
    private String token;
    private String paystatus;
    /**
     * Read through getIsMoneyHidden and written through setMoneyHidden; it is false until set.
     */
    private boolean isMoneyHidden;
    private List<PointListBean> pointList;

    public RegisterDriverBean getRegisterDriver() {
        return registerDriver;
    }

    public void setRegisterDriver(RegisterDriverBean registerDriver) {
        this.registerDriver = registerDriver;
    }

    public int getOrderno() {
        return orderno;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public String getIspaypass() {
        return ispaypass;
    }

    public void setIspaypass(String ispaypass) {
        this.ispaypass = ispaypass;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getIsMoneyHidden() {
        return isMoneyHidden;
    }

    public void setMoneyHidden(boolean moneyHidden) {
        isMoneyHidden = moneyHidden;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public IdinfoBean getIdinfo() {
        return idinfo;
    }

    public void setIdinfo(IdinfoBean idinfo) {
        this.idinfo = idinfo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<PointListBean> getPointList() {
        // Whenever isListEmpty is true the field is swapped for a new list, so a reference taken
        // earlier may stop being the list this object holds.
        if (StringUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        return pointList;
    }

    public List<PointListBean> getClearPointList() {
        // Drops the old list rather than clearing it, so items stay in any list a caller fetched
        // earlier, and later adds go only to the new one.
        pointList = new ArrayList<>();
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    public void addPointList(PointListBean pointList) {
        if (StringUtils.isListEmpty(this.pointList)) {
            this.pointList = new ArrayList<>();
        }
        // Adds to the stored list in place, so a list passed to setPointList and not replaced
        // above receives the new item too.
        this.pointList.add(pointList);
    }

    public static class IdinfoBean {

        private String fname;
        private String fidno;
        private String idfront;
        private String idback;
        /**
         * Gson reads the JSON key paystatus into this field, so the Java field name and getter can
         * differ from the wire name.
         */
        @SerializedName("paystatus")
        private String paystatusX;

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFidno() {
            return fidno;
        }

        public void setFidno(String fidno) {
            this.fidno = fidno;
        }

        public String getIdfront() {
            return idfront;
        }

        public void setIdfront(String idfront) {
            this.idfront = idfront;
        }

        public String getIdback() {
            return idback;
        }

        public void setIdback(String idback) {
            this.idback = idback;
        }

        public String getPaystatusX() {
            return paystatusX;
        }

        public void setPaystatusX(String paystatusX) {
            this.paystatusX = paystatusX;
        }
    }
}
