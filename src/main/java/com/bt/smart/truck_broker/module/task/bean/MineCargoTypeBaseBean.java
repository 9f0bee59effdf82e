/*
 * Reply holder whose data is a flat list of id and name pairs, one per cargo type.
 */
package com.bt.smart.truck_broker.module.task.bean;

import java.util.List;

/**
 * Reply read with Gson: the cargo types to choose from.
 */
public class MineCargoTypeBaseBean {
    /**
     * Null when the reply has no data, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
