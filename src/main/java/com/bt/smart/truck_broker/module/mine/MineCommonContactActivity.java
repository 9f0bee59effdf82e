/*
 * Shows the user's saved contacts as a paged list of ten per page, with pull-to-refresh and
 * load-more. pageNum is the shared state: a refresh, or a LoginEventBean with status 12, resets it
 * to 1; load-more increments it; and a failed load above page 1 steps it back. Results from
 * MineContactPresenter replace the list on page 1 and are appended otherwise. Each row can open
 * the edit screen with that contact's fields or place a call. A call goes through
 * MineCommonContactActivityPermissionsDispatcher, which checks CALL_PHONE and then invokes call(),
 * and call() reads the number from callPhone.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListBean;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoBean;
import com.bt.smart.truck_broker.module.mine.presenter.MineContactPresenter;
import com.bt.smart.truck_broker.module.mine.view.MineContactView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * 常用联系人
 */
public class MineCommonContactActivity extends BaseActivitys<MineContactPresenter> implements MineContactView {
    /**
     * Title bar action that initView turns into a visible green add button.
     */
    TextView tvTitlebarRight;
    ScrollListView slvMineCommonContactList;
    SmartRefreshLayout refresh;
    /**
     * Empty-state panel, shown instead of the list when page 1 comes back with no contacts.
     */
    LinearLayout llCommonContactListNoData;
    private CommonAdapter<MineCommonContactListBean> adapter;
    /**
     * One-based page index, sent to the presenter as a string together with the fixed page size
     * "10".
     */
    private int pageNum = 1;
    /**
     * Backing list owned by this activity. The adapter is built on it and is handed it again after
     * every successful load.
     */
    private List<MineCommonContactListBean> listData = new ArrayList<>();
    /**
     * Number taken from the tapped row. It is kept in a field because the permission flow may call
     * call() later, and call() takes no arguments.
     */
    private String callPhone = "";
    UserLoginBiz mUserLoginBiz;

    /**
     * Only status 12 triggers a reload from page 1; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 12) {
            pageNum = 1;
            inittMineCommonContactListInfoInterFace();
        }
    }

    @Override
    protected MineContactPresenter getPresenter() {
        return new MineContactPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_common_contact;
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("常用联系人");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("添加");
        tvTitlebarRight.setTextColor(Color.parseColor("#17C348"));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineCommonContactAddActivity.class);
            }
        });
        // The refresh and load-more indicators are finished at once, before the request is sent,
        // so they do not wait for the network.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.finishRefresh();
                pageNum = 1;
                inittMineCommonContactListInfoInterFace();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.finishLoadMore();
                // Incremented before the request. If the request fails,
                // getMineCommonContactListInfoFail undoes the step, so a retry asks for the same
                // page.
                pageNum++;
                inittMineCommonContactListInfoInterFace();
            }
        });
        initListView();
        inittMineCommonContactListInfoInterFace();
    }

    /**
     * 请求数据接口
     */
    private void inittMineCommonContactListInfoInterFace() {
        // The user id comes from the stored login info, and the page size is fixed at ten.
        mPresenter.getMineCommonContactListInfoDate(mUserLoginBiz.readUserInfo().getUserId(), pageNum + "", "10");
    }

