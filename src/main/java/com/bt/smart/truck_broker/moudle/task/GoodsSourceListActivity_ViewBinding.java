/*
 * Binds the ten view fields of `GoodsSourceListActivity` to views found by id under a root view,
 * and clears them again. The one-argument constructor uses the window's decor view as that root.
 * The two-argument one looks up each id with ButterKnife's `findRequiredViewAsType` and writes the
 * result straight into the activity's field. `unbind` nulls the same fields and may run only once
 * per binder.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSourceListActivity_ViewBinding implements Unbinder {
  private GoodsSourceListActivity target;

  public GoodsSourceListActivity_ViewBinding(GoodsSourceListActivity target) {
    // The decor view is the top of the activity's window hierarchy, so any id in the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSourceListActivity_ViewBinding(GoodsSourceListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name is what appears in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.lineOrder = Utils.findRequiredViewAsType(source, R.id.line_order, "field 'lineOrder'", LinearLayout.class);
    target.tvOrderWord = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrderWord'", TextView.class);
    target.llAdvance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'llAdvance'", LinearLayout.class);
    target.recyLabel = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recyLabel'", RecyclerView.class);
    target.tvClearWhere = Utils.findRequiredViewAsType(source, R.id.tv_clear_where, "field 'tvClearWhere'", TextView.class);
    target.recOrder = Utils.findRequiredViewAsType(source, R.id.rec_order, "field 'recOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSourceListActivity target = this.target;
    // The nulled target doubles as a spent flag, so a second `unbind` throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.lineOrder = null;
    target.tvOrderWord = null;
    target.llAdvance = null;
    target.recyLabel = null;
    target.tvClearWhere = null;
    target.recOrder = null;
    target.refresh = null;
  }
}
