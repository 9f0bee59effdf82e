/*
 * Holds one page of invited users: a list of nested DataBean entries plus a total kept as a
 * String. The list and each entry are filled through setters and read back unchanged. The getter
 * hands out the stored list itself rather than a copy.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-user/share/mine_share_list_novip_invitation
 * (getMineShareListNovipInvitation).
 */
public class MineShareListNovipInvitationBean {
    private List<DataBean> data;
    /**
     * Held as text, not a number, so it must be parsed before any comparison with the list size.
     * Nothing here ties it to data.size(), so the two can disagree.
     */
    private String total;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One invited user with seven text fields. createTime is a String, so sorting by it depends on
     * the format the reply uses.
     */
    public static class DataBean {
        private String authStatus;
        private String avatar;
        private String createTime;
        private String name;
        private String phone;
        private String realName;
        private String type;

        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
