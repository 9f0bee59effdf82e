/*
 * Fills the four view fields of OrderInstallGoodsDetailsActivity from its layout and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. Each lookup fails, naming the field, if an id is missing or holds another
 * view class.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderInstallGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a second unbind finds it null and throws IllegalStateException.
     */
    private OrderInstallGoodsDetailsActivity target;

    public OrderInstallGoodsDetailsActivity_ViewBinding(OrderInstallGoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderInstallGoodsDetailsActivity_ViewBinding(OrderInstallGoodsDetailsActivity target, View source) {
        this.target = target;

        // This is the grid that initView gives a three-column GridLayoutManager, so binding must
        // happen before initView runs.
        target.recyclerInstallGoodsDetails = Utils.findRequiredViewAsType(source, R.id.recycler_install_goods_details, "field 'recyclerInstallGoodsDetails'", RecyclerView.class);
        target.tvInstallGoodsDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_install_goods_details_time, "field 'tvInstallGoodsDetailsTime'", TextView.class);
        target.tvInstallGoodsDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_install_goods_details_address, "field 'tvInstallGoodsDetailsAddress'", TextView.class);
        target.tvItemOrderInstallGoodsListSjTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_install_goods_list_sj_time, "field 'tvItemOrderInstallGoodsListSjTime'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderInstallGoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerInstallGoodsDetails = null;
        target.tvInstallGoodsDetailsTime = null;
        target.tvInstallGoodsDetailsAddress = null;
        target.tvItemOrderInstallGoodsListSjTime = null;
    }
}
