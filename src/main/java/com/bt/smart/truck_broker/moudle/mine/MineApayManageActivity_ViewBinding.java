/*
 * Binds the two menu rows of the payment-management layout to MineApayManageActivity's fields and
 * clears them on unbind.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineApayManageActivity_ViewBinding implements Unbinder {
  private MineApayManageActivity target;

  public MineApayManageActivity_ViewBinding(MineApayManageActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineApayManageActivity_ViewBinding(MineApayManageActivity target, View source) {
    this.target = target;

    // Both rows must exist as LinearLayout, or the lookup fails with a message naming the field.
    target.llMineApayManageUpdate = Utils.findRequiredViewAsType(source, R.id.ll_mine_apay_manage_update, "field 'llMineApayManageUpdate'", LinearLayout.class);
    target.llMineApayManageBack = Utils.findRequiredViewAsType(source, R.id.ll_mine_apay_manage_back, "field 'llMineApayManageBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineApayManageActivity target = this.target;
    // A second unbind is rejected, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMineApayManageUpdate = null;
    target.llMineApayManageBack = null;
  }
}
