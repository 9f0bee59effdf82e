/*
 * Holds a list of NotificationRuleBean records, each with five String fields, inside the envelope
 * of message, size, ok flag and response code; NotificationRuleDetailInfo reuses the same bean for
 * a single record.
 */
package com.bt.smart.truck_broker.messageInfo;

import java.util.List;

public class NotificationRuleInfo {

    private String message;
    private int size;
    private boolean ok;
    private String respCode;
    private List<NotificationRuleBean> data;


    public String getMessage() {
        return message;
    }

    public int getSize() {
        return size;
    }

    public List<NotificationRuleBean> getData() {
        return data;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }


    /**
     * Non-static inner class: constructing one requires an enclosing NotificationRuleInfo, and
     * this also holds for the bean stored in NotificationRuleDetailInfo.
     */
    public class NotificationRuleBean {

        private String id;
        private String ftitle;
        private String ftype;
        private String create_date;
        private String fcontent;

        public String getId() {
            return id;
        }

        public String getFtitle() {
            return ftitle;
        }

        public String getFtype() {
            return ftype;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getFcontent() {
            return fcontent;
        }
    }
}
