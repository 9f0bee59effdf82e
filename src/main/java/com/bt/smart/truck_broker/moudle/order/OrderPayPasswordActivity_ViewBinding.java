/*
 * Binds the code input, get-code button, phone label and confirm button into package-visible
 * fields of OrderPayPasswordActivity by resource id, with a type check on each lookup. The
 * one-argument constructor takes the root from the window's decor view. unbind nulls the same four
 * fields.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderPayPasswordActivity_ViewBinding implements Unbinder {
    private OrderPayPasswordActivity target;

    public OrderPayPasswordActivity_ViewBinding(OrderPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayPasswordActivity_ViewBinding(OrderPayPasswordActivity target, View source) {
        this.target = target;

        target.etPasswordPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_password_pay_second_code, "field 'etPasswordPaySecondCode'", EditText.class);
        target.tvPasswordPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_second_get_code, "field 'tvPasswordPaySecondGetCode'", TextView.class);
        target.tvPasswordPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_phone, "field 'tvPasswordPayPhone'", TextView.class);
        target.tvPasswordPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_second_sure, "field 'tvPasswordPaySecondSure'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderPayPasswordActivity target = this.target;
        // Because this.target is nulled right after the check, a second unbind throws instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPasswordPaySecondCode = null;
        target.tvPasswordPaySecondGetCode = null;
        target.tvPasswordPayPhone = null;
        target.tvPasswordPaySecondSure = null;
    }
}
