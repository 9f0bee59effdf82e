/*
 * Binds each view field of OrderEvaluationActivity to its view in the layout by resource id, and
 * clears those fields again on unbind. A constructor does all the lookups at once, so every field
 * is set before it returns. unbind then nulls the same fields and the target reference. The two
 * steps come as a pair: unbind may run only once after a constructor, and a second call throws.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the bindings as already cleared.
   */
  private OrderEvaluationActivity target;

  /**
   * Searches the activity window's decor view, so the lookups cover the whole window content; the
   * activity must already have its content view set, or the required lookups fail.
   */
  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source by id; findRequiredViewAsType throws if an id is absent or
   * the view is not of the stated class, and the quoted field description goes into that error
   * message.
   */
  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target, View source) {
    this.target = target;

    target.tvOrderEvaluationFhAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_fh_address, "field 'tvOrderEvaluationFhAddress'", TextView.class);
    target.tvOrderEvaluationShAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_sh_address, "field 'tvOrderEvaluationShAddress'", TextView.class);
    // This field is typed RoundedImageView, so the view behind this id must be that class and not
    // a plain ImageView.
    target.ivOrderEvaluationDriver = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluation_driver, "field 'ivOrderEvaluationDriver'", RoundedImageView.class);
    // Unlike its neighbours, this field keeps the id's own name; the binding pairs them only
    // through the id constant on this line.
    target.iv_shipments_head_member = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'iv_shipments_head_member'", ImageView.class);
    target.tvOrderEvaluationName = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_name, "field 'tvOrderEvaluationName'", TextView.class);
    target.imgOrderEvaluationHp = Utils.findRequiredViewAsType(source, R.id.img_order_evaluation_hp, "field 'imgOrderEvaluationHp'", ImageView.class);
    target.tvOrderEvaluationHp = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_hp, "field 'tvOrderEvaluationHp'", TextView.class);
    target.llOrderEvaluationHp = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluation_hp, "field 'llOrderEvaluationHp'", LinearLayout.class);
    target.imgOrderEvaluationZp = Utils.findRequiredViewAsType(source, R.id.img_order_evaluation_zp, "field 'imgOrderEvaluationZp'", ImageView.class);
    target.tvOrderEvaluationZp = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_zp, "field 'tvOrderEvaluationZp'", TextView.class);
    target.llOrderEvaluationZp = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluation_zp, "field 'llOrderEvaluationZp'", LinearLayout.class);
    target.imgOrderEvaluationCp = Utils.findRequiredViewAsType(source, R.id.img_order_evaluation_cp, "field 'imgOrderEvaluationCp'", ImageView.class);
    target.tvOrderEvaluationCp = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_cp, "field 'tvOrderEvaluationCp'", TextView.class);
    target.llOrderEvaluationCp = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluation_cp, "field 'llOrderEvaluationCp'", LinearLayout.class);
    target.tvOrderEvaluationCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_carInfo, "field 'tvOrderEvaluationCarInfo'", TextView.class);
    // The three RecyclerView fields are only found here; no layout manager or adapter is set on
    // them in this binding.
    target.recyOrderEvaluationCarInfo = Utils.findRequiredViewAsType(source, R.id.recy_order_evaluation_carInfo, "field 'recyOrderEvaluationCarInfo'", RecyclerView.class);
    target.tvOrderEvaluationService = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_service, "field 'tvOrderEvaluationService'", TextView.class);
    target.recyOrderEvaluationService = Utils.findRequiredViewAsType(source, R.id.recy_order_evaluation_service, "field 'recyOrderEvaluationService'", RecyclerView.class);
    target.tvOrderEvaluationPerform = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_perform, "field 'tvOrderEvaluationPerform'", TextView.class);
    target.recyOrderEvaluationPerform = Utils.findRequiredViewAsType(source, R.id.recy_order_evaluation_perform, "field 'recyOrderEvaluationPerform'", RecyclerView.class);
    target.etOrderEvaluationCont = Utils.findRequiredViewAsType(source, R.id.et_order_evaluation_cont, "field 'etOrderEvaluationCont'", EditText.class);
    target.tvOrderEvaluationSubmit = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_submit, "field 'tvOrderEvaluationSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first so the field can be cleared before the views are released,
    // and a repeated call hits the null check.
    OrderEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no view references
    // afterwards; a field added to the constructor needs a matching line here.
    target.tvOrderEvaluationFhAddress = null;
    target.tvOrderEvaluationShAddress = null;
    target.ivOrderEvaluationDriver = null;
    target.iv_shipments_head_member = null;
    target.tvOrderEvaluationName = null;
    target.imgOrderEvaluationHp = null;
    target.tvOrderEvaluationHp = null;
    target.llOrderEvaluationHp = null;
    target.imgOrderEvaluationZp = null;
    target.tvOrderEvaluationZp = null;
    target.llOrderEvaluationZp = null;
    target.imgOrderEvaluationCp = null;
    target.tvOrderEvaluationCp = null;
    target.llOrderEvaluationCp = null;
    target.tvOrderEvaluationCarInfo = null;
    target.recyOrderEvaluationCarInfo = null;
    target.tvOrderEvaluationService = null;
    target.recyOrderEvaluationService = null;
    target.tvOrderEvaluationPerform = null;
    target.recyOrderEvaluationPerform = null;
    target.etOrderEvaluationCont = null;
    target.tvOrderEvaluationSubmit = null;
  }
}
