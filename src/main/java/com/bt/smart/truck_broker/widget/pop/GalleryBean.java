package com.bt.smart.truck_broker.widget.pop;

/**
 * One choice of a list pop-up: its title and whether it is the chosen one.
 */
public class GalleryBean {
    private String title;
    private boolean select;

    public GalleryBean(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
