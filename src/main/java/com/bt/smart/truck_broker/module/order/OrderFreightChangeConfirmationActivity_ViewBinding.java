/*
 * Connects each bound field of OrderFreightChangeConfirmationActivity to the view with its id
 * under a root view, and clears those fields again on unbind. The constructors fill all
 * twenty-eight fields in one pass. Each lookup fails at once if a view is missing or has another
 * type. unbind sets every field back to null and forgets the activity, so a second unbind is
 * rejected. Binding must happen after the activity's content view is set, since the lookups search
 * the inflated layout.
 */
package com.bt.smart.truck_broker.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class OrderFreightChangeConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind, and that null is how a
   * repeated unbind is detected.
   */
  private OrderFreightChangeConfirmationActivity target;

  /**
   * Uses the window's decor view as the root, so every id anywhere in the activity's content is
   * reachable.
   */
  @UiThread
  public OrderFreightChangeConfirmationActivity_ViewBinding(
      OrderFreightChangeConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view; all lookups search only below source, so the layout must already be
   * inflated under it.
   */
  @UiThread
  public OrderFreightChangeConfirmationActivity_ViewBinding(
      OrderFreightChangeConfirmationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if it cannot be
    // cast to the given class, and the quoted text names the field in that error. The same pattern
    // repeats for each field below.
    target.tvOrderDriverAgreementAgreementNo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_agreementNo, "field 'tvOrderDriverAgreementAgreementNo'", TextView.class);
    target.tvOrderDriverAgreementOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_orderNo, "field 'tvOrderDriverAgreementOrderNo'", TextView.class);
    target.tvOrderDriverAgreementWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_waybillNo, "field 'tvOrderDriverAgreementWaybillNo'", TextView.class);
    target.tvOrderDriverOldAgreementTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_old_agreement_totalAmount, "field 'tvOrderDriverOldAgreementTotalAmount'", TextView.class);
    target.tvOrderDriverAgreementTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_totalAmount, "field 'tvOrderDriverAgreementTotalAmount'", TextView.class);
    target.tvOrderDriverAgreementActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_actualAmount, "field 'tvOrderDriverAgreementActualAmount'", TextView.class);
    target.tvOrderDriverAgreementGasCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_gasCardAmount, "field 'tvOrderDriverAgreementGasCardAmount'", TextView.class);
    target.tvOrderDriverAgreementConsignorMargin = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorMargin, "field 'tvOrderDriverAgreementConsignorMargin'", TextView.class);
    target.tvOrderDriverAgreementDriverMargin = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_driverMargin, "field 'tvOrderDriverAgreementDriverMargin'", TextView.class);
    target.tvOrderDriverAgreementLatestPayDay = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_latestPayDay, "field 'tvOrderDriverAgreementLatestPayDay'", TextView.class);
    target.tvOrderDriverAgreementChangeWhy = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_change_why, "field 'tvOrderDriverAgreementChangeWhy'", TextView.class);
    target.tvOrderDriverAgreementSenderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_senderAddress, "field 'tvOrderDriverAgreementSenderAddress'", TextView.class);
    target.tvOrderDriverAgreementReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_receiverAddress, "field 'tvOrderDriverAgreementReceiverAddress'", TextView.class);
    // The two containers are bound as LinearLayout because the activity adds the load and unload
    // rows to them.
    target.llFhContainer = Utils.findRequiredViewAsType(source, R.id.llFhContainer, "field 'llFhContainer'", LinearLayout.class);
    target.llXhContainer = Utils.findRequiredViewAsType(source, R.id.llXhContainer, "field 'llXhContainer'", LinearLayout.class);
    target.tvOrderDriverAgreementCarTypeCarLength = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_carType_carLength, "field 'tvOrderDriverAgreementCarTypeCarLength'", TextView.class);
    target.tvOrderDriverAgreementLoadUnloadNum = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_loadUnloadNum, "field 'tvOrderDriverAgreementLoadUnloadNum'", TextView.class);
    target.tvOrderDriverAgreementCargoName = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_cargoName, "field 'tvOrderDriverAgreementCargoName'", TextView.class);
    target.tvOrderDriverAgreementCargoWeightVolume = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_cargoWeightVolume, "field 'tvOrderDriverAgreementCargoWeightVolume'", TextView.class);
    target.tvOrderDriverAgreementRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_remark, "field 'tvOrderDriverAgreementRemark'", TextView.class);
    // Bound as TabLayout so the activity can add the party tabs and its selection listener to it.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tvOrderDriverAgreementConsignorNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorName_left, "field 'tvOrderDriverAgreementConsignorNameLeft'", TextView.class);
    target.tvOrderDriverAgreementConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorName, "field 'tvOrderDriverAgreementConsignorName'", TextView.class);
    target.tvOrderDriverAgreementConsignorPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorPhone, "field 'tvOrderDriverAgreementConsignorPhone'", TextView.class);
    target.tvOrderDriverAgreementConsignorAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorAddr, "field 'tvOrderDriverAgreementConsignorAddr'", TextView.class);
    target.tvOrderDriverAgreementConsignorAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_consignorAgreeTime, "field 'tvOrderDriverAgreementConsignorAgreeTime'", TextView.class);
    target.tvOrderDriverAgreementLooksContract = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_looks_contract, "field 'tvOrderDriverAgreementLooksContract'", TextView.class);
    target.tvOrderDriverAgreementTrue = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_agreement_true, "field 'tvOrderDriverAgreementTrue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFreightChangeConfirmationActivity target = this.target;
    // A second call throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps nothing of the
    // activity afterwards.
    this.target = null;

    // Each bound field is nulled so the activity holds no view references after unbinding, in the
    // same order in which they were bound.
    target.tvOrderDriverAgreementAgreementNo = null;
    target.tvOrderDriverAgreementOrderNo = null;
    target.tvOrderDriverAgreementWaybillNo = null;
    target.tvOrderDriverOldAgreementTotalAmount = null;
    target.tvOrderDriverAgreementTotalAmount = null;
    target.tvOrderDriverAgreementActualAmount = null;
    target.tvOrderDriverAgreementGasCardAmount = null;
    target.tvOrderDriverAgreementConsignorMargin = null;
    target.tvOrderDriverAgreementDriverMargin = null;
    target.tvOrderDriverAgreementLatestPayDay = null;
    target.tvOrderDriverAgreementChangeWhy = null;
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
