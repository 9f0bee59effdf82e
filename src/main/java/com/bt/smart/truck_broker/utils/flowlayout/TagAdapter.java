/*
 * Holds the tag data and builds one tag view per item when TagFlowLayout asks; a null list counts
 * as zero tags.
 */
package com.bt.smart.truck_broker.utils.flowlayout;

import android.view.View;

import java.util.List;

/**
 * 标签数据：每条数据由getView生成一个标签
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Called for every item each time the adapter is set on a TagFlowLayout.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
