/*
 * Finds the six views TaskVoiceBroadcastRecordActivity uses inside a root view and assigns them to
 * its fields, and unbind sets those fields back to null. Every lookup is required, so a missing id
 * or a view of another class makes construction fail. unbind may run only once.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskVoiceBroadcastRecordActivity_ViewBinding implements Unbinder {
  private TaskVoiceBroadcastRecordActivity target;

  public TaskVoiceBroadcastRecordActivity_ViewBinding(TaskVoiceBroadcastRecordActivity target) {
    // Roots the lookup at the window's decor view, which holds the activity's views only after its
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskVoiceBroadcastRecordActivity_ViewBinding(TaskVoiceBroadcastRecordActivity target,
      View source) {
    this.target = target;

    // The quoted field text is used only in the exception message when this lookup fails, naming
    // the field that could not be bound.
    target.llTaskVoiceBroadcastRecordClose = Utils.findRequiredViewAsType(source, R.id.ll_task_voice_broadcast_record_close, "field 'llTaskVoiceBroadcastRecordClose'", LinearLayout.class);
    target.rlTaskVoiceBroadcastRecordOpen = Utils.findRequiredViewAsType(source, R.id.rl_task_voice_broadcast_record_open, "field 'rlTaskVoiceBroadcastRecordOpen'", RelativeLayout.class);
    target.tvTaskVoiceBroadcastRecordOpenOrClose = Utils.findRequiredViewAsType(source, R.id.tv_task_voice_broadcast_record_open_or_close, "field 'tvTaskVoiceBroadcastRecordOpenOrClose'", TextView.class);
    target.recTaskVoiceBroadcast = Utils.findRequiredViewAsType(source, R.id.rec_task_voice_broadcast, "field 'recTaskVoiceBroadcast'", RecyclerView.class);
    target.refreshTaskVoiceBroadcast = Utils.findRequiredViewAsType(source, R.id.refresh_task_voice_broadcast, "field 'refreshTaskVoiceBroadcast'", SmartRefreshLayout.class);
    target.ivTaskVoiceBroadcastRecordAnim = Utils.findRequiredViewAsType(source, R.id.iv_task_voice_broadcast_record_anim, "field 'ivTaskVoiceBroadcastRecordAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskVoiceBroadcastRecordActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the views be collected even if the activity object
    // outlives them.
    target.llTaskVoiceBroadcastRecordClose = null;
    target.rlTaskVoiceBroadcastRecordOpen = null;
    target.tvTaskVoiceBroadcastRecordOpenOrClose = null;
    target.recTaskVoiceBroadcast = null;
    target.refreshTaskVoiceBroadcast = null;
    target.ivTaskVoiceBroadcastRecordAnim = null;
  }
}
