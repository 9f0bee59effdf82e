/*
 * Binds the real-name authentication activity's view fields to their layout ids and clears them
 * again on unbind. The one-argument constructor looks the views up in the window's decor view; the
 * two-argument one uses any given root. Both assign the ten fields directly on the target, which
 * requires those fields to be non-private. unbind may be called only once per binding.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineTongLianRealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private MineTongLianRealNameAuthenticationActivity target;

  public MineTongLianRealNameAuthenticationActivity_ViewBinding(MineTongLianRealNameAuthenticationActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineTongLianRealNameAuthenticationActivity_ViewBinding(MineTongLianRealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.tvAuthencationName = Utils.findRequiredViewAsType(source, R.id.tv_authencation_name, "field 'tvAuthencationName'", TextView.class);
    target.tvAuthencationIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_authencation_id_card_number, "field 'tvAuthencationIdCardNumber'", TextView.class);
    target.tvAuthencationPhone = Utils.findRequiredViewAsType(source, R.id.tv_authencation_phone, "field 'tvAuthencationPhone'", TextView.class);
    target.etAuthencationSecondCode = Utils.findRequiredViewAsType(source, R.id.et_authencation_second_code, "field 'etAuthencationSecondCode'", EditText.class);
    target.tvAuthencationSecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_authencation_second_get_code, "field 'tvAuthencationSecondGetCode'", TextView.class);
    target.etAuthencationPayPassword = Utils.findRequiredViewAsType(source, R.id.et_authencation_pay_password, "field 'etAuthencationPayPassword'", EditText.class);
    target.etAuthencationSurePayPassword = Utils.findRequiredViewAsType(source, R.id.et_authencation_sure_pay_password, "field 'etAuthencationSurePayPassword'", EditText.class);
    target.ivAuthencationAgree = Utils.findRequiredViewAsType(source, R.id.iv_authencation_agree, "field 'ivAuthencationAgree'", ImageView.class);
    target.tvAuthencationAgreement = Utils.findRequiredViewAsType(source, R.id.tv_authencation_agreement, "field 'tvAuthencationAgreement'", TextView.class);
    target.tvAuthencationSureUpload = Utils.findRequiredViewAsType(source, R.id.tv_authencation_sure_upload, "field 'tvAuthencationSureUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    MineTongLianRealNameAuthenticationActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views; code that runs later, such as the
    // countdown callback, must null-check them.
    target.tvAuthencationName = null;
    target.tvAuthencationIdCardNumber = null;
    target.tvAuthencationPhone = null;
    target.etAuthencationSecondCode = null;
    target.tvAuthencationSecondGetCode = null;
    target.etAuthencationPayPassword = null;
    target.etAuthencationSurePayPassword = null;
    target.ivAuthencationAgree = null;
    target.tvAuthencationAgreement = null;
    target.tvAuthencationSureUpload = null;
  }
}
