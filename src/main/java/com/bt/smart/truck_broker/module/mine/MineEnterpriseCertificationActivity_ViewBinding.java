/*
 * Connects the twelve view fields of MineEnterpriseCertificationActivity to views in its layout by
 * id, and sets each of them back to null in unbind.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineEnterpriseCertificationActivity_ViewBinding implements Unbinder {
  private MineEnterpriseCertificationActivity target;

  @UiThread
  public MineEnterpriseCertificationActivity_ViewBinding(MineEnterpriseCertificationActivity target) {
    // Views are searched under the window's decor view, so the content layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEnterpriseCertificationActivity_ViewBinding(MineEnterpriseCertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so layout
    // ids, view types and field types have to change together.
    target.setEnterpriseCertificationRadioGroup = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_group, "field 'setEnterpriseCertificationRadioGroup'", RadioGroup.class);
    target.setEnterpriseCertificationRadioBtnGr = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_btn_gr, "field 'setEnterpriseCertificationRadioBtnGr'", RadioButton.class);
    target.setEnterpriseCertificationRadioBtnDw = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_btn_dw, "field 'setEnterpriseCertificationRadioBtnDw'", RadioButton.class);
    target.ivIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'ivIdCardPositive'", ImageView.class);
    target.iv_id_card_positive_yy_zz = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive_yy_zz, "field 'iv_id_card_positive_yy_zz'", ImageView.class);
    target.iv_id_card_positive_dlysxkz = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive_dlysxkz, "field 'iv_id_card_positive_dlysxkz'", ImageView.class);
    // The field name differs from its id, recy_check; renaming either side must keep this pairing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_check, "field 'recyclerView'", RecyclerView.class);
    target.tv_enterprise_certification_tj = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_tj, "field 'tv_enterprise_certification_tj'", TextView.class);
    target.et_enterprise_certification_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_certification_name, "field 'et_enterprise_certification_name'", EditText.class);
    target.tv_enterprise_certification_dq = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_dq, "field 'tv_enterprise_certification_dq'", TextView.class);
    // This field is looked up as an EditText although its name starts with tv, so the view with
    // this id in the layout must be an EditText.
    target.tv_enterprise_certification_xx_address = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_xx_address, "field 'tv_enterprise_certification_xx_address'", EditText.class);
    target.et_company_bbr = Utils.findRequiredViewAsType(source, R.id.et_company_bbr, "field 'et_company_bbr'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEnterpriseCertificationActivity target = this.target;
    // Guards against unbinding twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields no longer point at its views, so the activity
    // must not use them after unbind.
    target.setEnterpriseCertificationRadioGroup = null;
    target.setEnterpriseCertificationRadioBtnGr = null;
    target.setEnterpriseCertificationRadioBtnDw = null;
    target.ivIdCardPositive = null;
    target.iv_id_card_positive_yy_zz = null;
    target.iv_id_card_positive_dlysxkz = null;
    target.recyclerView = null;
    target.tv_enterprise_certification_tj = null;
    target.et_enterprise_certification_name = null;
    target.tv_enterprise_certification_dq = null;
    target.tv_enterprise_certification_xx_address = null;
    target.et_company_bbr = null;
  }
}
