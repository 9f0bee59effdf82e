/*
 * Assigns the eleven view fields of OrderPayPasswordActivity by id lookup under a root view, by
 * default the decor view of the activity's window, and clears them again in unbind. Each lookup is
 * required and typed, so a missing or mistyped view throws during binding. The stored target is
 * the only state, and a second unbind throws.
 */
package com.bt.smart.truck_broker.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderPayPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it to reach the fields it
     * clears.
     */
    private OrderPayPasswordActivity target;

    public OrderPayPasswordActivity_ViewBinding(OrderPayPasswordActivity target) {
        // The layout must already be set on the window, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayPasswordActivity_ViewBinding(OrderPayPasswordActivity target, View source) {
        this.target = target;

        target.tvPayPasswordOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_order_no, "field 'tvPayPasswordOrderNo'", TextView.class);
        target.tvPayPasswordTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_time, "field 'tvPayPasswordTime'", TextView.class);
        target.tvPayPasswordFfee = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_ffee, "field 'tvPayPasswordFfee'", TextView.class);
        target.tvPayPasswordReceiverCompanyLeft = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_receiver_company_left, "field 'tvPayPasswordReceiverCompanyLeft'", TextView.class);
        target.tvPayPasswordReceiverCompany = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_receiver_company, "field 'tvPayPasswordReceiverCompany'", TextView.class);
        target.tvPayPasswordReceiverYtLeft = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_receiver_yt_left, "field 'tvPayPasswordReceiverYtLeft'", TextView.class);
        target.tvPayPasswordReceiverYt = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_receiver_yt, "field 'tvPayPasswordReceiverYt'", TextView.class);
        // The code input is the only EditText; the other ten bindings are TextViews, some of which
        // the activity uses as clickable buttons.
        target.etPasswordPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_password_pay_second_code, "field 'etPasswordPaySecondCode'", EditText.class);
        target.tvPasswordPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_second_get_code, "field 'tvPasswordPaySecondGetCode'", TextView.class);
        target.tvPasswordPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_phone, "field 'tvPasswordPayPhone'", TextView.class);
        target.tvPasswordPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_second_sure, "field 'tvPasswordPaySecondSure'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields means a repeated unbind hits the null check and
        // throws instead of running twice.
        OrderPayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here must match those assigned in the constructor, so a binding added
        // or removed in one place must be changed in the other.
        target.tvPayPasswordOrderNo = null;
        target.tvPayPasswordTime = null;
        target.tvPayPasswordFfee = null;
        target.tvPayPasswordReceiverCompanyLeft = null;
        target.tvPayPasswordReceiverCompany = null;
        target.tvPayPasswordReceiverYtLeft = null;
        target.tvPayPasswordReceiverYt = null;
        target.etPasswordPaySecondCode = null;
        target.tvPasswordPaySecondGetCode = null;
        target.tvPasswordPayPhone = null;
        target.tvPasswordPaySecondSure = null;
    }
}
