/*
 * Wraps a list of MineECardBean records in the envelope of message, size, ok flag and response
 * code, exposing everything through getters only.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class MineECardInfo{

    private String message;
    private int size;
    private boolean ok;
    private String respCode;
    private List<MineECardBean> data;

    public String getMessage() {
        return message;
    }

    public int getSize() {
        return size;
    }

    public List<MineECardBean> getData() {
        return data;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

}
