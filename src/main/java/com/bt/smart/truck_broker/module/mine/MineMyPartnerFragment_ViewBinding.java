/*
 * Connects MineMyPartnerFragment's four view fields to views in its layout by id. The constructor
 * looks up each required view and casts it; unbind clears those fields so the fragment stops
 * holding views after its layout is gone.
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

public class MineMyPartnerFragment_ViewBinding implements Unbinder {
  private MineMyPartnerFragment target;

  public MineMyPartnerFragment_ViewBinding(MineMyPartnerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in its message.
    target.refreshMineMyPartner = Utils.findRequiredViewAsType(source, R.id.refresh_mine_my_partner, "field 'refreshMineMyPartner'", SmartRefreshLayout.class);
    target.lsvMineMyPartner = Utils.findRequiredViewAsType(source, R.id.lsv_mine_my_partner, "field 'lsvMineMyPartner'", ScrollListView.class);
    target.llMineMyPartner = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_partner, "field 'llMineMyPartner'", LinearLayout.class);
    target.tvMineMyPartnerBottomSqJs = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_partner_bottom_sq_js, "field 'tvMineMyPartnerBottomSqJs'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMyPartnerFragment target = this.target;
    // A second unbind fails here because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshMineMyPartner = null;
    target.lsvMineMyPartner = null;
    target.llMineMyPartner = null;
    target.tvMineMyPartnerBottomSqJs = null;
  }
}
