/*
 * Holds five company strings through plain getters and setters, with no checks or defaults. Unlike
 * the other beans here, its fields use snake_case names, and the accessors keep the underscore.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineEnterpriseCertificationBean {

    /**
     * company_lxr and fidentity are used as they are named; the code only stores and returns them.
     */
    private String company_lxr;
    private String tax_number;
    private String company_name;
    private String fidentity;
    private String company_address;

    public String getCompany_lxr() {
        return company_lxr;
    }

    public void setCompany_lxr(String company_lxr) {
        this.company_lxr = company_lxr;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFidentity() {
        return fidentity;
    }

    public void setFidentity(String fidentity) {
        this.fidentity = fidentity;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }
}
