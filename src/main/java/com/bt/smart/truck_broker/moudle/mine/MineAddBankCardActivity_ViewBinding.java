/*
 * Wires the eight widgets of the add-bank-card layout into the matching fields of
 * MineAddBankCardActivity and later clears them. Construction looks each id up under one root view
 * and assigns the result, cast to the field's widget type. unbind then drops every reference once.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineAddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and that marks the binding
   * as spent.
   */
  private MineAddBankCardActivity target;

  public MineAddBankCardActivity_ViewBinding(MineAddBankCardActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineAddBankCardActivity_ViewBinding(MineAddBankCardActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class. The quoted field name only labels the
    // failure message when the id is absent or the type differs.
    target.ivAddBankCardIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_add_bank_card_id_card_positive, "field 'ivAddBankCardIdCardPositive'", RoundedImageView.class);
    target.ivAddBankCardIdCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_add_bank_card_id_card_reverse, "field 'ivAddBankCardIdCardReverse'", RoundedImageView.class);
    target.tvAddBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_name, "field 'tvAddBankCardName'", TextView.class);
    target.tvAddBankCardIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_id_card_number, "field 'tvAddBankCardIdCardNumber'", TextView.class);
    target.etAddBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_number, "field 'etAddBankCardNumber'", EditText.class);
    target.ivAddBankCardSanning = Utils.findRequiredViewAsType(source, R.id.iv_add_bank_card_sanning, "field 'ivAddBankCardSanning'", ImageView.class);
    target.etAddBankCardPhone = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_phone, "field 'etAddBankCardPhone'", EditText.class);
    target.tvAddCardOneNext = Utils.findRequiredViewAsType(source, R.id.tv_add_card_one_next, "field 'tvAddCardOneNext'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAddBankCardActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the widgets be released with their layout even while the activity
    // object is still referenced.
    target.ivAddBankCardIdCardPositive = null;
    target.ivAddBankCardIdCardReverse = null;
    target.tvAddBankCardName = null;
    target.tvAddBankCardIdCardNumber = null;
    target.etAddBankCardNumber = null;
    target.ivAddBankCardSanning = null;
    target.etAddBankCardPhone = null;
    target.tvAddCardOneNext = null;
  }
}
