/*
 * Binds the four @BindView fields of RegisterActivity by id and clears them again in unbind. Each
 * lookup is required, so a layout missing one of these ids makes construction throw instead of
 * leaving a field null.
 */
package com.bt.smart.truck_broker.moudle.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.llRegisterZc = Utils.findRequiredViewAsType(source, R.id.ll_register_zc, "field 'llRegisterZc'", LinearLayout.class);
    target.ivRegisterAgree = Utils.findRequiredViewAsType(source, R.id.iv_register_agree, "field 'ivRegisterAgree'", ImageView.class);
    target.registerTvAgreement = Utils.findRequiredViewAsType(source, R.id.register_tv_agreement, "field 'registerTvAgreement'", TextView.class);
    target.tvRegisterUserPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_register_user_privacy, "field 'tvRegisterUserPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before clearing its fields.
    this.target = null;

    target.llRegisterZc = null;
    target.ivRegisterAgree = null;
    target.registerTvAgreement = null;
    target.tvRegisterUserPrivacy = null;
  }
}
