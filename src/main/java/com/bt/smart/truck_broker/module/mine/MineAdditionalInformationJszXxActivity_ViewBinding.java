/*
 * Attaches eleven views from the activity's layout to the matching fields of
 * MineAdditionalInformationJszXxActivity, and detaches them again. The constructor looks up each
 * view by resource id and casts it to the field's type, and it fails at once if any view is
 * absent. unbind sets every field back to null and allows the binding to be used only once.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineAdditionalInformationJszXxActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  private MineAdditionalInformationJszXxActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. Otherwise the required lookups fail.
   */
  public MineAdditionalInformationJszXxActivity_ViewBinding(
      MineAdditionalInformationJszXxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAdditionalInformationJszXxActivity_ViewBinding(
      MineAdditionalInformationJszXxActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the layout or the view is not of the given class. A layout edit that drops or retypes a view
    // therefore fails at binding time, not later when the field is used.
    target.ivMineAdditionalInformationIconOne = Utils
        .findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_one, "field 'ivMineAdditionalInformationIconOne'", ImageView.class);
    target.tvMineAdditionalInformationBottomOne = Utils
        .findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_one, "field 'tvMineAdditionalInformationBottomOne'", TextView.class);
    target.tvMineAdditionalInformationLinearTwo = Utils
        .findRequiredViewAsType(source, R.id.tv_mine_additional_information_linear_two, "field 'tvMineAdditionalInformationLinearTwo'", TextView.class);
    target.ivMineAdditionalInformationIconTwo = Utils
        .findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_two, "field 'ivMineAdditionalInformationIconTwo'", ImageView.class);
    target.tvMineAdditionalInformationBottomTwo = Utils
        .findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_two, "field 'tvMineAdditionalInformationBottomTwo'", TextView.class);
    target.tvMineAdditionalInformationLinearThree = Utils
        .findRequiredViewAsType(source, R.id.tv_mine_additional_information_linear_three, "field 'tvMineAdditionalInformationLinearThree'", TextView.class);
    target.ivMineAdditionalInformationIconThree = Utils
        .findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_three, "field 'ivMineAdditionalInformationIconThree'", ImageView.class);
    target.tvMineAdditionalInformationBottomThree = Utils
        .findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_three, "field 'tvMineAdditionalInformationBottomThree'", TextView.class);
    // These two fields use the RoundedImageView class from the library imported above, so the
    // layout must declare that same view type for these ids.
    target.rivMineAdditionalInformationJszXxZy = Utils
        .findRequiredViewAsType(source, R.id.riv_mine_additional_information_jsz_xx_zy, "field 'rivMineAdditionalInformationJszXxZy'", RoundedImageView.class);
    target.rivMineAdditionalInformationJszXxFy = Utils
        .findRequiredViewAsType(source, R.id.riv_mine_additional_information_jsz_xx_fy, "field 'rivMineAdditionalInformationJszXxFy'", RoundedImageView.class);
    target.tvMineAdditionalInformationJszXxGoNext = Utils
        .findRequiredViewAsType(source, R.id.tv_mine_additional_information_jsz_xx_go_next, "field 'tvMineAdditionalInformationJszXxGoNext'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAdditionalInformationJszXxActivity target = this.target;
    // A second call throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; this null is the guard that the check above reads on any later
    // call.
    this.target = null;

    // Dropping these references lets the views be released along with the window once the activity
    // is gone.
    target.ivMineAdditionalInformationIconOne = null;
    target.tvMineAdditionalInformationBottomOne = null;
    target.tvMineAdditionalInformationLinearTwo = null;
    target.ivMineAdditionalInformationIconTwo = null;
    target.tvMineAdditionalInformationBottomTwo = null;
    target.tvMineAdditionalInformationLinearThree = null;
    target.ivMineAdditionalInformationIconThree = null;
    target.tvMineAdditionalInformationBottomThree = null;
    target.rivMineAdditionalInformationJszXxZy = null;
    target.rivMineAdditionalInformationJszXxFy = null;
    target.tvMineAdditionalInformationJszXxGoNext = null;
  }
}
