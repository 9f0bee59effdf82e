/*
 * Assigns the seven views of the ID-card activity to its package-private fields by resource id,
 * and sets them back to null on unbind.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineIdCardCertificationActivity_ViewBinding implements Unbinder {
  private  MineIdCardCertificationActivity target;

  public MineIdCardCertificationActivity_ViewBinding( MineIdCardCertificationActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineIdCardCertificationActivity_ViewBinding( MineIdCardCertificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when a view id is absent
    // from the layout or is of another type.
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivIcCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_ic_card_positive, "field 'ivIcCardPositive'", ImageView.class);
    target.ivIcCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_ic_card_reverse, "field 'ivIcCardReverse'", ImageView.class);
    target.etIdCardName = Utils.findRequiredViewAsType(source, R.id.et_id_card_name, "field 'etIdCardName'", EditText.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
  }

  @Override
  public void unbind() {
     MineIdCardCertificationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivIcCardPositive = null;
    target.ivIcCardReverse = null;
    target.etIdCardName = null;
    target.etIdCardNumber = null;
    target.tvTitlebarRight = null;
  }
}
