/*
 * Binds the fragment's refresh layout, list and empty-state container from the inflated fragment
 * view, and clears them on unbind. The constructor requires all three ids under source with
 * matching types and throws otherwise; unbind() may run once, after which the fragment's three
 * fields are null and a repeated call throws.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineAbnormalOrderFragment_ViewBinding implements Unbinder {
  private MineAbnormalOrderFragment target;

  public MineAbnormalOrderFragment_ViewBinding(MineAbnormalOrderFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.abnormal_order_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listAbnormalOrder = Utils.findRequiredViewAsType(source, R.id.list_abnormal_order, "field 'listAbnormalOrder'", ScrollListView.class);
    target.llNullAbnormalOrder = Utils.findRequiredViewAsType(source, R.id.ll_null_abnormal_order, "field 'llNullAbnormalOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineAbnormalOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listAbnormalOrder = null;
    target.llNullAbnormalOrder = null;
  }
}
