/*
 * Wrapper with an ok flag, a message and an untyped data payload.
 */
package com.bt.smart.truck_broker.messageInfo;

public class CommenInfo {
    /**
     * Typed as Object, so any value fits. A reader must check the runtime type before casting, or
     * a ClassCastException follows.
     */
    private Object data;
    private String message;
    private boolean ok;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
