/*
 * Finds the views of a ConfirmAgreementActivity layout by resource id and stores each one in the
 * matching field of the activity, then sets all of those fields back to null on unbind. The
 * one-argument constructor passes the activity's window decor view to the two-argument one, which
 * does all the lookups. Calls must come in this order: construct once, which binds, then unbind
 * once. A second unbind throws, because the cleared target reference is the only state the two
 * steps share.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

/**
 * Implements ButterKnife's Unbinder, so a holder of this object can release the bound views
 * through unbind without knowing the activity type.
 */
public class ConfirmAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null afterwards, which is how unbind tells
   * that bindings were already cleared.
   */
  private ConfirmAgreementActivity target;

  /**
   * Searches the activity's whole window, so the content view must already hold the layout with
   * these ids. Otherwise the first lookup throws.
   */
  public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can be the search root. Every id below must exist under it, or binding stops at the
   * first one that is missing.
   */
  public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class. The
    // quoted text names the field in the exception raised when the id is absent or the view has
    // another type. A layout that lacks any of these ids therefore fails during binding rather
    // than later at first use.
    target.tvOrderDriverAgreementTips = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_tips, "field 'tvOrderDriverAgreementTips'", TextView.class);
    target.tvOrderDriverAgreementAgreementNo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_agreementNo, "field 'tvOrderDriverAgreementAgreementNo'", TextView.class);
    target.tvOrderDriverAgreementAgreementLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_agreement_label, "field 'tvOrderDriverAgreementAgreementLabel'", TextView.class);
    target.tvOrderDriverAgreementOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_orderNo, "field 'tvOrderDriverAgreementOrderNo'", TextView.class);
    target.tvOrderDriverAgreementWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_waybillNo, "field 'tvOrderDriverAgreementWaybillNo'", TextView.class);
    target.tvOrderDriverAgreementTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_totalAmount, "field 'tvOrderDriverAgreementTotalAmount'", TextView.class);
    target.tvOrderDriverAgreementActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_actualAmount, "field 'tvOrderDriverAgreementActualAmount'", TextView.class);
    target.tvOrderDriverAgreementGasCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_gasCardAmount, "field 'tvOrderDriverAgreementGasCardAmount'", TextView.class);
    // The quoted name must match the activity field as written, snake_case included, so that error
    // messages point to the right field.
    target.tv_order_driver_agreement_consignorMargin_left = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorMargin_left, "field 'tv_order_driver_agreement_consignorMargin_left'", TextView.class);
    target.tvOrderDriverAgreementConsignorMargin = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorMargin, "field 'tvOrderDriverAgreementConsignorMargin'", TextView.class);
    target.tv_order_driver_agreement_driverMargin_left = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_driverMargin_left, "field 'tv_order_driver_agreement_driverMargin_left'", TextView.class);
    target.tvOrderDriverAgreementDriverMargin = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_driverMargin, "field 'tvOrderDriverAgreementDriverMargin'", TextView.class);
    target.tvOrderDriverAgreementLatestPayDay = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_latestPayDay, "field 'tvOrderDriverAgreementLatestPayDay'", TextView.class);
    target.tvOrderDriverAgreementSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_senderAddress, "field 'tvOrderDriverAgreementSenderAddress'", TextView.class);
    target.tvOrderDriverAgreementReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_receiverAddress, "field 'tvOrderDriverAgreementReceiverAddress'", TextView.class);
    // These two lookups expect LinearLayout instead of TextView. The views with these ids in the
    // layout must be LinearLayout or a subclass of it, or binding throws here.
    target.llFhContainer = Utils.findRequiredViewAsType(source, R.id.llFhContainer, "field 'llFhContainer'", LinearLayout.class);
    target.llXhContainer = Utils.findRequiredViewAsType(source, R.id.llXhContainer, "field 'llXhContainer'", LinearLayout.class);
    target.tvOrderDriverAgreementCarTypeCarLength = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_carType_carLength, "field 'tvOrderDriverAgreementCarTypeCarLength'", TextView.class);
    target.tvOrderDriverAgreementLoadUnloadNum = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_loadUnloadNum, "field 'tvOrderDriverAgreementLoadUnloadNum'", TextView.class);
    target.tvOrderDriverAgreementCargoName = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_cargoName, "field 'tvOrderDriverAgreementCargoName'", TextView.class);
    target.tvOrderDriverAgreementCargoWeightVolume = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_cargoWeightVolume, "field 'tvOrderDriverAgreementCargoWeightVolume'", TextView.class);
    target.tvOrderDriverAgreementRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_remark, "field 'tvOrderDriverAgreementRemark'", TextView.class);
    // TabLayout comes from the design support library, so the layout's view with this id must be
    // that class or a subclass of it.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tvOrderDriverAgreementConsignorNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorName_left, "field 'tvOrderDriverAgreementConsignorNameLeft'", TextView.class);
    target.tvOrderDriverAgreementConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorName, "field 'tvOrderDriverAgreementConsignorName'", TextView.class);
    target.tvOrderDriverAgreementConsignorPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorPhone, "field 'tvOrderDriverAgreementConsignorPhone'", TextView.class);
    target.tvOrderDriverAgreementConsignorAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorAddr, "field 'tvOrderDriverAgreementConsignorAddr'", TextView.class);
    target.tvOrderDriverAgreementConsignorAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorAgreeTime, "field 'tvOrderDriverAgreementConsignorAgreeTime'", TextView.class);
    target.tvOrderDriverAgreementLooksContract = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_looks_contract, "field 'tvOrderDriverAgreementLooksContract'", TextView.class);
    // This is the last binding. A field added to the activity needs a lookup here and a matching
    // null assignment in unbind.
    target.tvOrderDriverAgreementTrue = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_true, "field 'tvOrderDriverAgreementTrue'", TextView.class);
  }

  /**
   * Releases every view reference taken in the constructor, so the activity no longer holds them
   * after its views are discarded.
   */
  @Override
  public void unbind() {
    // Copies the target into a local first, because the field is cleared next while the activity's
    // fields still have to be nulled through it.
    ConfirmAgreementActivity target = this.target;
    // Example: after the first unbind sets target to null, a second call reaches this check and
    // throws IllegalStateException instead of failing on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that this binding also stops referencing the activity.
    this.target = null;

    // Every field the constructor set is nulled here. A field assigned there but left out of this
    // list would keep its view referenced after unbind.
    target.tvOrderDriverAgreementTips = null;
    target.tvOrderDriverAgreementAgreementNo = null;
    target.tvOrderDriverAgreementAgreementLabel = null;
    target.tvOrderDriverAgreementOrderNo = null;
    target.tvOrderDriverAgreementWaybillNo = null;
    target.tvOrderDriverAgreementTotalAmount = null;
    target.tvOrderDriverAgreementActualAmount = null;
    target.tvOrderDriverAgreementGasCardAmount = null;
    target.tv_order_driver_agreement_consignorMargin_left = null;
    target.tvOrderDriverAgreementConsignorMargin = null;
    target.tv_order_driver_agreement_driverMargin_left = null;
    target.tvOrderDriverAgreementDriverMargin = null;
    target.tvOrderDriverAgreementLatestPayDay = null;
    target.tvOrderDriverAgreementSenderAddress = null;
    target.tvOrderDriverAgreementReceiverAddress = null;
    target.llFhContainer = null;
    target.llXhContainer = null;
    target.tvOrderDriverAgreementCarTypeCarLength = null;
    target.tvOrderDriverAgreementLoadUnloadNum = null;
    target.tvOrderDriverAgreementCargoName = null;
    target.tvOrderDriverAgreementCargoWeightVolume = null;
    target.tvOrderDriverAgreementRemark = null;
    target.tablayout = null;
    target.tvOrderDriverAgreementConsignorNameLeft = null;
    target.tvOrderDriverAgreementConsignorName = null;
    target.tvOrderDriverAgreementConsignorPhone = null;
    target.tvOrderDriverAgreementConsignorAddr = null;
    target.tvOrderDriverAgreementConsignorAgreeTime = null;
    target.tvOrderDriverAgreementLooksContract = null;
    target.tvOrderDriverAgreementTrue = null;
  }
}
