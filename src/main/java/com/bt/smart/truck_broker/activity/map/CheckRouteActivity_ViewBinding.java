/*
 * Connects CheckRouteActivity's back button, title and map view to the views with ids img_back,
 * tv_title and lookMap through ButterKnife's helper, which throws if a view with that id and type
 * is not found. unbind clears the three fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.bt.smart.truck_broker.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bt.smart.truck_broker.R;

public class CheckRouteActivity_ViewBinding implements Unbinder {
  private CheckRouteActivity target;

  public CheckRouteActivity_ViewBinding(CheckRouteActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CheckRouteActivity_ViewBinding(CheckRouteActivity target, View source) {
    this.target = target;

    target.imgBackA = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBackA'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.lookMap, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CheckRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackA = null;
    target.tvTitle = null;
    target.mMapView = null;
  }
}
