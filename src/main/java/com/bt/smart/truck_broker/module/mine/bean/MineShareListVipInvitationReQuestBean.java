/*
 * Builds a paged request: page number and size as text at the top level, and a nested DataBean
 * carrying type and userId. A caller must create the nested object and attach it through setData;
 * if left unset, data stays null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * JSON body of api-user/share/mine_share_list_vip_invitation (getMineShareListVipInvitation).
 */
public class MineShareListVipInvitationReQuestBean {
    /**
     * Page values are Strings, so the caller formats the numbers itself, for example "1" and "10".
     */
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
        private String type;
        private String userId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
