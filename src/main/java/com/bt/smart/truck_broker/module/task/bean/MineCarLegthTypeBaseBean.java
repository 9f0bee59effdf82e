/*
 * Reply holder with one level of nesting: the top-level data object carries three separate lists,
 * one each for car lengths, car types and loading types, whose element types come from the home
 * module.
 */
package com.bt.smart.truck_broker.module.task.bean;

import com.bt.smart.truck_broker.module.home.bean.MainCarLengthsBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainLoadingTypesBean;

import java.util.List;

/**
 * Reply read with Gson: the car lengths, car types and loading types to choose from.
 */
public class MineCarLegthTypeBaseBean {
    /**
     * Null if the reply has no data object, so callers must check it before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is null when the reply lacks it, and the getters return the lists themselves, not
     * copies.
     */
    public static class DataBean {
        private List<MainCarLengthsBean> carLengths;
        private List<MainCarTypesBean> carTypes;
        private List<MainLoadingTypesBean> loadingTypes;

        public List<MainCarLengthsBean> getCarLengths() {
            return carLengths;
        }

        public void setCarLengths(List<MainCarLengthsBean> carLengths) {
            this.carLengths = carLengths;
        }

        public List<MainCarTypesBean> getCarTypes() {
            return carTypes;
        }

        public void setCarTypes(List<MainCarTypesBean> carTypes) {
            this.carTypes = carTypes;
        }

        public List<MainLoadingTypesBean> getLoadingTypes() {
            return loadingTypes;
        }

        public void setLoadingTypes(List<MainLoadingTypesBean> loadingTypes) {
            this.loadingTypes = loadingTypes;
        }
    }
}
