/*
 * Holds a reply made of an ok flag, message text and a list of DataBean entries. The list stays
 * null until set, so callers should check ok and null before looping.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class ShengDataInfo {
    private List<DataBean> data;
    private String message;
    private boolean ok;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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

    /**
     * Each entry keeps id, city_code and fname as separate Strings; nothing here links an entry to
     * a parent or checks that codes are unique.
     */
    public static class DataBean {
        private String city_code;
        private String fname;
        private String id;

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
