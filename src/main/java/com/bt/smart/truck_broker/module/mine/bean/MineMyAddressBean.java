/*
 * Stores one address record as four text properties with plain getters and setters and no checks,
 * so a missing field reads as null.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/users/my_address (getMyAddress).
 */
public class MineMyAddressBean {
    private String address;
    private String receiverName;
    /**
     * The phone is kept as a String, which preserves any leading zero or plus sign that a numeric
     * type would drop.
     */
    private String receiverPhone;
    private String regionName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
