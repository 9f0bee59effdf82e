/*
 * Binds the six views of the fast-car deposit payment screen into the activity's fields, and
 * clears them again on unbind. Every lookup is required, so a layout missing any of these ids
 * fails at construction instead of leaving a null field.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class FastCarPayDepositActivity_ViewBinding implements Unbinder {
  private FastCarPayDepositActivity target;

  public FastCarPayDepositActivity_ViewBinding(FastCarPayDepositActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FastCarPayDepositActivity_ViewBinding(FastCarPayDepositActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when an id is absent or
    // belongs to a view of a different type.
    target.tvFastCarPayDepositPrice = Utils.findRequiredViewAsType(source, R.id.tv_fast_car_pay_deposit_price, "field 'tvFastCarPayDepositPrice'", TextView.class);
    target.tvFastCarPayDepositTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_fast_car_pay_deposit_total_price, "field 'tvFastCarPayDepositTotalPrice'", TextView.class);
    target.tvFastCarPayDepositBottomXy = Utils.findRequiredViewAsType(source, R.id.tv_fast_car_pay_deposit_bottom_xy, "field 'tvFastCarPayDepositBottomXy'", TextView.class);
    target.checkFastCarPayDepositBottomXy = Utils.findRequiredViewAsType(source, R.id.check_fast_car_pay_deposit_bottom_xy, "field 'checkFastCarPayDepositBottomXy'", CheckBox.class);
    target.tvFastCarPayDepositXyClick = Utils.findRequiredViewAsType(source, R.id.tv_fast_car_pay_deposit_xy_click, "field 'tvFastCarPayDepositXyClick'", TextView.class);
    target.tvFastCarPayDepositOk = Utils.findRequiredViewAsType(source, R.id.tv_fast_car_pay_deposit_ok, "field 'tvFastCarPayDepositOk'", TextView.class);
  }

  @Override
  public void unbind() {
    FastCarPayDepositActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw, instead of nulling the fields
    // of an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFastCarPayDepositPrice = null;
    target.tvFastCarPayDepositTotalPrice = null;
    target.tvFastCarPayDepositBottomXy = null;
    target.checkFastCarPayDepositBottomXy = null;
    target.tvFastCarPayDepositXyClick = null;
    target.tvFastCarPayDepositOk = null;
  }
}
