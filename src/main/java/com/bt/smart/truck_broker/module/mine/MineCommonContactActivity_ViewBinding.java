/*
 * Binds the title bar action, the contact list, the refresh layout and the empty-state panel of
 * MineCommonContactActivity from a root view, and sets them back to null on unbind. The
 * one-argument constructor uses the window's decor view as that root. A missing id, or a view of
 * the wrong type, fails with the quoted field description.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCommonContactActivity_ViewBinding implements Unbinder {
  private MineCommonContactActivity target;

  public MineCommonContactActivity_ViewBinding(MineCommonContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCommonContactActivity_ViewBinding(MineCommonContactActivity target, View source) {
    this.target = target;

    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.slvMineCommonContactList = Utils.findRequiredViewAsType(source, R.id.slv_mine_common_contact_list, "field 'slvMineCommonContactList'", ScrollListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llCommonContactListNoData = Utils.findRequiredViewAsType(source, R.id.ll_common_contact_list_no_data, "field 'llCommonContactListNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCommonContactActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarRight = null;
    target.slvMineCommonContactList = null;
    target.refresh = null;
    target.llCommonContactListNoData = null;
  }
}
