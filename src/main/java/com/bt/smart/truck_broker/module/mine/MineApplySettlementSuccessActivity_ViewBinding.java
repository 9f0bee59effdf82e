/*
 * Binds the back image, the title, the batch-number label and the OK button of
 * MineApplySettlementSuccessActivity by resource id, and clears them on unbind. Every lookup is
 * required, so the layout must contain all four ids with matching view types, or the constructor
 * throws.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineApplySettlementSuccessActivity_ViewBinding implements Unbinder {
  private MineApplySettlementSuccessActivity target;

  public MineApplySettlementSuccessActivity_ViewBinding(MineApplySettlementSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineApplySettlementSuccessActivity_ViewBinding(MineApplySettlementSuccessActivity target,
      View source) {
    this.target = target;

    // img_back and tv_title are required just like the screen's own views, so the success layout
    // must include them.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvApplySettlementSuccessNumber = Utils.findRequiredViewAsType(source, R.id.tv_apply_settlement_success_number, "field 'tvApplySettlementSuccessNumber'", TextView.class);
    target.tvApplySettlementSuccessOk = Utils.findRequiredViewAsType(source, R.id.tv_apply_settlement_success_ok, "field 'tvApplySettlementSuccessOk'", TextView.class);
  }

  @Override
  public void unbind() {
    MineApplySettlementSuccessActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvApplySettlementSuccessNumber = null;
    target.tvApplySettlementSuccessOk = null;
  }
}
