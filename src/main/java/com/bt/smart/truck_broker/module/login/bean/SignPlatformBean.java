package com.bt.smart.truck_broker.module.login.bean;

/**
 * The data of the reply to api-user/agreement/agreement (getAgreement) and 1 more call.
 */
public class SignPlatformBean {
    private String content;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
