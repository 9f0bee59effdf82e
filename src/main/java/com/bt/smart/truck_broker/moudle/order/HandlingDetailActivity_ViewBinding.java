/*
 * Binds HandlingDetailActivity's three @BindView fields to their views in the layout, and clears
 * them again on unbind.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class HandlingDetailActivity_ViewBinding implements Unbinder {
  private HandlingDetailActivity target;

  public HandlingDetailActivity_ViewBinding(HandlingDetailActivity target) {
    // Looks up views from the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public HandlingDetailActivity_ViewBinding(HandlingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, naming the field in
    // its message.
    target.tvZxNum = Utils.findRequiredViewAsType(source, R.id.tv_zxNum, "field 'tvZxNum'", TextView.class);
    target.recyHand = Utils.findRequiredViewAsType(source, R.id.recy_hand, "field 'recyHand'", RecyclerView.class);
    target.imgSearching = Utils.findRequiredViewAsType(source, R.id.img_searching, "field 'imgSearching'", ImageView.class);
  }

  @Override
  public void unbind() {
    HandlingDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZxNum = null;
    target.recyHand = null;
    target.imgSearching = null;
  }
}
