/*
 * Looks up seventeen views by resource ID under a root view and stores each one into a matching
 * field of MineAdditionalInformationCyZzActivity, so the activity can use them without its own
 * lookups. The two-argument constructor does all the lookups and keeps the activity in target.
 * unbind then sets the same seventeen fields back to null and releases target. Construction has to
 * come before unbind, and unbind works only once per instance.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineAdditionalInformationCyZzActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private MineAdditionalInformationCyZzActivity target;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the activity's whole
   * window content. The layout must already be set, or the lookups in the other constructor will
   * not find the views.
   */
  public MineAdditionalInformationCyZzActivity_ViewBinding(MineAdditionalInformationCyZzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every ID, and the activity only receives the results.
   * This lets a caller bind against any view tree, not just the window.
   */
  public MineAdditionalInformationCyZzActivity_ViewBinding(MineAdditionalInformationCyZzActivity target,
      View source) {
    this.target = target;

    // Each lookup takes the root, the ID, a description naming the target field, and the expected
    // class. In ButterKnife, a missing view raises an IllegalStateException that quotes the
    // description, so the activity never receives a null here.
    target.ivMineAdditionalInformationIconOne = Utils.findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_one, "field 'ivMineAdditionalInformationIconOne'", ImageView.class);
    target.tvMineAdditionalInformationBottomOne = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_one, "field 'tvMineAdditionalInformationBottomOne'", TextView.class);
    target.tvMineAdditionalInformationLinearTwo = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_linear_two, "field 'tvMineAdditionalInformationLinearTwo'", TextView.class);
    target.ivMineAdditionalInformationIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_two, "field 'ivMineAdditionalInformationIconTwo'", ImageView.class);
    target.tvMineAdditionalInformationBottomTwo = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_two, "field 'tvMineAdditionalInformationBottomTwo'", TextView.class);
    target.tvMineAdditionalInformationLinearThree = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_linear_three, "field 'tvMineAdditionalInformationLinearThree'", TextView.class);
    target.ivMineAdditionalInformationIconThree = Utils.findRequiredViewAsType(source, R.id.iv_mine_additional_information_icon_three, "field 'ivMineAdditionalInformationIconThree'", ImageView.class);
    target.tvMineAdditionalInformationBottomThree = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_bottom_three, "field 'tvMineAdditionalInformationBottomThree'", TextView.class);
    // These two fields take the RoundedImageView type, so the views behind these IDs in the layout
    // must be that class or a subclass for the cast to succeed.
    target.rivMineAdditionalInformationCyZzCyzgz = Utils.findRequiredViewAsType(source, R.id.riv_mine_additional_information_cy_zz_cyzgz, "field 'rivMineAdditionalInformationCyZzCyzgz'", RoundedImageView.class);
    target.rivRivMineAdditionalInformationCyZzDlysz = Utils.findRequiredViewAsType(source, R.id.riv_riv_mine_additional_information_cy_zz_dlysz, "field 'rivRivMineAdditionalInformationCyZzDlysz'", RoundedImageView.class);
    target.llMineAdditionalInformationClsyr = Utils.findRequiredViewAsType(source, R.id.ll_mine_additional_information_clsyr, "field 'llMineAdditionalInformationClsyr'", LinearLayout.class);
    target.llMineAdditionalInformationCyZzSyrTitle = Utils.findRequiredViewAsType(source, R.id.ll_mine_additional_information_cy_zz_syr_title, "field 'llMineAdditionalInformationCyZzSyrTitle'", LinearLayout.class);
    target.tvMineAdditionalInformationCyZzSyrTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_cy_zz_syr_title_left, "field 'tvMineAdditionalInformationCyZzSyrTitleLeft'", TextView.class);
    target.tvMineAdditionalInformationCyZzSyrTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_cy_zz_syr_title_right, "field 'tvMineAdditionalInformationCyZzSyrTitleRight'", TextView.class);
    // The only CheckBox in the set; its field name uses underscores, unlike the camel-case fields
    // around it.
    target.check_network_freight_certification_bottom_xy_zp_xy = Utils.findRequiredViewAsType(source, R.id.check_network_freight_certification_bottom_xy_zp_xy, "field 'check_network_freight_certification_bottom_xy_zp_xy'", CheckBox.class);
    target.tv_network_freight_certification_wt_dz_zp_xy = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_wt_dz_zp_xy, "field 'tv_network_freight_certification_wt_dz_zp_xy'", TextView.class);
    target.tvMineAdditionalInformationCyZzSubmit = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_cy_zz_submit, "field 'tvMineAdditionalInformationCyZzSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the fields can still be cleared after this.target
    // has been set to null.
    MineAdditionalInformationCyZzActivity target = this.target;
    // A second call finds target already null and throws here, before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference so the activity no longer points at the old view tree. This keeps
    // the same field list as the constructor, one line per field.
    target.ivMineAdditionalInformationIconOne = null;
    target.tvMineAdditionalInformationBottomOne = null;
    target.tvMineAdditionalInformationLinearTwo = null;
    target.ivMineAdditionalInformationIconTwo = null;
    target.tvMineAdditionalInformationBottomTwo = null;
    target.tvMineAdditionalInformationLinearThree = null;
    target.ivMineAdditionalInformationIconThree = null;
    target.tvMineAdditionalInformationBottomThree = null;
    target.rivMineAdditionalInformationCyZzCyzgz = null;
    target.rivRivMineAdditionalInformationCyZzDlysz = null;
    target.llMineAdditionalInformationClsyr = null;
    target.llMineAdditionalInformationCyZzSyrTitle = null;
    target.tvMineAdditionalInformationCyZzSyrTitleLeft = null;
    target.tvMineAdditionalInformationCyZzSyrTitleRight = null;
    target.check_network_freight_certification_bottom_xy_zp_xy = null;
    target.tv_network_freight_certification_wt_dz_zp_xy = null;
    target.tvMineAdditionalInformationCyZzSubmit = null;
  }
}
