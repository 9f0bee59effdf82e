/*
 * Binds the fragment's single list view from a root view and sets it back to null on unbind. A
 * second unbind throws because the target is already cleared.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

public class MineEvaluationListFragment_ViewBinding implements Unbinder {
    private MineEvaluationListFragment target;

    public MineEvaluationListFragment_ViewBinding(MineEvaluationListFragment target, View source) {
        this.target = target;

        target.slvFragMineEvaluationList = Utils.findRequiredViewAsType(source, R.id.slv_frag_mine_evaluation_list, "field 'slvFragMineEvaluationList'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        MineEvaluationListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slvFragMineEvaluationList = null;
    }
}
