/*
 * Looks up the rating screen's views by id and stores them in the matching fields of
 * AssessOrderActivity, then clears those fields again on unbind. The constructor must run before
 * the activity touches any of the fields. After unbind the fields are null.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class AssessOrderActivity_ViewBinding implements Unbinder {
  private AssessOrderActivity target;

  /**
   * Convenience constructor that searches the whole window, starting from the decor view, so the
   * activity's content view must already be set when it is called.
   */
  public AssessOrderActivity_ViewBinding(AssessOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so unbind can clear it later; each lookup below fails with an exception
   * naming the field if the id is missing or the view has a different type.
   */
  public AssessOrderActivity_ViewBinding(AssessOrderActivity target, View source) {
    this.target = target;

    target.llEvaluationHp = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_hp, "field 'llEvaluationHp'", LinearLayout.class);
    target.imgHp = Utils.findRequiredViewAsType(source, R.id.img_hp, "field 'imgHp'", ImageView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
    target.ll_evaluation_zp = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_zp, "field 'll_evaluation_zp'", LinearLayout.class);
    target.imgZp = Utils.findRequiredViewAsType(source, R.id.img_zp, "field 'imgZp'", ImageView.class);
    target.tv_zp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tv_zp'", TextView.class);
    target.ll_evaluation_cp = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_cp, "field 'll_evaluation_cp'", LinearLayout.class);
    target.imgCp = Utils.findRequiredViewAsType(source, R.id.img_cp, "field 'imgCp'", ImageView.class);
    target.tv_cp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tv_cp'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  /**
   * Only the first call clears the fields; the target is set to null first, so any later call
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    AssessOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEvaluationHp = null;
    target.imgHp = null;
    target.tvHp = null;
    target.ll_evaluation_zp = null;
    target.imgZp = null;
    target.tv_zp = null;
    target.ll_evaluation_cp = null;
    target.imgCp = null;
    target.tv_cp = null;
    target.tvSubmit = null;
  }
}
