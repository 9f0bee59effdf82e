/*
 * Binds the login-password screen's eight views to the activity's fields. These are the
 * change-mode container and its three inputs, the set-mode container and its two inputs, and the
 * confirm button. unbind() nulls them after clearing target, so any later unbind() throws.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineChangeLoginPassWordActivity_ViewBinding implements Unbinder {
  private MineChangeLoginPassWordActivity target;

  public MineChangeLoginPassWordActivity_ViewBinding(MineChangeLoginPassWordActivity target) {
    // The decor view is the search root, so the activity's content view must be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineChangeLoginPassWordActivity_ViewBinding(MineChangeLoginPassWordActivity target,
      View source) {
    this.target = target;

    // The type passed to each lookup must match the view's type in the layout. A wrong id or type
    // throws at bind time with the quoted field name in the message.
    target.llLoginPasswordChange = Utils.findRequiredViewAsType(source, R.id.ll_login_password_change, "field 'llLoginPasswordChange'", LinearLayout.class);
    target.etLoginPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_login_password_old, "field 'etLoginPasswordOld'", EditText.class);
    target.et_login_password_new = Utils.findRequiredViewAsType(source, R.id.et_login_password_new, "field 'et_login_password_new'", EditText.class);
    target.et_login_password_sure = Utils.findRequiredViewAsType(source, R.id.et_login_password_sure, "field 'et_login_password_sure'", EditText.class);
    target.ll_login_password_new_password = Utils.findRequiredViewAsType(source, R.id.ll_login_password_new_password, "field 'll_login_password_new_password'", LinearLayout.class);
    target.et_login_password_new_password = Utils.findRequiredViewAsType(source, R.id.et_login_password_new_password, "field 'et_login_password_new_password'", EditText.class);
    target.et_login_password_new_sure = Utils.findRequiredViewAsType(source, R.id.et_login_password_new_sure, "field 'et_login_password_new_sure'", EditText.class);
    target.tv_login_password_sure = Utils.findRequiredViewAsType(source, R.id.tv_login_password_sure, "field 'tv_login_password_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    MineChangeLoginPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat unbind() fails before touching any field.
    this.target = null;

    target.llLoginPasswordChange = null;
    target.etLoginPasswordOld = null;
    target.et_login_password_new = null;
    target.et_login_password_sure = null;
    target.ll_login_password_new_password = null;
    target.et_login_password_new_password = null;
    target.et_login_password_new_sure = null;
    target.tv_login_password_sure = null;
  }
}
