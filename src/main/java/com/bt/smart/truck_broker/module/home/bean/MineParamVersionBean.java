/*
 * Holds version strings for car type, region, cargo and app data, two further values acv and adv,
 * and two mandatory-update values, one named for drivers and one for consignors. Every accessor
 * reads or writes its field directly, with no defaults, so unset values read as null.
 */
package com.bt.smart.truck_broker.module.home.bean;

public class MineParamVersionBean {
    /**
     * Versions are strings, so ordering them needs parsing. Plain String comparison would put a
     * version like 10 before 9, because the character 1 sorts before 9.
     */
    private String carTypeVersion;
    private String regionVersion;
    private String cargoVersion;
    private String appVersion;
    private String acv;
    private String adv;
    /**
     * The mandatory-update values are strings rather than booleans, so callers must compare the
     * text themselves and handle null when a value was never set.
     */
    private String mandatoryUpdateDriver;
    private String mandatoryUpdateConsignor;

    public String getCarTypeVersion() {
        return carTypeVersion;
    }

    public void setCarTypeVersion(String carTypeVersion) {
        this.carTypeVersion = carTypeVersion;
    }

    public String getRegionVersion() {
        return regionVersion;
    }

    public void setRegionVersion(String regionVersion) {
        this.regionVersion = regionVersion;
    }

    public String getCargoVersion() {
        return cargoVersion;
    }

    public void setCargoVersion(String cargoVersion) {
        this.cargoVersion = cargoVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAcv() {
        return acv;
    }

    public void setAcv(String acv) {
        this.acv = acv;
    }

    public String getAdv() {
        return adv;
    }

    public void setAdv(String adv) {
        this.adv = adv;
    }

    public String getMandatoryUpdateDriver() {
        return mandatoryUpdateDriver;
    }

    public void setMandatoryUpdateDriver(String mandatoryUpdateDriver) {
        this.mandatoryUpdateDriver = mandatoryUpdateDriver;
    }

    public String getMandatoryUpdateConsignor() {
        return mandatoryUpdateConsignor;
    }

    public void setMandatoryUpdateConsignor(String mandatoryUpdateConsignor) {
        this.mandatoryUpdateConsignor = mandatoryUpdateConsignor;
    }
}
