/*
 * Holds two flags, isLoginPassWord and isPayPassWord, and the app version, all as Strings with
 * getters and setters.
 */
package com.bt.smart.truck_broker.moudle.mine.bean;

public class MineSettingBean {

    /**
     * These flags are Strings, not booleans, so callers compare text and must handle null.
     */
    private String isLoginPassWord;
    private String isPayPassWord;
    private String appVersion;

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
