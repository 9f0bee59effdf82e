/*
 * The outer class has no fields of its own. It only contains the nested DataBean, which stores
 * five strings: fh_address, fh_name, fh_telephone, goods_name and sh_address.
 */
package com.bt.smart.truck_broker.messageInfo;

public class DrivierOrderInfo {

    /**
     * Static nested, so instances are created without any outer instance. Every field is null
     * until its setter runs, and the getters return the stored strings as they are.
     */
    public static class DataBean {
        private String fh_address;
        private String fh_name;
        private String fh_telephone;
        private String goods_name;
        private String sh_address;

        public String getFh_address() {
            return fh_address;
        }

        public void setFh_address(String fh_address) {
            this.fh_address = fh_address;
        }

        public String getFh_name() {
            return fh_name;
        }

        public void setFh_name(String fh_name) {
            this.fh_name = fh_name;
        }

        public String getFh_telephone() {
            return fh_telephone;
        }

        public void setFh_telephone(String fh_telephone) {
            this.fh_telephone = fh_telephone;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSh_address() {
            return sh_address;
        }

        public void setSh_address(String sh_address) {
            this.sh_address = sh_address;
        }
    }
}
