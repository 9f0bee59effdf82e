/*
 * Connects the certification activity's view fields to views in its layout, and later disconnects
 * them. Building an instance looks up each resource id under a root view, casts the result to the
 * field's declared type and writes it straight into the activity's fields. Those fields are
 * therefore usable only after construction and until unbind. The one-argument constructor uses the
 * window's decor view as the root and passes it to the two-argument constructor. The target
 * reference is the only state kept: unbind reads it, clears it, then nulls each field the
 * constructor assigned, and a second unbind fails.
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
import com.bt.smart.truck_broker.widget.view.SwitchButtonCertfication;

/**
 * Pairs one activity instance with one set of view lookups. The Unbinder interface lets the owner
 * release the bindings later without knowing the concrete type.
 */
public class MineNetworkFreightCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. A null value is the marker that the
   * bindings were already cleared.
   */
  private MineNetworkFreightCertificationActivity target;

  /**
   * Convenience entry point for an activity whose content view is already set. The root searched
   * is the whole window, not a sub-tree.
   */
  public MineNetworkFreightCertificationActivity_ViewBinding(
      MineNetworkFreightCertificationActivity target) {
    // getDecorView is the top of the window's hierarchy, so every id below is searched across the
    // entire activity layout. If the layout has not been inflated yet, the first required lookup
    // fails and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is searched only under source. Any root works as long as it contains every required
   * id, each with a compatible view type.
   */
  public MineNetworkFreightCertificationActivity_ViewBinding(
      MineNetworkFreightCertificationActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the constructor fails and
    // no binder is returned, but the fields assigned before the failure stay set on the activity.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. It
    // throws IllegalStateException when the id is absent or the view has another type, and the
    // quoted text names the field in that message. If a field is renamed, this text and the
    // matching line in unbind must change with it.
    target.tvNetworkFreightCertificationTop = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_top, "field 'tvNetworkFreightCertificationTop'", TextView.class);
    target.tvNetworkFreightCertificationPhone = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_phone, "field 'tvNetworkFreightCertificationPhone'", TextView.class);
    // From here, most items are bound as a group: a status TextView, a LinearLayout container, an
    // ImageView and a TextView. Each lookup is independent, so the order within a group has no
    // effect on the result.
    target.tvNetworkFreightCertificationAddJszStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_jsz_status, "field 'tvNetworkFreightCertificationAddJszStatus'", TextView.class);
    // Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass. A
    // plain ViewGroup of another kind fails the cast check.
    target.llNetworkFreightCertificationAddJsz = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_add_jsz, "field 'llNetworkFreightCertificationAddJsz'", LinearLayout.class);
    target.ivNetworkFreightCertificationAddJsz = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_add_jsz, "field 'ivNetworkFreightCertificationAddJsz'", ImageView.class);
    target.tvNetworkFreightCertificationAddJsz = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_jsz, "field 'tvNetworkFreightCertificationAddJsz'", TextView.class);
    target.tvNetworkFreightCertificationAddCyZgzStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_cy_zgz_status, "field 'tvNetworkFreightCertificationAddCyZgzStatus'", TextView.class);
    target.llNetworkFreightCertificationCyZgz = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_cy_zgz, "field 'llNetworkFreightCertificationCyZgz'", LinearLayout.class);
    target.ivNetworkFreightCertificationCyZgz = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_cy_zgz, "field 'ivNetworkFreightCertificationCyZgz'", ImageView.class);
    target.tvNetworkFreightCertificationCyZgz = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_cy_zgz, "field 'tvNetworkFreightCertificationCyZgz'", TextView.class);
    // This TextView and the container on the next line stand alone rather than in a four-view
    // group. They are bound the same way as the grouped views.
    target.tvNetworkFreightCertificationCarInfoAboveView = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_car_info_above_view, "field 'tvNetworkFreightCertificationCarInfoAboveView'", TextView.class);
    target.llNetworkFreightCertificationCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_car_info, "field 'llNetworkFreightCertificationCarInfo'", LinearLayout.class);
    // Bound to the app's own SwitchButtonCertfication type. The layout must declare that class or
    // a subclass for this id, or the type check throws.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchButtonCertfication.class);
    // Here the order within the group is status, image, text, then container. Because the lookups
    // do not depend on each other, this ordering is harmless.
    target.tvNetworkFreightCertificationAddXszZmStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_xsz_zm_status, "field 'tvNetworkFreightCertificationAddXszZmStatus'", TextView.class);
    target.ivNetworkFreightCertificationXszZm = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_xsz_zm, "field 'ivNetworkFreightCertificationXszZm'", ImageView.class);
    target.tvNetworkFreightCertificationXszZm = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_xsz_zm, "field 'tvNetworkFreightCertificationXszZm'", TextView.class);
    target.llNetworkFreightCertificationXszZm = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_xsz_zm, "field 'llNetworkFreightCertificationXszZm'", LinearLayout.class);
    target.tvNetworkFreightCertificationAddXszFmStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_xsz_fm_status, "field 'tvNetworkFreightCertificationAddXszFmStatus'", TextView.class);
    target.ivNetworkFreightCertificationXszFm = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_xsz_fm, "field 'ivNetworkFreightCertificationXszFm'", ImageView.class);
    target.tvNetworkFreightCertificationXszFm = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_xsz_fm, "field 'tvNetworkFreightCertificationXszFm'", TextView.class);
    target.llNetworkFreightCertificationXszFm = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_xsz_fm, "field 'llNetworkFreightCertificationXszFm'", LinearLayout.class);
    // Back to the status, container, image, text ordering used by the first groups.
    target.tvNetworkFreightCertificationAddDlYszStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_dl_ysz_status, "field 'tvNetworkFreightCertificationAddDlYszStatus'", TextView.class);
    target.llNetworkFreightCertificationDlYsz = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_dl_ysz, "field 'llNetworkFreightCertificationDlYsz'", LinearLayout.class);
    target.ivNetworkFreightCertificationDlYsz = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_dl_ysz, "field 'ivNetworkFreightCertificationDlYsz'", ImageView.class);
    target.tvNetworkFreightCertificationDlYsz = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_dl_ysz, "field 'tvNetworkFreightCertificationDlYsz'", TextView.class);
    target.tvNetworkFreightCertificationAddDlzStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_dlz_status, "field 'tvNetworkFreightCertificationAddDlzStatus'", TextView.class);
    target.llNetworkFreightCertificationDlz = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_dlz, "field 'llNetworkFreightCertificationDlz'", LinearLayout.class);
    target.ivNetworkFreightCertificationDlz = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_dlz, "field 'ivNetworkFreightCertificationDlz'", ImageView.class);
    target.tvNetworkFreightCertificationDlz = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_dlz, "field 'tvNetworkFreightCertificationDlz'", TextView.class);
    target.tvNetworkFreightCertificationAddDlzFmStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_dlz_fm_status, "field 'tvNetworkFreightCertificationAddDlzFmStatus'", TextView.class);
    target.ivNetworkFreightCertificationDlzFm = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_dlz_fm, "field 'ivNetworkFreightCertificationDlzFm'", ImageView.class);
    target.tvNetworkFreightCertificationDlzFm = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_dlz_fm, "field 'tvNetworkFreightCertificationDlzFm'", TextView.class);
    target.llNetworkFreightCertificationDlzFm = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_dlz_fm, "field 'llNetworkFreightCertificationDlzFm'", LinearLayout.class);
    // The Gc-prefixed groups follow the same four-view pattern. They are looked up the same way as
    // the groups above.
    target.tvNetworkFreightCertificationAddGcXszZyStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_gc_xsz_zy_status, "field 'tvNetworkFreightCertificationAddGcXszZyStatus'", TextView.class);
    target.ivNetworkFreightCertificationGcXszZy = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_gc_xsz_zy, "field 'ivNetworkFreightCertificationGcXszZy'", ImageView.class);
    target.tvNetworkFreightCertificationGcXszZy = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_gc_xsz_zy, "field 'tvNetworkFreightCertificationGcXszZy'", TextView.class);
    target.llNetworkFreightCertificationGcXszZy = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_gc_xsz_zy, "field 'llNetworkFreightCertificationGcXszZy'", LinearLayout.class);
    target.tvNetworkFreightCertificationAddGcXszFyZmStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_gc_xsz_fy_zm_status, "field 'tvNetworkFreightCertificationAddGcXszFyZmStatus'", TextView.class);
    target.ivNetworkFreightCertificationGcXszFyZm = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_gc_xsz_fy_zm, "field 'ivNetworkFreightCertificationGcXszFyZm'", ImageView.class);
    target.tvNetworkFreightCertificationGcXszFyZm = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_gc_xsz_fy_zm, "field 'tvNetworkFreightCertificationGcXszFyZm'", TextView.class);
    target.llNetworkFreightCertificationGcXszFyZm = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_gc_xsz_fy_zm, "field 'llNetworkFreightCertificationGcXszFyZm'", LinearLayout.class);
    target.tvNetworkFreightCertificationAddGcXszFyFmStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_gc_xsz_fy_fm_status, "field 'tvNetworkFreightCertificationAddGcXszFyFmStatus'", TextView.class);
    target.ivNetworkFreightCertificationGcXszFyFm = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_gc_xsz_fy_fm, "field 'ivNetworkFreightCertificationGcXszFyFm'", ImageView.class);
    target.tvNetworkFreightCertificationGcXszFyFm = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_gc_xsz_fy_fm, "field 'tvNetworkFreightCertificationGcXszFyFm'", TextView.class);
    target.llNetworkFreightCertificationGcXszFyFm = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_gc_xsz_fy_fm, "field 'llNetworkFreightCertificationGcXszFyFm'", LinearLayout.class);
    target.tvNetworkFreightCertificationAddGcDlxkzStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_gc_dlxkz_status, "field 'tvNetworkFreightCertificationAddGcDlxkzStatus'", TextView.class);
    target.ivNetworkFreightCertificationGcDlxkz = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_gc_dlxkz, "field 'ivNetworkFreightCertificationGcDlxkz'", ImageView.class);
    target.tvNetworkFreightCertificationGcDlxkz = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_gc_dlxkz, "field 'tvNetworkFreightCertificationGcDlxkz'", TextView.class);
    target.llNetworkFreightCertificationGcDlxkz = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_gc_dlxkz, "field 'llNetworkFreightCertificationGcDlxkz'", LinearLayout.class);
    target.tvNetworkFreightCertificationAddGcDlxkzDlZmStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_gc_dlxkz_dl_zm_status, "field 'tvNetworkFreightCertificationAddGcDlxkzDlZmStatus'", TextView.class);
    target.ivNetworkFreightCertificationGcDlxkzDlZm = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_gc_dlxkz_dl_zm, "field 'ivNetworkFreightCertificationGcDlxkzDlZm'", ImageView.class);
    target.tvNetworkFreightCertificationGcDlxkzDlZm = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_gc_dlxkz_dl_zm, "field 'tvNetworkFreightCertificationGcDlxkzDlZm'", TextView.class);
    target.llNetworkFreightCertificationGcDlxkzDlZm = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_gc_dlxkz_dl_zm, "field 'llNetworkFreightCertificationGcDlxkzDlZm'", LinearLayout.class);
    target.tvNetworkFreightCertificationAddGcDlxkzDlFmStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_add_gc_dlxkz_dl_fm_status, "field 'tvNetworkFreightCertificationAddGcDlxkzDlFmStatus'", TextView.class);
    target.ivNetworkFreightCertificationGcDlxkzDlFm = Utils.findRequiredViewAsType(source, R.id.iv_network_freight_certification_gc_dlxkz_dl_fm, "field 'ivNetworkFreightCertificationGcDlxkzDlFm'", ImageView.class);
    target.tvNetworkFreightCertificationGcDlxkzDlFm = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_gc_dlxkz_dl_fm, "field 'tvNetworkFreightCertificationGcDlxkzDlFm'", TextView.class);
    target.llNetworkFreightCertificationGcDlxkzDlFm = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_gc_dlxkz_dl_fm, "field 'llNetworkFreightCertificationGcDlxkzDlFm'", LinearLayout.class);
    // Single LinearLayout bound on its own. Its id sits alongside the Gc groups' ids, and its
    // lookup is unconditional like every other line here.
    target.llNetworkFreightCertificationGcBig = Utils.findRequiredViewAsType(source, R.id.ll_network_freight_certification_gc_big, "field 'llNetworkFreightCertificationGcBig'", LinearLayout.class);
    target.llMineAdditionalInformationClsyr = Utils.findRequiredViewAsType(source, R.id.ll_mine_additional_information_clsyr, "field 'llMineAdditionalInformationClsyr'", LinearLayout.class);
    // The snake_case fields are bound exactly like the camelCase ones. The quoted field name must
    // match the activity's field spelling as written.
    target.ll_mine_additional_information_cy_zz_syr_title = Utils.findRequiredViewAsType(source, R.id.ll_mine_additional_information_cy_zz_syr_title, "field 'll_mine_additional_information_cy_zz_syr_title'", LinearLayout.class);
    target.tv_mine_additional_information_cy_zz_syr_title_left = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_cy_zz_syr_title_left, "field 'tv_mine_additional_information_cy_zz_syr_title_left'", TextView.class);
    target.tv_mine_additional_information_cy_zz_syr_title_right = Utils.findRequiredViewAsType(source, R.id.tv_mine_additional_information_cy_zz_syr_title_right, "field 'tv_mine_additional_information_cy_zz_syr_title_right'", TextView.class);
    // Bound as CheckBox, so the view with this id must be a CheckBox or a subclass.
    target.check_network_freight_certification_bottom_xy_zp_xy = Utils.findRequiredViewAsType(source, R.id.check_network_freight_certification_bottom_xy_zp_xy, "field 'check_network_freight_certification_bottom_xy_zp_xy'", CheckBox.class);
    target.tv_network_freight_certification_wt_dz_zp_xy = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_wt_dz_zp_xy, "field 'tv_network_freight_certification_wt_dz_zp_xy'", TextView.class);
    // Last lookup of the constructor. Reaching the end means every required id was found with a
    // compatible type, so every field listed here is non-null.
    target.tvNetworkFreightCertificationSubmit = Utils.findRequiredViewAsType(source, R.id.tv_network_freight_certification_submit, "field 'tvNetworkFreightCertificationSubmit'", TextView.class);
  }

  /**
   * Releases every view reference written by the constructor. Call it once, for example when the
   * activity is being destroyed; any later read of these fields on the activity returns null.
   */
  @Override
  public void unbind() {
    // Copied into a local variable so the fields can still be reached after this.target is cleared
    // on the next lines.
    MineNetworkFreightCertificationActivity target = this.target;
    // A second call, or a call after a previous unbind, ends here with IllegalStateException
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. If unbind is called again, even after a failure
    // partway through, it hits the check above instead of repeating the work.
    this.target = null;

    // Each line mirrors one assignment in the constructor, in the same order. A field added to the
    // constructor must also be nulled here, or the activity keeps a reference to that view after
    // unbind.
    target.tvNetworkFreightCertificationTop = null;
    target.tvNetworkFreightCertificationPhone = null;
    target.tvNetworkFreightCertificationAddJszStatus = null;
    target.llNetworkFreightCertificationAddJsz = null;
    target.ivNetworkFreightCertificationAddJsz = null;
    target.tvNetworkFreightCertificationAddJsz = null;
    target.tvNetworkFreightCertificationAddCyZgzStatus = null;
    target.llNetworkFreightCertificationCyZgz = null;
    target.ivNetworkFreightCertificationCyZgz = null;
    target.tvNetworkFreightCertificationCyZgz = null;
    target.tvNetworkFreightCertificationCarInfoAboveView = null;
    target.llNetworkFreightCertificationCarInfo = null;
    // The custom switch is released like the others. Code that reads switchNotification after
    // unbind must handle null.
    target.switchNotification = null;
    target.tvNetworkFreightCertificationAddXszZmStatus = null;
    target.ivNetworkFreightCertificationXszZm = null;
    target.tvNetworkFreightCertificationXszZm = null;
    target.llNetworkFreightCertificationXszZm = null;
    target.tvNetworkFreightCertificationAddXszFmStatus = null;
    target.ivNetworkFreightCertificationXszFm = null;
    target.tvNetworkFreightCertificationXszFm = null;
    target.llNetworkFreightCertificationXszFm = null;
    target.tvNetworkFreightCertificationAddDlYszStatus = null;
    target.llNetworkFreightCertificationDlYsz = null;
    target.ivNetworkFreightCertificationDlYsz = null;
    target.tvNetworkFreightCertificationDlYsz = null;
    target.tvNetworkFreightCertificationAddDlzStatus = null;
    target.llNetworkFreightCertificationDlz = null;
    target.ivNetworkFreightCertificationDlz = null;
    target.tvNetworkFreightCertificationDlz = null;
    target.tvNetworkFreightCertificationAddDlzFmStatus = null;
    target.ivNetworkFreightCertificationDlzFm = null;
    target.tvNetworkFreightCertificationDlzFm = null;
    target.llNetworkFreightCertificationDlzFm = null;
    target.tvNetworkFreightCertificationAddGcXszZyStatus = null;
    target.ivNetworkFreightCertificationGcXszZy = null;
    target.tvNetworkFreightCertificationGcXszZy = null;
    target.llNetworkFreightCertificationGcXszZy = null;
    target.tvNetworkFreightCertificationAddGcXszFyZmStatus = null;
    target.ivNetworkFreightCertificationGcXszFyZm = null;
    target.tvNetworkFreightCertificationGcXszFyZm = null;
    target.llNetworkFreightCertificationGcXszFyZm = null;
    target.tvNetworkFreightCertificationAddGcXszFyFmStatus = null;
    target.ivNetworkFreightCertificationGcXszFyFm = null;
    target.tvNetworkFreightCertificationGcXszFyFm = null;
    target.llNetworkFreightCertificationGcXszFyFm = null;
    target.tvNetworkFreightCertificationAddGcDlxkzStatus = null;
    target.ivNetworkFreightCertificationGcDlxkz = null;
    target.tvNetworkFreightCertificationGcDlxkz = null;
    target.llNetworkFreightCertificationGcDlxkz = null;
    target.tvNetworkFreightCertificationAddGcDlxkzDlZmStatus = null;
    target.ivNetworkFreightCertificationGcDlxkzDlZm = null;
    target.tvNetworkFreightCertificationGcDlxkzDlZm = null;
    target.llNetworkFreightCertificationGcDlxkzDlZm = null;
    target.tvNetworkFreightCertificationAddGcDlxkzDlFmStatus = null;
    target.ivNetworkFreightCertificationGcDlxkzDlFm = null;
    target.tvNetworkFreightCertificationGcDlxkzDlFm = null;
    target.llNetworkFreightCertificationGcDlxkzDlFm = null;
    // The Gc container is nulled along with its child groups above. Nothing here hides or detaches
    // views; only the activity's references are dropped.
    target.llNetworkFreightCertificationGcBig = null;
    target.llMineAdditionalInformationClsyr = null;
    target.ll_mine_additional_information_cy_zz_syr_title = null;
    target.tv_mine_additional_information_cy_zz_syr_title_left = null;
    target.tv_mine_additional_information_cy_zz_syr_title_right = null;
    // After this line, the check box's checked state can no longer be read through the activity's
    // field.
    target.check_network_freight_certification_bottom_xy_zp_xy = null;
    target.tv_network_freight_certification_wt_dz_zp_xy = null;
    // Final mirrored reset. When unbind returns, none of the activity's fields bound by this class
    // refers to a view, and this binder holds no reference to the activity.
    target.tvNetworkFreightCertificationSubmit = null;
  }
}
