/*
 * Binds the three TextViews of the enterprise-audit screen into the activity's fields and clears
 * them again on unbind.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineEnterpriseAuditActivity_ViewBinding implements Unbinder {
  private MineEnterpriseAuditActivity target;

  public MineEnterpriseAuditActivity_ViewBinding(MineEnterpriseAuditActivity target) {
    // Uses the decor view as the root, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw if any of the three ids is missing or is not a TextView.
   */
  public MineEnterpriseAuditActivity_ViewBinding(MineEnterpriseAuditActivity target, View source) {
    this.target = target;

    target.tvHomeLookEnterpriseInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_info, "field 'tvHomeLookEnterpriseInfo'", TextView.class);
    target.tvHomeLookEnterpriseFinish = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_finish, "field 'tvHomeLookEnterpriseFinish'", TextView.class);
    target.tvHomeLookEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_name, "field 'tvHomeLookEnterpriseName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Fails on a second call, because the first call cleared target.
    MineEnterpriseAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeLookEnterpriseInfo = null;
    target.tvHomeLookEnterpriseFinish = null;
    target.tvHomeLookEnterpriseName = null;
  }
}
