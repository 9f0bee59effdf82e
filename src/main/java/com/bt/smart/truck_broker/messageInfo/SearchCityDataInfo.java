/*
 * Holds a list of area entries, each a code and name pair kept as Strings. Unlike most sibling
 * replies it carries no ok flag or message, and the list stays null until set.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class SearchCityDataInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String sareacode;
        private String sareaname;

        public String getSareacode() {
            return sareacode;
        }

        public void setSareacode(String sareacode) {
            this.sareacode = sareacode;
        }

        public String getSareaname() {
            return sareaname;
        }

        public void setSareaname(String sareaname) {
            this.sareaname = sareaname;
        }
    }
}
