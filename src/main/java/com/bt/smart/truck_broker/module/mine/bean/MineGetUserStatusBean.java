/*
 * Holds a set of account status values, all kept as strings. Three getters, for broadcast status,
 * internet freight verification and freight alert, replace any value that StringUtils.isEmpty
 * reports as empty with an empty string and write it back into the field. After the first read,
 * such a field therefore holds "" rather than its earlier value. The remaining getters return
 * their fields unchanged, and those fields stay null until set.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import com.bt.smart.truck_broker.utils.StringUtils;

public class MineGetUserStatusBean {
    private String realNameVerified;
    private String companyStatus;
    private String walletStatus;
    private String broadcastStatus;
    private String internetFreightVerified;
    private String freightAlert;
    private String vipType;
    private String supplementAlert;
    private String hasPassword;

    public String getRealNameVerified() {
        return realNameVerified;
    }

    public void setRealNameVerified(String realNameVerified) {
        this.realNameVerified = realNameVerified;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    /**
     * Reading here changes state: when StringUtils.isEmpty is true, the field is overwritten with
     * "", so a later null comparison on it never matches. The next two getters follow the same
     * pattern.
     */
    public String getBroadcastStatus() {
        if (StringUtils.isEmpty(broadcastStatus)) {
            broadcastStatus = "";
        }
        return broadcastStatus;
    }

    public void setBroadcastStatus(String broadcastStatus) {
        this.broadcastStatus = broadcastStatus;
    }

    public String getInternetFreightVerified() {
        if (StringUtils.isEmpty(internetFreightVerified)) {
            internetFreightVerified = "";
        }
        return internetFreightVerified;
    }

    public void setInternetFreightVerified(String internetFreightVerified) {
        this.internetFreightVerified = internetFreightVerified;
    }

    public String getFreightAlert() {
        if (StringUtils.isEmpty(freightAlert)) {
            freightAlert = "";
        }
        return freightAlert;
    }

    public void setFreightAlert(String freightAlert) {
        this.freightAlert = freightAlert;
    }

    /**
     * Returned as stored. Unlike the three normalizing getters above, this getter and the ones
     * after it may return null.
     */
    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getSupplementAlert() {
        return supplementAlert;
    }

    public void setSupplementAlert(String supplementAlert) {
        this.supplementAlert = supplementAlert;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }
}
