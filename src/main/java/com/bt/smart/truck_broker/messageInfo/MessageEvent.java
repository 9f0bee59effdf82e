/*
 * Carries one message string, which is null until setMessage is called.
 */
package com.bt.smart.truck_broker.messageInfo;

public class MessageEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
