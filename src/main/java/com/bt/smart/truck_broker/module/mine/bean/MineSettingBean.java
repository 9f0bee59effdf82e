/*
 * Holds an app version and two password indicators, all as strings. The indicators are not
 * booleans, so callers test them by string comparison, and every field is null until set.
 */
package com.bt.smart.truck_broker.module.mine.bean;

public class MineSettingBean {
    private String appVersion;
    private String isLoginPassWord;
    private String isPayPassWord;

    public String getIsLoginPassWord() {
        return isLoginPassWord;
    }

    public void setIsLoginPassWord(String isLoginPassWord) {
        this.isLoginPassWord = isLoginPassWord;
    }

    public String getIsPayPassWord() {
        return isPayPassWord;
    }

    public void setIsPayPassWord(String isPayPassWord) {
        this.isPayPassWord = isPayPassWord;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
