/*
 * Binds the enterprise-certification activity's views: the radio group with its two buttons, three
 * image slots, a RecyclerView, the submit text, the text inputs and the region text. unbind()
 * nulls them again. The binding must be built after the layout is in place and unbound only once.
 */
package com.bt.smart.truck_broker.moudle.mine;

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

  public MineEnterpriseCertificationActivity_ViewBinding(MineEnterpriseCertificationActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public MineEnterpriseCertificationActivity_ViewBinding(MineEnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    // The group and each of its two buttons get separate fields, so code can read either the
    // checked id or a single button's state.
    target.setEnterpriseCertificationRadioGroup = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_group, "field 'setEnterpriseCertificationRadioGroup'", RadioGroup.class);
    target.setEnterpriseCertificationRadioBtnGr = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_btn_gr, "field 'setEnterpriseCertificationRadioBtnGr'", RadioButton.class);
    target.setEnterpriseCertificationRadioBtnDw = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_btn_dw, "field 'setEnterpriseCertificationRadioBtnDw'", RadioButton.class);
    // Three separate ImageView slots, each a required lookup that throws if the id is absent or is
    // not an ImageView.
    target.ivIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'ivIdCardPositive'", ImageView.class);
    target.iv_id_card_positive_yy_zz = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive_yy_zz, "field 'iv_id_card_positive_yy_zz'", ImageView.class);
    target.iv_id_card_positive_dlysxkz = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive_dlysxkz, "field 'iv_id_card_positive_dlysxkz'", ImageView.class);
    // Here the field name and the id differ: the view with id recy_check fills the field
    // recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_check, "field 'recyclerView'", RecyclerView.class);
    target.tv_enterprise_certification_tj = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_tj, "field 'tv_enterprise_certification_tj'", TextView.class);
    target.et_enterprise_certification_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_certification_name, "field 'et_enterprise_certification_name'", EditText.class);
    target.tv_enterprise_certification_dq = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_dq, "field 'tv_enterprise_certification_dq'", TextView.class);
    // Although this field starts with tv_, it is looked up as an EditText. Changing this id to a
    // plain TextView in the layout would make the cast fail and throw.
    target.tv_enterprise_certification_xx_address = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_xx_address, "field 'tv_enterprise_certification_xx_address'", EditText.class);
    target.et_company_bbr = Utils.findRequiredViewAsType(source, R.id.et_company_bbr, "field 'et_company_bbr'", EditText.class);
  }

  @Override
  public void unbind() {
    MineEnterpriseCertificationActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code such as a late permission or photo callback that uses these fields would
    // find null.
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
