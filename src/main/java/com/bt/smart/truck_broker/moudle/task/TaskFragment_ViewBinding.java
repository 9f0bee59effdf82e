/*
 * Binds a TaskFragment's radio group, its two radio buttons and its frame container from an
 * inflated view, and releases them again. The constructor fills the fragment's fields once, and
 * unbind must then be called at most once.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the error raised when the view is missing.
    target.setTaskRadioGroup = Utils.findRequiredViewAsType(source, R.id.set_task_radio_group, "field 'setTaskRadioGroup'", RadioGroup.class);
    target.setTaskRadioBtnCp = Utils.findRequiredViewAsType(source, R.id.set_task_radio_btn_cp, "field 'setTaskRadioBtnCp'", RadioButton.class);
    target.setTaskRadioBtnHc = Utils.findRequiredViewAsType(source, R.id.set_task_radio_btn_hc, "field 'setTaskRadioBtnHc'", RadioButton.class);
    target.layFragme = Utils.findRequiredViewAsType(source, R.id.layFragme, "field 'layFragme'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setTaskRadioGroup = null;
    target.setTaskRadioBtnCp = null;
    target.setTaskRadioBtnHc = null;
    target.layFragme = null;
  }
}
