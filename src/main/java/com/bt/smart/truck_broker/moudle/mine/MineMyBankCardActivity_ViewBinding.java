/*
 * Connects MineMyBankCardActivity's three @BindView fields to their views: the constructor finds
 * and casts each one by id, and unbind clears them again.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineMyBankCardActivity_ViewBinding implements Unbinder {
  private MineMyBankCardActivity target;

  public MineMyBankCardActivity_ViewBinding(MineMyBankCardActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineMyBankCardActivity_ViewBinding(MineMyBankCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, naming the field
    // in its message.
    target.bankCardRefresh = Utils.findRequiredViewAsType(source, R.id.bankCardRefresh, "field 'bankCardRefresh'", SmartRefreshLayout.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.lvBankCard = Utils.findRequiredViewAsType(source, R.id.lv_bank_card, "field 'lvBankCard'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    MineMyBankCardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardRefresh = null;
    target.tvTitlebarRight = null;
    target.lvBankCard = null;
  }
}
