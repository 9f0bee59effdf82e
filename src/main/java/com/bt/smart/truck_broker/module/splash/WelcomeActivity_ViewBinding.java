/*
 * Binds the splash ImageView into WelcomeActivity.ivSplashWelcome, and unbind clears it again.
 */
package com.bt.smart.truck_broker.module.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind throws.
     */
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // With no root given, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // The required lookup throws if the id is missing or is not an ImageView.
        target.ivSplashWelcome = Utils.findRequiredViewAsType(source, R.id.iv_splash_welcome, "field 'ivSplashWelcome'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplashWelcome = null;
    }
}