    /**
     * 初始化常用联系人列表
     */
    private void initListView() {
        adapter = new CommonAdapter<MineCommonContactListBean>(MineCommonContactActivity.this, listData, R.layout.item_mine_common_contact_list) {
            @Override
            public void convert(ComViewHolder holder, MineCommonContactListBean datas) {
                TextView tvItemMineCommonContactListName = holder.getView(R.id.tv_item_mine_common_contact_list_name);
                TextView tvItemMineCommonContactListLabel = holder.getView(R.id.tv_item_mine_common_contact_list_label);
                TextView tvItemMineCommonContactListPhone = holder.getView(R.id.tv_item_mine_common_contact_list_phone);
                TextView tvItemMineCommonContactListAddress = holder.getView(R.id.tv_item__mine_common_contact_list_address);
                LinearLayout llItemMineCommonContactListPhone = holder.getView(R.id.ll_item_mine_common_contact_list_phone);
                TextView tvItemMineCommonContactListEdit = holder.getView(R.id.tv_item_mine_common_contact_list_edit);
                tvItemMineCommonContactListName.setText(datas.getContactName());
                // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or
                // not a company abbreviation exists.
                if (!StringUtils.isEmpty(datas.getCompanyAbbr())) {
                    tvItemMineCommonContactListLabel.setVisibility(View.VISIBLE);
                    tvItemMineCommonContactListLabel.setText(datas.getCompanyAbbr());
                } else {
                    tvItemMineCommonContactListLabel.setVisibility(View.INVISIBLE);
                }
                tvItemMineCommonContactListPhone.setText(datas.getContactPhone());
                // Commas are removed from the region name before the street address is appended.
                // For example, region "A,B" with address "C" shows as "ABC".
                tvItemMineCommonContactListAddress.setText(datas.getRegionName().replace(",", "") + datas.getContactAddress());
                llItemMineCommonContactListPhone.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Stored before the permission check so that call() dials this row even
                        // when it runs later from the permission result.
                        callPhone = datas.getContactPhone();
                        MineCommonContactActivityPermissionsDispatcher.callWithCheck(MineCommonContactActivity.this);
                    }
                });
                tvItemMineCommonContactListEdit.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", datas.getId());
                        // Concatenating with "" makes each of these extras a non-null string, and
                        // a null field arrives as the text "null". The id above is passed as is.
                        bundle.putString("regionName", "" + datas.getRegionName());
                        bundle.putString("address", "" + datas.getContactAddress());
                        bundle.putString("name", "" + datas.getContactName());
                        bundle.putString("phone", "" + datas.getContactPhone());
                        bundle.putString("alias", "" + datas.getCompanyAbbr());
                        MineCommonContactActivity.this.startActivity(MineCommonContactEditActivity.class, bundle);
                    }
                });
            }
        };
        slvMineCommonContactList.setAdapter(adapter);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineCommonContactListInfoSuc(MineCommonContactListInfoBean data) {
        // On page 1 the old rows are dropped, and the empty state is decided from this response
        // alone. Later pages only append, so an empty later page leaves the visible state
        // unchanged.
        if (pageNum == 1) {
            listData.clear();
            if (data.getData().size() > 0) {
                llCommonContactListNoData.setVisibility(View.GONE);
                slvMineCommonContactList.setVisibility(View.VISIBLE);
            } else {
                llCommonContactListNoData.setVisibility(View.VISIBLE);
                slvMineCommonContactList.setVisibility(View.GONE);
            }
        }
        listData.addAll(data.getData());
        adapter.upDataList(listData);
    }

    @Override
    public void getMineCommonContactListInfoFail(String error) {
        // Only pages above 1 are stepped back, so pageNum never falls below 1. For example, a
        // failed load of page 3 leaves pageNum at 2.
        if (pageNum > 1) {
            pageNum--;
        }
        showToast(error);
    }

    @Override
    public void getAddMineCommonContactListInfoSuc(String data) {

    }

    @Override
    public void getAddMineCommonContactListInfoFail(String error) {

    }

    @Override
    public void getDeleteMineCommonContactListInfoSuc(String data) {

    }

    @Override
    public void getDeleteMineCommonContactListInfoFail(String error) {

    }

    @Override
    public void getEditMineCommonContactListInfoSuc(String data) {

    }

    @Override
    public void getEditMineCommonContactListInfoFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through MineCommonContactActivity_ViewBinding after the base class
        // onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Dials callPhone directly with ACTION_CALL, which needs the CALL_PHONE grant. The dispatcher
     * invokes it once that permission is held or has been granted.
     */
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + callPhone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Rationale step: a popup explains why the permission is needed, and proceeding from it issues
     * the system permission request again.
     */
    void showCallPhone(final PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", request::proceed);

    }

    /**
     * Forwarded so that the dispatcher can match its request code and place the call once the
     * permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineCommonContactActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
