/*
 * Looks up the six LoginActivity view fields by ID under a root view and assigns them, then nulls
 * them on unbind so the activity no longer keeps those views.
 */
package com.bt.smart.truck_broker.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has the wrong type; the quoted field name
    // goes into that error.
    target.etLoginNewPhone = Utils.findRequiredViewAsType(source, R.id.et_login_new_phone, "field 'etLoginNewPhone'", EditText.class);
    target.ivLoginNewPhoneClearInput = Utils.findRequiredViewAsType(source, R.id.iv_login_new_phone_clear_input, "field 'ivLoginNewPhoneClearInput'", ImageView.class);
    target.ivRegisterAgree = Utils.findRequiredViewAsType(source, R.id.iv_register_agree, "field 'ivRegisterAgree'", ImageView.class);
    target.tvRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
    target.tvLoginSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'tvLoginSubmit'", TextView.class);
    target.tvPhonePasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_password_login, "field 'tvPhonePasswordLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginNewPhone = null;
    target.ivLoginNewPhoneClearInput = null;
    target.ivRegisterAgree = null;
    target.tvRegisterAgreement = null;
    target.tvLoginSubmit = null;
    target.tvPhonePasswordLogin = null;
  }
}
