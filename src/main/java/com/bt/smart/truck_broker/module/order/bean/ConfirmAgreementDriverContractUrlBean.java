package com.bt.smart.truck_broker.module.order.bean;

/**
 * The data of the reply to api-order/driver_order/confirm_agreement_driver_contract_url
 * (getConfirmAgreementDriverContractUrl).
 */
public class ConfirmAgreementDriverContractUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
