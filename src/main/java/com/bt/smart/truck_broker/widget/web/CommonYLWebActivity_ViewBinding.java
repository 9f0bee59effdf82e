/*
 * Generated binding that connects CommonYLWebActivity to its views. The constructor finds the
 * toolbar title TextView and the X5WebView in a source view and stores them in the activity's
 * fields. It also sends debounced clicks on the toolbar-left view to the activity's onViewClicked.
 * unbind clears those fields and removes the click listener, and throws if it is called again.
 */
package com.bt.smart.truck_broker.widget.web;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class CommonYLWebActivity_ViewBinding implements Unbinder {
  private CommonYLWebActivity target;

  /**
   * Keeps the clicked view so unbind can remove the listener from that same view.
   */
  private View llToolbarLeftView;

  public CommonYLWebActivity_ViewBinding(CommonYLWebActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, which holds
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommonYLWebActivity_ViewBinding(final CommonYLWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onViewClicked'");
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonYLWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails at the check above instead of
    // clearing fields twice.
    this.target = null;

    target.tvToolbarTitle = null;
    target.webview = null;

    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
