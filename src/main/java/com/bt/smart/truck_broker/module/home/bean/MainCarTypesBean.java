package com.bt.smart.truck_broker.module.home.bean;

/**
 * One car type of the search conditions; select marks it as chosen in a filter.
 */
public class MainCarTypesBean {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
