package com.bt.smart.truck_broker.utils.networkutil;

/**
 * The server's reply envelope: code "1" is success, msg tells why otherwise, data carries the
 * result. RxSchedulerHepler.handleMyResult() unwraps it.
 */
public class BaseResponse<T> {

    public static final String SUCCESS = "1";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
