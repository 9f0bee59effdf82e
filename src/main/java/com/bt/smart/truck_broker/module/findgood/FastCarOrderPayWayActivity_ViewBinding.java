/*
 * Connects ten views in FastCarOrderPayWayActivity's layout to its fields, looking each one up by
 * id and expected type, and clears all of them on unbind.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

public class FastCarOrderPayWayActivity_ViewBinding implements Unbinder {
  private FastCarOrderPayWayActivity target;

  public FastCarOrderPayWayActivity_ViewBinding(FastCarOrderPayWayActivity target) {
    // Searches the activity's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FastCarOrderPayWayActivity_ViewBinding(FastCarOrderPayWayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so the layout and this list must stay in step.
    target.tvOrderPayWayMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way_money, "field 'tvOrderPayWayMoney'", TextView.class);
    target.tvOrderPayWayYue = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way_yue, "field 'tvOrderPayWayYue'", TextView.class);
    target.llOrderPayWayYePay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_way_ye_pay, "field 'llOrderPayWayYePay'", LinearLayout.class);
    target.ivOrderPayWayYue = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_way_yue, "field 'ivOrderPayWayYue'", ImageView.class);
    target.llOrderPayWayKjPay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_way_kj_pay, "field 'llOrderPayWayKjPay'", LinearLayout.class);
    target.ivOrderPayWayApayBnakCard = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_way_apay_bnak_card, "field 'ivOrderPayWayApayBnakCard'", ImageView.class);
    // Bound with the app's ScrollListView type, so the layout element must be that class or a
    // subclass.
    target.slvOrderPayWayList = Utils.findRequiredViewAsType(source, R.id.slv_order_pay_way_list, "field 'slvOrderPayWayList'", ScrollListView.class);
    target.llOrderPayWayMore = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_way_more, "field 'llOrderPayWayMore'", LinearLayout.class);
    target.ivLlOrderPayWayMore = Utils.findRequiredViewAsType(source, R.id.iv_ll_order_pay_way_more, "field 'ivLlOrderPayWayMore'", ImageView.class);
    target.tvAddCardOneNext = Utils.findRequiredViewAsType(source, R.id.tv_add_card_one_next, "field 'tvAddCardOneNext'", TextView.class);
  }

  @Override
  public void unbind() {
    FastCarOrderPayWayActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object still exists. After
    // this the activity must not use them.
    target.tvOrderPayWayMoney = null;
    target.tvOrderPayWayYue = null;
    target.llOrderPayWayYePay = null;
    target.ivOrderPayWayYue = null;
    target.llOrderPayWayKjPay = null;
    target.ivOrderPayWayApayBnakCard = null;
    target.slvOrderPayWayList = null;
    target.llOrderPayWayMore = null;
    target.ivLlOrderPayWayMore = null;
    target.tvAddCardOneNext = null;
  }
}
