/*
 * Wires a MineFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id in the given root view, casts it to the field's
 * declared type and stores it straight into the fragment's field. unbind reverses this by setting
 * every one of those fields back to null. The two methods must stay in step: a field added to the
 * constructor needs a matching null assignment in unbind, or the fragment keeps a reference to
 * that view after unbinding.
 */
package com.bt.smart.truck_broker.module.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.CircleImageView;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and call unbind when its
 * views are torn down. One instance serves one binding, because unbind clears the target and
 * refuses a second call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled in. It is non-null from construction until the first
     * unbind call, and unbind uses null here to detect that it has already run.
     */
    private MineFragment target;

    /**
     * Binding happens eagerly, all in the constructor, so source must already contain every listed
     * id. A lookup that fails stops the constructor with an exception, and the fields assigned
     * before that point stay set.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class. The quoted string only labels the field in the exception message if the id is
        // missing or the view has a different type.
        target.tvMineSignIn = Utils.findRequiredViewAsType(source, R.id.tv_mine_sign_in, "field 'tvMineSignIn'", TextView.class);
        target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
        target.rltMineTitle = Utils.findRequiredViewAsType(source, R.id.rlt_mine_title, "field 'rltMineTitle'", RelativeLayout.class);
        // The head image is bound as the project's CircleImageView, so the layout must declare
        // that exact widget (or a subclass) under this id; a plain ImageView there would fail the
        // cast.
        target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", CircleImageView.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
        target.llMineStatusInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_status_info, "field 'llMineStatusInfo'", LinearLayout.class);
        target.ivMineStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_mine_status_img, "field 'ivMineStatusImg'", ImageView.class);
        target.tvMineAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_authentication_status, "field 'tvMineAuthenticationStatus'", TextView.class);
        target.tvMineAuthenticationReward = Utils.findRequiredViewAsType(source, R.id.tv_mine_authentication_reward, "field 'tvMineAuthenticationReward'", TextView.class);
        target.tvMineTradingNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_trading_num, "field 'tvMineTradingNum'", TextView.class);
        target.tvMineDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_delivery_num, "field 'tvMineDeliveryNum'", TextView.class);
        target.tvOneVerticalMineCarType = Utils.findRequiredViewAsType(source, R.id.tv_one_vertical_mine_car_type, "field 'tvOneVerticalMineCarType'", TextView.class);
        // The field name and the resource id differ here: tvCarType reads the view with id
        // tv_mine_car_type. Renaming either side means editing this line, not just matching names.
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_mine_car_type, "field 'tvCarType'", TextView.class);
        target.llMineCertificationSuc = Utils.findRequiredViewAsType(source, R.id.ll_mine_certification_suc, "field 'llMineCertificationSuc'", LinearLayout.class);
        target.tvMineAuthenticationStatusNomalInfo = Utils.findRequiredViewAsType(source, R.id.tv_mine_authentication_status_nomal_info, "field 'tvMineAuthenticationStatusNomalInfo'", TextView.class);
        target.ivMineSetting = Utils.findRequiredViewAsType(source, R.id.iv_mine_setting, "field 'ivMineSetting'", ImageView.class);
        target.llMineTopPersonalInformation = Utils.findRequiredViewAsType(source, R.id.ll_mine_top_personal_information, "field 'llMineTopPersonalInformation'", LinearLayout.class);
        target.llMineBalance = Utils.findRequiredViewAsType(source, R.id.ll_mine_balance, "field 'llMineBalance'", LinearLayout.class);
        target.tvMineNumBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_num_balance, "field 'tvMineNumBalance'", TextView.class);
        target.tvMineNumBalanceYuan = Utils.findRequiredViewAsType(source, R.id.tv_mine_num_balance_yuan, "field 'tvMineNumBalanceYuan'", TextView.class);
        target.ivMyAccountHidden = Utils.findRequiredViewAsType(source, R.id.iv_my_account_hidden, "field 'ivMyAccountHidden'", ImageView.class);
        target.ivMineJyjl = Utils.findRequiredViewAsType(source, R.id.iv_mine_jyjl, "field 'ivMineJyjl'", ImageView.class);
        target.llMineWallet = Utils.findRequiredViewAsType(source, R.id.ll_mine_wallet, "field 'llMineWallet'", LinearLayout.class);
        target.rlMineWlhy = Utils.findRequiredViewAsType(source, R.id.rl_mine_wlhy, "field 'rlMineWlhy'", RelativeLayout.class);
        target.ivMineWlhyBig = Utils.findRequiredViewAsType(source, R.id.iv_mine_wlhy_big, "field 'ivMineWlhyBig'", ImageView.class);
        target.rlMineWlhyGoRz = Utils.findRequiredViewAsType(source, R.id.rl_mine_wlhy_go_rz, "field 'rlMineWlhyGoRz'", RelativeLayout.class);
        target.tvMineWlhyTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_wlhy_title, "field 'tvMineWlhyTitle'", TextView.class);
        // Bound as the project's XBanner widget, so the view under sy_banner must be that class
        // for the cast to pass.
        target.syBanner = Utils.findRequiredViewAsType(source, R.id.sy_banner, "field 'syBanner'", XBanner.class);
        target.llMineTy = Utils.findRequiredViewAsType(source, R.id.ll_mine_ty, "field 'llMineTy'", LinearLayout.class);
        target.llMineCx = Utils.findRequiredViewAsType(source, R.id.ll_mine_cx, "field 'llMineCx'", LinearLayout.class);
        target.llMineEtc = Utils.findRequiredViewAsType(source, R.id.ll_mine_etc, "field 'llMineEtc'", LinearLayout.class);
        target.llMineDk = Utils.findRequiredViewAsType(source, R.id.ll_mine_dk, "field 'llMineDk'", LinearLayout.class);
        target.llMineMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_order, "field 'llMineMyOrder'", LinearLayout.class);
        target.llMineEvaluationManager = Utils.findRequiredViewAsType(source, R.id.ll_mine_evaluation_manager, "field 'llMineEvaluationManager'", LinearLayout.class);
        target.llMineInvoiceManager = Utils.findRequiredViewAsType(source, R.id.ll_mine_invoice_manager, "field 'llMineInvoiceManager'", LinearLayout.class);
        target.llMineStatistical = Utils.findRequiredViewAsType(source, R.id.ll_mine_statistical, "field 'llMineStatistical'", LinearLayout.class);
        target.llMineAddShare = Utils.findRequiredViewAsType(source, R.id.ll_mine_add_share, "field 'llMineAddShare'", LinearLayout.class);
        target.tvMineAddShare = Utils.findRequiredViewAsType(source, R.id.tv_mine_add_share, "field 'tvMineAddShare'", TextView.class);
        target.llMineCommonContact = Utils.findRequiredViewAsType(source, R.id.ll_mine_common_contact, "field 'llMineCommonContact'", LinearLayout.class);
        target.llMineMyFamiliar = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_familiar, "field 'llMineMyFamiliar'", LinearLayout.class);
        target.llMineEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.ll_mine_enterprise_certification, "field 'llMineEnterpriseCertification'", LinearLayout.class);
        target.llMineInsurance = Utils.findRequiredViewAsType(source, R.id.ll_mine_insurance, "field 'llMineInsurance'", LinearLayout.class);
        target.llMineContactCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_mine_contact_customer_service, "field 'llMineContactCustomerService'", LinearLayout.class);
        target.llMineWlhy = Utils.findRequiredViewAsType(source, R.id.ll_mine_wlhy, "field 'llMineWlhy'", LinearLayout.class);
        target.llMineAgreement = Utils.findRequiredViewAsType(source, R.id.ll_mine_agreement, "field 'llMineAgreement'", LinearLayout.class);
        target.llMineFeedback = Utils.findRequiredViewAsType(source, R.id.ll_mine_feedback, "field 'llMineFeedback'", LinearLayout.class);
        target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
        // Another name-to-id mismatch: tvCertificationFlag takes the TextView with id
        // tv_mine_enterprise_certification. The LinearLayout bound two lines earlier uses the ll_
        // prefix of the same name, so the two ids are distinct views.
        target.tvCertificationFlag = Utils.findRequiredViewAsType(source, R.id.tv_mine_enterprise_certification, "field 'tvCertificationFlag'", TextView.class);
        // The SwipeRefreshLayout comes from the support library package, so the layout must use
        // that same class rather than another SwipeRefreshLayout for the cast to succeed.
        target.mineRefresh = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mineRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared right away, while the nulling below
        // still works through the local reference.
        MineFragment target = this.target;
        // A second call, or a call on an instance whose target is already cleared, fails here
        // instead of silently doing nothing, which exposes lifecycle code that unbinds twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this object itself no longer holds the fragment
        // once unbind begins.
        this.target = null;

        // From here each view field filled in by the constructor is set to null, in the same order
        // as it was bound, so the fragment drops its references to the old view tree. Code in the
        // fragment that touches these fields after unbind will see null.
        target.tvMineSignIn = null;
        target.tvMineTitle = null;
        target.rltMineTitle = null;
        target.ivMineHead = null;
        target.tvMineName = null;
        target.llMineStatusInfo = null;
        target.ivMineStatusImg = null;
        target.tvMineAuthenticationStatus = null;
        target.tvMineAuthenticationReward = null;
        target.tvMineTradingNum = null;
        target.tvMineDeliveryNum = null;
        target.tvOneVerticalMineCarType = null;
        target.tvCarType = null;
        target.llMineCertificationSuc = null;
        target.tvMineAuthenticationStatusNomalInfo = null;
        target.ivMineSetting = null;
        target.llMineTopPersonalInformation = null;
        target.llMineBalance = null;
        target.tvMineNumBalance = null;
        target.tvMineNumBalanceYuan = null;
        target.ivMyAccountHidden = null;
        target.ivMineJyjl = null;
        target.llMineWallet = null;
        target.rlMineWlhy = null;
        target.ivMineWlhyBig = null;
        target.rlMineWlhyGoRz = null;
        target.tvMineWlhyTitle = null;
        target.syBanner = null;
        target.llMineTy = null;
        target.llMineCx = null;
        target.llMineEtc = null;
        target.llMineDk = null;
        target.llMineMyOrder = null;
        target.llMineEvaluationManager = null;
        target.llMineInvoiceManager = null;
        target.llMineStatistical = null;
        target.llMineAddShare = null;
        target.tvMineAddShare = null;
        target.llMineCommonContact = null;
        target.llMineMyFamiliar = null;
        target.llMineEnterpriseCertification = null;
        target.llMineInsurance = null;
        target.llMineContactCustomerService = null;
        target.llMineWlhy = null;
        target.llMineAgreement = null;
        target.llMineFeedback = null;
        target.llNotification = null;
        target.tvCertificationFlag = null;
        // Last of the fields; when adding a new binding in the constructor, add its null
        // assignment to this list as well.
        target.mineRefresh = null;
    }
}
