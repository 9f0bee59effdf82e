/*
 * Wraps one NotificationRuleInfo.NotificationRuleBean in the same envelope fields used by the list
 * response. That bean is a non-static inner class, so any instance held here is tied to some
 * NotificationRuleInfo instance.
 */
package com.bt.smart.truck_broker.messageInfo;

public class NotificationRuleDetailInfo {

    private String message;
    private int size;
    private NotificationRuleInfo.NotificationRuleBean data;
    private boolean ok;
    private String respCode;

    public String getMessage() {
        return message;
    }

    public int getSize() {
        return size;
    }

    public NotificationRuleInfo.NotificationRuleBean getData() {
        return data;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

}
