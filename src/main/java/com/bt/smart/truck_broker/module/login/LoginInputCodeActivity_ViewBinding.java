/*
 * Connects LoginInputCodeActivity's three @BindView fields to the views in its layout and clears
 * them again on unbind.
 */
package com.bt.smart.truck_broker.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.jyn.vcview.VerificationCodeView;

/**
 * Holds the bound activity until unbind; a null target means unbind has already run.
 */
public class LoginInputCodeActivity_ViewBinding implements Unbinder {
    private LoginInputCodeActivity target;

    @UiThread
    public LoginInputCodeActivity_ViewBinding(LoginInputCodeActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up in the whole content
        // of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginInputCodeActivity_ViewBinding(LoginInputCodeActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it, and the quoted field name appears in the
        // error if the view is missing or has another type.
        target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
        target.tvLoginInputCodeDjTime = Utils.findRequiredViewAsType(source, R.id.tv_login_input_code_dj_time, "field 'tvLoginInputCodeDjTime'", TextView.class);
        target.tvLoginInputCodeGoNext = Utils.findRequiredViewAsType(source, R.id.tv_login_input_code_go_next, "field 'tvLoginInputCodeGoNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginInputCodeActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes the countdown's null checks skip the views after unbinding.
        target.verificationcodeview = null;
        target.tvLoginInputCodeDjTime = null;
        target.tvLoginInputCodeGoNext = null;
    }
}
