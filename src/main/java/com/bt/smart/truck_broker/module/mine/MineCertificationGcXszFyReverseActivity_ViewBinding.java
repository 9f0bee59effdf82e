/*
 * Connects the activity's image and submit-button fields to their views in the layout, and clears
 * them again on unbind. The constructor that takes only the activity uses its window's decor view
 * as the root to search.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCertificationGcXszFyReverseActivity_ViewBinding implements Unbinder {
  private MineCertificationGcXszFyReverseActivity target;

  @UiThread
  public MineCertificationGcXszFyReverseActivity_ViewBinding(
      MineCertificationGcXszFyReverseActivity target) {
    // The decor view lets every view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCertificationGcXszFyReverseActivity_ViewBinding(
      MineCertificationGcXszFyReverseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has the wrong type, naming the field in
    // its message.
    target.ivCertificationGcXszFyReverse = Utils.findRequiredViewAsType(source, R.id.iv_certification_gc_xsz_fy_reverse, "field 'ivCertificationGcXszFyReverse'", RoundedImageView.class);
    target.tvCertificationGcXszFyReverseSubmit = Utils.findRequiredViewAsType(source, R.id.tv_certification_gc_xsz_fy_reverse_submit, "field 'tvCertificationGcXszFyReverseSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertificationGcXszFyReverseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificationGcXszFyReverse = null;
    target.tvCertificationGcXszFyReverseSubmit = null;
  }
}
