/*
 * Binds the count text view and the RecyclerView of OrderInstallGoodsListActivity by id, and nulls
 * both in unbind so the activity's fields no longer point at those views. The single-argument
 * constructor searches the window's decor view.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderInstallGoodsListActivity_ViewBinding implements Unbinder {
    private OrderInstallGoodsListActivity target;

    public OrderInstallGoodsListActivity_ViewBinding(OrderInstallGoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderInstallGoodsListActivity_ViewBinding(OrderInstallGoodsListActivity target, View source) {
        this.target = target;

        // Each lookup fails, quoting the field description, if the id is missing or its view is
        // not of the given class.
        target.tvOrderInstallGoodsListNum = Utils.findRequiredViewAsType(source, R.id.tv_order_install_goods_list_num, "field 'tvOrderInstallGoodsListNum'", TextView.class);
        target.recyclerOrderInstallGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_order_install_goods_list, "field 'recyclerOrderInstallGoodsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderInstallGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderInstallGoodsListNum = null;
        target.recyclerOrderInstallGoodsList = null;
    }
}
