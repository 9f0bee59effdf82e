/*
 * Holds a message string, a code string and one nested DataBean, which groups five lists of option
 * beans: car types, car lengths, cargo types, loading types and weights. Every accessor reads or
 * writes its field directly, with no checks, copies or defaults.
 */
package com.bt.smart.truck_broker.module.home.bean;

import java.util.List;

public class FindConditionDataBaseBean {

    private String msg;
    private String code;
    /**
     * The field has no initializer, so it is null unless assigned, and callers of getData must
     * handle that before reading any list.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be created without an outer instance. Its lists are
     * stored and returned by reference, so changes made through a getter's result show up in the
     * bean.
     */
    public static class DataBean {
        private List<MainCarTypesBean> carTypes;
        private List<MainCarLengthsBean> carLengths;
        private List<MainCargoTypesBean> cargoTypes;
        private List<MainLoadingTypesBean> loadingTypes;
        private List<MainWeightsBean> weights;

        public List<MainCarTypesBean> getCarTypes() {
            return carTypes;
        }

        public void setCarTypes(List<MainCarTypesBean> carTypes) {
            this.carTypes = carTypes;
        }

        public List<MainCarLengthsBean> getCarLengths() {
            return carLengths;
        }

        public void setCarLengths(List<MainCarLengthsBean> carLengths) {
            this.carLengths = carLengths;
        }

        public List<MainCargoTypesBean> getCargoTypes() {
            return cargoTypes;
        }

        public void setCargoTypes(List<MainCargoTypesBean> cargoTypes) {
            this.cargoTypes = cargoTypes;
        }

        public List<MainLoadingTypesBean> getLoadingTypes() {
            return loadingTypes;
        }

        public void setLoadingTypes(List<MainLoadingTypesBean> loadingTypes) {
            this.loadingTypes = loadingTypes;
        }

        public List<MainWeightsBean> getWeights() {
            return weights;
        }

        public void setWeights(List<MainWeightsBean> weights) {
            this.weights = weights;
        }
    }
}
