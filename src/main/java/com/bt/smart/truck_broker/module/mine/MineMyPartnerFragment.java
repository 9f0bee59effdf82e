/*
 * Shows a paged list of the people this user has invited, filtered by the type string passed in
 * through newInstance, and lets the user ask to settle. Requests go through the presenter, which
 * answers on the MineShareView callbacks below. pageNo, listData and totalCount are shared between
 * the request methods and those callbacks. Refresh, load-more and the status-29 login event all
 * set pageNo and then request a page; the success callback replaces or extends the list, and the
 * failure callback rolls pageNo back. The bottom button either shows a local popup or asks the
 * server for a submit code, which then picks a popup or a screen to open.
 */
package com.bt.smart.truck_broker.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineSharePresenter;
import com.bt.smart.truck_broker.module.mine.view.MineShareView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请页面 我的合伙人
 */

public class MineMyPartnerFragment extends BaseFragment<MineSharePresenter> implements MineShareView {
    /**
     * Argument key under which newInstance stores the type string; initView reads it back into
     * orderStatus, and it is sent as the list filter.
     */
    public static final String COUPON_USE_TYPE = "type";
    
    
    /**
     * These four views are assigned by MineMyPartnerFragment_ViewBinding in onCreateView and set
     * back to null in onDestroyView, so they are only usable between those two calls.
     */
    ScrollListView lsvMineMyPartner;
    
    
    LinearLayout llMineMyPartner;
    
    
    TextView tvMineMyPartnerBottomSqJs;
    
    
    /**
     * Binding returned by ButterKnife.bind in onCreateView; it must be unbound exactly once, in
     * onDestroyView.
     */
    Unbinder unbinder;
    
    SmartRefreshLayout refreshMineMyPartner;
    
    
    private UserLoginBiz mUserLoginBiz;
    /**
     * Rows gathered across all loaded pages; this same list instance is given to the adapter, so
     * it is cleared and appended in place rather than replaced.
     */
    private List<MineShareListVipInvitationBean.DataBean> listData = new ArrayList<>();
    
    private CommonAdapter<MineShareListVipInvitationBean.DataBean> adapter = null;
    /**
     * One-based page index sent with every list request, using a fixed page size of "10".
     */
    private int pageNo = 1;
    /**
     * Type filter taken from the arguments; the value "2" also makes the bottom button visible.
     */
    private String orderStatus = "";
    
