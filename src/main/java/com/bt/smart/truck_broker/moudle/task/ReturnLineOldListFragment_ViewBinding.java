/*
 * Binds the paged RefreshRecyclerView (id list_line) of ReturnLineOldListFragment into its field
 * and nulls it on unbind(). The lookup throws, naming the field, if the id is absent or of another
 * type.
 */
package com.bt.smart.truck_broker.moudle.task;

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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat unbind() fail at the check above.
        this.target = null;

        target.refreshRecyclerView = null;
    }
}
