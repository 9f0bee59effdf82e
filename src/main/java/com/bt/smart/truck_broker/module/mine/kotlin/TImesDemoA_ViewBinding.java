/*
 * Binds the six TextView fields of TImesDemoA to the views with matching ids and sets them back to
 * null on unbind. ButterKnife.bind(activity) reaches the one-argument constructor, which searches
 * from the window's decor view; unbind may succeed only once.
 */
package com.bt.smart.truck_broker.module.mine.kotlin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TImesDemoA_ViewBinding implements Unbinder {
  private TImesDemoA target;

  public TImesDemoA_ViewBinding(TImesDemoA target) {
    // Searches from the decor view, so the activity's content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public TImesDemoA_ViewBinding(TImesDemoA target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is not a
    // TextView, instead of leaving the field null.
    target.actTimeDeOne = Utils.findRequiredViewAsType(source, R.id.act_time_de_one, "field 'actTimeDeOne'", TextView.class);
    target.actTimeDeTwo = Utils.findRequiredViewAsType(source, R.id.act_time_de_two, "field 'actTimeDeTwo'", TextView.class);
    target.actTimeDeThree = Utils.findRequiredViewAsType(source, R.id.act_time_de_three, "field 'actTimeDeThree'", TextView.class);
    target.actTimeDeSi = Utils.findRequiredViewAsType(source, R.id.act_time_de_si, "field 'actTimeDeSi'", TextView.class);
    target.actTimeDeWu = Utils.findRequiredViewAsType(source, R.id.act_time_de_wu, "field 'actTimeDeWu'", TextView.class);
    target.actTimeDeLiu = Utils.findRequiredViewAsType(source, R.id.act_time_de_liu, "field 'actTimeDeLiu'", TextView.class);
  }

  @Override
  public void unbind() {
    TImesDemoA target = this.target;
    // A second unbind throws, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actTimeDeOne = null;
    target.actTimeDeTwo = null;
    target.actTimeDeThree = null;
    target.actTimeDeSi = null;
    target.actTimeDeWu = null;
    target.actTimeDeLiu = null;
  }
}
