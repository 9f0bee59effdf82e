/*
 * Connects the three TextView fields of MineEnterpriseAuditActivity to their views by id, and sets
 * them back to null on unbind.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineEnterpriseAuditActivity_ViewBinding implements Unbinder {
  private MineEnterpriseAuditActivity target;

  @UiThread
  public MineEnterpriseAuditActivity_ViewBinding(MineEnterpriseAuditActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEnterpriseAuditActivity_ViewBinding(MineEnterpriseAuditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, and names the field in the message.
    target.tvHomeLookEnterpriseInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_info, "field 'tvHomeLookEnterpriseInfo'", TextView.class);
    target.tvHomeLookEnterpriseFinish = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_finish, "field 'tvHomeLookEnterpriseFinish'", TextView.class);
    target.tvHomeLookEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_name, "field 'tvHomeLookEnterpriseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEnterpriseAuditActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeLookEnterpriseInfo = null;
    target.tvHomeLookEnterpriseFinish = null;
    target.tvHomeLookEnterpriseName = null;
  }
}
