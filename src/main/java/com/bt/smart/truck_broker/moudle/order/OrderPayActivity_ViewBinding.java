/*
 * Binds the six views of the order payment screen into package-visible fields of OrderPayActivity
 * and clears them again. The constructor looks each view up by resource id under the given root
 * and checks its type. The one-argument form uses the activity window's decor view as that root.
 * unbind nulls the same fields.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
        this.target = target;

        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.radioYue = Utils.findRequiredViewAsType(source, R.id.radio_yue, "field 'radioYue'", RadioButton.class);
        target.radioWeixin = Utils.findRequiredViewAsType(source, R.id.radio_weixin, "field 'radioWeixin'", RadioButton.class);
        target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
        target.radioBankCardApay = Utils.findRequiredViewAsType(source, R.id.radio_bank_card_apay, "field 'radioBankCardApay'", RadioButton.class);
    }

    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // exactly once; nulling this.target first is what makes the repeat detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayNumber = null;
        target.tvPay = null;
        target.radioYue = null;
        target.radioWeixin = null;
        target.radioAlipay = null;
        target.radioBankCardApay = null;
    }
}
