/*
 * Connects MineReceivedEvaluationFragment's ten annotated view fields to the views in a given
 * layout root, and releases them again. The constructor looks up each view by id and casts it to
 * the declared type; unbind sets every field back to null. The same object can be unbound only
 * once.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.AnnularChartView;
import com.bt.smart.truck_broker.widget.view.CustomViewpager;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

/**
 * Holds the target fragment between binding and unbinding; null after unbind.
 */
public class MineReceivedEvaluationFragment_ViewBinding implements Unbinder {
  private MineReceivedEvaluationFragment target;

  @UiThread
  public MineReceivedEvaluationFragment_ViewBinding(MineReceivedEvaluationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the view has a
    // different type, with the quoted field name in the message.
    target.receivedRefresh = Utils.findRequiredViewAsType(source, R.id.received_refresh, "field 'receivedRefresh'", SwipeRefreshLayout.class);
    target.tvReceivedEvaluationGoodsRoot = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_goods_root, "field 'tvReceivedEvaluationGoodsRoot'", TextView.class);
    target.tvReceivedEvaluationHpNumber = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_hp_number, "field 'tvReceivedEvaluationHpNumber'", TextView.class);
    target.tvReceivedEvaluationZpNumber = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_zp_number, "field 'tvReceivedEvaluationZpNumber'", TextView.class);
    target.tvReceivedEvaluationCpNumber = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_cp_number, "field 'tvReceivedEvaluationCpNumber'", TextView.class);
    target.slvMineEvaluationList = Utils.findRequiredViewAsType(source, R.id.slv_mine_evaluation_list, "field 'slvMineEvaluationList'", ScrollListView.class);
    target.tabEvaluation = Utils.findRequiredViewAsType(source, R.id.tab_evaluation, "field 'tabEvaluation'", TabLayout.class);
    target.viewpagerEvaluation = Utils.findRequiredViewAsType(source, R.id.viewpager_evaluation, "field 'viewpagerEvaluation'", CustomViewpager.class);
    target.annularChartView = Utils.findRequiredViewAsType(source, R.id.annularChartView, "field 'annularChartView'", AnnularChartView.class);
    target.tvReceivedEvaluationNumber = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_number, "field 'tvReceivedEvaluationNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReceivedEvaluationFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields that may already belong
    // to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the fragment keeps no references to
    // a destroyed view tree.
    target.receivedRefresh = null;
    target.tvReceivedEvaluationGoodsRoot = null;
    target.tvReceivedEvaluationHpNumber = null;
    target.tvReceivedEvaluationZpNumber = null;
    target.tvReceivedEvaluationCpNumber = null;
    target.slvMineEvaluationList = null;
    target.tabEvaluation = null;
    target.viewpagerEvaluation = null;
    target.annularChartView = null;
    target.tvReceivedEvaluationNumber = null;
  }
}
