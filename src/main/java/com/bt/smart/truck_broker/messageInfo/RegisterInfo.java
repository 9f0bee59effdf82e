/*
 * Holds a reply's message text and ok flag; both stay null and false until their setters run.
 */
package com.bt.smart.truck_broker.messageInfo;

public class RegisterInfo {
    private String message;
    private boolean ok;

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
