/*
 * Wrapper with an ok flag, a message and a list of DataBean address entries. Each entry holds an
 * addr string, an id string and two int values, loaded and reced.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.io.Serializable;
import java.util.List;

public class OrderAddress {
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
     * Only this nested type implements Serializable; the outer wrapper does not. A single entry
     * can therefore go through Java serialization, but the whole response cannot.
     */
    public static class DataBean implements Serializable {
        private String addr;
        private String id;
        /**
         * Both ints default to 0 when unset, and the setters enforce no range on them.
         */
        private int loaded;
        private int reced;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLoaded() {
            return loaded;
        }

        public void setLoaded(int loaded) {
            this.loaded = loaded;
        }

        public int getReced() {
            return reced;
        }

        public void setReced(int reced) {
            this.reced = reced;
        }
    }
}
