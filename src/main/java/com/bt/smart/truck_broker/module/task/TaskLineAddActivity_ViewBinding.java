/*
 * Assigns the line-adding screen's views to its fields from a view tree. These are the send and
 * receive selection rows with their lists, then label and text pairs for car model, volume/weight,
 * goods type and last time, and the submit button. The one-argument constructor searches the
 * activity window's decor view. unbind nulls all thirteen fields.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TaskLineAddActivity_ViewBinding implements Unbinder {
  private TaskLineAddActivity target;

  public TaskLineAddActivity_ViewBinding(TaskLineAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing or its view has the wrong type, construction
   * throws, naming the field in the quoted description.
   */
  public TaskLineAddActivity_ViewBinding(TaskLineAddActivity target, View source) {
    this.target = target;

    // Each selection row is paired with the RecyclerView that follows it, one pair for the sending
    // side and one for the receiving side.
    target.llTaskLineAddSendSelect = Utils.findRequiredViewAsType(source, R.id.ll_task_line_add_send_select, "field 'llTaskLineAddSendSelect'", LinearLayout.class);
    target.recyclerTaskLineAddSendSelect = Utils.findRequiredViewAsType(source, R.id.recycler_task_line_add_send_select, "field 'recyclerTaskLineAddSendSelect'", RecyclerView.class);
    target.llTaskLineAddReceiverSelect = Utils.findRequiredViewAsType(source, R.id.ll_task_line_add_receiver_select, "field 'llTaskLineAddReceiverSelect'", LinearLayout.class);
    target.recyclerTaskLineAddReceiverSelect = Utils.findRequiredViewAsType(source, R.id.recycler_task_line_add_receiver_select, "field 'recyclerTaskLineAddReceiverSelect'", RecyclerView.class);
    // From here the views come in pairs: a LinearLayout row for tapping, then the TextView that
    // shows the chosen value.
    target.llTaskLineAddCarModel = Utils.findRequiredViewAsType(source, R.id.ll_task_line_add_carModel, "field 'llTaskLineAddCarModel'", LinearLayout.class);
    target.tvTaskLineAddChoiceModel = Utils.findRequiredViewAsType(source, R.id.tv_task_line_add_choice_model, "field 'tvTaskLineAddChoiceModel'", TextView.class);
    target.llTaskLineAddVolumeWeight = Utils.findRequiredViewAsType(source, R.id.ll_task_line_add_volumeWeight, "field 'llTaskLineAddVolumeWeight'", LinearLayout.class);
    target.tvTaskLineAddVolumeWeight = Utils.findRequiredViewAsType(source, R.id.tv_task_line_add_volumeWeight, "field 'tvTaskLineAddVolumeWeight'", TextView.class);
    target.llTaskLineAddGoodsType = Utils.findRequiredViewAsType(source, R.id.ll_task_line_add_goodsType, "field 'llTaskLineAddGoodsType'", LinearLayout.class);
    target.tvTaskLineAddGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_task_line_add_goodsType, "field 'tvTaskLineAddGoodsType'", TextView.class);
    target.llTaskLineAddLastTime = Utils.findRequiredViewAsType(source, R.id.ll_task_line_add_lastTime, "field 'llTaskLineAddLastTime'", LinearLayout.class);
    target.tvTaskLineAddLastTime = Utils.findRequiredViewAsType(source, R.id.tv_task_line_add_lastTime, "field 'tvTaskLineAddLastTime'", TextView.class);
    // Only the submit view keeps its underscore name, which must match the field declared in
    // TaskLineAddActivity.
    target.tv_task_line_add_submit = Utils.findRequiredViewAsType(source, R.id.tv_task_line_add_submit, "field 'tv_task_line_add_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskLineAddActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaskLineAddSendSelect = null;
    target.recyclerTaskLineAddSendSelect = null;
    target.llTaskLineAddReceiverSelect = null;
    target.recyclerTaskLineAddReceiverSelect = null;
    target.llTaskLineAddCarModel = null;
    target.tvTaskLineAddChoiceModel = null;
    target.llTaskLineAddVolumeWeight = null;
    target.tvTaskLineAddVolumeWeight = null;
    target.llTaskLineAddGoodsType = null;
    target.tvTaskLineAddGoodsType = null;
    target.llTaskLineAddLastTime = null;
    target.tvTaskLineAddLastTime = null;
    target.tv_task_line_add_submit = null;
  }
}
