/*
 * Looks up the views of the goods-detail screen by resource id and stores each one in a field of
 * FindGoodsDetailActivity, then later sets those same fields back to null. Either constructor does
 * all the lookups at once, searching a root view that must already contain the inflated layout.
 * unbind drops the link to the activity first and then nulls every field it bound, so each binding
 * object can be released exactly once. A field added to the activity must be assigned in the
 * constructor and cleared in unbind, or it will either stay null or keep its view after release.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep the returned object and release every
 * bound view through that one interface.
 */
public class FindGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null while the binding is live, and unbind
     * treats null here as the sign that the bindings were already cleared.
     */
    private FindGoodsDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * window. The content view must already be set when this runs, because every lookup below is
     * required and fails on a missing id.
     */
    public FindGoodsDetailActivity_ViewBinding(FindGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the target before any lookup, so the binding is tied to the activity even if a later
     * lookup throws. The source may be any view whose subtree holds all the ids listed below.
     */
    public FindGoodsDetailActivity_ViewBinding(FindGoodsDetailActivity target, View source) {
        this.target = target;

        // Each call finds the view with this id under source and casts it to the given class. A
        // missing id or a wrong view type throws an IllegalStateException whose message includes
        // the quoted field description. A throw partway through leaves earlier fields assigned and
        // later ones untouched.
        target.tvFindGoodsDetailsFhAddress = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_fh_address, "field 'tvFindGoodsDetailsFhAddress'", TextView.class);
        target.tvFindGoodsDetailsXhAddress = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_xh_address, "field 'tvFindGoodsDetailsXhAddress'", TextView.class);
        target.ivFindGoodsDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_find_goods_details_head, "field 'ivFindGoodsDetailsHead'", ImageView.class);
        target.ivShipmentsHeadMember = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'ivShipmentsHeadMember'", ImageView.class);
        // Snake-case field names are kept exactly as the activity declares them. The description
        // string repeats the field name so that a failure message points at the right field.
        target.iv_find_goods_details_company_status_icon = Utils.findRequiredViewAsType(source, R.id.iv_find_goods_details_company_status_icon, "field 'iv_find_goods_details_company_status_icon'", ImageView.class);
        target.tvFindGoodsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_name, "field 'tvFindGoodsDetailsName'", TextView.class);
        target.tvFindGoodsDetailsBefore = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_before, "field 'tvFindGoodsDetailsBefore'", TextView.class);
        target.tvFindGoodsDetailsDistance = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_distance, "field 'tvFindGoodsDetailsDistance'", TextView.class);
        target.tvFindGoodsDetailsShowMap = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_show_map, "field 'tvFindGoodsDetailsShowMap'", TextView.class);
        target.tvFindGoodsDetailsDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_deal_number, "field 'tvFindGoodsDetailsDealNumber'", TextView.class);
        target.tvFindGoodsDetailsShipmentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_shipments_number, "field 'tvFindGoodsDetailsShipmentsNumber'", TextView.class);
        target.tvFindGoodsDetailsHpl = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_hpl, "field 'tvFindGoodsDetailsHpl'", TextView.class);
        target.tvFindGoodsDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_info, "field 'tvFindGoodsDetailsInfo'", TextView.class);
        target.tvFindGoodsDetailsFraudPrompt = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_fraud_prompt, "field 'tvFindGoodsDetailsFraudPrompt'", TextView.class);
        target.tvFindGoodsDetailsExpectedPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_expectedPrice_left, "field 'tvFindGoodsDetailsExpectedPriceLeft'", TextView.class);
        target.tvFindGoodsDetailsExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_expectedPrice, "field 'tvFindGoodsDetailsExpectedPrice'", TextView.class);
        target.tvFindGoodsDetailsJsAmount = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_js_Amount, "field 'tvFindGoodsDetailsJsAmount'", TextView.class);
        // The LinearLayout and the TextView inside it are bound to separate fields, so the row
        // container and its text can be reached independently.
        target.llFindGoodsDetailsGasCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_find_goods_details_gasCardAmount, "field 'llFindGoodsDetailsGasCardAmount'", LinearLayout.class);
        target.tvFindGoodsDetailsGasCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_gasCardAmount, "field 'tvFindGoodsDetailsGasCardAmount'", TextView.class);
        target.tvFindGoodsDetailsHjAmount = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_hj_Amount, "field 'tvFindGoodsDetailsHjAmount'", TextView.class);
        target.tvFindGoodsDetailsGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_goods_type, "field 'tvFindGoodsDetailsGoodsType'", TextView.class);
        target.tvFindGoodsDetailsCarPing = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_car_ping, "field 'tvFindGoodsDetailsCarPing'", TextView.class);
        target.tvFindGoodsDetailsCarLength = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_car_length, "field 'tvFindGoodsDetailsCarLength'", TextView.class);
        target.tvFindGoodsDetailsCarType = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_car_type, "field 'tvFindGoodsDetailsCarType'", TextView.class);
        target.tvFindGoodsDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_goods_name, "field 'tvFindGoodsDetailsGoodsName'", TextView.class);
        target.tvFindGoodsDetailsVolumeWeight = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_volume_weight, "field 'tvFindGoodsDetailsVolumeWeight'", TextView.class);
        target.llGoodsDetailsGoodsInfoMore = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_goods_info_more, "field 'llGoodsDetailsGoodsInfoMore'", LinearLayout.class);
        target.llFindGoodsDetailsGoodsNumber = Utils.findRequiredViewAsType(source, R.id.ll_find_goods_details_goods_number, "field 'llFindGoodsDetailsGoodsNumber'", LinearLayout.class);
        target.tvFindGoodsDetailsGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_goods_number, "field 'tvFindGoodsDetailsGoodsNumber'", TextView.class);
        target.tvFindGoodsDetailsZx = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_zx, "field 'tvFindGoodsDetailsZx'", TextView.class);
        target.llFindGoodsDetailsFhContainer = Utils.findRequiredViewAsType(source, R.id.ll_find_goods_details_fh_container, "field 'llFindGoodsDetailsFhContainer'", LinearLayout.class);
        target.llFindGoodsDetailsShContainer = Utils.findRequiredViewAsType(source, R.id.ll_find_goods_details_sh_container, "field 'llFindGoodsDetailsShContainer'", LinearLayout.class);
        target.tvFindGoodsDetailsRequst = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_requst, "field 'tvFindGoodsDetailsRequst'", TextView.class);
        target.tvFindGoodsDetailsNote = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_note, "field 'tvFindGoodsDetailsNote'", TextView.class);
        target.tvFindGoodsDetailsContact = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_contact, "field 'tvFindGoodsDetailsContact'", TextView.class);
        target.tvFindGoodsDetailsBaojia = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_baojia, "field 'tvFindGoodsDetailsBaojia'", TextView.class);
        // Both bottom bars are bound unconditionally. The layout must therefore contain every one
        // of these ids even when only one bar is shown, or construction throws.
        target.llFindGoodDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_find_good_details_bottom, "field 'llFindGoodDetailsBottom'", LinearLayout.class);
        target.llFastCarFindGoodDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_fast_car_find_good_details_bottom, "field 'llFastCarFindGoodDetailsBottom'", LinearLayout.class);
        target.tvFastCarFindGoodDetailsContact = Utils.findRequiredViewAsType(source, R.id.tv_fast_car_find_good_details_contact, "field 'tvFastCarFindGoodDetailsContact'", TextView.class);
        target.tvFastCarFindGoodDetailsQiang = Utils.findRequiredViewAsType(source, R.id.tv_fast_car_find_good_details_qiang, "field 'tvFastCarFindGoodDetailsQiang'", TextView.class);
        // The last four bindings follow the same required-lookup rule. They are listed again at
        // the end of unbind, so the constructor and unbind stay in matching order.
        target.ll_find_goods_details_company_info = Utils.findRequiredViewAsType(source, R.id.ll_find_goods_details_company_info, "field 'll_find_goods_details_company_info'", LinearLayout.class);
        target.tv_find_goods_details_hz_cn_bzj = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_hz_cn_bzj, "field 'tv_find_goods_details_hz_cn_bzj'", TextView.class);
        target.tv_find_goods_details_sj_bzj = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_sj_bzj, "field 'tv_find_goods_details_sj_bzj'", TextView.class);
        target.tv_find_goods_details_xh_h_ts = Utils.findRequiredViewAsType(source, R.id.tv_find_goods_details_xh_h_ts, "field 'tv_find_goods_details_xh_h_ts'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, because the field is cleared before the views are
        // released and the nulling below still needs the activity.
        FindGoodsDetailActivity target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        // Callers must therefore invoke unbind at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference here stops this object from holding the activity once unbind
        // returns, even though its fields are still being reset below.
        this.target = null;

        // Setting each field to null removes the activity's references to the views. Any activity
        // code that reads these fields after unbind gets null and will fail on use.
        target.tvFindGoodsDetailsFhAddress = null;
        target.tvFindGoodsDetailsXhAddress = null;
        target.ivFindGoodsDetailsHead = null;
        target.ivShipmentsHeadMember = null;
        target.iv_find_goods_details_company_status_icon = null;
        target.tvFindGoodsDetailsName = null;
        target.tvFindGoodsDetailsBefore = null;
        target.tvFindGoodsDetailsDistance = null;
        target.tvFindGoodsDetailsShowMap = null;
        target.tvFindGoodsDetailsDealNumber = null;
        target.tvFindGoodsDetailsShipmentsNumber = null;
        target.tvFindGoodsDetailsHpl = null;
        target.tvFindGoodsDetailsInfo = null;
        target.tvFindGoodsDetailsFraudPrompt = null;
        target.tvFindGoodsDetailsExpectedPriceLeft = null;
        target.tvFindGoodsDetailsExpectedPrice = null;
        target.tvFindGoodsDetailsJsAmount = null;
        target.llFindGoodsDetailsGasCardAmount = null;
        target.tvFindGoodsDetailsGasCardAmount = null;
        target.tvFindGoodsDetailsHjAmount = null;
        target.tvFindGoodsDetailsGoodsType = null;
        target.tvFindGoodsDetailsCarPing = null;
        target.tvFindGoodsDetailsCarLength = null;
        target.tvFindGoodsDetailsCarType = null;
        target.tvFindGoodsDetailsGoodsName = null;
        target.tvFindGoodsDetailsVolumeWeight = null;
        target.llGoodsDetailsGoodsInfoMore = null;
        target.llFindGoodsDetailsGoodsNumber = null;
        target.tvFindGoodsDetailsGoodsNumber = null;
        target.tvFindGoodsDetailsZx = null;
        target.llFindGoodsDetailsFhContainer = null;
        target.llFindGoodsDetailsShContainer = null;
        target.tvFindGoodsDetailsRequst = null;
        target.tvFindGoodsDetailsNote = null;
        target.tvFindGoodsDetailsContact = null;
        target.tvFindGoodsDetailsBaojia = null;
        target.llFindGoodDetailsBottom = null;
        target.llFastCarFindGoodDetailsBottom = null;
        target.tvFastCarFindGoodDetailsContact = null;
        target.tvFastCarFindGoodDetailsQiang = null;
        // The final fields are cleared the same way. Every field assigned in the constructor has a
        // matching null assignment in this list.
        target.ll_find_goods_details_company_info = null;
        target.tv_find_goods_details_hz_cn_bzj = null;
        target.tv_find_goods_details_sj_bzj = null;
        target.tv_find_goods_details_xh_h_ts = null;
    }
}
