/*
 * Groups receipt images by receiving address in two levels: the outer list holds one entry per
 * address, and each entry holds its own list of image links plus an expand flag. The name
 * receiptPics is used at both levels with different element types.
 */
package com.bt.smart.truck_broker.module.order.bean;

import java.util.List;

public class OrderReceiptImgLooksBean {

    private List<ReceiptPicsBeanX> receiptPics;

    public List<ReceiptPicsBeanX> getReceiptPics() {
        return receiptPics;
    }

    public void setReceiptPics(List<ReceiptPicsBeanX> receiptPics) {
        this.receiptPics = receiptPics;
    }

    /**
     * downAndUp is a primitive boolean, so each new entry starts as not expanded (false) until
     * setDownAndUp is called.
     */
    public static class ReceiptPicsBeanX {

        private String receiverAddress;
        private List<ReceiptPicsBean> receiptPics;
        private boolean downAndUp;//是否展开

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public List<ReceiptPicsBean> getReceiptPics() {
            return receiptPics;
        }

        public void setReceiptPics(List<ReceiptPicsBean> receiptPics) {
            this.receiptPics = receiptPics;
        }

        public boolean isDownAndUp() {
            return downAndUp;
        }

        public void setDownAndUp(boolean downAndUp) {
            this.downAndUp = downAndUp;
        }

        /**
         * Each image keeps two links, originUrl and url, set independently; the class never
         * derives one from the other.
         */
        public static class ReceiptPicsBean {
            private String originUrl;
            private String url;

            public String getOriginUrl() {
                return originUrl;
            }

            public void setOriginUrl(String originUrl) {
                this.originUrl = originUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
