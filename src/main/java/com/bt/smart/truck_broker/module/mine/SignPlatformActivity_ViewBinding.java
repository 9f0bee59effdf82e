/*
 * Looks up the WebView, CheckBox and TextView fields of SignPlatformActivity by id and clears them
 * on unbind. Each lookup fails at once if the id is absent or the view has the wrong type. The
 * one-argument constructor searches from the window's decor view.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class SignPlatformActivity_ViewBinding implements Unbinder {
  private SignPlatformActivity target;

  public SignPlatformActivity_ViewBinding(SignPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignPlatformActivity_ViewBinding(SignPlatformActivity target, View source) {
    this.target = target;

    target.webRule = Utils.findRequiredViewAsType(source, R.id.web_rule, "field 'webRule'", WebView.class);
    target.cbAgreeXy = Utils.findRequiredViewAsType(source, R.id.cb_agree_xy, "field 'cbAgreeXy'", CheckBox.class);
    target.btSign = Utils.findRequiredViewAsType(source, R.id.bt_sign, "field 'btSign'", TextView.class);
  }

  @Override
  public void unbind() {
    SignPlatformActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRule = null;
    target.cbAgreeXy = null;
    target.btSign = null;
  }
}
