package com.bt.smart.truck_broker.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * List adapter of one row layout over a list of beans; subclasses bind a row in convert.
 */
public abstract class BaseRecycleNewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecycleNewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
