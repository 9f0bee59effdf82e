/*
 * Assigns the activity's @BindView fields from its views and clears them again. The one-argument
 * constructor searches from the window's decor view; the two-argument one looks up each id,
 * checking that it exists and has the expected type. unbind nulls every field and the stored
 * target, and throws if called a second time.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.viewmodel.zoom_pic_view.ViewPagerFixed;

public class AllOrderPicsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private AllOrderPicsActivity target;

  public AllOrderPicsActivity_ViewBinding(AllOrderPicsActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderPicsActivity_ViewBinding(AllOrderPicsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tvZhPics = Utils.findRequiredViewAsType(source, R.id.tv_zhPics, "field 'tvZhPics'", TextView.class);
    target.recyZhPics = Utils.findRequiredViewAsType(source, R.id.recy_zhPics, "field 'recyZhPics'", RecyclerView.class);
    target.tvXhPics = Utils.findRequiredViewAsType(source, R.id.tv_xhPics, "field 'tvXhPics'", TextView.class);
    target.recyXhPics = Utils.findRequiredViewAsType(source, R.id.recy_xhPics, "field 'recyXhPics'", RecyclerView.class);
    target.tvHdPics = Utils.findRequiredViewAsType(source, R.id.tv_hdPics, "field 'tvHdPics'", TextView.class);
    target.recyHdPics = Utils.findRequiredViewAsType(source, R.id.recy_hdPics, "field 'recyHdPics'", RecyclerView.class);
    target.tvWhich = Utils.findRequiredViewAsType(source, R.id.tv_which, "field 'tvWhich'", TextView.class);
    target.vpfPics = Utils.findRequiredViewAsType(source, R.id.vpf_pics, "field 'vpfPics'", ViewPagerFixed.class);
    target.linearPics = Utils.findRequiredViewAsType(source, R.id.linear_pics, "field 'linearPics'", LinearLayout.class);
    target.llSubmitSupple = Utils.findRequiredViewAsType(source, R.id.ll_submit_supple, "field 'llSubmitSupple'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderPicsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.tvZhPics = null;
    target.recyZhPics = null;
    target.tvXhPics = null;
    target.recyXhPics = null;
    target.tvHdPics = null;
    target.recyHdPics = null;
    target.tvWhich = null;
    target.vpfPics = null;
    target.linearPics = null;
    target.llSubmitSupple = null;
  }
}
