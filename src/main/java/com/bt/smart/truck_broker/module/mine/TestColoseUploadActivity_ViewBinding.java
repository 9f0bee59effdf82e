/*
 * Finds the single TextView of TestColoseUploadActivity by id, either under a given root or under
 * the window's decor view, and clears it on unbind. A missing id or a wrong view type fails the
 * lookup at once.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class TestColoseUploadActivity_ViewBinding implements Unbinder {
  private TestColoseUploadActivity target;

  public TestColoseUploadActivity_ViewBinding(TestColoseUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestColoseUploadActivity_ViewBinding(TestColoseUploadActivity target, View source) {
    this.target = target;

    target.tvTestCloseClick = Utils.findRequiredViewAsType(source, R.id.tv_test_close_click, "field 'tvTestCloseClick'", TextView.class);
  }

  @Override
  public void unbind() {
    TestColoseUploadActivity target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestCloseClick = null;
  }
}
