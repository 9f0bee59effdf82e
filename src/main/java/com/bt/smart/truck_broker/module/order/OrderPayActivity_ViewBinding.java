/*
 * Wires the order payment screen's view fields to its layout. The constructor looks up each view
 * by id under a root view, checks its class, and stores it in the matching OrderPayActivity field;
 * unbind releases them all. The one-argument constructor uses the activity window's decor view as
 * that root, so the layout must already be set when it runs. The target reference is the only
 * state: it is non-null from construction until the first unbind call, and a second unbind throws.
 */
package com.bt.smart.truck_broker.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the same activity; unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private OrderPayActivity target;

    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // Delegates with the decor view, the top of the window's view tree, so every id in the
        // content layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent under source or the view is not of the
        // given class, the library throws with the quoted field name in its message. A layout
        // change that drops or retypes any of these views therefore fails here rather than later
        // with a null field.
        target.tvOrderPayOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_orderNo, "field 'tvOrderPayOrderNo'", TextView.class);
        target.tvOrderPayCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_createTime, "field 'tvOrderPayCreateTime'", TextView.class);
        target.tvOrderPaySenderAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_senderAddr, "field 'tvOrderPaySenderAddr'", TextView.class);
        target.tvOrderPayMinPlanLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_minPlanLoadTime, "field 'tvOrderPayMinPlanLoadTime'", TextView.class);
        target.tvOrderPayEceiverAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_eceiverAddr, "field 'tvOrderPayEceiverAddr'", TextView.class);
        target.tvOrderPayMaxPlanUnLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_maxPlanUnLoadTime, "field 'tvOrderPayMaxPlanUnLoadTime'", TextView.class);
        target.tvOrderPayMarginAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_marginAmount, "field 'tvOrderPayMarginAmount'", TextView.class);
        target.tvOrderPayYue = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_yue, "field 'tvOrderPayYue'", TextView.class);
        target.radioYue = Utils.findRequiredViewAsType(source, R.id.radio_yue, "field 'radioYue'", RadioButton.class);
        target.radioWeixin = Utils.findRequiredViewAsType(source, R.id.radio_weixin, "field 'radioWeixin'", RadioButton.class);
        target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
        target.radioBankCardApay = Utils.findRequiredViewAsType(source, R.id.radio_bank_card_apay, "field 'radioBankCardApay'", RadioButton.class);
        // Both avatars are bound as RoundedImageView, while iv_shipments_head_member is a plain
        // ImageView, so the field types declared in the activity must match these classes.
        target.rivOrderPayConsignorAvatar = Utils.findRequiredViewAsType(source, R.id.riv_order_pay_consignorAvatar, "field 'rivOrderPayConsignorAvatar'", RoundedImageView.class);
        target.iv_shipments_head_member = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'iv_shipments_head_member'", ImageView.class);
        target.tvOrderPayConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_consignorName, "field 'tvOrderPayConsignorName'", TextView.class);
        target.tvOrderPayConsignorPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_consignorPhone, "field 'tvOrderPayConsignorPhone'", TextView.class);
        target.rivOrderPayDriverAvatar = Utils.findRequiredViewAsType(source, R.id.riv_order_pay_driverAvatar, "field 'rivOrderPayDriverAvatar'", RoundedImageView.class);
        target.tvOrderPayDriverName = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_driverName, "field 'tvOrderPayDriverName'", TextView.class);
        target.tvOrderPayDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_driverPhone, "field 'tvOrderPayDriverPhone'", TextView.class);
        target.tvOrderPayDriverCarNo = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_driverCarNo, "field 'tvOrderPayDriverCarNo'", TextView.class);
        target.tvOrderPayPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_pay_number, "field 'tvOrderPayPayNumber'", TextView.class);
        target.tvOrderPayGoPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_go_pay, "field 'tvOrderPayGoPay'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local and clearing it before touching the views makes a second
        // call fail at the null check instead of running again.
        OrderPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views so they are not kept
        // after unbind; this list must stay in step with the constructor when a binding is added
        // or removed.
        target.tvOrderPayOrderNo = null;
        target.tvOrderPayCreateTime = null;
        target.tvOrderPaySenderAddr = null;
        target.tvOrderPayMinPlanLoadTime = null;
        target.tvOrderPayEceiverAddr = null;
        target.tvOrderPayMaxPlanUnLoadTime = null;
        target.tvOrderPayMarginAmount = null;
        target.tvOrderPayYue = null;
        target.radioYue = null;
        target.radioWeixin = null;
        target.radioAlipay = null;
        target.radioBankCardApay = null;
        target.rivOrderPayConsignorAvatar = null;
        target.iv_shipments_head_member = null;
        target.tvOrderPayConsignorName = null;
        target.tvOrderPayConsignorPhone = null;
        target.rivOrderPayDriverAvatar = null;
        target.tvOrderPayDriverName = null;
        target.tvOrderPayDriverPhone = null;
        target.tvOrderPayDriverCarNo = null;
        target.tvOrderPayPayNumber = null;
        target.tvOrderPayGoPay = null;
    }
}
