/*
 * Binds StatisticsHtmlActivity's web view field to its layout view and clears it again on unbind;
 * a second unbind throws.
 */
package com.bt.smart.truck_broker.widget.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class StatisticsHtmlActivity_ViewBinding implements Unbinder {
  private StatisticsHtmlActivity target;

  @UiThread
  public StatisticsHtmlActivity_ViewBinding(StatisticsHtmlActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsHtmlActivity_ViewBinding(StatisticsHtmlActivity target, View source) {
    this.target = target;

    // Looks up the id under source and casts it to X5WebViewNoZoom; a missing view fails with an
    // error that names the field.
    target.fragmentGraphicDetailWeb = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragmentGraphicDetailWeb'", X5WebViewNoZoom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGraphicDetailWeb = null;
  }
}
