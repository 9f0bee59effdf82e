/*
 * Binds TyX5HtmlActivity's three title-bar views (the left area, the title text and the right
 * text) to their layout ids, and nulls them again on unbind. Binding happens when ButterKnife.bind
 * runs in TyX5HtmlActivity.onCreate, and a second unbind throws IllegalStateException.
 */
package com.bt.smart.truck_broker.widget.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TyX5HtmlActivity_ViewBinding implements Unbinder {
  private TyX5HtmlActivity target;

  @UiThread
  public TyX5HtmlActivity_ViewBinding(TyX5HtmlActivity target) {
    // With no explicit root, lookup runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyX5HtmlActivity_ViewBinding(TyX5HtmlActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.ll_mine_ty_left = Utils.findRequiredViewAsType(source, R.id.ll_mine_ty_left, "field 'll_mine_ty_left'", LinearLayout.class);
    target.tv_mine_ty_title = Utils.findRequiredViewAsType(source, R.id.tv_mine_ty_title, "field 'tv_mine_ty_title'", TextView.class);
    target.tv_mine_ty_right = Utils.findRequiredViewAsType(source, R.id.tv_mine_ty_right, "field 'tv_mine_ty_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyX5HtmlActivity target = this.target;
    // target is cleared on the first call, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_mine_ty_left = null;
    target.tv_mine_ty_title = null;
    target.tv_mine_ty_right = null;
  }
}
