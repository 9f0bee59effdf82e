/*
 * Connects seventeen views of OrderNewExceptionAppealReasonActivity's layout to its fields: a
 * title row with its text and image, an order-info text, two groups of area, time and address
 * texts, a status image, a remark edit box with a number text, a RecyclerView, a phone edit box
 * with an icon, and a submit text. The constructor and unbind cover the same set of fields, so a
 * field added to one must also be added to the other. The one-argument form searches the window's
 * decor view, which requires the content view to be set first.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderNewExceptionAppealReasonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind relies on this to detect a repeat
     * call and throw.
     */
    private OrderNewExceptionAppealReasonActivity target;

    public OrderNewExceptionAppealReasonActivity_ViewBinding(OrderNewExceptionAppealReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderNewExceptionAppealReasonActivity_ViewBinding(OrderNewExceptionAppealReasonActivity target, View source) {
        this.target = target;

        // Each required lookup fails, quoting the field description, when the id is absent or its
        // view is of another class; the activity's fields must be package-visible for these direct
        // writes.
        target.llOrderNewExceptionAppealReasonTypeTitle = Utils.findRequiredViewAsType(source, R.id.ll_order_new_exception_appeal_reason_type_title, "field 'llOrderNewExceptionAppealReasonTypeTitle'", LinearLayout.class);
        target.tvOrderNewExceptionAppealReasonTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_new_exception_appeal_reason_type_title, "field 'tvOrderNewExceptionAppealReasonTypeTitle'", TextView.class);
        target.ivOrderNewExceptionAppealReasonTypeTitle = Utils.findRequiredViewAsType(source, R.id.iv_order_new_exception_appeal_reason_type_title, "field 'ivOrderNewExceptionAppealReasonTypeTitle'", ImageView.class);
        target.tvOrderNewExceptionAppealReasonOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_new_exception_appeal_reason_order_info, "field 'tvOrderNewExceptionAppealReasonOrderInfo'", TextView.class);
        target.tvItemOrderListFhArea = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_area, "field 'tvItemOrderListFhArea'", TextView.class);
        target.tvItemOrderListFhTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_time, "field 'tvItemOrderListFhTime'", TextView.class);
        target.tvItemOrderListFhAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_fh_address, "field 'tvItemOrderListFhAddress'", TextView.class);
        target.tvItemOrderListXhArea = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_area, "field 'tvItemOrderListXhArea'", TextView.class);
        target.tvItemOrderListXhTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_time, "field 'tvItemOrderListXhTime'", TextView.class);
        target.tvItemOrderListXhAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_xh_address, "field 'tvItemOrderListXhAddress'", TextView.class);
        // Despite its tv prefix, this field is bound as an ImageView, so the activity must declare
        // it with a type that an ImageView can be assigned to.
        target.tvItemOrderListStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_order_list_status, "field 'tvItemOrderListStatus'", ImageView.class);
        target.etOrderCompanyApplyForSettlementRemark = Utils.findRequiredViewAsType(source, R.id.et_order_company_apply_for_settlement_remark, "field 'etOrderCompanyApplyForSettlementRemark'", EditText.class);
        target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
        // The field name recyclerView does not follow the id
        // recycler_order_new_exception_appeal_reason; the quoted description uses the field name,
        // so a lookup error names recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_order_new_exception_appeal_reason, "field 'recyclerView'", RecyclerView.class);
        target.etOrderNewExceptionAppealReasonPhone = Utils.findRequiredViewAsType(source, R.id.et_order_new_exception_appeal_reason_phone, "field 'etOrderNewExceptionAppealReasonPhone'", EditText.class);
        target.ivAppealReasonPhone = Utils.findRequiredViewAsType(source, R.id.iv_appeal_reason_phone, "field 'ivAppealReasonPhone'", ImageView.class);
        target.tvOrderNewExceptionAppealReasonSubmit = Utils.findRequiredViewAsType(source, R.id.tv_order_new_exception_appeal_reason_submit, "field 'tvOrderNewExceptionAppealReasonSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderNewExceptionAppealReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind hits the check above.
        this.target = null;

        // Dropping all seventeen references lets the views be collected while the activity object
        // itself lives on.
        target.llOrderNewExceptionAppealReasonTypeTitle = null;
        target.tvOrderNewExceptionAppealReasonTypeTitle = null;
        target.ivOrderNewExceptionAppealReasonTypeTitle = null;
        target.tvOrderNewExceptionAppealReasonOrderInfo = null;
        target.tvItemOrderListFhArea = null;
        target.tvItemOrderListFhTime = null;
        target.tvItemOrderListFhAddress = null;
        target.tvItemOrderListXhArea = null;
        target.tvItemOrderListXhTime = null;
        target.tvItemOrderListXhAddress = null;
        target.tvItemOrderListStatus = null;
        target.etOrderCompanyApplyForSettlementRemark = null;
        target.tvInputNumber = null;
        target.recyclerView = null;
        target.etOrderNewExceptionAppealReasonPhone = null;
        target.ivAppealReasonPhone = null;
        target.tvOrderNewExceptionAppealReasonSubmit = null;
    }
}
