/*
 * Generated ButterKnife binding that assigns PayBzjSuccessActivity.tvTitlebarRight from the title
 * bar's right text view, searching the window decor view by default.
 */
package com.bt.smart.truck_broker.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class PayBzjSuccessActivity_ViewBinding implements Unbinder {
  private PayBzjSuccessActivity target;

  public PayBzjSuccessActivity_ViewBinding(PayBzjSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayBzjSuccessActivity_ViewBinding(PayBzjSuccessActivity target, View source) {
    this.target = target;

    // Fails if tv_titlebar_right is missing from the layout or is not a TextView.
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
  }

  @Override
  public void unbind() {
    PayBzjSuccessActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarRight = null;
  }
}
