/*
 * The outer class holds no fields; only its nested DataBean carries data: a typename and typecode
 * pair plus a checked flag that reads false until set.
 */
package com.bt.smart.truck_broker.messageInfo;

public class TsTypeInfo {

    public static class DataBean {
        private boolean checked;
        private String typename;
        private String typecode;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }
    }
}
