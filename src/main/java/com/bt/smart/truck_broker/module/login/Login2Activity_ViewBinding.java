/*
 * Connects Login2Activity's six view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup goes through
 * findRequiredViewAsType, which requires the view to be present with the expected type. unbind
 * nulls the fields and may run only once.
 */
package com.bt.smart.truck_broker.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so that unbind clears the same activity's fields.
   */
  public Login2Activity_ViewBinding(Login2Activity target, View source) {
    this.target = target;

    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.tvLoginCreateAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_createAccount, "field 'tvLoginCreateAccount'", TextView.class);
    target.tv_login_quick_login = Utils.findRequiredViewAsType(source, R.id.tv_login_quick_login, "field 'tv_login_quick_login'", TextView.class);
    target.tvLoginForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_forgotPassword, "field 'tvLoginForgotPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    Login2Activity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.btLogin = null;
    target.tvLoginCreateAccount = null;
    target.tv_login_quick_login = null;
    target.tvLoginForgotPassword = null;
  }
}
