/*
 * Generated binding that finds HetmlActivity's WebView, toolbar-left layout, title TextView and
 * top bar by id in a source view and assigns them to the activity's fields. findRequiredViewAsType
 * fails if an id is missing or has the wrong view type, so the layout must contain all four.
 * unbind sets all four fields to null, and a second unbind call throws.
 */
package com.bt.smart.truck_broker.widget.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class HetmlActivity_ViewBinding implements Unbinder {
  private HetmlActivity target;

  public HetmlActivity_ViewBinding(HetmlActivity target) {
    // The one-argument form uses the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HetmlActivity_ViewBinding(HetmlActivity target, View source) {
    this.target = target;

    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", WebView.class);
    target.ll_toolbar_left = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'll_toolbar_left'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.html_fh_tv_title, "field 'tv_title'", TextView.class);
    target.fragment_graphic_lr_top = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_lr_top, "field 'fragment_graphic_lr_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HetmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.ll_toolbar_left = null;
    target.tv_title = null;
    target.fragment_graphic_lr_top = null;
  }
}
