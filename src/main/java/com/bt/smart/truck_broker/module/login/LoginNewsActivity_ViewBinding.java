/*
 * Assigns LoginNewsActivity's six view fields from views looked up by ID, and sets them back to
 * null on unbind.
 */
package com.bt.smart.truck_broker.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class LoginNewsActivity_ViewBinding implements Unbinder {
  private LoginNewsActivity target;

  public LoginNewsActivity_ViewBinding(LoginNewsActivity target) {
    // The one-argument form searches the activity window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewsActivity_ViewBinding(LoginNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the ID is absent or the view has a different
    // type.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.tvLoginCreateAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_create_account, "field 'tvLoginCreateAccount'", TextView.class);
    target.tvLoginQuickLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_quick_login, "field 'tvLoginQuickLogin'", TextView.class);
    target.tvLoginForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_forgot_password, "field 'tvLoginForgotPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginNewsActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.btLogin = null;
    target.tvLoginCreateAccount = null;
    target.tvLoginQuickLogin = null;
    target.tvLoginForgotPassword = null;
  }
}
