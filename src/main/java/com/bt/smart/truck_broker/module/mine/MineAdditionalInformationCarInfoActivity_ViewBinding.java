/*
 * Binds fifteen views of MineAdditionalInformationCarInfoActivity to its fields and later clears
 * them. The constructor looks up each view by resource id under a root view, casts it to the
 * field's type and stores it directly in the activity's package-visible field. unbind() reverses
 * this by setting every one of those fields back to null. An instance therefore owns one activity
 * between construction and unbind(), and unbind() may run only once per instance.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.SwitchButtonCertfication;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineAdditionalInformationCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in. It is set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private MineAdditionalInformationCarInfoActivity target;

  @UiThread
  public MineAdditionalInformationCarInfoActivity_ViewBinding(
      MineAdditionalInformationCarInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // attached to its window when this runs; otherwise the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAdditionalInformationCarInfoActivity_ViewBinding(
      MineAdditionalInformationCarInfoActivity target, View source) {
    // The target is kept before any lookup, so unbind() can later null the same fields this
    // constructor fills.
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view is not of the given
    // class, ButterKnife fails with an exception that includes the quoted field description
    // instead of leaving the field null.
    target.ivMineAdditionalInformationIconOne = Utils.findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_one, "field 'ivMineAdditionalInformationIconOne'", ImageView.class);
    target.tvMineAdditionalInformationBottomOne = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_one, "field 'tvMineAdditionalInformationBottomOne'", TextView.class);
    target.tvMineAdditionalInformationLinearTwo = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_linear_two, "field 'tvMineAdditionalInformationLinearTwo'", TextView.class);
    target.ivMineAdditionalInformationIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_two, "field 'ivMineAdditionalInformationIconTwo'", ImageView.class);
    target.tvMineAdditionalInformationBottomTwo = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_two, "field 'tvMineAdditionalInformationBottomTwo'", TextView.class);
    target.tvMineAdditionalInformationLinearThree = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_linear_three, "field 'tvMineAdditionalInformationLinearThree'", TextView.class);
    target.ivMineAdditionalInformationIconThree = Utils.findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_three, "field 'ivMineAdditionalInformationIconThree'", ImageView.class);
    target.tvMineAdditionalInformationBottomThree = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_three, "field 'tvMineAdditionalInformationBottomThree'", TextView.class);
    // The RoundedImageView fields come from the third-party rounded image library and are cast to
    // that class, so the layout must declare them with that exact view type.
    target.rivMineAdditionalInformationCarInfoXszZy = Utils.findRequiredViewAsType(source, R.id.riv_mine_additional_information_car_info_xsz_zy, "field 'rivMineAdditionalInformationCarInfoXszZy'", RoundedImageView.class);
    target.rivMineAdditionalInformationCarInfoXszFy = Utils.findRequiredViewAsType(source, R.id.riv_mine_additional_information_car_info_xsz_fy, "field 'rivMineAdditionalInformationCarInfoXszFy'", RoundedImageView.class);
    // Cast to the app's own SwitchButtonCertfication widget, so the layout element must be that
    // class or a subclass.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchButtonCertfication.class);
    // A LinearLayout container, bound so the activity can work with that group of views as a
    // whole.
    target.llMineAdditionalInformationCarInfoGcInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_additional_information_car_info_gc_info, "field 'llMineAdditionalInformationCarInfoGcInfo'", LinearLayout.class);
    target.rivMineAdditionalInformationCarInfoGcXszZy = Utils.findRequiredViewAsType(source, R.id.riv_mine_additional_information_car_info_gc_xsz_zy, "field 'rivMineAdditionalInformationCarInfoGcXszZy'", RoundedImageView.class);
    target.rivMineAdditionalInformationCarInfoGcXszFy = Utils.findRequiredViewAsType(source, R.id.riv_mine_additional_information_car_info_gc_xsz_fy, "field 'rivMineAdditionalInformationCarInfoGcXszFy'", RoundedImageView.class);
    target.tvMineAdditionalInformationCarInfoGoNext = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_car_info_go_next, "field 'tvMineAdditionalInformationCarInfoGoNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local variable before the field is cleared, so the nulling below
    // still reaches the activity.
    MineAdditionalInformationCarInfoActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding shows up as an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means a failure partway through still leaves this
    // instance marked as unbound.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds its views
    // after unbind(); a field added to the constructor needs a matching line in this list.
    target.ivMineAdditionalInformationIconOne = null;
    target.tvMineAdditionalInformationBottomOne = null;
    target.tvMineAdditionalInformationLinearTwo = null;
    target.ivMineAdditionalInformationIconTwo = null;
    target.tvMineAdditionalInformationBottomTwo = null;
    target.tvMineAdditionalInformationLinearThree = null;
    target.ivMineAdditionalInformationIconThree = null;
    target.tvMineAdditionalInformationBottomThree = null;
    target.rivMineAdditionalInformationCarInfoXszZy = null;
    target.rivMineAdditionalInformationCarInfoXszFy = null;
    target.switchNotification = null;
    target.llMineAdditionalInformationCarInfoGcInfo = null;
    target.rivMineAdditionalInformationCarInfoGcXszZy = null;
    target.rivMineAdditionalInformationCarInfoGcXszFy = null;
    target.tvMineAdditionalInformationCarInfoGoNext = null;
  }
}
