/*
 * Binds ReturnLineListFragment's swipe-refresh container and its list (id list_line) into the
 * fragment's fields, and nulls them on unbind(). The required lookups throw, naming the field, if
 * an id is absent or of the wrong type.
 */
package com.bt.smart.truck_broker.moudle.task;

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
        // A second unbind() fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshReturnLines = null;
        target.refreshRecyclerView = null;
    }
}
