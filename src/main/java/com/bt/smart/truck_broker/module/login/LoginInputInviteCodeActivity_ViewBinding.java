/*
 * Connects LoginInputInviteCodeActivity's input field, clear icon and submit button to the layout
 * views, and clears those fields on unbind.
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

public class LoginInputInviteCodeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; it is set to null by unbind, which marks the binding as released.
     */
    private LoginInputInviteCodeActivity target;

    @UiThread
    public LoginInputInviteCodeActivity_ViewBinding(LoginInputInviteCodeActivity target) {
        // Binds against the window's decor view, so ids are searched across the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginInputInviteCodeActivity_ViewBinding(LoginInputInviteCodeActivity target, View source) {
        this.target = target;

        // Fails with a message naming the field if the id is missing or the view is not of the
        // requested type.
        target.etLoginInputInviteCodeQrCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_invite_code_qr_code, "field 'etLoginInputInviteCodeQrCode'", EditText.class);
        target.ivLoginInputInviteCodeClearInput = Utils.findRequiredViewAsType(source, R.id.iv_login_input_invite_code_clear_input, "field 'ivLoginInputInviteCodeClearInput'", ImageView.class);
        target.tvLoginSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'tvLoginSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginInputInviteCodeActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.etLoginInputInviteCodeQrCode = null;
        target.ivLoginInputInviteCodeClearInput = null;
        target.tvLoginSubmit = null;
    }
}
