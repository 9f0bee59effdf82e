/*
 * One selectable label: an id, a display name and a choiced flag that marks it selected.
 */
package com.bt.smart.truck_broker.messageInfo;

public class LabelChoiceInfo {
    /**
     * Defaults to false, so a newly built label starts unselected until setChoiced(true) is
     * called.
     */
    private boolean choiced;
    private String fname;
    private String id;

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
