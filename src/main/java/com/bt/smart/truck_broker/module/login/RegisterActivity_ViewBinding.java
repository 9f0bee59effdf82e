/*
 * Binds each annotated field of RegisterActivity to its view in the layout and clears them again
 * on unbind. The single-argument constructor looks views up from the activity's decor view; the
 * two-argument one does the actual lookups. unbind nulls every field it set and can run only once
 * per binding.
 */
package com.bt.smart.truck_broker.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Delegates using the window's decor view, so the layout must already be set before this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not of the given type, so layout and field types must stay in step.
    target.tvRegisterGetCode = Utils.findRequiredViewAsType(source, R.id.tv_register_getCode, "field 'tvRegisterGetCode'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.tvRegisterQrCodeTopSpaceView = Utils.findRequiredViewAsType(source, R.id.tv_register_qr_code_top_space_view, "field 'tvRegisterQrCodeTopSpaceView'", TextView.class);
    target.llRegisterQrCode = Utils.findRequiredViewAsType(source, R.id.ll_register_qr_code, "field 'llRegisterQrCode'", LinearLayout.class);
    target.etRegisterQrCode = Utils.findRequiredViewAsType(source, R.id.et_register_qr_code, "field 'etRegisterQrCode'", EditText.class);
    target.etRegisterPsd = Utils.findRequiredViewAsType(source, R.id.et_register_psd, "field 'etRegisterPsd'", EditText.class);
    target.etPsdRepeat = Utils.findRequiredViewAsType(source, R.id.et_psd_repeat, "field 'etPsdRepeat'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvRegisterForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_register_forgot_password, "field 'tvRegisterForgotPassword'", TextView.class);
    target.tvRegisterHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_register_have_account, "field 'tvRegisterHaveAccount'", TextView.class);
    target.ivRegisterAgree = Utils.findRequiredViewAsType(source, R.id.iv_register_agree, "field 'ivRegisterAgree'", ImageView.class);
    target.tvRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why the countdown callback checks
    // tvRegisterGetCode before using it.
    target.tvRegisterGetCode = null;
    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.tvRegisterQrCodeTopSpaceView = null;
    target.llRegisterQrCode = null;
    target.etRegisterQrCode = null;
    target.etRegisterPsd = null;
    target.etPsdRepeat = null;
    target.tvSubmit = null;
    target.tvRegisterForgotPassword = null;
    target.tvRegisterHaveAccount = null;
    target.ivRegisterAgree = null;
    target.tvRegisterAgreement = null;
  }
}
