/*
 * A SectionEntity of String for a sectioned list: the first constructor makes a header row with
 * its text, and the second makes a content row holding one string.
 */
package com.bt.smart.truck_broker.viewmodel;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 订单图片分组：标题行是地址，内容行是图片地址（或"1"、"2"占位状态）
 */
public class MyAllPicSection extends SectionEntity<String> {

    public MyAllPicSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyAllPicSection(String t) {
        super(t);
    }
}
