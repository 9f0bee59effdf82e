/*
 * Binds the activity's seven annotated view fields by id from a root view, and clears them again
 * on unbind. Either constructor must run after the layout is set, because each lookup throws if
 * its view is missing or of another type.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineIdCardCertificationActivity_ViewBinding implements Unbinder {
  private MineIdCardCertificationActivity target;

  /**
   * Uses the window's decor view as the search root, so it sees the whole content view.
   */
  public MineIdCardCertificationActivity_ViewBinding(MineIdCardCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineIdCardCertificationActivity_ViewBinding(MineIdCardCertificationActivity target,
      View source) {
    this.target = target;

    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivIcCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_ic_card_positive, "field 'ivIcCardPositive'", ImageView.class);
    target.ivIcCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_ic_card_reverse, "field 'ivIcCardReverse'", ImageView.class);
    target.etIdCardName = Utils.findRequiredViewAsType(source, R.id.et_id_card_name, "field 'etIdCardName'", EditText.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.tvIdCardSubmit = Utils.findRequiredViewAsType(source, R.id.tv_id_card_submit, "field 'tvIdCardSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineIdCardCertificationActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivIcCardPositive = null;
    target.ivIcCardReverse = null;
    target.etIdCardName = null;
    target.etIdCardNumber = null;
    target.tvIdCardSubmit = null;
  }
}
