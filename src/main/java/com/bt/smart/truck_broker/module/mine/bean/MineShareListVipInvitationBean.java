/*
 * Holds one page of invited users like the novip reply, with two differences. Its count is named
 * totalCount rather than total. Each entry carries nine fields, adding batchNo, selectType and
 * settlementStatus and dropping authStatus. Both the list and the count are plain stored values,
 * so a missing part reads as null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-user/share/mine_share_list_vip_invitation
 * (getMineShareListVipInvitation).
 */
public class MineShareListVipInvitationBean {
    private List<DataBean> data;
    /**
     * Named differently from the total field of the novip reply, so list code shared between the
     * two replies cannot read the count through one accessor name.
     */
    private String totalCount;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Another class called DataBean. It is a separate nested type from the one in the novip reply
     * and from the one in the request body, so imports and qualified names must pick the right
     * outer class.
     */
    public static class DataBean {
        private String avatar;
        private String batchNo;
        private String createTime;
        private String name;
        private String phone;
        private String realName;
        private String selectType;
        private String settlementStatus;
        private String type;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSelectType() {
            return selectType;
        }

        public void setSelectType(String selectType) {
            this.selectType = selectType;
        }

        public String getSettlementStatus() {
            return settlementStatus;
        }

        public void setSettlementStatus(String settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
