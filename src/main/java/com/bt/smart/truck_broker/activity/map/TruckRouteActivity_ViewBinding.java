/*
 * Binds TruckRouteActivity's tv_nav field to the TextView with id tv_nav, searching the window's
 * decor view when no root is given; unbind nulls the field and throws IllegalStateException if
 * called a second time.
 */
package com.bt.smart.truck_broker.activity.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TruckRouteActivity_ViewBinding implements Unbinder {
  private TruckRouteActivity target;

  public TruckRouteActivity_ViewBinding(TruckRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TruckRouteActivity_ViewBinding(TruckRouteActivity target, View source) {
    this.target = target;

    target.tv_nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", TextView.class);
  }

  @Override
  public void unbind() {
    TruckRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nav = null;
  }
}
