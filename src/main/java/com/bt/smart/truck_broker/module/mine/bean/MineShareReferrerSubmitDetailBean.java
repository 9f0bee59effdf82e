/*
 * Holds a submit code and a list of title/value pairs, each pair a nested ListBean of two text
 * fields. The getter returns the stored list itself, and a missing list reads as null, so callers
 * that iterate it should check first.
 */
package com.bt.smart.truck_broker.module.mine.bean;

import java.util.List;

/**
 * The data of the reply to api-user/share/mine_share_referrer_submit_detail
 * (getMineShareReferrerSubmitDetail).
 */
public class MineShareReferrerSubmitDetailBean {
    private List<ListBean> list;
    /**
     * Kept as text with no format check.
     */
    private String submitCode;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getSubmitCode() {
        return submitCode;
    }

    public void setSubmitCode(String submitCode) {
        this.submitCode = submitCode;
    }

    public static class ListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
