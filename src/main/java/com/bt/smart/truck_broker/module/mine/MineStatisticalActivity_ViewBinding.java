/*
 * Binds the activity's eleven view fields to views in its layout and clears them again, following
 * the ButterKnife Unbinder contract. One constructor looks the views up under the window's decor
 * view; the other takes any root view. unbind nulls every field that was set and may run only once
 * per binder.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.github.mikephil.charting.charts.BarChart;

public class MineStatisticalActivity_ViewBinding implements Unbinder {
  private MineStatisticalActivity target;

  public MineStatisticalActivity_ViewBinding(MineStatisticalActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineStatisticalActivity_ViewBinding(MineStatisticalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the error message.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
    target.mBarChartOrder = Utils.findRequiredViewAsType(source, R.id.chart_order, "field 'mBarChartOrder'", BarChart.class);
    target.mBarCharDeal = Utils.findRequiredViewAsType(source, R.id.chart_deal, "field 'mBarCharDeal'", BarChart.class);
    target.lastDay7 = Utils.findRequiredViewAsType(source, R.id.lastDay7, "field 'lastDay7'", TextView.class);
    target.lastDay30 = Utils.findRequiredViewAsType(source, R.id.lastDay30, "field 'lastDay30'", TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvOrderNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_number_label, "field 'tvOrderNumberLabel'", TextView.class);
    target.tvDealNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_deal_number_label, "field 'tvDealNumberLabel'", TextView.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineStatisticalActivity target = this.target;
    // A second unbind call fails here. Clearing target first marks this binder as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvDealNumber = null;
    target.mBarChartOrder = null;
    target.mBarCharDeal = null;
    target.lastDay7 = null;
    target.lastDay30 = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.tvOrderNumberLabel = null;
    target.tvDealNumberLabel = null;
    target.llTable = null;
  }
}
