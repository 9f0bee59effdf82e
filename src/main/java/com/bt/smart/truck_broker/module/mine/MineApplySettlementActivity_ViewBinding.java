/*
 * Binds the list and the submit button of MineApplySettlementActivity by resource id, and clears
 * them on unbind. A missing or wrongly typed view makes the constructor throw. A second unbind
 * throws because target is already null.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

public class MineApplySettlementActivity_ViewBinding implements Unbinder {
  private MineApplySettlementActivity target;

  public MineApplySettlementActivity_ViewBinding(MineApplySettlementActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineApplySettlementActivity_ViewBinding(MineApplySettlementActivity target, View source) {
    this.target = target;

    target.slvMineApplySettlement = Utils.findRequiredViewAsType(source, R.id.slv_mine_apply_settlement, "field 'slvMineApplySettlement'", ScrollListView.class);
    target.tvMineApplySettlementSubmit = Utils.findRequiredViewAsType(source, R.id.tv_mine_apply_settlement_submit, "field 'tvMineApplySettlementSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineApplySettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the views can be released with the window.
    target.slvMineApplySettlement = null;
    target.tvMineApplySettlementSubmit = null;
  }
}
