/*
 * Holds company certification values as ten String fields, most named in snake_case with accessors
 * such as getCompany_name that keep the underscore. Every accessor reads or writes its field
 * directly, with no validation.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/certification/mine_company_certification_complete
 * (getMineCompanyCertificationComplete).
 */
public class MineCompanyCertificationCompleteBean {
    /**
     * certify_time is text; no date parsing or format check happens here.
     */
    private String certify_time;
    private String company_address;
    private String company_area;
    private String company_logo;
    private String company_name;
    private String company_no;
    /**
     * company_status is stored as raw text, with no check against a set of allowed values.
     */
    private String company_status;
    /**
     * fidfront, fname and roadLicense are set independently of the company_ fields; nothing here
     * ties them together.
     */
    private String fidfront;
    private String fname;
    /**
     * roadLicense is the one camelCase field in this class, so its accessors are getRoadLicense
     * and setRoadLicense rather than an underscored form.
     */
    private String roadLicense;

    public String getCertify_time() {
        return certify_time;
    }

    public void setCertify_time(String certify_time) {
        this.certify_time = certify_time;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_area() {
        return company_area;
    }

    public void setCompany_area(String company_area) {
        this.company_area = company_area;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_no() {
        return company_no;
    }

    public void setCompany_no(String company_no) {
        this.company_no = company_no;
    }

    public String getCompany_status() {
        return company_status;
    }

    public void setCompany_status(String company_status) {
        this.company_status = company_status;
    }

    public String getFidfront() {
        return fidfront;
    }

    public void setFidfront(String fidfront) {
        this.fidfront = fidfront;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getRoadLicense() {
        return roadLicense;
    }

    public void setRoadLicense(String roadLicense) {
        this.roadLicense = roadLicense;
    }
}
