/*
 * Hosts the order screen: a tab strip bound to a pager of six order-list child fragments, each
 * created with a stage string from "1" to "6". It keeps each tab's title suffixed with a count
 * fetched through the presenter. The count request runs once at setup, on every tab selection,
 * unselection or reselection, and whenever a login event with one of the listed statuses arrives
 * on the bus. The presenter's success callback then rewrites the tab texts in place. EventBus
 * registration spans onCreate to onDestroy, and onActivityResult opens a result dialog for one
 * specific request and result code pair.
 */
package com.bt.smart.truck_broker.module.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderListPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.module.task.adapter.MyFragmentPagerAdapter;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.viewmodel.MyFixedViewpager;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrdersFragment extends BaseFragment<OrderListPresenter> implements OrderListView {

    /**
     * Assigned in initView; every count request reads the current user id from it, so it must be
     * set before any request is made.
     */
    UserLoginBiz mUserLoginBiz;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    MyFixedViewpager viewPager;
    @BindView(R.id.ll_title_where)
    LinearLayout llTitleWhere;
    /**
     * Set through setBackVisibility and read only in initViews, so it takes effect only if set
     * before the view is built.
     */
    private boolean isBackVisibility;

    @Override
    protected int getViewResId() {
        return R.layout.frag_my_order;
    }

    /**
     * Refreshes tab counts only for the listed status codes and ignores events with any other
     * status; the subscription mode delivers on the main thread, where the tab views are later
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean tabEvent) {
        if (tabEvent.getLoginStatus() == 8
                || tabEvent.getLoginStatus() == 9
                || tabEvent.getLoginStatus() == 10
                || tabEvent.getLoginStatus() == 109
                || tabEvent.getLoginStatus() == 13
                || tabEvent.getLoginStatus() == 14
                || tabEvent.getLoginStatus() == 15
                || tabEvent.getLoginStatus() == 117
                || tabEvent.getLoginStatus() == 11
                || tabEvent.getLoginStatus() == 51
                ) {
            initOrderListStatusNumInterFace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, or the default bus keeps a reference
        // to this fragment and keeps delivering events to it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void initView() {
        // The login helper has to be ready before initData, because the last step of initData
        // issues the count request through it.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        // initViews runs first so the tab styling is already applied when initData attaches the
        // pager and creates the tabs.
        initViews();
        initData();
    }

    private void initViews() {
        // The back button is shown and wired only when setBackVisibility(true) was called earlier;
        // otherwise it keeps the visibility from the layout.
        if (isBackVisibility) {
            imgBack.setVisibility(View.VISIBLE);
            imgBack.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    ((Activity) getContext()).finish();
                }
            });
        }

        llTitleWhere.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
            }
        });


        //设置tab中的指示器的颜色;
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#18C349"));
        //设置tab中的文字的颜色：第一个参数是默认的颜色，第二个参数是被选择的颜色
        tablayout.setTabTextColors(Color.parseColor("#ff9e9e9e"), Color.parseColor("#FF18C349"));

    }


    private void initData() {
        tvTitle.setText("订单");

        // Base tab titles in display order; getOrderListStatusNumSuc rebuilds these same strings
        // with counts appended, so renaming a title means changing it in both places.
        List<String> mList = new ArrayList<>();
        mList.add("待签约");
        mList.add("运输中");
        mList.add("待结算");
        mList.add("待评价");
        mList.add("取消/退款");
        mList.add("全部");

        List<Fragment> mFragmentList = new ArrayList<>();
        // Stage i is paired with title i in mList, so both lists must keep the same order and
        // length of six.
        String[] stages = {"1", "2", "3", "4", "5", "6"};  //接口请求状态
        mFragmentList.add(OrderListFragment.newInstance(stages[0]));
        mFragmentList.add(OrderListFragment.newInstance(stages[1]));
        mFragmentList.add(OrderListFragment.newInstance(stages[2]));
        mFragmentList.add(OrderListFragment.newInstance(stages[3]));
        mFragmentList.add(OrderListFragment.newInstance(stages[4]));
        mFragmentList.add(OrderListFragment.newInstance(stages[5]));

        // Titles and fragments are passed as parallel lists; setupWithViewPager later builds one
        // tab per page from these titles.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mList, mFragmentList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every list page alive, so switching tabs does not
        // destroy and recreate the child fragments.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.setCurrentItem(0);//跳转置顶界面
        // Must run after setAdapter, because tabs are created from the adapter's page titles; the
        // count callback depends on these six tabs existing at indices 0 to 5.
        tablayout.setupWithViewPager(viewPager);

        // Each tab change triggers a fresh count request; switching from one tab to another fires
        // both the unselected and the selected callback, so two requests go out.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initOrderListStatusNumInterFace();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                initOrderListStatusNumInterFace();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                initOrderListStatusNumInterFace();
            }
        });

        // Initial count load, made once the tabs exist so the callback has titles to rewrite.
        initOrderListStatusNumInterFace();

    }

    private void initOrderListStatusNumInterFace() {
        // The user id is read anew on every call, so counts follow whichever user is currently
        // stored.
        String userId = mUserLoginBiz.readUserInfo().getUserId();

        mPresenter.getOrderListStatusNumDate(userId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair opens the dialog; a missing surplus extra defaults to
        // 0.
        if (requestCode == 1001 && resultCode == 9999) {

            showSureXhDailog(data.getIntExtra("surplus", 0));
        }
    }

    /**
     * A surplus of exactly 1 shows the finished-unloading message with the status word in the
     * second text view; any other value, e.g. 0 or 2, shows the next-unloading-point message and
     * hides that second view.
     */
    private void showSureXhDailog(int surplus) {
        // CustomDialog.show takes an AppCompatActivity, hence the cast; the lambda fills the
        // inflated layout and wires tv_back to dismiss.
        CustomDialog.show((AppCompatActivity) getContext(), R.layout.dailog_select_zhuanghuo_ok, (dialog, v) -> {
            TextView tvTips = v.findViewById(R.id.tv_tips);
            TextView tvTipsColor = v.findViewById(R.id.tv_tips_color);
            if (surplus == 1) {
                tvTips.setText("您好，该订单已完成卸货，状态为");
                tvTipsColor.setText("待结算");
            } else {
                tvTips.setText("您好，该订单其中一个回单完成\n请及时赶往下一个卸货点");
                v.findViewById(R.id.tv_tips_color).setVisibility(View.GONE);
            }

            v.findViewById(R.id.tv_back).setOnClickListener(v1 -> {
                dialog.doDismiss();
            });

        });
    }


    /**
     * Call before the fragment's view is created; initViews reads the flag only once, so later
     * calls do not change a screen that is already built.
     */
    public void setBackVisibility(boolean isBackVisibility) {
        this.isBackVisibility = isBackVisibility;
    }

    @Override
    public void showLoading(String msg) {
        // Forwards the presenter's loading state to the progress dialog provided by the base
        // fragment.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOrderListSuc(OrderListInfoBean orderListInfoBean) {

    }

    @Override
    public void getOrderListFail(String errorMsg) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean dataBean) {
        // Each count is appended to its tab's base title only when it is non-null, so a null field
        // leaves that tab's previous text. For example, a toSign value of 3 makes tab 0 read the
        // first base title directly followed by 3, with no separator. Tabs are addressed by fixed
        // indices that match the order built in initData.
        if (null != dataBean.getToSign()) {
            tablayout.getTabAt(0).setText("待签约" + dataBean.getToSign());
        }

        if (null != dataBean.getTransit()) {
            tablayout.getTabAt(1).setText("运输中" + dataBean.getTransit());
        }

        if (null != dataBean.getPayWait()) {
            tablayout.getTabAt(2).setText("待结算" + dataBean.getPayWait());
        }

        if (null != dataBean.getEvalWait()) {
            tablayout.getTabAt(3).setText("待评价" + dataBean.getEvalWait());
        }

        if (null != dataBean.getCancel()) {
            tablayout.getTabAt(4).setText("取消/退款" + dataBean.getCancel());
        }

        if (null != dataBean.getTotal()) {
            // The last tab carries the total count, matching the sixth stage in initData.
            tablayout.getTabAt(5).setText("全部" + dataBean.getTotal());
        }

    }

    @Override
    public void getOrderListStatusNumFail(String errorMsg) {
        // On failure only a toast is shown, and the tab titles keep whatever counts they last
        // displayed.
        showToast(errorMsg);
    }

    private void initOrderWhere(int i) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.frame_order_where, null);
        RelativeLayout rltOrderStatus1 = contentView.findViewById(R.id.rlt_order_status_1);
        RelativeLayout rltOrderStatus2 = contentView.findViewById(R.id.rlt_order_status_2);
        RelativeLayout rltCarType1 = contentView.findViewById(R.id.rlt_car_type_1);
        RelativeLayout rltCarType2 = contentView.findViewById(R.id.rlt_car_type_2);

        TextView tvOrderStatus1 = contentView.findViewById(R.id.tv_order_status_1);
        TextView tvOrderStatus2 = contentView.findViewById(R.id.tv_order_status_2);
        TextView tvCarType1 = contentView.findViewById(R.id.tv_car_type_1);
        TextView tvCarType2 = contentView.findViewById(R.id.tv_car_type_2);

        tvOrderStatus1.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                changeButtonStyle(tvCarType2);
            }
        });

        tvOrderStatus2.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                changeButtonStyle(tvCarType2);
            }
        });

        tvCarType1.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                changeButtonStyle(tvCarType2);
            }
        });

        rltCarType2.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                changeButtonStyle(tvCarType2);
            }
        });

        int height = ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(-1, height - (tablayout.getMeasuredHeight() + 48 + 20))
                .create()
                .showAsDropDown(llTitleWhere,0,0);
    }

    private void changeButtonStyle(TextView textView) {

    }

    @Override
    public void getDriverOfferUpdateSuc(String dataMsg) {

    }

    @Override
    public void getDriverOfferUpdateFail(String errorMsg) {

    }

    @Override
    public void getUndoQuoteSuc(String msg) {

    }

    @Override
    public void getUndoQuoteFail(String errorMsg) {

    }

    @Override
    public void getFastCarCancelOrderSuc(String msg) {

    }

    @Override
    public void getFastCarCancelOrderFail(String errorMsg) {

    }

    @Override
    public void getUpdateQuoteSuc(String dataMsg) {

    }

    @Override
    public void getUpdateQuoteFail(String errorMsg) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String dataMsg) {

    }

    @Override
    public void getWatchFaillDriverOfferFail(String errorMsg) {

    }

    @Override
    public void getDriverOfferRepealSuc(String msg) {

    }

    @Override
    public void getDriverOfferRepealFail(String errorMsg) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean installGoodsDetailsBean) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String error) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean unloadingGoodsDetailsBean) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String error) {

    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean orderInstallGoodsListInfoBean) {

    }

    @Override
    public void getGetInstallGoodsListFail(String error) {

    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean) {

    }

    @Override
    public void getGetUnloadingGoodsListFail(String error) {

    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean installGoodsDetailsBean) {

    }

    @Override
    public void getInstallGoodsConfirmFail(String error) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean installGoodsDetailsBean) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String error) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean orderReceiptImgLooksBean) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String error) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean cancelOrderArgsBean) {

    }

    @Override
    public void getCancelOrderArgsFail(String error) {

    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean cancelOrderArgsBean) {

    }

    @Override
    public void getCancelAgreeFail(String error) {

    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean cancelAgreeBean) {

    }

    @Override
    public void getCancelCompensationFail(String error) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean confirmAgreementDriverContractUrlBean) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String error) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean orderDetailsConsignorFileLooksBean) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String error) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean dataBean) {

    }

    @Override
    public void getOrderDetailsFail(String errorMsg) {

    }

    @Override
    public void getQueryNeedUploadSuccess(String msg){

    }

    @Override
    public void getQueryNeedUploadFail(String error) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean dataBean) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String error) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean installGoodsDetailsBean) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String error) {

    }
}
