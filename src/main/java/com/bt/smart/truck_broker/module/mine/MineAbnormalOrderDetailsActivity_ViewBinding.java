/*
 * Connects thirty-six view fields of MineAbnormalOrderDetailsActivity to views in its layout and
 * later disconnects them. Each binding looks up one id in the source view and casts the view to
 * the field's declared type, throwing IllegalStateException if the view is absent or of another
 * type; the quoted text names the field in that error. unbind nulls every field, so the activity
 * stops holding its views, and refuses to run a second time.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineAbnormalOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; its null value is what marks the bindings as already cleared.
     */
    private MineAbnormalOrderDetailsActivity target;

    @UiThread
    public MineAbnormalOrderDetailsActivity_ViewBinding(MineAbnormalOrderDetailsActivity target) {
        // Binds against the decor view, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view that holds the same ids, not only the decor view.
     */
    @UiThread
    public MineAbnormalOrderDetailsActivity_ViewBinding(MineAbnormalOrderDetailsActivity target, View source) {
        this.target = target;

        // Bindings run top to bottom; if one throws, the fields above it are already set and the
        // fields below it stay null.
        target.imgOrderDetailBack = Utils.findRequiredViewAsType(source, R.id.img_order_detail_back, "field 'imgOrderDetailBack'", ImageView.class);
        target.tvAbnormalOrderDetailWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_waybillNo, "field 'tvAbnormalOrderDetailWaybillNo'", TextView.class);
        target.tvAbnormalOrderDetailOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_orderStatus, "field 'tvAbnormalOrderDetailOrderStatus'", TextView.class);
        target.tvAbnormalOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_createTime, "field 'tvAbnormalOrderDetailCreateTime'", TextView.class);
        target.tvAbnormalOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_order_no, "field 'tvAbnormalOrderDetailOrderNo'", TextView.class);
        // This container is bound as a LinearLayout, so the layout must use that class or a
        // subclass for this id, or the cast fails.
        target.llAbnormalOrderDetailsExceptionImg = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_order_details_exception_img, "field 'llAbnormalOrderDetailsExceptionImg'", LinearLayout.class);
        target.tvAbnormalOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_number, "field 'tvAbnormalOrderDetailsNumber'", TextView.class);
        target.tvAbnormalOrderDetailsYcStatus = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_status, "field 'tvAbnormalOrderDetailsYcStatus'", TextView.class);
        target.tvAbnormalOrderDetailsYcFqf = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_fqf, "field 'tvAbnormalOrderDetailsYcFqf'", TextView.class);
        target.tvAbnormalOrderDetailsYcTime = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_time, "field 'tvAbnormalOrderDetailsYcTime'", TextView.class);
        target.tvAbnormalOrderDetailsAbnormalYcInfo = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_abnormal_yc_info, "field 'tvAbnormalOrderDetailsAbnormalYcInfo'", TextView.class);
        target.tvAbnormalOrderDetailCarNo = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_carNo, "field 'tvAbnormalOrderDetailCarNo'", TextView.class);
        target.tvAbnormalOrderDetailLoadUnloadNum = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_loadUnloadNum, "field 'tvAbnormalOrderDetailLoadUnloadNum'", TextView.class);
        target.tvAbnormalOrderDetailLoadingType = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_loadingType, "field 'tvAbnormalOrderDetailLoadingType'", TextView.class);
        // Both containers are cast to LinearLayout; changing their layout tags to another
        // ViewGroup type needs the field types changed too.
        target.llAbnormalOrderDetailFhContainer = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_order_detail_fh_container, "field 'llAbnormalOrderDetailFhContainer'", LinearLayout.class);
        target.llAbnormalOrderDetailXhContainer = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_order_detail_xh_container, "field 'llAbnormalOrderDetailXhContainer'", LinearLayout.class);
        target.tv_order_details_requst = Utils.findRequiredViewAsType(source, R.id.tv_order_details_requst, "field 'tv_order_details_requst'", TextView.class);
        target.tv_order_details_note = Utils.findRequiredViewAsType(source, R.id.tv_order_details_note, "field 'tv_order_details_note'", TextView.class);
        // These rows are bound as RelativeLayout, so the layout must declare them with that class
        // or a subclass.
        target.rlAbnormalOrderDetailContactMan = Utils.findRequiredViewAsType(source, R.id.rl_abnormal_order_detail_contact_man, "field 'rlAbnormalOrderDetailContactMan'", RelativeLayout.class);
        target.rlAbnormalOrderDetailGoods = Utils.findRequiredViewAsType(source, R.id.rl_abnormal_order_detail_goods, "field 'rlAbnormalOrderDetailGoods'", RelativeLayout.class);
        target.tvAbnormalOrderDetailExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_expectedPrice, "field 'tvAbnormalOrderDetailExpectedPrice'", TextView.class);
        target.rlAbnormalOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.rl_abnormal_order_detail_money, "field 'rlAbnormalOrderDetailMoney'", RelativeLayout.class);
        target.tvAbnormalOrderDetailZhDetail = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_zh_detail, "field 'tvAbnormalOrderDetailZhDetail'", TextView.class);
        target.tvAbnormalOrderDetailXhDetail = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_detail_xh_detail, "field 'tvAbnormalOrderDetailXhDetail'", TextView.class);
        target.llAbnormalOrderDetailZxhInfo = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_order_detail_zxhInfo, "field 'llAbnormalOrderDetailZxhInfo'", LinearLayout.class);
        target.tvAbnormalOrderDetailsHzInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_hz_info_status, "field 'tvAbnormalOrderDetailsHzInfoStatus'", TextView.class);
        target.rlAbnormalOrderDetailHzInfo = Utils.findRequiredViewAsType(source, R.id.rl_abnormal_order_detail_hz_info, "field 'rlAbnormalOrderDetailHzInfo'", RelativeLayout.class);
        target.rlAbnormalOrderDetailsReceiptImg = Utils.findRequiredViewAsType(source, R.id.rl_abnormal_order_details_receipt_img, "field 'rlAbnormalOrderDetailsReceiptImg'", RelativeLayout.class);
        target.tvAbnormalOrderDetailsLooksYsXy = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_looks_ys_xy, "field 'tvAbnormalOrderDetailsLooksYsXy'", TextView.class);
        // Cast to RoundedImageView from the makeramen library, so the layout must use that view
        // class for this id; a plain ImageView there would fail the type check.
        target.ivAbnormalOrderDetailsConsignorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_abnormal_order_details_consignorAvatar, "field 'ivAbnormalOrderDetailsConsignorAvatar'", RoundedImageView.class);
        // A plain ImageView, unlike the avatar bound just above it.
        target.iv_shipments_head_member = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'iv_shipments_head_member'", ImageView.class);
        target.tvAbnormalOrderDetailsConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_consignorName, "field 'tvAbnormalOrderDetailsConsignorName'", TextView.class);
        target.tvAbnormalOrderDetailsConsignorPhone = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_consignorPhone, "field 'tvAbnormalOrderDetailsConsignorPhone'", TextView.class);
        // Bound as a LinearLayout container rather than a TextView, although it sits among the
        // phone text fields.
        target.llAbnormalOrderDetailsCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_order_details_call_phone, "field 'llAbnormalOrderDetailsCallPhone'", LinearLayout.class);
        target.tvAbnormalOrderDetailsDzhCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_dzh_cancel_order, "field 'tvAbnormalOrderDetailsDzhCancelOrder'", TextView.class);
        target.tvAbnormalOrderDetailsDzhSureGoods = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_dzh_sure_goods, "field 'tvAbnormalOrderDetailsDzhSureGoods'", TextView.class);
    }

    @Override
    public void unbind() {
        MineAbnormalOrderDetailsActivity target = this.target;
        // Fails fast on a repeated call instead of touching an activity this binding no longer
        // tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the check above.
        this.target = null;

        // Nulls every view reference in the same order they were bound; only the fields are
        // cleared, the views themselves are not changed.
        target.imgOrderDetailBack = null;
        target.tvAbnormalOrderDetailWaybillNo = null;
        target.tvAbnormalOrderDetailOrderStatus = null;
        target.tvAbnormalOrderDetailCreateTime = null;
        target.tvAbnormalOrderDetailOrderNo = null;
        target.llAbnormalOrderDetailsExceptionImg = null;
        target.tvAbnormalOrderDetailsNumber = null;
        target.tvAbnormalOrderDetailsYcStatus = null;
        target.tvAbnormalOrderDetailsYcFqf = null;
        target.tvAbnormalOrderDetailsYcTime = null;
        target.tvAbnormalOrderDetailsAbnormalYcInfo = null;
        target.tvAbnormalOrderDetailCarNo = null;
        target.tvAbnormalOrderDetailLoadUnloadNum = null;
        target.tvAbnormalOrderDetailLoadingType = null;
        target.llAbnormalOrderDetailFhContainer = null;
        target.llAbnormalOrderDetailXhContainer = null;
        target.tv_order_details_requst = null;
        target.tv_order_details_note = null;
        target.rlAbnormalOrderDetailContactMan = null;
        target.rlAbnormalOrderDetailGoods = null;
        target.tvAbnormalOrderDetailExpectedPrice = null;
        target.rlAbnormalOrderDetailMoney = null;
        target.tvAbnormalOrderDetailZhDetail = null;
        target.tvAbnormalOrderDetailXhDetail = null;
        target.llAbnormalOrderDetailZxhInfo = null;
        target.tvAbnormalOrderDetailsHzInfoStatus = null;
        target.rlAbnormalOrderDetailHzInfo = null;
        target.rlAbnormalOrderDetailsReceiptImg = null;
        target.tvAbnormalOrderDetailsLooksYsXy = null;
        target.ivAbnormalOrderDetailsConsignorAvatar = null;
        target.iv_shipments_head_member = null;
        target.tvAbnormalOrderDetailsConsignorName = null;
        target.tvAbnormalOrderDetailsConsignorPhone = null;
        target.llAbnormalOrderDetailsCallPhone = null;
        target.tvAbnormalOrderDetailsDzhCancelOrder = null;
        target.tvAbnormalOrderDetailsDzhSureGoods = null;
    }
}
