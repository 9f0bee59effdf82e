/*
 * Butter Knife view binding for the sign-platform screen. The constructor finds the rule web view,
 * the agreement check box and the sign button in the source view and stores them in the activity's
 * fields. unbind nulls those fields and forbids a second call.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class SignPlatformActivity_ViewBinding implements Unbinder {
  private SignPlatformActivity target;

  public SignPlatformActivity_ViewBinding(SignPlatformActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignPlatformActivity_ViewBinding(SignPlatformActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted text
    // names the field in the error.
    target.webRule = Utils.findRequiredViewAsType(source, R.id.web_rule, "field 'webRule'", WebView.class);
    target.checkSignPlat = Utils.findRequiredViewAsType(source, R.id.check_sign_plat, "field 'checkSignPlat'", CheckBox.class);
    target.btSign = Utils.findRequiredViewAsType(source, R.id.bt_sign, "field 'btSign'", Button.class);
  }

  @Override
  public void unbind() {
    SignPlatformActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRule = null;
    target.checkSignPlat = null;
    target.btSign = null;
  }
}
