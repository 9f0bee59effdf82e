/*
 * Connects the thirty-six views of the order detail layout to fields of OrderDetailActivity, and
 * disconnects them later. Construction with only the activity roots the lookups at the window's
 * decor view, then delegates to the constructor that accepts any root view. That constructor
 * resolves every id under the root and assigns each result, cast to the declared widget class, to
 * the same-named activity field. unbind reverses this by setting every one of those fields and the
 * stored activity to null, and it may run only once.
 */
package com.bt.smart.truck_broker.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind's null check relies on it becoming
   * null afterwards.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Roots the lookups at the decor view, so the activity's content view must already be in place
    // when this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as the root here, as long as every id below is found beneath it.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing beneath source or the found view is not of
    // the requested class, and the quoted field name appears in that error. Adding a field here
    // means adding its id to the layout and a matching null assignment in unbind.
    target.imgOrderDetailBack = Utils.findRequiredViewAsType(source, R.id.img_order_detail_back, "field 'imgOrderDetailBack'", ImageView.class);
    target.tvOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_title, "field 'tvOrderDetailTitle'", TextView.class);
    target.tvOrderDetailTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_title_right, "field 'tvOrderDetailTitleRight'", TextView.class);
    target.tvOrderDetailWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_waybillNo, "field 'tvOrderDetailWaybillNo'", TextView.class);
    target.tvOrderDetailOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_orderStatus, "field 'tvOrderDetailOrderStatus'", TextView.class);
    target.tvOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_createTime, "field 'tvOrderDetailCreateTime'", TextView.class);
    target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_orderNo, "field 'tvOrderDetailOrderNo'", TextView.class);
    target.tvOrderDetailsCarNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carNum, "field 'tvOrderDetailsCarNum'", TextView.class);
    target.tvOrderDetailLoadUnloadNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_loadUnloadNum, "field 'tvOrderDetailLoadUnloadNum'", TextView.class);
    target.tvOrderDetailLoadingType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_loadingType, "field 'tvOrderDetailLoadingType'", TextView.class);
    // These two LinearLayouts are bound as plain containers, so the activity can add or remove
    // child views in them at runtime.
    target.llOrderDetailFhContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_fh_container, "field 'llOrderDetailFhContainer'", LinearLayout.class);
    target.llOrderDetailXhContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_xh_container, "field 'llOrderDetailXhContainer'", LinearLayout.class);
    target.tvOrderDetailsRequst = Utils.findRequiredViewAsType(source, R.id.tv_order_details_requst, "field 'tvOrderDetailsRequst'", TextView.class);
    target.tvOrderDetailsNote = Utils.findRequiredViewAsType(source, R.id.tv_order_details_note, "field 'tvOrderDetailsNote'", TextView.class);
    // Several rows here are RelativeLayouts while others are LinearLayouts; the class passed must
    // match the layout element, since a mismatch makes the cast check fail.
    target.rlOrderDetailContactMan = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_contact_man, "field 'rlOrderDetailContactMan'", RelativeLayout.class);
    target.rlOrderDetailGoods = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_goods, "field 'rlOrderDetailGoods'", RelativeLayout.class);
    target.tvOrderDetailExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_expectedPrice, "field 'tvOrderDetailExpectedPrice'", TextView.class);
    target.rlOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_money, "field 'rlOrderDetailMoney'", RelativeLayout.class);
    target.tvOrderDetailZhDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_zh_detail, "field 'tvOrderDetailZhDetail'", TextView.class);
    target.tvOrderDetailXhDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_xh_detail, "field 'tvOrderDetailXhDetail'", TextView.class);
    target.llOrderDetailZxhInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_zxhInfo, "field 'llOrderDetailZxhInfo'", LinearLayout.class);
    target.tvOrderDetailsHzInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_hz_info_status, "field 'tvOrderDetailsHzInfoStatus'", TextView.class);
    target.rlOrderDetailHzInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_hz_info, "field 'rlOrderDetailHzInfo'", RelativeLayout.class);
    target.rlOrderDetailsReceiptImg = Utils.findRequiredViewAsType(source, R.id.rl_order_details_receipt_img, "field 'rlOrderDetailsReceiptImg'", RelativeLayout.class);
    target.llOrderDetailsLooksTransportProtocol = Utils.findRequiredViewAsType(source, R.id.ll_order_details_looks_transport_protocol, "field 'llOrderDetailsLooksTransportProtocol'", LinearLayout.class);
    target.tvOrderDetailsLooksYsXy = Utils.findRequiredViewAsType(source, R.id.tv_order_details_looks_ys_xy, "field 'tvOrderDetailsLooksYsXy'", TextView.class);
    // Bound as RoundedImageView from the roundedimageview library, so the layout must declare this
    // element with that class; a plain ImageView would fail the type check.
    target.ivOrderDetailsConsignorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_order_details_consignorAvatar, "field 'ivOrderDetailsConsignorAvatar'", RoundedImageView.class);
    target.ivShipmentsHeadMember = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'ivShipmentsHeadMember'", ImageView.class);
    target.tvOrderDetailsConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_consignorName, "field 'tvOrderDetailsConsignorName'", TextView.class);
    target.tvOrderDetailsConsignorPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_consignorPhone, "field 'tvOrderDetailsConsignorPhone'", TextView.class);
    target.llOrderDetailsCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_order_details_call_phone, "field 'llOrderDetailsCallPhone'", LinearLayout.class);
    // The bottom bar has two alternative layouts, a two-button row and a single large button, and
    // both are bound here whether or not they are currently visible.
    target.llBottomOrderDetailsTwo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_order_details_two, "field 'llBottomOrderDetailsTwo'", LinearLayout.class);
    target.tvOrderDetailsBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_details_bottom_left, "field 'tvOrderDetailsBottomLeft'", TextView.class);
    target.tvOrderDetailsBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_order_details_bottom_right, "field 'tvOrderDetailsBottomRight'", TextView.class);
    target.llBottomOrderDetailsOne = Utils.findRequiredViewAsType(source, R.id.ll_bottom_order_details_one, "field 'llBottomOrderDetailsOne'", LinearLayout.class);
    target.tvOrderDetailsBottomBig = Utils.findRequiredViewAsType(source, R.id.tv_order_details_bottom_big, "field 'tvOrderDetailsBottomBig'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored activity first stops this binder from keeping the activity alive after
    // unbind.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order, so no view
    // reference outlives the binding. Any field added in one place must also be added in the
    // other.
    target.imgOrderDetailBack = null;
    target.tvOrderDetailTitle = null;
    target.tvOrderDetailTitleRight = null;
    target.tvOrderDetailWaybillNo = null;
    target.tvOrderDetailOrderStatus = null;
    target.tvOrderDetailCreateTime = null;
    target.tvOrderDetailOrderNo = null;
    target.tvOrderDetailsCarNum = null;
    target.tvOrderDetailLoadUnloadNum = null;
    target.tvOrderDetailLoadingType = null;
    target.llOrderDetailFhContainer = null;
    target.llOrderDetailXhContainer = null;
    target.tvOrderDetailsRequst = null;
    target.tvOrderDetailsNote = null;
    target.rlOrderDetailContactMan = null;
    target.rlOrderDetailGoods = null;
    target.tvOrderDetailExpectedPrice = null;
    target.rlOrderDetailMoney = null;
    target.tvOrderDetailZhDetail = null;
    target.tvOrderDetailXhDetail = null;
    target.llOrderDetailZxhInfo = null;
    target.tvOrderDetailsHzInfoStatus = null;
    target.rlOrderDetailHzInfo = null;
    target.rlOrderDetailsReceiptImg = null;
    target.llOrderDetailsLooksTransportProtocol = null;
    target.tvOrderDetailsLooksYsXy = null;
    // The rounded avatar is released like any other view; nothing type-specific is needed at
    // unbind.
    target.ivOrderDetailsConsignorAvatar = null;
    target.ivShipmentsHeadMember = null;
    target.tvOrderDetailsConsignorName = null;
    target.tvOrderDetailsConsignorPhone = null;
    target.llOrderDetailsCallPhone = null;
    target.llBottomOrderDetailsTwo = null;
    target.tvOrderDetailsBottomLeft = null;
    target.tvOrderDetailsBottomRight = null;
    target.llBottomOrderDetailsOne = null;
    // After this last assignment, any use of these fields from the activity yields null.
    target.tvOrderDetailsBottomBig = null;
  }
}
