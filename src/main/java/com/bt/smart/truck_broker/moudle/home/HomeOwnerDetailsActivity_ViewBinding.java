/*
 * Binds the views of the owner details layout to the matching fields of HomeOwnerDetailsActivity
 * and clears them again when unbound. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which finds the id under a root view and casts it to the given
 * class. A missing view or a wrong type fails at bind time, and the quoted field text names the
 * field in that error. The object keeps the activity only until unbind, which may run once.
 */
package com.bt.smart.truck_broker.moudle.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;

/**
 * The activity's view fields must be at least package-visible, because this class assigns them
 * directly.
 */
public class HomeOwnerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity and is set to null by unbind, which lets a second unbind call be
     * detected.
     */
    private HomeOwnerDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public HomeOwnerDetailsActivity_ViewBinding(HomeOwnerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field is filled by resource id, not by field name, so tvRegisterTime comes from
     * R.id.tv_faddtime. Any id absent from the layout stops the whole binding with an exception.
     */
    public HomeOwnerDetailsActivity_ViewBinding(HomeOwnerDetailsActivity target, View source) {
        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llSmrz1 = Utils.findRequiredViewAsType(source, R.id.ll_smrz_1, "field 'llSmrz1'", LinearLayout.class);
        target.llSmrz2 = Utils.findRequiredViewAsType(source, R.id.ll_smrz_2, "field 'llSmrz2'", LinearLayout.class);
        target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", RelativeLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tv_company_description, "field 'tvCompanyDescription'", TextView.class);
        target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
        target.tvBadNumber = Utils.findRequiredViewAsType(source, R.id.tv_bad_number, "field 'tvBadNumber'", TextView.class);
        target.tvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tvGoodNumber'", TextView.class);
        target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_faddtime, "field 'tvRegisterTime'", TextView.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.tvDriverOrderSize = Utils.findRequiredViewAsType(source, R.id.tv_driver_order_size, "field 'tvDriverOrderSize'", TextView.class);
        target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        target.lvDiverDetailsTransactionRecords = Utils.findRequiredViewAsType(source, R.id.lv_diver_details_transaction_records, "field 'lvDiverDetailsTransactionRecords'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        // Copies the reference locally and clears this.target before nulling the fields, so any
        // later call hits the guard below.
        HomeOwnerDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference lets the view tree be released while the activity object
        // itself lives on.
        target.imgHead = null;
        target.tvName = null;
        target.llSmrz1 = null;
        target.llSmrz2 = null;
        target.llCompanyInfo = null;
        target.tvCompanyName = null;
        target.tvCompanyDescription = null;
        target.tvDealNumber = null;
        target.tvBadNumber = null;
        target.tvGoodNumber = null;
        target.tvRegisterTime = null;
        target.llCompanyName = null;
        target.progressBar = null;
        target.tvDriverOrderSize = null;
        target.llCall = null;
        target.lvDiverDetailsTransactionRecords = null;
    }
}
