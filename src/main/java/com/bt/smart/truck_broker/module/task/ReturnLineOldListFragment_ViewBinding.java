/*
 * Fills ReturnLineOldListFragment's list field from the layout's list_line view. It fails if that
 * view is missing or is not a RefreshRecyclerView. unbind sets the field back to null, so the
 * fragment must not use the list after unbinding.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.bt.smart.truck_broker.R;

public class ReturnLineOldListFragment_ViewBinding implements Unbinder {
  private ReturnLineOldListFragment target;

  @UiThread
  public ReturnLineOldListFragment_ViewBinding(ReturnLineOldListFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnLineOldListFragment target = this.target;
    // Calling unbind twice throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
