/*
 * Models the reply as a two-level tree: a list of named groups, each holding its own list of
 * entries with a label id and a name. The nested classes are static, so they can be created
 * without any outer instance.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

/**
 * The data of the reply to api-order/evaluation/order_evaluation_label (getOrderEvaluationLabel)
 * and 1 more call.
 */
public class OrderEvaluationLabelBean {
    private List<LabelsBean> labels;

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    /**
     * One named group; its evals list stays null until setEvals is called, so code that loops over
     * it must check for null first.
     */
    public static class LabelsBean {
        private List<EvalsBean> evals;
        private String name;

        public List<EvalsBean> getEvals() {
            return evals;
        }

        public void setEvals(List<EvalsBean> evals) {
            this.evals = evals;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One entry in a group, pairing a labelId string with a name; both are stored and returned
         * unchanged.
         */
        public static class EvalsBean {
            private String labelId;
            private String name;

            public String getLabelId() {
                return labelId;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
