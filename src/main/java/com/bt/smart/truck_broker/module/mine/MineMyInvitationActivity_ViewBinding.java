/*
 * Finds six views of a MineMyInvitationActivity by resource id and stores them in its fields, and
 * clears those fields again when unbind runs. The one-argument constructor searches the activity's
 * window. The other constructor takes any root view. Only the first unbind succeeds, because it
 * drops the stored target that later calls check.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineMyInvitationActivity_ViewBinding implements Unbinder {
  private MineMyInvitationActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in the window,
   * or the required lookups below will fail.
   */
  public MineMyInvitationActivity_ViewBinding(MineMyInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineMyInvitationActivity_ViewBinding(MineMyInvitationActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife throws if the id is absent or the view has another
    // class, and puts the quoted field name into the error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.smartMyInvitation = Utils.findRequiredViewAsType(source, R.id.smart_my_invitation, "field 'smartMyInvitation'", SmartRefreshLayout.class);
    target.slvMyInvitation = Utils.findRequiredViewAsType(source, R.id.slv_my_invitation, "field 'slvMyInvitation'", ScrollListView.class);
    target.tvMyInvitationBottomView = Utils.findRequiredViewAsType(source, R.id.tv_my_invitation_bottom_view, "field 'tvMyInvitationBottomView'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMyInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means a second unbind fails at the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.smartMyInvitation = null;
    target.slvMyInvitation = null;
    target.tvMyInvitationBottomView = null;
  }
}
