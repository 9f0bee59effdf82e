/*
 * ButterKnife view binder for OrderBankCardApayActivity: it looks up each annotated view by
 * resource id and assigns it to the matching activity field, then clears those fields on unbind.
 * It keeps the target only between binding and unbinding, so one instance can unbind at most once.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderBankCardApayActivity_ViewBinding implements Unbinder {
    private OrderBankCardApayActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public OrderBankCardApayActivity_ViewBinding(OrderBankCardApayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if a view id is missing from the layout or has a different
     * type. The quoted field name appears in that error message.
     */
    public OrderBankCardApayActivity_ViewBinding(OrderBankCardApayActivity target, View source) {
        this.target = target;

        target.tvBankCardPayOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_order_no, "field 'tvBankCardPayOrderNo'", TextView.class);
        target.tvBankCardPayTime = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_time, "field 'tvBankCardPayTime'", TextView.class);
        target.etBankCardPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_pay_second_code, "field 'etBankCardPaySecondCode'", EditText.class);
        target.tvBankCardPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_second_get_code, "field 'tvBankCardPaySecondGetCode'", TextView.class);
        target.tvBankCardPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_second_sure, "field 'tvBankCardPaySecondSure'", TextView.class);
        target.tvBankCardPayFfee = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_ffee, "field 'tvBankCardPayFfee'", TextView.class);
        target.tvBankCardPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_number, "field 'tvBankCardPayNumber'", TextView.class);
        target.tvBankCardPaySkf = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_skf, "field 'tvBankCardPaySkf'", TextView.class);
        target.tvBankCardPayTgfee = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_tgfee, "field 'tvBankCardPayTgfee'", TextView.class);
        target.ivBankCardPayBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_pay_bank_logo, "field 'ivBankCardPayBankLogo'", ImageView.class);
        target.tvBankCardPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_title, "field 'tvBankCardPayTitle'", TextView.class);
        target.tvBankCardPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_phone, "field 'tvBankCardPayPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderBankCardApayActivity target = this.target;
        // A second unbind call fails here because the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's timer callbacks detect through their null checks
        // that the views are gone.
        target.tvBankCardPayOrderNo = null;
        target.tvBankCardPayTime = null;
        target.etBankCardPaySecondCode = null;
        target.tvBankCardPaySecondGetCode = null;
        target.tvBankCardPaySecondSure = null;
        target.tvBankCardPayFfee = null;
        target.tvBankCardPayNumber = null;
        target.tvBankCardPaySkf = null;
        target.tvBankCardPayTgfee = null;
        target.ivBankCardPayBankLogo = null;
        target.tvBankCardPayTitle = null;
        target.tvBankCardPayPhone = null;
    }
}
