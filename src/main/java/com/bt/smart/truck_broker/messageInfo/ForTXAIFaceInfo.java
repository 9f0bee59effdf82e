/*
 * Holds a single msg string, which is null until setMsg is called.
 */
package com.bt.smart.truck_broker.messageInfo;

public class ForTXAIFaceInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
