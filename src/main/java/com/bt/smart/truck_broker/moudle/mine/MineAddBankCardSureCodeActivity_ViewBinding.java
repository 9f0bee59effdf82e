package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

/**
 * Binds the verification-code screen's views onto the activity's fields.
 */
public class MineAddBankCardSureCodeActivity_ViewBinding implements Unbinder {
  private MineAddBankCardSureCodeActivity target;

  public MineAddBankCardSureCodeActivity_ViewBinding(MineAddBankCardSureCodeActivity target) {
    // The one-argument form searches the decor view, so it needs a content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public MineAddBankCardSureCodeActivity_ViewBinding(MineAddBankCardSureCodeActivity target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a wrong view type throws during binding.
    target.tvAddBankCardSecondName = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_name, "field 'tvAddBankCardSecondName'", TextView.class);
    target.tvAddBankCardSecondNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_number, "field 'tvAddBankCardSecondNumber'", TextView.class);
    target.tvAddBankCardSecondStatus = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_status, "field 'tvAddBankCardSecondStatus'", TextView.class);
    target.tvAddBankCardSecondPhone = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_phone, "field 'tvAddBankCardSecondPhone'", TextView.class);
    target.etAddBankCardSecondCode = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_second_code, "field 'etAddBankCardSecondCode'", EditText.class);
    target.tvAddBankCardSecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_get_code, "field 'tvAddBankCardSecondGetCode'", TextView.class);
    target.tvAddCardSecondSure = Utils.findRequiredViewAsType(source, R.id.tv_add_card_second_sure, "field 'tvAddCardSecondSure'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAddBankCardSureCodeActivity target = this.target;
    // unbind may run only once. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddBankCardSecondName = null;
    target.tvAddBankCardSecondNumber = null;
    target.tvAddBankCardSecondStatus = null;
    target.tvAddBankCardSecondPhone = null;
    target.etAddBankCardSecondCode = null;
    target.tvAddBankCardSecondGetCode = null;
    target.tvAddCardSecondSure = null;
  }
}
