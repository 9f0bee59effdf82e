/*
 * Holds the user's profile, balance and vehicle values as flat Strings, each read and written
 * directly with no validation.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * The data of the reply to api-user/users/mine (getMine).
 */
public class MineBean {
    private String avatar;
    /**
     * balance is text, so arithmetic needs parsing first; joining "12.5" and "3" as Strings gives
     * "12.53", not 15.5.
     */
    private String balance;
    private String carLength;
    private String carPlateNo;
    private String carType;
    /**
     * idCard and phone are kept exactly as set; no masking or format check happens in this class.
     */
    private String idCard;
    private String name;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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
}
