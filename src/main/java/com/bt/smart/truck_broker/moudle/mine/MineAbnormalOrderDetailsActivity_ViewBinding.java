/*
 * Connects the order-details activity's view fields to the views in its layout through Butter
 * Knife, and later disconnects them. Construction looks up each id under a source view, casts the
 * view to the field's declared type and assigns it, so the activity's fields are filled before the
 * constructor returns. unbind() may run once after construction; it drops the binder's own
 * reference and then sets every bound field back to null, so the activity holds no view references
 * afterwards.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder so the owner can release all bindings with a single unbind() call; apart
 * from the target, the class keeps no state.
 */
public class MineAbnormalOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it is null once unbind() has run, which is how a
   * repeated unbind() call is detected.
   */
  private MineAbnormalOrderDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's current content, and the activity's window must already exist when this runs.
   */
  public MineAbnormalOrderDetailsActivity_ViewBinding(MineAbnormalOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if the id is missing or the view has another type; the quoted field
   * name only appears in that exception's message.
   */
  public MineAbnormalOrderDetailsActivity_ViewBinding(MineAbnormalOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Assignments write directly to the activity's fields from another class in the same package,
    // so these fields cannot be private.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvYhdh = Utils.findRequiredViewAsType(source, R.id.tv_yhdh, "field 'tvYhdh'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvGoodsDetailsLookMap = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_look_map, "field 'tvGoodsDetailsLookMap'", TextView.class);
    target.llAbnormalOrderDetailsExceptionImg = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_order_details_exception_img, "field 'llAbnormalOrderDetailsExceptionImg'", LinearLayout.class);
    target.tvAbnormalOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_number, "field 'tvAbnormalOrderDetailsNumber'", TextView.class);
    target.tvAbnormalOrderDetailsYcStatus = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_status, "field 'tvAbnormalOrderDetailsYcStatus'", TextView.class);
    target.tvAbnormalOrderDetailsYcFqf = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_fqf, "field 'tvAbnormalOrderDetailsYcFqf'", TextView.class);
    target.tvAbnormalOrderDetailsYcTime = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_time, "field 'tvAbnormalOrderDetailsYcTime'", TextView.class);
    target.tvOrderDetailsAbnormalYcInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_abnormal_yc_info, "field 'tvOrderDetailsAbnormalYcInfo'", TextView.class);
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
    // The head image is cast to the makeramen RoundedImageView rather than a plain ImageView, so
    // the layout must declare that class for this id.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHzPhone = Utils.findRequiredViewAsType(source, R.id.tv_hz_phone, "field 'tvHzPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvOrderDetailsDzhCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dzh_cancel_order, "field 'tvOrderDetailsDzhCancelOrder'", TextView.class);
    target.tvOrderDetailsDzhSureGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dzh_sure_goods, "field 'tvOrderDetailsDzhSureGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAbnormalOrderDetailsActivity target = this.target;
    // A repeated call finds target already null and throws, so each binder must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder forgets the activity first; the local copy is then used to clear the activity's
    // fields.
    this.target = null;

    // Every field bound in the constructor is reset here, so the activity keeps no references to
    // the views after unbinding.
    target.imgBack = null;
    target.tvYhdh = null;
    target.tvDate = null;
    target.tvGoodsDetailsLookMap = null;
    target.llAbnormalOrderDetailsExceptionImg = null;
    target.tvAbnormalOrderDetailsNumber = null;
    target.tvAbnormalOrderDetailsYcStatus = null;
    target.tvAbnormalOrderDetailsYcFqf = null;
    target.tvAbnormalOrderDetailsYcTime = null;
    target.tvOrderDetailsAbnormalYcInfo = null;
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
    target.tvOrderDetailsDzhCancelOrder = null;
    target.tvOrderDetailsDzhSureGoods = null;
  }
}
