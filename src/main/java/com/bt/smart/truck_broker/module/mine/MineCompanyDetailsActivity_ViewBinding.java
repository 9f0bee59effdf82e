/*
 * Connects the company-details layout to MineCompanyDetailsActivity by resolving each view id and
 * writing the result into the activity's package-private fields. Of the 22 fields, 21 are looked
 * up and cast to a concrete widget type, while viewLiner stays a plain View. unbind clears the
 * same fields in the same order and can be called only once. The activity uses the text fields to
 * show company data and three row containers as click targets, so renaming an id or a field here
 * must match the layout and the activity.
 */
package com.bt.smart.truck_broker.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.CircleImageView;

public class MineCompanyDetailsActivity_ViewBinding implements Unbinder {
  private MineCompanyDetailsActivity target;

  public MineCompanyDetailsActivity_ViewBinding(MineCompanyDetailsActivity target) {
    // The decor view spans the whole window, so this constructor only finds views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MineCompanyDetailsActivity_ViewBinding(MineCompanyDetailsActivity target, View source) {
    this.target = target;

    // The logo is looked up as the project's CircleImageView, so the layout must use that widget
    // for this id or the lookup throws.
    target.imgMineCompanyDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_mine_company_details_logo, "field 'imgMineCompanyDetailsLogo'", CircleImageView.class);
    // Every row container is bound, but in the activity only the id-card, business-licence and
    // transport-licence rows receive click listeners.
    target.llMineCompanyDetailsLogo = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_logo, "field 'llMineCompanyDetailsLogo'", LinearLayout.class);
    target.tvMineCompanyDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_name, "field 'tvMineCompanyDetailsName'", TextView.class);
    target.llMineCompanyDetailsName = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_name, "field 'llMineCompanyDetailsName'", LinearLayout.class);
    target.tvMineCompanyDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_number, "field 'tvMineCompanyDetailsNumber'", TextView.class);
    target.llMineCompanyDetailsNumber = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_number, "field 'llMineCompanyDetailsNumber'", LinearLayout.class);
    target.tvMineCompanyDetailsFr = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_fr, "field 'tvMineCompanyDetailsFr'", TextView.class);
    target.llMineCompanyDetailsFr = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_fr, "field 'llMineCompanyDetailsFr'", LinearLayout.class);
    target.tvMineCompanyDetailsIdCard = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_id_card, "field 'tvMineCompanyDetailsIdCard'", TextView.class);
    // The id-card row is the click target that opens the identity card picture; its status text
    // next to it shows fixed text, not loaded data.
    target.llMineCompanyDetailsIdCard = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_id_card, "field 'llMineCompanyDetailsIdCard'", LinearLayout.class);
    target.tvMineCompanyDetailsYyZzStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_yy_zz_status, "field 'tvMineCompanyDetailsYyZzStatus'", TextView.class);
    target.llMineCompanyDetailsYyZz = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_yy_zz, "field 'llMineCompanyDetailsYyZz'", LinearLayout.class);
    // The transport-licence row has no status text bound, only its container, which the activity
    // uses as a click target.
    target.llMineCompanyDetailsTrans = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_trans, "field 'llMineCompanyDetailsTrans'", LinearLayout.class);
    target.tvMineCompanyDetailsCityQy = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_city_qy, "field 'tvMineCompanyDetailsCityQy'", TextView.class);
    target.llMineCompanyDetailsCityQy = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_city_qy, "field 'llMineCompanyDetailsCityQy'", LinearLayout.class);
    target.tvMineCompanyDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_address, "field 'tvMineCompanyDetailsAddress'", TextView.class);
    target.llMineCompanyDetailsAddress = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_address, "field 'llMineCompanyDetailsAddress'", LinearLayout.class);
    // findRequiredView checks only that the id exists and applies no type cast, because the field
    // is declared as a plain View.
    target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
    // The activity fills this text from the company status code, so it must stay a TextView.
    target.tvMineCompanyDetailsRzStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_rz_status, "field 'tvMineCompanyDetailsRzStatus'", TextView.class);
    target.llMineCompanyDetailsRzStatus = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_rz_status, "field 'llMineCompanyDetailsRzStatus'", LinearLayout.class);
    // Certification time is shown exactly as the server string arrives; the binding only provides
    // the TextView.
    target.tvMineCompanyDetailsRzTime = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_rz_time, "field 'tvMineCompanyDetailsRzTime'", TextView.class);
    target.llMineCompanyDetailsRzTime = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_rz_time, "field 'llMineCompanyDetailsRzTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCompanyDetailsActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws an
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as finished before any field is touched.
    this.target = null;

    // Each of the 22 fields is reset to null, so code running after unbind must not use them; a
    // late presenter callback would hit null views.
    target.imgMineCompanyDetailsLogo = null;
    target.llMineCompanyDetailsLogo = null;
    target.tvMineCompanyDetailsName = null;
    target.llMineCompanyDetailsName = null;
    target.tvMineCompanyDetailsNumber = null;
    target.llMineCompanyDetailsNumber = null;
    target.tvMineCompanyDetailsFr = null;
    target.llMineCompanyDetailsFr = null;
    target.tvMineCompanyDetailsIdCard = null;
    target.llMineCompanyDetailsIdCard = null;
    target.tvMineCompanyDetailsYyZzStatus = null;
    target.llMineCompanyDetailsYyZz = null;
    target.llMineCompanyDetailsTrans = null;
    target.tvMineCompanyDetailsCityQy = null;
    target.llMineCompanyDetailsCityQy = null;
    target.tvMineCompanyDetailsAddress = null;
    target.llMineCompanyDetailsAddress = null;
    target.viewLiner = null;
    target.tvMineCompanyDetailsRzStatus = null;
    target.llMineCompanyDetailsRzStatus = null;
    target.tvMineCompanyDetailsRzTime = null;
    target.llMineCompanyDetailsRzTime = null;
  }
}
