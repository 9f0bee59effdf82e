/*
 * Generated ButterKnife binding that fills the four view fields of
 * OrderUnloadingGoodsDetailsActivity by layout id, and clears them again on unbind.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderUnloadingGoodsDetailsActivity_ViewBinding implements Unbinder {
  private OrderUnloadingGoodsDetailsActivity target;

  public OrderUnloadingGoodsDetailsActivity_ViewBinding(OrderUnloadingGoodsDetailsActivity target) {
    // Without an explicit source view, the activity window's decor view is searched, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderUnloadingGoodsDetailsActivity_ViewBinding(OrderUnloadingGoodsDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error.
    target.recyclerUnloadingGoodsDetails = Utils.findRequiredViewAsType(source, R.id.recycler_unloading_goods_details, "field 'recyclerUnloadingGoodsDetails'", RecyclerView.class);
    target.tvUnloadingGoodsDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_unloading_goods_details_time, "field 'tvUnloadingGoodsDetailsTime'", TextView.class);
    target.tvUnloadingGoodsDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_unloading_goods_details_address, "field 'tvUnloadingGoodsDetailsAddress'", TextView.class);
    target.tvUnloadingGoodsDetailsSjTime = Utils.findRequiredViewAsType(source, R.id.tv_unloading_goods_details_sj_time, "field 'tvUnloadingGoodsDetailsSjTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderUnloadingGoodsDetailsActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUnloadingGoodsDetails = null;
    target.tvUnloadingGoodsDetailsTime = null;
    target.tvUnloadingGoodsDetailsAddress = null;
    target.tvUnloadingGoodsDetailsSjTime = null;
  }
}
