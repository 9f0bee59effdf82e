/*
 * Generated ButterKnife binding that assigns the count text view and the list RecyclerView of
 * OrderUnloadingGoodsListActivity by layout id, and sets both back to null on unbind.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderUnloadingGoodsListActivity_ViewBinding implements Unbinder {
  private OrderUnloadingGoodsListActivity target;

  public OrderUnloadingGoodsListActivity_ViewBinding(OrderUnloadingGoodsListActivity target) {
    // Searches the window's decor view, so both ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderUnloadingGoodsListActivity_ViewBinding(OrderUnloadingGoodsListActivity target,
      View source) {
    this.target = target;

    target.tvUnloadingGoodsListNum = Utils.findRequiredViewAsType(source, R.id.tv_unloading_goods_list_num, "field 'tvUnloadingGoodsListNum'", TextView.class);
    target.recyclerUnloadingGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_unloading_goods_list, "field 'recyclerUnloadingGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderUnloadingGoodsListActivity target = this.target;
    // unbind can run only once: the first call clears target, and a later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnloadingGoodsListNum = null;
    target.recyclerUnloadingGoodsList = null;
  }
}
