/*
 * Holds one contact entry as six String fields, with id as the only identifier field; accessors
 * read and write the fields directly, with no checks.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * One common contact of the contact list.
 */
public class MineCommonContactListBean {
    private String companyAbbr;
    private String contactAddress;
    private String contactName;
    private String contactPhone;
    /**
     * Nothing here enforces unique ids, and equals is not overridden, so two entries with the same
     * id are still unequal in list lookups, which compare references.
     */
    private String id;
    /**
     * regionName and contactAddress stay separate; no full address is assembled here.
     */
    private String regionName;

    public String getCompanyAbbr() {
        return companyAbbr;
    }

    public void setCompanyAbbr(String companyAbbr) {
        this.companyAbbr = companyAbbr;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
