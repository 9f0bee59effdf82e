package com.bt.smart.truck_broker.module.home.bean;

/**
 * One cargo weight range (name and the value sent to the server); select marks it as chosen in a
 * filter.
 */
public class MainWeightsBean {
    private String name;
    private boolean select;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
