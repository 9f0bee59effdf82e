/*
 * Connects the activity's six @BindView fields to their views and clears them again, following
 * ButterKnife's Unbinder contract. The constructors look each id up in the source view and fail if
 * one is missing or of the wrong type; unbind sets the fields back to null.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineShareActivity_ViewBinding implements Unbinder {
  private MineShareActivity target;

  public MineShareActivity_ViewBinding(MineShareActivity target) {
    // Without a given view, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MineShareActivity_ViewBinding(MineShareActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivActMineShareQrCode = Utils.findRequiredViewAsType(source, R.id.iv_act_mine_share_qr_code, "field 'ivActMineShareQrCode'", ImageView.class);
    target.tvMineShareInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_share_invite_code, "field 'tvMineShareInviteCode'", TextView.class);
    target.tvMineShareCopyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_share_copy_invite_code, "field 'tvMineShareCopyInviteCode'", TextView.class);
    target.tvMineShareGoShare = Utils.findRequiredViewAsType(source, R.id.tv_mine_share_go_share, "field 'tvMineShareGoShare'", TextView.class);
  }

  @Override
  public void unbind() {
    MineShareActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitleRight = null;
    target.ivActMineShareQrCode = null;
    target.tvMineShareInviteCode = null;
    target.tvMineShareCopyInviteCode = null;
    target.tvMineShareGoShare = null;
  }
}
