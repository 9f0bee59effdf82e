/*
 * Binds the transaction screen's refresh layout and list to their layout ids, and clears both on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if either view is absent or of another class. unbind nulls target
 * on its first call, so a second call throws.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTransactionDetailsActivity_ViewBinding implements Unbinder {
  private MineTransactionDetailsActivity target;

  public MineTransactionDetailsActivity_ViewBinding(MineTransactionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTransactionDetailsActivity_ViewBinding(MineTransactionDetailsActivity target,
      View source) {
    this.target = target;

    target.transactionDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.transactionDetailsRefresh, "field 'transactionDetailsRefresh'", SmartRefreshLayout.class);
    target.mineRecordDetailsLists = Utils.findRequiredViewAsType(source, R.id.mine_record_details_lists, "field 'mineRecordDetailsLists'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    MineTransactionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionDetailsRefresh = null;
    target.mineRecordDetailsLists = null;
  }
}
