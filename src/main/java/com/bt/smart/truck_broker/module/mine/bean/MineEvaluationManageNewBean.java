/*
 * Holds an evaluation summary: totals as Strings, counts per evaluation type, grouped labels and a
 * list of evaluated orders. Labels nest two levels deep, with each LabelsBean holding a name and a
 * list of EvalsBean name and count pairs. Of the nested classes only OrdersBean implements
 * Parcelable: it writes its thirteen String fields to a Parcel and reads them back in the same
 * order through its Parcel constructor, reached via CREATOR. The outer class and the other nested
 * classes are not Parcelable.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The data of the reply to api-order/evaluation/mine_evaluation_manage (getMineEvaluationManage).
 */
public class MineEvaluationManageNewBean {
    /**
     * commentCount and commentRate are both text, and the rate is not computed here from the
     * counts, so nothing keeps them consistent with each other or with evalTypeCount.
     */
    private String commentCount;
    private String commentRate;
    /**
     * Each entry pairs an evalType with its count; nothing here checks that the counts add up to
     * commentCount.
     */
    private List<EvalTypeCountBean> evalTypeCount;
    private List<LabelsBean> labels;
    private List<OrdersBean> orders;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommentRate() {
        return commentRate;
    }

    public void setCommentRate(String commentRate) {
        this.commentRate = commentRate;
    }

    public List<EvalTypeCountBean> getEvalTypeCount() {
        return evalTypeCount;
    }

    public void setEvalTypeCount(List<EvalTypeCountBean> evalTypeCount) {
        this.evalTypeCount = evalTypeCount;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * One count per evaluation type, with both the type and its count held as Strings.
     */
    public static class EvalTypeCountBean {
        private String count;
        private String evalType;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getEvalType() {
            return evalType;
        }

        public void setEvalType(String evalType) {
            this.evalType = evalType;
        }
    }

    /**
     * A named group whose evals list holds the individual labels with their counts; evals is null
     * until set.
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
         * Leaf of the label tree: a label name and its count, held as a String.
         */
        public static class EvalsBean {
            private String count;
            private String name;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Being Parcelable lets an OrdersBean travel in an Android Bundle or Intent extra. Only these
     * thirteen String fields cross, so a field that is not written in writeToParcel and read back
     * in the Parcel constructor is lost on the way.
     */
    public static class OrdersBean implements Parcelable {
        private String avatar;
        private String cargoName;
        private String consignorId;
        private String consignorType;
        private String createTime;
        private String driverId;
        private String evalType;
        private String name;
        private String orderId;
        private String receiverRegion;
        private String senderRegion;
        private String volumn;
        private String weight;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this
         * explicit one keeps new OrdersBean() available.
         */
        public OrdersBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, avatar first and weight
         * last. Parcel strings carry no names, so reading cargoName before avatar would silently
         * put the cargo name into avatar and the avatar into cargoName.
         */
        protected OrdersBean(Parcel in) {
            avatar = in.readString();
            cargoName = in.readString();
            consignorId = in.readString();
            consignorType = in.readString();
            createTime = in.readString();
            driverId = in.readString();
            evalType = in.readString();
            name = in.readString();
            orderId = in.readString();
            receiverRegion = in.readString();
            senderRegion = in.readString();
            volumn = in.readString();
            weight = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field when it unparcels an OrdersBean;
         * without it, reading one back fails at runtime. createFromParcel delegates to the Parcel
         * constructor.
         */
        public static final Creator<OrdersBean> CREATOR = new Creator<OrdersBean>() {
            @Override
            public OrdersBean createFromParcel(Parcel in) {
                return new OrdersBean(in);
            }

            @Override
            public OrdersBean[] newArray(int size) {
                return new OrdersBean[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getConsignorId() {
            return consignorId;
        }

        public void setConsignorId(String consignorId) {
            this.consignorId = consignorId;
        }

        public String getConsignorType() {
            return consignorType;
        }

        public void setConsignorType(String consignorType) {
            this.consignorType = consignorType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getEvalType() {
            return evalType;
        }

        public void setEvalType(String evalType) {
            this.evalType = evalType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getReceiverRegion() {
            return receiverRegion;
        }

        public void setReceiverRegion(String receiverRegion) {
            this.receiverRegion = receiverRegion;
        }

        public String getSenderRegion() {
            return senderRegion;
        }

        public void setSenderRegion(String senderRegion) {
            this.senderRegion = senderRegion;
        }

        public String getVolumn() {
            return volumn;
        }

        public void setVolumn(String volumn) {
            this.volumn = volumn;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only Strings are written, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(cargoName);
            dest.writeString(consignorId);
            dest.writeString(consignorType);
            dest.writeString(createTime);
            dest.writeString(driverId);
            dest.writeString(evalType);
            dest.writeString(name);
            dest.writeString(orderId);
            dest.writeString(receiverRegion);
            dest.writeString(senderRegion);
            dest.writeString(volumn);
            dest.writeString(weight);
        }
    }
}
