/*
 * Looks up each view the order-detail screen needs by resource id inside a root view and stores
 * it, cast to its declared type, in the matching field of a GoodsOrderDetailActivity. The
 * constructor fills all 31 fields at once, and unbind() later sets every one of them back to null.
 * The activity reference in target is the only state shared between the two. unbind() may run only
 * once after construction; a second call throws.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null means the bindings have already been
   * cleared.
   */
  private GoodsOrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the ids resolve only if the activity's
   * content view was set before this call.
   */
  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is searched within the subtree of source. ButterKnife's findRequiredViewAsType
   * throws IllegalStateException if an id is absent or the view is not of the requested class, so
   * one missing view aborts the whole binding.
   */
  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted "field '...'" text is used only to name the field in that exception's message. It
    // plays no part in the lookup itself.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvYhdh = Utils.findRequiredViewAsType(source, R.id.tv_yhdh, "field 'tvYhdh'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvGoodsDetailsLookMap = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_look_map, "field 'tvGoodsDetailsLookMap'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.tvUseCarType = Utils.findRequiredViewAsType(source, R.id.tv_useCarType, "field 'tvUseCarType'", TextView.class);
    target.llFhContainer = Utils.findRequiredViewAsType(source, R.id.ll_fh_container, "field 'llFhContainer'", LinearLayout.class);
    target.llXhContainer = Utils.findRequiredViewAsType(source, R.id.ll_xh_container, "field 'llXhContainer'", LinearLayout.class);
    target.rltContactMan = Utils.findRequiredViewAsType(source, R.id.rlt_contact_man, "field 'rltContactMan'", RelativeLayout.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.tvFfee = Utils.findRequiredViewAsType(source, R.id.tv_ffee, "field 'tvFfee'", TextView.class);
    target.llZxh = Utils.findRequiredViewAsType(source, R.id.ll_zxh, "field 'llZxh'", LinearLayout.class);
    target.tvZhDetail = Utils.findRequiredViewAsType(source, R.id.tv_zhDetail, "field 'tvZhDetail'", TextView.class);
    target.tvXhDetail = Utils.findRequiredViewAsType(source, R.id.tv_xhDetail, "field 'tvXhDetail'", TextView.class);
    target.rlHzzl = Utils.findRequiredViewAsType(source, R.id.rl_hzzl, "field 'rlHzzl'", RelativeLayout.class);
    target.tvOrderDetailsDataStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_data_status, "field 'tvOrderDetailsDataStatus'", TextView.class);
    target.rlZh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'rlZh'", RelativeLayout.class);
    target.tvSeePdf = Utils.findRequiredViewAsType(source, R.id.tv_see_pdf, "field 'tvSeePdf'", TextView.class);
    // The layout's img_head must be a RoundedImageView, not just any ImageView, or the type check
    // above fails.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHzPhone = Utils.findRequiredViewAsType(source, R.id.tv_hz_phone, "field 'tvHzPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // This is the support-library RecyclerView. The layout must declare that same class for the
    // cast to succeed.
    target.listException = Utils.findRequiredViewAsType(source, R.id.list_exception, "field 'listException'", RecyclerView.class);
    target.llException = Utils.findRequiredViewAsType(source, R.id.ll_exception, "field 'llException'", LinearLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvBaojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaojia'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field is cleared before any views are released.
    // This makes a repeated unbind() hit the null check and throw instead of running twice.
    GoodsOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the destroyed layout.
    target.imgBack = null;
    target.tvYhdh = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvGoodsDetailsLookMap = null;
    target.tvOrderNo = null;
    target.tvZx = null;
    target.tvUseCarType = null;
    target.llFhContainer = null;
    target.llXhContainer = null;
    target.rltContactMan = null;
    target.rlGoods = null;
    target.rlMoney = null;
    target.tvFfee = null;
    target.llZxh = null;
    target.tvZhDetail = null;
    target.tvXhDetail = null;
    target.rlHzzl = null;
    target.tvOrderDetailsDataStatus = null;
    target.rlZh = null;
    target.tvSeePdf = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvHzPhone = null;
    target.llPhone = null;
    target.imgCall = null;
    target.llInfo = null;
    target.listException = null;
    target.llException = null;
    target.tvContact = null;
    // This list must mirror the constructor's assignments. A field bound there but not cleared
    // here would keep its view referenced after unbind().
    target.tvBaojia = null;
  }
}
