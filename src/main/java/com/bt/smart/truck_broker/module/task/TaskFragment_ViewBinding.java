/*
 * Binds the task tab's record button, radio group, both radio buttons and fragment container from
 * the given view. unbind clears them again. It has only the view-based constructor, because the
 * fragment supplies its own inflated view rather than a window.
 */
package com.bt.smart.truck_broker.module.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // ButterKnife throws if a required id is missing from the tree or is not of the expected
    // class. The quoted field name is used in that error.
    target.tvTaskRecord = Utils.findRequiredViewAsType(source, R.id.tv_task_record, "field 'tvTaskRecord'", TextView.class);
    target.setTaskRadioGroup = Utils.findRequiredViewAsType(source, R.id.set_task_radio_group, "field 'setTaskRadioGroup'", RadioGroup.class);
    target.setTaskRadioBtnCp = Utils.findRequiredViewAsType(source, R.id.set_task_radio_btn_cp, "field 'setTaskRadioBtnCp'", RadioButton.class);
    target.setTaskRadioBtnHc = Utils.findRequiredViewAsType(source, R.id.set_task_radio_btn_hc, "field 'setTaskRadioBtnHc'", RadioButton.class);
    target.layFragme = Utils.findRequiredViewAsType(source, R.id.layFragme, "field 'layFragme'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskRecord = null;
    target.setTaskRadioGroup = null;
    target.setTaskRadioBtnCp = null;
    target.setTaskRadioBtnHc = null;
    target.layFragme = null;
  }
}
