/*
 * Fills MineECardAddActivity's view fields by looking up each one by id in a root view, and clears
 * them again on unbind, following ButterKnife's Unbinder contract. The activity's listener and
 * data setup depend on these fields being set first.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineECardAddActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; it is null afterwards, which unbind uses to detect a
     * second call.
     */
    private MineECardAddActivity target;

    public MineECardAddActivity_ViewBinding(MineECardAddActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MineECardAddActivity_ViewBinding(MineECardAddActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that names the field if the id is missing or
        // the view has another type, so a layout that lacks any of these views fails here instead
        // of later.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llCreateButton = Utils.findRequiredViewAsType(source, R.id.ll_create_card, "field 'llCreateButton'", LinearLayout.class);
        target.llEditButton = Utils.findRequiredViewAsType(source, R.id.ll_edit_card, "field 'llEditButton'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDelete'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.llAddCity = Utils.findRequiredViewAsType(source, R.id.ll_add_city, "field 'llAddCity'", LinearLayout.class);
        target.llAddGoods = Utils.findRequiredViewAsType(source, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQrCode'", ImageView.class);
        target.llChangeECardStyle = Utils.findRequiredViewAsType(source, R.id.ll_change_e_card_style, "field 'llChangeECardStyle'", LinearLayout.class);
        target.recyLabelGoods = Utils.findRequiredViewAsType(source, R.id.recy_label_goods, "field 'recyLabelGoods'", RecyclerView.class);
        target.recyLabelCity = Utils.findRequiredViewAsType(source, R.id.recy_label_city, "field 'recyLabelCity'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineECardAddActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from keeping references to its views after
        // unbinding.
        target.imgHead = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvSign = null;
        target.etName = null;
        target.etMobile = null;
        target.etSign = null;
        target.etRemark = null;
        target.llCreateButton = null;
        target.llEditButton = null;
        target.tvDelete = null;
        target.tvUpdate = null;
        target.llAddCity = null;
        target.llAddGoods = null;
        target.imgQrCode = null;
        target.llChangeECardStyle = null;
        target.recyLabelGoods = null;
        target.recyLabelCity = null;
    }
}
