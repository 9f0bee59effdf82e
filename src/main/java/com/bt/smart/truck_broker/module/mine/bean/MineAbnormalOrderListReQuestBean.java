/*
 * Holds list selection and paging values, all as Strings, so a page number is set as text such as
 * "1" rather than as an int.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * JSON body of api-order/exception/mine_abnormal_order (getMineAbnormalOrder).
 */
public class MineAbnormalOrderListReQuestBean {
    /**
     * Stored as given; no set of allowed list types is checked here.
     */
    private String listType;
    private String pageNo;
    private String pageSize;
    private String userId;

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
