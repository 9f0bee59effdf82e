/*
 * Binds WithdrawalExpressWebActivity's web view field to R.id.webview and clears it on unbind,
 * which throws if the bindings were already cleared.
 */
package com.bt.smart.truck_broker.widget.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class WithdrawalExpressWebActivity_ViewBinding implements Unbinder {
  private WithdrawalExpressWebActivity target;

  @UiThread
  public WithdrawalExpressWebActivity_ViewBinding(WithdrawalExpressWebActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalExpressWebActivity_ViewBinding(WithdrawalExpressWebActivity target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is not an X5WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalExpressWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
