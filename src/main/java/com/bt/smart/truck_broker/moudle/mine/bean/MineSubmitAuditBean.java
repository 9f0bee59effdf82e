/*
 * Gathers the company certification form values into nine camelCase String fields with plain
 * getters and setters. The fields are address, area, licence, contact, name, fidentity,
 * fidentityFront, isfr and registerId. The bean does no checking, so empty or null entries pass
 * through unchanged to whatever sends it.
 */
package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineSubmitAuditBean {

    /**
     * A form that skips a field leaves it null, not an empty string, so code reading the bean must
     * tell the two apart.
     */
    private String companyAddress;
    private String companyArea;
    private String companyLicence;
    private String companyLxr;
    private String companyName;
    private String fidentity;
    private String fidentityFront;
    /**
     * isfr is a String, not a boolean, so the caller decides what text it holds.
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
