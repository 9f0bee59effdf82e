/*
 * Butter Knife binding that looks up the tv_face_ts_y TextView under a source view, assigns it to
 * the activity's tvFaceTsY field, and nulls that field again on unbind.
 */
package com.bt.smart.truck_broker.widget.tencent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class FaceVerifyDemoActivity_ViewBinding implements Unbinder {
  private FaceVerifyDemoActivity target;

  @UiThread
  public FaceVerifyDemoActivity_ViewBinding(FaceVerifyDemoActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceVerifyDemoActivity_ViewBinding(FaceVerifyDemoActivity target, View source) {
    this.target = target;

    target.tvFaceTsY = Utils.findRequiredViewAsType(source, R.id.tv_face_ts_y, "field 'tvFaceTsY'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceVerifyDemoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaceTsY = null;
  }
}