    /**
     * Total count from the latest successful list response, kept as text; it stays empty until the
     * first success, and while it is empty the button goes to the server check.
     */
    private String totalCount = "";
   
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only status 29 reloads; resetting to page 1 makes the success callback clear the list
        // instead of appending to it.
        if (loginEventBean.getLoginStatus() == 29) {
            pageNo = 1;
            
            initMineShareListVipInvitationInterFace();
        }
        
    }
    
    /**
     * Creates the fragment with its type stored in the arguments; initView depends on those
     * arguments being present.
     */
    public static MineMyPartnerFragment newInstance(String param1) {
        MineMyPartnerFragment fragment = new MineMyPartnerFragment();
        Bundle args = new Bundle();
        args.putString(COUPON_USE_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected MineSharePresenter getPresenter() {
        return new MineSharePresenter(this);
    }
    
    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_my_partner;
    }
    
    @Override
    protected void initView() {
        // Registration has to happen before the login event can arrive; it is undone in
        // onDestroyView and in onDestroy.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        orderStatus = getArguments().getString(COUPON_USE_TYPE);
        if("2".equals(orderStatus)){
            tvMineMyPartnerBottomSqJs.setVisibility(View.VISIBLE);
        }else{
            tvMineMyPartnerBottomSqJs.setVisibility(View.GONE);
        }
        refreshMineMyPartner.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull indicator is closed at once instead of when the response comes back;
                // the list then changes whenever the callback arrives.
                refreshMineMyPartner.finishRefresh();
                pageNo = 1;
                initMineShareListVipInvitationInterFace();
            }
            
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshMineMyPartner.finishLoadMore();
                // The page is advanced before the request is made;
                // getMineShareListVipInvitationFail takes it back if the request fails.
                pageNo++;
                initMineShareListVipInvitationInterFace();
            }
        });
        tvMineMyPartnerBottomSqJs.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A count that parses below 10, such as "7", shows the under-ten popup without a
                // network call; "12" or an empty count goes to the server check instead.
                if (!StringUtils.isEmpty(totalCount)&& Integer.valueOf(totalCount) < 10) {
                    View popLayout = View.inflate(getActivity(), R.layout.pop_my_partner_no_ten_lines, null);
                    PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), popLayout);
                    TextView aliPayText = popLayout.findViewById(R.id.pop_tv_cancel);
                    aliPayText.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View view) {
                            popupWindow.dismiss();
                        } 
                    });
                } else {
                    //请求网络，判断是否有银行卡
                    mPresenter.getMineShareReferrerSubmitDetailDate(mUserLoginBiz.readUserInfo().getUserId());
                }
            }
        });
        initListView();
        initMineShareListVipInvitationInterFace();
    }
    
    
    /**
     * 获取我的邀请列表
     */
    private void initMineShareListVipInvitationInterFace() {
        
        // Requests one page for the stored user id and the type filter; pageNo is sent as text, so
        // page 2 goes out as "2" with a size of "10".
        mPresenter.getMineShareListVipInvitationDate(mUserLoginBiz.readUserInfo().getUserId(), orderStatus, "" + pageNo, "10");
    }
    
    /**
     * 加载我的邀请列表
     */
    private void initListView() {
        // Adapter over listData; convert fills one recycled row from one bean each time the list
        // draws it.
        adapter = new CommonAdapter<MineShareListVipInvitationBean.DataBean>(getActivity(), listData, R.layout.item_frag_mine_my_partner) {
            @Override
            public void convert(ComViewHolder holder, MineShareListVipInvitationBean.DataBean dataBean) {
                RoundedImageView rivItemFragMineMyPartner = holder.getView(R.id.iv_item_frag_mine_my_partner);
                TextView tvItemFragMineMyPartnerName = holder.getView(R.id.tv_item_frag_mine_my_partner_name);
                TextView tvItemFragMineMyPartnerNumber = holder.getView(R.id.tv_item_frag_mine_my_partner_number);
                TextView tvItemFragMineMyPartnerTime = holder.getView(R.id.tv_item_frag_mine_my_partner_time);
                TextView tvItemFragMineMyPartnerUserType = holder.getView(R.id.tv_item_frag_mine_my_partner_user_type);
                TextView tvItemFragMineMyPartnerUserRz = holder.getView(R.id.tv_item_frag_mine_my_partner_user_rz);
                TextView tvItemFragMineMyPartnerZdNumber = holder.getView(R.id.tv_item_frag_mine_my_partner_zd_number);
                Glide.with(mContext).load(dataBean.getAvatar()).into(rivItemFragMineMyPartner);
                tvItemFragMineMyPartnerName.setText(dataBean.getName());
                tvItemFragMineMyPartnerNumber.setText(dataBean.getPhone());
                tvItemFragMineMyPartnerTime.setText(dataBean.getCreateTime());
                tvItemFragMineMyPartnerUserType.setText(dataBean.getType());
                tvItemFragMineMyPartnerUserRz.setText(dataBean.getRealName());
                // A settlement status of exactly "2" gets one text colour; every other value, null
                // included, gets the other.
                if("2".equals(dataBean.getSettlementStatus())){
                    tvItemFragMineMyPartnerUserRz.setTextColor(Color.parseColor("#FF433D"));
                }else{
                    tvItemFragMineMyPartnerUserRz.setTextColor(Color.parseColor("#409EFF"));
                }
                tvItemFragMineMyPartnerZdNumber.setText(dataBean.getBatchNo());
                // selectType decides which texts appear: "1" and "2" show only the type, "3" shows
                // all three, and "4" hides the real-name text. INVISIBLE keeps the batch-number
                // space in the layout, while GONE removes it.
                switch (dataBean.getSelectType()) {
                    case "1":
                    case "2":
                        tvItemFragMineMyPartnerUserType.setVisibility(View.VISIBLE);
                        tvItemFragMineMyPartnerUserRz.setVisibility(View.GONE);
                        tvItemFragMineMyPartnerZdNumber.setVisibility(View.INVISIBLE);
                        break;
                    case "3":
                        tvItemFragMineMyPartnerUserType.setVisibility(View.VISIBLE);
                        tvItemFragMineMyPartnerUserRz.setVisibility(View.VISIBLE);
                        tvItemFragMineMyPartnerZdNumber.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        tvItemFragMineMyPartnerUserType.setVisibility(View.VISIBLE);
                        tvItemFragMineMyPartnerUserRz.setVisibility(View.GONE);
                        tvItemFragMineMyPartnerZdNumber.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            
        };
        lsvMineMyPartner.setAdapter(adapter);
    }
    
    @Override
    public void showLoading(String loadingText) {
        startProgressDialog(loadingText);
    }
    
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views right after the base class inflates the layout, so they exist before
        // initView uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding after unregistering means a late login event can no longer reach views that
        // have been cleared.
        unbinder.unbind();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Left empty: this screen only asks for the invitation list and the submit detail, so it only
     * reacts to those results.
     */
    @Override
    public void getMineShareSuc(MineShareBean mineShareBean) {
        
        
    }
    
    @Override
    public void getMineShareFail(String result) {
        
    }
    
    
    @Override
    public void getMineShareListVipInvitationSuc(MineShareListVipInvitationBean mineShareListVipInvitationBean) {
        // Updated on every page, so the button's under-ten check always uses the latest total.
        totalCount = mineShareListVipInvitationBean.getTotalCount();
        // Page 1 replaces the rows and later pages add to them; for example, page 1 with 10 rows
        // followed by page 2 with 3 rows leaves 13.
        if (pageNo == 1) {
            listData.clear();
        }
        listData.addAll(mineShareListVipInvitationBean.getData());
        // The empty view is decided from the total gathered list, so a later page that comes back
        // empty keeps the rows already loaded on screen.
        if(listData.size()<1){
            showNoDataView(refreshMineMyPartner, R.mipmap.my_invitation_no_data, "您还没有招募任何人哦!");
        }else{
            hideDynamicBox();
        }
        adapter.upDataList(listData);
    }
    
    @Override
    public void getMineShareListVipInvitationFail(String result) {
        // Undoes the load-more increment so the next pull asks for the same page again; page 1 is
        // never lowered below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(result);
    }
    
    
    
    
    
    @Override
    public void getMineShareListNovipInvitationSuc(MineShareListNovipInvitationBean mineShareListNovipInvitationBean) {
        
    }
    
    @Override
    public void getMineShareListNovipInvitationFail(String result) {
    
    }
    
    @Override
    public void getMineShareCountVipInvitationSuc(MineShareCountVipInvitationBean mineShareCountVipInvitationBean) {
        
    }
    
    @Override
    public void getMineShareCountVipInvitationFail(String result) {
    
    }
    
    @Override
    public void getMineShareReferrerSubmitDetailSuc(MineShareReferrerSubmitDetailBean mineShareReferrerSubmitDetailBean) {
        // Submit codes: "0" offers to add a bank card, "1" opens the settlement application, "2"
        // shows the same under-ten popup as the button, "3" offers real-name verification, and any
        // other code shows a failure toast.
        switch (mineShareReferrerSubmitDetailBean.getSubmitCode()) {
            case "0":
                //没有银行卡
                View setBuBankCallLayout = View.inflate(getActivity(), R.layout.pop_my_partner_bo_bank_card, null);
                PopupWindow setBuBankCardPopWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), setBuBankCallLayout);
                TextView setBuBankCallCancel = (TextView) setBuBankCallLayout.findViewById(R.id.pop_tv_cancel);
                TextView setBuBankCallOk = (TextView) setBuBankCallLayout.findViewById(R.id.pop_tv_ok);
                setBuBankCallCancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        setBuBankCardPopWindow.dismiss();
                    }
                });
                setBuBankCallOk.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        ActivityUtils.startActivity(MineAddBankCardActivity.class);
                        // The popup is dismissed after the activity start is requested, so it is
                        // not left showing when the user comes back.
                        setBuBankCardPopWindow.dismiss();
                    }
                });
                break;
            case "1":
                ActivityUtils.startActivity(MineApplySettlementActivity.class);
                break;
            case "2":
                //请邀请10人交易后再来申请结算
                View popLayout = View.inflate(getActivity(), R.layout.pop_my_partner_no_ten_lines, null);
                PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), popLayout);
                TextView aliPayText = popLayout.findViewById(R.id.pop_tv_cancel);
                aliPayText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                       popupWindow.dismiss();
                    }
                });
                break;
            case "3":
                //未实名认证
                View noCertificationPopLayout = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                PopupWindow noCertificationPopWindow = PopWindowUtil.getInstance().showPopupWindow(getActivity(), noCertificationPopLayout);
                noCertificationPopLayout.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> noCertificationPopWindow.dismiss());
                noCertificationPopLayout.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                    noCertificationPopWindow.dismiss();
                    ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                });
                break;
            default:
                showToast("申请失败，请稍后重试");
                break;
        }
        
    }
    
    @Override
    public void getMineShareReferrerSubmitDetailFail(String result) {
        // The failure message is shown as it is, and no popup opens.
        showToast(result);
    }
    
    @Override
    public void getMineShareReferrerSubmitInvitationSuc(MineShareReferrerSubmitInvitationBean mineShareReferrerSubmitInvitationBean) {
        
    }
    
    @Override
    public void getMineShareReferrerSubmitInvitationFail(String result) {
        
    }
    
    @Override
    public void getAgreementSuccess(SignPlatformBean mineShareReferrerSubmitInvitationBean) {
        
    }
    
    @Override
    public void getAgreementFail(String s) {
        
    }
}
