/*
 * Looks up each view that TaskLooksGoodsActivity needs inside a root view and stores it in the
 * activity's fields, then sets those fields back to null on unbind. Construction has to happen
 * after the activity's layout is in place, because every lookup is required and fails on a missing
 * or wrongly typed view. unbind may run only once, after binding.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskLooksGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null marks the bindings as already cleared.
   */
  private TaskLooksGoodsActivity target;

  public TaskLooksGoodsActivity_ViewBinding(TaskLooksGoodsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaskLooksGoodsActivity_ViewBinding(TaskLooksGoodsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is absent from source, and fails when the view is not of the given class; the quoted string
    // appears only in that error message.
    target.iv_task_looks_goods_back = Utils.findRequiredViewAsType(source, R.id.iv_task_looks_goods_back, "field 'iv_task_looks_goods_back'", ImageView.class);
    target.tvTitleTaskLooksGoodsLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_task_looks_goods_left, "field 'tvTitleTaskLooksGoodsLeft'", TextView.class);
    target.tvTitleTaskLooksGoodsRight = Utils.findRequiredViewAsType(source, R.id.tv_title_task_looks_goods_right, "field 'tvTitleTaskLooksGoodsRight'", TextView.class);
    target.lineTaskLooksGoodsSortDefault = Utils.findRequiredViewAsType(source, R.id.line_task_looks_goods_sort_default, "field 'lineTaskLooksGoodsSortDefault'", LinearLayout.class);
    target.tvTaskLooksGoodsSortDefault = Utils.findRequiredViewAsType(source, R.id.tv_task_looks_goods_sort_default, "field 'tvTaskLooksGoodsSortDefault'", TextView.class);
    target.ll_task_looks_goods_senior_scree = Utils.findRequiredViewAsType(source, R.id.ll_task_looks_goods_senior_scree, "field 'll_task_looks_goods_senior_scree'", LinearLayout.class);
    target.ll_task_looks_goods_wheres = Utils.findRequiredViewAsType(source, R.id.ll_task_looks_goods_wheres, "field 'll_task_looks_goods_wheres'", LinearLayout.class);
    target.tv_task_looks_goods_clear_where = Utils.findRequiredViewAsType(source, R.id.tv_task_looks_goods_clear_where, "field 'tv_task_looks_goods_clear_where'", TextView.class);
    target.recycler_task_looks_goods_label = Utils.findRequiredViewAsType(source, R.id.recycler_task_looks_goods_label, "field 'recycler_task_looks_goods_label'", RecyclerView.class);
    target.refreshTaskLooksGoods = Utils.findRequiredViewAsType(source, R.id.refresh_task_looks_goods, "field 'refreshTaskLooksGoods'", SmartRefreshLayout.class);
    target.recTaskLooksGoodsOrder = Utils.findRequiredViewAsType(source, R.id.rec_task_looks_goods_order, "field 'recTaskLooksGoodsOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskLooksGoodsActivity target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding stops holding the activity even if a later
    // step fails.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity keeps no view references
    // after teardown.
    target.iv_task_looks_goods_back = null;
    target.tvTitleTaskLooksGoodsLeft = null;
    target.tvTitleTaskLooksGoodsRight = null;
    target.lineTaskLooksGoodsSortDefault = null;
    target.tvTaskLooksGoodsSortDefault = null;
    target.ll_task_looks_goods_senior_scree = null;
    target.ll_task_looks_goods_wheres = null;
    target.tv_task_looks_goods_clear_where = null;
    target.recycler_task_looks_goods_label = null;
    target.refreshTaskLooksGoods = null;
    target.recTaskLooksGoodsOrder = null;
  }
}
