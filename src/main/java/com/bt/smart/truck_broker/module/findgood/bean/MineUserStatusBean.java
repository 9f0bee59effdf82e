/*
 * Holds the status reply as a respCode plus a nested data object with four driver states:
 * broadcast, company, real-name and wallet. With Gson the field names must match the reply's keys,
 * so renaming a field leaves it null.
 */
package com.bt.smart.truck_broker.module.findgood.bean;

/**
 * Reply of the user status call read with Gson: the wallet, real-name, company and voice broadcast
 * states of the driver.
 */
public class MineUserStatusBean {
    /**
     * data stays null when the reply has no data object, so check respCode and null before reading
     * the states.
     */
    private DataBean data;
    private String respCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    /**
     * DataBean is static so Gson can build it without an outer MineUserStatusBean instance. Its
     * four states are raw strings that are given no meaning here.
     */
    public static class DataBean {
        private String broadcastStatus;
        private String companyStatus;
        private String realNameVerified;
        private String walletStatus;

        public String getBroadcastStatus() {
            return broadcastStatus;
        }

        public void setBroadcastStatus(String broadcastStatus) {
            this.broadcastStatus = broadcastStatus;
        }

        public String getCompanyStatus() {
            return companyStatus;
        }

        public void setCompanyStatus(String companyStatus) {
            this.companyStatus = companyStatus;
        }

        public String getRealNameVerified() {
            return realNameVerified;
        }

        public void setRealNameVerified(String realNameVerified) {
            this.realNameVerified = realNameVerified;
        }

        public String getWalletStatus() {
            return walletStatus;
        }

        public void setWalletStatus(String walletStatus) {
            this.walletStatus = walletStatus;
        }
    }
}
