/*
 * Builds a paged request in the same shape as the novip invitation request: pageNo and pageSize as
 * text, and a nested DataBean with userId attached through setData. The nested class is its own
 * type, so an instance built for the other request cannot be reused here.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * JSON body of api-user/wallet/mine_transaction_details (getMineTransactionDetails).
 */
public class TransactionDetailsBodyBean {
    private String pageNo;
    private String pageSize;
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
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
