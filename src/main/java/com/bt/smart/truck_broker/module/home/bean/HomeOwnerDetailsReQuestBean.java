/*
 * Carries the consignor id, the page to fetch, the page size and a refer value, all as strings
 * with no defaults.
 */
package com.bt.smart.truck_broker.module.home.bean;

/**
 * JSON body of api-order/evaluation/home_owner_details (getHomeOwnerDetails).
 */
public class HomeOwnerDetailsReQuestBean {
    private String consignorId;
    /**
     * Paging values are strings, so a caller sets for example "1" and "10"; any field left unset
     * stays null.
     */
    private String pageNo;
    private String pageSize;
    private String refer;

    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }
}
