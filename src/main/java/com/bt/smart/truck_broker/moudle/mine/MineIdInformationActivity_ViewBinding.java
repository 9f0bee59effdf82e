/*
 * Binds the activity's two RoundImageView fields to the views with ids iv_id_information_positive
 * and iv_id_information_reverse. The views are looked up in a given root, or in the window's decor
 * view by default. unbind clears both fields and drops the target reference.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.RoundImageView;

public class MineIdInformationActivity_ViewBinding implements Unbinder {
  private MineIdInformationActivity target;

  public MineIdInformationActivity_ViewBinding(MineIdInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineIdInformationActivity_ViewBinding(MineIdInformationActivity target, View source) {
    this.target = target;

    target.ivIdInformationPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_information_positive, "field 'ivIdInformationPositive'", RoundImageView.class);
    target.ivIdInformationReverse = Utils.findRequiredViewAsType(source, R.id.iv_id_information_reverse, "field 'ivIdInformationReverse'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    MineIdInformationActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdInformationPositive = null;
    target.ivIdInformationReverse = null;
  }
}
