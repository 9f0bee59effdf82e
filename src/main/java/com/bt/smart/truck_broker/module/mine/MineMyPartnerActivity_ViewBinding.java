/*
 * Finds eight views of a MineMyPartnerActivity by resource id and stores them in its
 * package-private fields, and clears those fields again when unbind runs. The one-argument
 * constructor searches the activity's window. Only the first unbind succeeds, because it drops the
 * stored target that later calls check.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;

public class MineMyPartnerActivity_ViewBinding implements Unbinder {
  private MineMyPartnerActivity target;

  /**
   * Uses the window's decor view as the search root, so the partner layout must already be in the
   * window, or the lookups fail.
   */
  public MineMyPartnerActivity_ViewBinding(MineMyPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineMyPartnerActivity_ViewBinding(MineMyPartnerActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class makes Butterknife throw,
    // naming the field in the message. So the layout must contain all eight ids with these view
    // types.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMineMyPartnerAlreadyAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_partner_alreadyAmount, "field 'tvMineMyPartnerAlreadyAmount'", TextView.class);
    target.tvMineMyPartnerAwaitAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_partner_awaitAmount, "field 'tvMineMyPartnerAwaitAmount'", TextView.class);
    target.tvMineMyPartnerTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_partner_total, "field 'tvMineMyPartnerTotal'", TextView.class);
    target.tabMyPartner = Utils.findRequiredViewAsType(source, R.id.tab_my_partner, "field 'tabMyPartner'", TabLayout.class);
    target.viewPagerMyPartner = Utils.findRequiredViewAsType(source, R.id.view_pager_my_partner, "field 'viewPagerMyPartner'", MyFixedViewpager.class);
    target.tvMineMyPartnerTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_partner_title_right, "field 'tvMineMyPartnerTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMyPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind throw at the null check above instead of
    // clearing the fields again.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvMineMyPartnerAlreadyAmount = null;
    target.tvMineMyPartnerAwaitAmount = null;
    target.tvMineMyPartnerTotal = null;
    target.tabMyPartner = null;
    target.viewPagerMyPartner = null;
    target.tvMineMyPartnerTitleRight = null;
  }
}
