/*
 * Butter Knife binding for MineECardActivity: the constructor finds the list, the no-data view and
 * the create label under a root view and assigns them to the activity's fields. Lookup fails if an
 * id is missing or has the wrong type. unbind clears the fields and may run only once.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.bt.smart.truck_broker.R;

public class MineECardActivity_ViewBinding implements Unbinder {
  private MineECardActivity target;

  public MineECardActivity_ViewBinding(MineECardActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineECardActivity_ViewBinding(MineECardActivity target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RefreshRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvCreateLabel = Utils.findRequiredViewAsType(source, R.id.tv_create_label, "field 'tvCreateLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MineECardActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.llNoData = null;
    target.tvCreateLabel = null;
  }
}
