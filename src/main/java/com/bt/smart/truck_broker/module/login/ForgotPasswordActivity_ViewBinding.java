/*
 * Binds ForgotPasswordActivity's seven annotated view fields to the views with matching ids and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any given root. Each lookup uses
 * findRequiredViewAsType, which throws an exception naming the field if a view is missing or of
 * the wrong type. unbind works once: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.bt.smart.truck_broker.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.tvForgotPasswordGcode = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_gcode, "field 'tvForgotPasswordGcode'", TextView.class);
    target.etForgotPasswordPhone = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_phone, "field 'etForgotPasswordPhone'", EditText.class);
    target.etForgotPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_code, "field 'etForgotPasswordCode'", EditText.class);
    target.etForgotPasswordPsd = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_psd, "field 'etForgotPasswordPsd'", EditText.class);
    target.etForgotPasswordPsdRepeat = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_psd_repeat, "field 'etForgotPasswordPsdRepeat'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvForgotPasswordHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_have_account, "field 'tvForgotPasswordHaveAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Checked before anything is nulled, so a repeat call fails at once instead of touching a
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; the activity's countdown checks tvForgotPasswordGcode
    // for null before each update, which covers a tick arriving after this point.
    target.tvForgotPasswordGcode = null;
    target.etForgotPasswordPhone = null;
    target.etForgotPasswordCode = null;
    target.etForgotPasswordPsd = null;
    target.etForgotPasswordPsdRepeat = null;
    target.tvSubmit = null;
    target.tvForgotPasswordHaveAccount = null;
  }
}
