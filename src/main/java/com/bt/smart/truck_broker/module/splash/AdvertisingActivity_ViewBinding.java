/*
 * Assigns AdvertisingActivity's four view fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails if an id
 * is absent or the view has another type. unbind nulls the fields and may run only once.
 */
package com.bt.smart.truck_broker.module.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AdvertisingActivity target;

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
    this.target = target;

    target.ivActAdvBigImg = Utils.findRequiredViewAsType(source, R.id.iv_act_adv_big_img, "field 'ivActAdvBigImg'", ImageView.class);
    target.tvAdvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_adv_version_code, "field 'tvAdvVersionCode'", TextView.class);
    target.tvDumpSecond = Utils.findRequiredViewAsType(source, R.id.tv_dump_second, "field 'tvDumpSecond'", TextView.class);
    target.llDumpSecond = Utils.findRequiredViewAsType(source, R.id.ll_dump_second, "field 'llDumpSecond'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActAdvBigImg = null;
    target.tvAdvVersionCode = null;
    target.tvDumpSecond = null;
    target.llDumpSecond = null;
  }
}
