/*
 * Builds the paged request body: page number and page size at the top level, and the driver id and
 * list type nested under data.
 */
package com.bt.smart.truck_broker.module.order.bean;

/**
 * JSON body of api-order/driver_order/order_list (getOrderList).
 */
public class OrderListReQuestBean {
    /**
     * Page values are strings, so page 1 of size 20 is set as "1" and "20"; no bounds are checked.
     */
    private String pageNo;
    private String pageSize;
    /**
     * Null until setData is called, so the caller must create a DataBean and set it.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String driverId;
        private String listType;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getListType() {
            return listType;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }
    }
}
