/*
 * Carries four String identifiers, each set through its own setter with no check, so an unset one
 * stays null. Its exceptionId and orderId share their names with fields of MineAbnormalOrderBean.
 */
package com.bt.smart.truck_broker.module.mine.bean;

/**
 * JSON body of api-order/exception/mine_abnormal_order_details (getMineAbnormalOrderDetails).
 */
public class MineAbnormalOrderDetailsReQuestBean {
    /**
     * No field is marked required, so this class does not enforce which of the four must be
     * filled.
     */
    private String consignorId;
    private String driverId;
    private String exceptionId;
    private String orderId;

    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
