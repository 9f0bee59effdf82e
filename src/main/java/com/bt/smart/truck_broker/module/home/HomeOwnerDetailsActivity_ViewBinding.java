/*
 * Connects the activity's view fields to the views in its layout, and releases them again. The
 * constructors look up each view by id under a root view, the window's decor view by default, and
 * store it in the matching field. unbind sets those fields to null and drops the activity
 * reference. Lookups are typed, so a missing view, or one of the wrong class, fails at once with a
 * message naming the field.
 */
package com.bt.smart.truck_broker.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollGridView;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeOwnerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind; a second unbind uses this to detect that it already
   * ran.
   */
  private HomeOwnerDetailsActivity target;

  /**
   * Uses the whole window as the search root, so every id below must be present in the activity's
   * inflated layout.
   */
  @UiThread
  public HomeOwnerDetailsActivity_ViewBinding(HomeOwnerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Reads the view hierarchy, so it runs on the UI thread. source may be any root view that
   * contains all sixteen ids.
   */
  @UiThread
  public HomeOwnerDetailsActivity_ViewBinding(HomeOwnerDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view has
    // another type. The quoted field text is used only in that exception's message.
    target.ivOwnerDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_owner_details_head, "field 'ivOwnerDetailsHead'", RoundedImageView.class);
    target.ivShipmentsHeadMember = Utils.findRequiredViewAsType(source, R.id.iv_shipments_head_member, "field 'ivShipmentsHeadMember'", ImageView.class);
    target.tvOwnerDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_name, "field 'tvOwnerDetailsName'", TextView.class);
    target.llOwnerDetailsCertificationStatus = Utils.findRequiredViewAsType(source, R.id.ll_owner_details_certification_status, "field 'llOwnerDetailsCertificationStatus'", LinearLayout.class);
    target.llOwnerDetailsCompanyCertificationStatus = Utils.findRequiredViewAsType(source, R.id.ll_owner_details_company_certification_status, "field 'llOwnerDetailsCompanyCertificationStatus'", LinearLayout.class);
    target.tvOwnerDetailsRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_register_time, "field 'tvOwnerDetailsRegisterTime'", TextView.class);
    target.llOwnerDetailsCompanyTitle = Utils.findRequiredViewAsType(source, R.id.ll_owner_details_company_title, "field 'llOwnerDetailsCompanyTitle'", LinearLayout.class);
    target.tvOwnerDetailsCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_company_info, "field 'tvOwnerDetailsCompanyInfo'", TextView.class);
    target.tvOwnerDetailsGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_good_number, "field 'tvOwnerDetailsGoodNumber'", TextView.class);
    target.tvOwnerDetailsDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_deal_number, "field 'tvOwnerDetailsDealNumber'", TextView.class);
    target.tvOwnerDetailsTradingNumber = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_trading_number, "field 'tvOwnerDetailsTradingNumber'", TextView.class);
    target.progressbarOwnerDetails = Utils.findRequiredViewAsType(source, R.id.progressbar_owner_details, "field 'progressbarOwnerDetails'", ProgressBar.class);
    target.gvOwnerDetailsComments = Utils.findRequiredViewAsType(source, R.id.gv_owner_details_comments, "field 'gvOwnerDetailsComments'", ScrollGridView.class);
    target.tvOwnerDetailsOrderSize = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_order_size, "field 'tvOwnerDetailsOrderSize'", TextView.class);
    target.slvOwnerDetailsTransactionRecords = Utils.findRequiredViewAsType(source, R.id.slv_owner_details_transaction_records, "field 'slvOwnerDetailsTransactionRecords'", ScrollListView.class);
    target.tvOwnerDetailsCallOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner_details_call_owner, "field 'tvOwnerDetailsCallOwner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOwnerDetailsActivity target = this.target;
    // A second unbind fails loudly instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes this binding single-use.
    this.target = null;

    // Setting the fields to null stops them from holding the views while the activity object
    // remains. Any later use of a view through these fields then throws a NullPointerException
    // straight away.
    target.ivOwnerDetailsHead = null;
    target.ivShipmentsHeadMember = null;
    target.tvOwnerDetailsName = null;
    target.llOwnerDetailsCertificationStatus = null;
    target.llOwnerDetailsCompanyCertificationStatus = null;
    target.tvOwnerDetailsRegisterTime = null;
    target.llOwnerDetailsCompanyTitle = null;
    target.tvOwnerDetailsCompanyInfo = null;
    target.tvOwnerDetailsGoodNumber = null;
    target.tvOwnerDetailsDealNumber = null;
    target.tvOwnerDetailsTradingNumber = null;
    target.progressbarOwnerDetails = null;
    target.gvOwnerDetailsComments = null;
    target.tvOwnerDetailsOrderSize = null;
    target.slvOwnerDetailsTransactionRecords = null;
    target.tvOwnerDetailsCallOwner = null;
  }
}
