/*
 * Connects a ReturnLineListFragment to its inflated layout with ButterKnife. The constructor looks
 * up the swipe-refresh container and the line list by id and stores them in the fragment's fields.
 * unbind clears those fields again, so each binding is meant to be created once and unbound once.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class ReturnLineListFragment_ViewBinding implements Unbinder {
  private ReturnLineListFragment target;

  @UiThread
  public ReturnLineListFragment_ViewBinding(ReturnLineListFragment target, View source) {
    this.target = target;

    target.refreshReturnLines = Utils.findRequiredViewAsType(source, R.id.refresh_return_lines, "field 'refreshReturnLines'", SwipeRefreshLayout.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'refreshRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnLineListFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing nothing without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshReturnLines = null;
    target.refreshRecyclerView = null;
  }
}
