/*
 * Looks up the four views of MineIdInformationActivity by id, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.RoundImageView;

public class MineIdInformationActivity_ViewBinding implements Unbinder {
  private MineIdInformationActivity target;

  public MineIdInformationActivity_ViewBinding(MineIdInformationActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineIdInformationActivity_ViewBinding(MineIdInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is not found or the view is not
    // of the given type.
    target.ivIdInformationPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_information_positive, "field 'ivIdInformationPositive'", RoundImageView.class);
    target.ivIdInformationReverse = Utils.findRequiredViewAsType(source, R.id.iv_id_information_reverse, "field 'ivIdInformationReverse'", RoundImageView.class);
    target.tvMineIdInformationName = Utils.findRequiredViewAsType(source, R.id.tv_mine_id_information_name, "field 'tvMineIdInformationName'", TextView.class);
    target.tvMineIdInformationIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_id_information_id_number, "field 'tvMineIdInformationIdNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MineIdInformationActivity target = this.target;
    // A second call to unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivIdInformationPositive = null;
    target.ivIdInformationReverse = null;
    target.tvMineIdInformationName = null;
    target.tvMineIdInformationIdNumber = null;
  }
}
