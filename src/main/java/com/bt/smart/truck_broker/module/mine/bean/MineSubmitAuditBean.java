/*
 * Collects nine string values: company address, area, licence, name and the other fields below.
 * Each has a plain getter and setter with no checks, and each stays null until set.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineSubmitAuditBean {

    private String companyAddress;
    private String companyArea;
    private String companyLicence;
    /**
     * companyLxr, like every field here, accepts any text, including null or empty, so any
     * required-field check has to happen outside this bean.
     */
    private String companyLxr;
    private String companyName;
    private String fidentity;
    private String fidentityFront;
    /**
     * isfr is held as a string rather than a boolean, so its accepted values are whatever the
     * producing and consuming code agree on; the class does not restrict them.
     */
    private String isfr;
    private String registerId;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyArea() {
        return companyArea;
    }

    public void setCompanyArea(String companyArea) {
        this.companyArea = companyArea;
    }

    public String getCompanyLicence() {
        return companyLicence;
    }

    public void setCompanyLicence(String companyLicence) {
        this.companyLicence = companyLicence;
    }

    public String getCompanyLxr() {
        return companyLxr;
    }

    public void setCompanyLxr(String companyLxr) {
        this.companyLxr = companyLxr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFidentity() {
        return fidentity;
    }

    public void setFidentity(String fidentity) {
        this.fidentity = fidentity;
    }

    public String getFidentityFront() {
        return fidentityFront;
    }

    public void setFidentityFront(String fidentityFront) {
        this.fidentityFront = fidentityFront;
    }

    public String getIsfr() {
        return isfr;
    }

    public void setIsfr(String isfr) {
        this.isfr = isfr;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
