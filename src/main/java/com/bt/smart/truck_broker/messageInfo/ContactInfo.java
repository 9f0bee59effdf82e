/*
 * Holds an ok flag and a list of ContactBean entries.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class ContactInfo {
    private List<ContactBean> data;
    private boolean ok;

    public List<ContactBean> getData() {
        return data;
    }

    public void setData(List<ContactBean> data) {
        this.data = data;
    }

    /**
     * Named getOk rather than isOk, unlike the sibling wrappers. The value is false until setOk
     * runs.
     */
    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
