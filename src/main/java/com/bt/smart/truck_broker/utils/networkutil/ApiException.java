package com.bt.smart.truck_broker.utils.networkutil;

/**
 * A reply whose code is not success; the message is the server's msg.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
