/*
 * Holds a reply with a String code, message text, an ok flag and an int result. The flag is read
 * through getOk() rather than the isOk() its sibling reply classes use.
 */
package com.bt.smart.truck_broker.messageInfo;

public class SMSInfo {
    private String code;
    private String message;
    private boolean ok;
    private int result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
