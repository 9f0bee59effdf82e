/*
 * Finds the cargo-type grid and the title bar's right text view in a view tree and assigns them to
 * the activity's fields. The single-argument constructor searches the window's decor view. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TaskAddSelectCargoTypeActivity_ViewBinding implements Unbinder {
  private TaskAddSelectCargoTypeActivity target;

  public TaskAddSelectCargoTypeActivity_ViewBinding(TaskAddSelectCargoTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskAddSelectCargoTypeActivity_ViewBinding(TaskAddSelectCargoTypeActivity target,
      View source) {
    this.target = target;

    target.recyclerTaskAddSelectCargoType = Utils.findRequiredViewAsType(source, R.id.recycler_task_add_select_cargo_type, "field 'recyclerTaskAddSelectCargoType'", RecyclerView.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskAddSelectCargoTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTaskAddSelectCargoType = null;
    target.tvTitlebarRight = null;
  }
}
