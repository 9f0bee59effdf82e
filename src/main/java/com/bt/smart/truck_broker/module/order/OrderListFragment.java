/*
 * Shows one tab of the driver's order list, filtered by the status code passed to newInstance, and
 * turns each row's order status into a set of visible action buttons. Pages of ten orders are
 * requested through OrderListPresenter. The presenter answers through the OrderListView callbacks
 * below, and getOrderListSuc either replaces listData (page 1) or appends to it before handing it
 * to the adapter. A button click opens another activity, shows a popup, or starts a presenter
 * request; most success callbacks reload page 1 and post a LoginEventBean through EventBus, which
 * every registered instance of this fragment handles in onEventMainThread. Several click handlers
 * store the row's order id and button text in fields that the later asynchronous callbacks read,
 * so those values always belong to the most recent click.
 */
package com.bt.smart.truck_broker.module.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoDataBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUpLoadfreightBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderListPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.viewmodel.NumberDecimalFilter;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every OrderListView callback. The ones this tab does not act on have empty bodies,
 * while the rest show a toast, reload the list or open the next screen.
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListView {
    /**
     * Argument key under which newInstance stores the tab's status filter. initView reads it back
     * into orderStatus, so the fragment has to be created through newInstance; without arguments
     * getArguments() is null and initView fails.
     */
    public static final String COUPON_USE_TYPE = "type";
    /**
     * Pull-to-refresh container whose refresh and load-more callbacks drive pageNo and the list
     * requests.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * List bound to the adapter. Its item clicks open the order detail, except for rows with
     * status U.
     */
    @BindView(R.id.lsv_order_list_new)
    ScrollListView lsvOrderListNew;
    /**
     * Source of the logged-in user's id, access token, wallet status and freight and margin
     * limits. Each use calls readUserInfo() again instead of caching the values in fields.
     */
    UserLoginBiz mUserLoginBiz;
    /**
     * Row binder created in initOrderList. It must exist before the first list response, because
     * getOrderListSuc calls upDataList on it.
     */
    private CommonAdapter<OrderListInfoDataBean> adapter;
    /**
     * Rows shown by the adapter and looked up by position on item click. It is cleared only when a
     * page-1 response arrives.
     */
    private List<OrderListInfoDataBean> listData = new ArrayList<>();
    /**
     * Page index sent with each list request, starting at 1. Load-more increments it and every
     * reload resets it to 1, which getOrderListSuc uses to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Status filter of this tab, sent as the list request's status argument. It also selects the
     * analytics event in initView and decides whether event code 50 runs its extra reload.
     */
    private String orderStatus = "";
    /**
     * Order id of the row whose loading or unloading button was tapped last. Each such tap resets
     * it to empty; the install and unloading list callbacks and the popups read it later when they
     * build their intents.
     */
    private String orderId = "";
    /**
     * Order id captured by the cancel-order button. The buttons in initCancelOrderPop send it, so
     * it has to be set before the cancellation arguments are requested.
     */
    private String cancelOrderId = "";
    /**
     * Transport status of the last tapped single-drop unloading row. initUnloadingGoodsTruePop
     * hides the photo upload button when it is "3".
     */
    private String transportStatusInfo = "";
    /**
     * Label of the unloading button when it was tapped, either "卸货确认" or "上传回单".
     * getGetUnloadingGoodsListSuc uses it to pick the upload screen, and an empty value makes that
     * callback do nothing.
     */
    private String clickBtnText = "";

    /**
     * Gate for the receipt button in the unloading popup. A value of 1 blocks the button with a
     * toast and 2 lets it open the receipt upload; it is reset to 1 each time the popup is built.
     */
    private int aClick = 1;
    /**
     * Placeholder shown instead of the list when page 1 comes back empty.
     */
    @BindView(R.id.ll_order_list_no_data)
    LinearLayout llOrderListNoData;

    /**
     * The two halves of the loading-confirmation popup, kept as fields so that
     * getInstallGoodsConfirmSuc can swap them after the confirm request. Only
     * initInstallGoodsTruePop assigns them, so that callback depends on the popup having been
     * built first.
     */
    LinearLayout llInstallGoodsTrueTop;
    LinearLayout llInstallGoodsTrueBottom;
    @BindView(R.id.ll_order_list_match)
    LinearLayout llOrderListMatch;

    /**
     * Unregisters from EventBus, pairing with the register call in initView, which runs each time
     * the view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, so the list reload and any view changes it causes happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Any of the listed codes reloads this tab from page 1. Several of them (8, 13, 14, 20,
        // 21, 33) are also posted by this fragment's own success callbacks, so the posting
        // instance receives its own event as well. Mixing | and || does not change the result,
        // because every operand is a plain comparison.
        if (event.getLoginStatus() == 8|event.getLoginStatus() == 9|event.getLoginStatus() == 10|event.getLoginStatus() == 109|event.getLoginStatus() == 13|
                event.getLoginStatus() == 14|event.getLoginStatus() == 15|event.getLoginStatus() == 117|event.getLoginStatus() == 11|event.getLoginStatus() == 124|
                event.getLoginStatus() == 20||event.getLoginStatus() == 21||event.getLoginStatus() == 33||event.getLoginStatus() == 36||
                (event.getLoginStatus() == 48)||event.getLoginStatus() == 42||event.getLoginStatus() == 43||event.getLoginStatus() == 44||event.getLoginStatus() == 45||
                event.getLoginStatus() == 46||event.getLoginStatus() == 47||event.getLoginStatus() == 50) {
            // Resets to the first page so that getOrderListSuc clears listData instead of
            // appending the fresh rows.
            pageNo = 1;
            initOrderListInterFaceOne();
        }
        //待承接确认订单耗时处理
        if (event.getLoginStatus() == 50) {
            // Code 50 is also in the list above. This block additionally reloads page 1 when this
            // tab's filter is "1".
            if (!StringUtils.isEmpty(orderStatus)&&"1".equals(orderStatus)) {
                pageNo = 1;
                initOrderListInterFaceOne();
            }
        }
    }

    /**
     * Factory that stores the status filter in the argument bundle. The framework keeps the bundle
     * when it re-creates the fragment, which a constructor argument would not survive.
     */
    public static OrderListFragment newInstance(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(COUPON_USE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-installs the refresh and load-more listener each time the tab becomes visible, with the
     * same logic as initView, so the newest listener replaces the previous one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断是否对用户可见
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            if (refresh != null) {
                // refresh stays null until the view has been bound. A visibility hint delivered
                // before initView therefore skips this block, and the listener installed in
                // initView is used instead.
                refresh.setEnableLoadMore(true);
                refresh.setEnableRefresh(true);
                refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // The spinner is closed at once instead of waiting for the response. The
                        // rows change later, when getOrderListSuc arrives.
                        refresh.finishRefresh();
                        pageNo = 1;
                        initOrderListInterFaceOne();
                        // Broadcasts code 51 to other subscribers. 51 is not among the codes
                        // onEventMainThread reacts to, so this fragment does not reload a second
                        // time because of it.
                        EventBus.getDefault().post(new LoginEventBean((byte) 51));
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Advances the page before the request, so initOrderListInterFaceOne asks
                        // for the next ten rows and getOrderListSuc appends them. For example,
                        // after the first load pageNo is 1, and one pull-up makes it 2 and
                        // requests rows 11 to 20.
                        pageNo++;
                        refresh.finishLoadMore();
                        initOrderListInterFaceOne();
                    }
                });
            }
        }
    }

    /**
     * Creates the presenter bound to this view. Its results come back through the OrderListView
     * callbacks further down.
     */
    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.frame_order_list_new;
    }

    /**
     * Runs once the view is bound. It registers for EventBus, reads the tab filter, wires refresh,
     * builds the adapter, then makes the first list request and sends analytics.
     */
    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so events are handled only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Filter for this tab as passed to newInstance. An empty value skips the analytics switch
        // below but is still sent as the list filter.
        orderStatus = getArguments().getString(COUPON_USE_TYPE);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh.finishRefresh();
                pageNo = 1;
                initOrderListInterFaceOne();
                EventBus.getDefault().post(new LoginEventBean((byte) 51));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                refresh.finishLoadMore();
                initOrderListInterFaceOne();
            }
        });
        // The adapter has to exist before the first request is made, because getOrderListSuc
        // passes the results to it.
        initOrderList();
        // The first load goes through getOrderListDate with pageNo 1. Later reloads and pages go
        // through initOrderListInterFaceOne.
        initOrderListInterFace();
        // Per-tab analytics only for filters "6", "1" and "2", each sent with an empty userId. Any
        // other filter sends nothing here.
        if (!StringUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                case "6"://全部订单
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("userId", "");
                    MobclickAgent.onEventObject(getActivity(), "AllOrders", map);
                    break;
                case "1"://待承接
                    Map<String, Object> DJson = new HashMap<String, Object>();
                    DJson.put("userId", "");
                    MobclickAgent.onEventObject(getActivity(), "ToSignUpOrder", DJson);
                    break;
                case "2"://运输中
                    Map<String, Object> CJson = new HashMap<String, Object>();
                    CJson.put("userId", "");
                    MobclickAgent.onEventObject(getActivity(), "TransportOrder", CJson);
                    break;
            }
        }
        // General list analytics, sent for every tab with the logged-in user's id.
        Map<String, Object> ListJson = new HashMap<String, Object>();
        ListJson.put("userId", mUserLoginBiz.readUserInfo().getUserId());
        MobclickAgent.onEventObject(getActivity(), "OrderList", ListJson);
    }

    //初始化订单列表
    private void initOrderList() {
        // Binds each OrderListInfoDataBean to item_order_list. convert runs for every row it draws
        // and re-attaches all click listeners, so each listener captures that row's data.
        adapter = new CommonAdapter<OrderListInfoDataBean>(getActivity(), listData, R.layout.item_order_list) {
            @Override
            public void convert(ComViewHolder holder, OrderListInfoDataBean data) {
                ImageView iv_fstatus = holder.getView(R.id.iv_item_order_list_fstatus);
                ImageView iv_dd_status = holder.getView(R.id.iv_item_order_list_dd_status);
                // Statuses T, U and V use the large status image instead of the small badge. Their
                // switch cases below never set iv_fstatus, so it stays hidden for them.
                if ("T".equals(data.getOrderStatus())) {//约背景
                    iv_fstatus.setVisibility(View.GONE);//货源状态
                    iv_dd_status.setVisibility(View.VISIBLE);
                    iv_dd_status.setImageResource(R.mipmap.order_details_dd_ybj);
                } else if ("U".equals(data.getOrderStatus())) {//报价失败背景
                    iv_fstatus.setVisibility(View.GONE);//货源状态
                    iv_dd_status.setVisibility(View.VISIBLE);
                    iv_dd_status.setImageResource(R.mipmap.order_details_dd_bj_sb);
                } else if ("V".equals(data.getOrderStatus())) {//待议约背景
                    iv_fstatus.setVisibility(View.GONE);//货源状态
                    iv_dd_status.setVisibility(View.VISIBLE);
                    iv_dd_status.setImageResource(R.mipmap.order_status_dd_order_dqy);
                } else {//货源状态
                    iv_fstatus.setVisibility(View.VISIBLE);//货源状态
                    iv_dd_status.setVisibility(View.GONE);
                }
                // Spacer line. It is visible by default and hidden only when an abnormal row shows
                // the handle marker image.
                TextView tv_linear_10dp = holder.getView(R.id.tv_linear_10dp);

                // Bottom operation strip and its marker image. Both are hidden by default; the
                // strip is shown by cases 5, 6/7, 8, I, J and R, and the marker only when an
                // abnormal row has handle tag "1".
                LinearLayout ll_bottom_operation_ycfk = holder.getView(R.id.ll_item_order_list_bottom_operation_ycfk);//底部操作按钮
                ImageView iv_bottom_operation_ycfk = holder.getView(R.id.iv_item_order_list_bottom_operation_ycfk);//底部操作按钮

                //发货城市
                TextView tvOrderFHCity = (TextView) holder.getView(R.id.tv_item_order_list_fh_city);
                // Text fields are filled straight from the bean without any formatting.
                tvOrderFHCity.setText(data.getSenderAddr());
                //开始时间
                TextView tvOrderStartTime = (TextView) holder.getView(R.id.tv_item_order_list_fh_time);
                tvOrderStartTime.setText(data.getMinPlanLoadTime());
                //发货详细地址
                TextView tvOrderFHAddress = (TextView) holder.getView(R.id.tv_item_order_list_fh_address);
                tvOrderFHAddress.setText(data.getSenderAddress());
                //收货人城市
                TextView tvOrderXHCity = (TextView) holder.getView(R.id.tv_item_order_list_xh_city);
                tvOrderXHCity.setText(data.getReceiverAddr());
                //结束时间
                TextView tvOrderEndTime = (TextView) holder.getView(R.id.tv_item_order_list_xh_time);
                tvOrderEndTime.setText(data.getMaxPlanUnLoadTime());
                //收货人详细地址
                TextView tvOrderXHAddress = (TextView) holder.getView(R.id.tv_item_order_list_xh_address);
                tvOrderXHAddress.setText(data.getReceiverAddress());
                //车型
                TextView tvOrderCarType = (TextView) holder.getView(R.id.tv_item_order_list_carType);
                tvOrderCarType.setText(data.getCarType());
                //车长
                TextView tvOrderCarLenth = (TextView) holder.getView(R.id.tv_item_order_list_car_length);
                tvOrderCarLenth.setText(data.getCarLength());
                //货物名称
                TextView tvOrderGoodsName = (TextView) holder.getView(R.id.tv_item_order_list_goodsname);
                tvOrderGoodsName.setText(data.getCargoName());
                //用车方式（专车或拼车）
                TextView tvOrderUseCar = (TextView) holder.getView(R.id.tv_item_order_list_useCarType);
                // Only a non-empty loading type is written. "整车" gets the green outline style and
                // any other value gets the white-text style.
                if (!StringUtils.isEmpty(data.getLoadingType())) {
                    tvOrderUseCar.setText(data.getLoadingType());
                    if ("整车".equals(data.getLoadingType())) {
                        tvOrderUseCar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_nomal));
                        tvOrderUseCar.setTextColor(Color.parseColor("#18C349"));
                    } else {
                        tvOrderUseCar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_pc));
                        tvOrderUseCar.setTextColor(Color.parseColor("#ffffffff"));
                    }
                }
                //装卸货方式
                TextView tvOrderZXType = (TextView) holder.getView(R.id.tv_item_order_list_zxType);
                tvOrderZXType.setText(data.getLoadAndUnloadNum());
                //货物重量
                TextView tvWeight = (TextView) holder.getView(R.id.tv_item_order_list_weight);
                // Joins weight and volume with "｜" when both are present; for example, "10" and
                // "20" give "10｜20". With only one present it shows that one, and with neither it
                // clears the text.
                if (!StringUtils.isEmpty(data.getWeight()) && !StringUtils.isEmpty(data.getVolumn())) {
                    tvWeight.setText(data.getWeight() + "｜" + data.getVolumn());
                } else if (!StringUtils.isEmpty(data.getWeight()) && StringUtils.isEmpty(data.getVolumn())) {
                    tvWeight.setText(data.getWeight());
                } else if (StringUtils.isEmpty(data.getWeight()) && !StringUtils.isEmpty(data.getVolumn())) {
                    tvWeight.setText(data.getVolumn());
                } else {
                    tvWeight.setText("");
                }
                //头像和名称
                TextView tvDriverName = (TextView) holder.getView(R.id.tv_item_order_list_consignor_name);
                tvDriverName.setText(data.getConsignorName());
                RoundedImageView ivDriver = holder.getView(R.id.iv_item_order_list_driver);
                GlideLoaderUtil.showImgWithIcon(mContext, data.getConsignorAvatar(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, ivDriver);
                ImageView ivHead = holder.getView(R.id.iv_shipments_head_member);//物流合同会员
                // Member badge shown only for consignorType "1". INVISIBLE rather than GONE keeps
                // its space, so the name does not shift between rows.
                if ("1".equals(data.getConsignorType())) {
                    ivHead.setVisibility(View.VISIBLE);
                } else {
                    ivHead.setVisibility(View.INVISIBLE);
                }
                //取消接单
                TextView tvCancelTrue = (TextView) holder.getView(R.id.tv_item_order_list_cancel_true);
                //撤销报价
                TextView tvCancelBj = (TextView) holder.getView(R.id.tv_item_order_list_cancel_bj);
                //撤销签约
                TextView tvUndoSign = (TextView) holder.getView(R.id.tv_item_order_list_undo_sign);
                //异常反馈
                TextView tvErrorFeedback = (TextView) holder.getView(R.id.tv_item_order_list_error_feedback);
                //修改报价
                TextView tvModifyBj = (TextView) holder.getView(R.id.tv_item_order_list_modify_bj);
                //确认接单
                TextView tvTrueSign = (TextView) holder.getView(R.id.tv_item_order_list_true_sign);
                //装货确认
                TextView tvLoadingTrue = (TextView) holder.getView(R.id.tv_item_order_list_loading_true);
                //卸货确认
                TextView tvUnloadingTrue = (TextView) holder.getView(R.id.tv_item_order_list_unloading_true);
                //提醒结算
                TextView tvRemindSettlement = (TextView) holder.getView(R.id.tv_item_order_list_remind_settlement);
                //修改报价
                TextView tv_item_update_price = (TextView) holder.getView(R.id.tv_item_order_list_update_price);
                //通知他签约
                TextView tvInformHimSign = (TextView) holder.getView(R.id.tv_item_order_list_inform_him_sign);
                //联系货主
                TextView tvContactShipper = (TextView) holder.getView(R.id.tv_item_order_list_contact_shipper);
                //立即评价
                TextView tvImmediateEvaluation = (TextView) holder.getView(R.id.tv_item_order_list_immediate_evaluation);
                //撤销签约
                TextView tvUndoSign1 = (TextView) holder.getView(R.id.tv_item_order_list_undo_sign);
                // Restores the default label, because case Q changes this button to "取消" and the
                // row view may be reused for another order.
                tvUndoSign1.setText("撤销签约");
                //指派状态
                ImageView iv_zp_status = holder.getView(R.id.iv_order_list_zp_status);
                // Second divider, kept hidden in both branches of the assignment check below.
                TextView tv_lines_two = holder.getView(R.id.tv_lines_two);
                //默认异常反馈
                tvErrorFeedback.setText("异常反馈");
                // Defaults applied before the status switch: feedback label, spacer, hidden bottom
                // strip and marker, and the normal colour, background and enabled state of the
                // cancel, loading, unloading and price-change buttons. The abnormal branches below
                // grey out and disable some of these buttons, so this reset keeps a reused row
                // from inheriting a disabled button.
                tv_linear_10dp.setVisibility(View.VISIBLE);//底部操作按钮无异常状态需显示
                ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                iv_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮

                //初始化按钮颜色
                tvCancelTrue.setTextColor(Color.parseColor("#ff343434"));
                tvCancelTrue.setEnabled(true);
                tvCancelTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_black_line_cancel_true));
                tvLoadingTrue.setTextColor(Color.parseColor("#ff18c349"));
                tvLoadingTrue.setEnabled(true);
                tvLoadingTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_green_line));
                tvUnloadingTrue.setTextColor(Color.parseColor("#FF6F00"));
                tvUnloadingTrue.setEnabled(true);
                tvUnloadingTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_xh_qr));
                //修改报价颜色
                tv_item_update_price.setTextColor(Color.parseColor("#ffffff"));
                tv_item_update_price.setEnabled(true);
                tv_item_update_price.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_update_price));
                // The price-change button stays hidden unless a settlement case (8, 9 or 10) finds
                // modifyPriceStatus "1".
                tv_item_update_price.setVisibility(View.GONE);

                // Default labels, because case T rewrites both buttons into quote actions ("取消报价"
                // and "调整报价").
                tvTrueSign.setText("确认签约");//确认签约按钮
                tvContactShipper.setText("联系货主");
                // An empty or null status skips the switch, so none of the per-status visibility
                // rules are applied to that row.
                if (!StringUtils.isEmpty(data.getOrderStatus())) {
                    switch (data.getOrderStatus()) {
                        // Quoted states 1, 2, B and C share one layout. Cancel quote, modify quote
                        // and notify-to-sign are the only visible actions, with the quoted badge.
                        case "1":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_ybj);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.VISIBLE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.VISIBLE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.VISIBLE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;
                        case "2":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_ybj);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.VISIBLE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.VISIBLE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.VISIBLE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;

                        case "B":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_ybj);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.VISIBLE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.VISIBLE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.VISIBLE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;
                        case "C":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_ybj);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.VISIBLE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.VISIBLE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.VISIBLE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;
                        //待签约
                        case "3":
                        // Awaiting-signature states 3 and D (and 4 and E below) show only the
                        // confirm-sign button labelled "确认签约" and the contact button.
                        case "D":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_dqy);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.VISIBLE);//确认接单
                            tvTrueSign.setText("确认签约");//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;

                        // Same button set as 3 and D, with the same badge.
                        case "4":
                        case "E":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_dqy);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.VISIBLE);//确认接单
                            tvTrueSign.setText("确认签约");//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;

                        // In-transit states 6 and 7 show the feedback strip and the contact
                        // button. Whether loading or unloading confirmation appears is decided by
                        // transportStatus just below.
                        case "7":
                        case "6":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_ysz);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.VISIBLE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.VISIBLE);//卸货确认
                            // transportStatus "1" shows loading confirmation only, while "2" and
                            // "3" show unloading confirmation. Any other value keeps the unloading
                            // button set visible just above. The "上传回单" label for "3" is applied
                            // after the switch.
                            if ("1".equals(data.getTransportStatus())) {//是否装货点、是否卸货点。transportStatus运输状态，
                                tvLoadingTrue.setVisibility(View.VISIBLE);//装货确认
                                tvUnloadingTrue.setVisibility(View.GONE);//卸货确认,
                            } else if ("2".equals(data.getTransportStatus())) {
                                tvLoadingTrue.setVisibility(View.GONE);//装货确认
                                tvUnloadingTrue.setVisibility(View.VISIBLE);//卸货确认
                            } else if ("3".equals(data.getTransportStatus())) {
                                tvLoadingTrue.setVisibility(View.GONE);//装货确认
                                tvUnloadingTrue.setVisibility(View.VISIBLE);//卸货确认
                            }
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            // Any value other than "0", null included, counts as abnormal. The
                            // badge changes, loading and unloading are greyed and disabled, and
                            // the feedback button becomes "异常处理", which opens the dispose screen
                            // on click.
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //有正常也有异常按钮时显示底部按钮
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvLoadingTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                                tvLoadingTrue.setTextColor(Color.parseColor("#ffcccccc"));
                                tvLoadingTrue.setEnabled(false);
                                tvUnloadingTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                                tvUnloadingTrue.setTextColor(Color.parseColor("#ffcccccc"));
                                tvUnloadingTrue.setEnabled(false);
                                tvErrorFeedback.setText("异常处理");
                                // With handle tag "1" the spacer is hidden and the bottom marker
                                // image takes its place.
                                if ("1".equals(data.getIsShowHandleTag())) {//处理标示（0-否，1-是）
                                    tv_linear_10dp.setVisibility(View.GONE);//底部操作按钮无异常状态需显示
                                    iv_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                                }
                            }
                            break;
                        // Awaiting loading (5) shows loading confirmation as its only transport
                        // action. An abnormal row disables it in the same way as in transit.
                        case "5":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_dzh);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.VISIBLE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.VISIBLE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //有正常也有异常按钮时显示底部按钮
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvLoadingTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                                tvLoadingTrue.setTextColor(Color.parseColor("#ffcccccc"));
                                tvLoadingTrue.setEnabled(false);
                                tvErrorFeedback.setText("异常处理");
                                if ("1".equals(data.getIsShowHandleTag())) {//处理标示（0-否，1-是）
                                    tv_linear_10dp.setVisibility(View.GONE);//底部操作按钮无异常状态需显示
                                    iv_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                                }
                            }
                            break;
                        // Awaiting settlement (8) shows the settlement reminder, the contact
                        // button and the feedback strip. The price-change button appears when
                        // modifyPriceStatus is "1".
                        case "8":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_dhzqr);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.VISIBLE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.VISIBLE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            if ("1".equals(data.getModifyPriceStatus())) {//修改报价状态（0-禁用，1-启用）
                                tv_item_update_price.setVisibility(View.VISIBLE);//修改报价
                            }
                            // An abnormal settlement row keeps the price-change button visible if
                            // it was shown above, but greys it out and disables it.
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //有正常也有异常按钮时显示底部按钮 显示异常
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tv_item_update_price.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                                tv_item_update_price.setTextColor(Color.parseColor("#ffcccccc"));
                                tv_item_update_price.setEnabled(false);
                                tvErrorFeedback.setText("异常处理");
                                if ("1".equals(data.getIsShowHandleTag())) {//处理标示（0-否，1-是）
                                    tv_linear_10dp.setVisibility(View.GONE);//底部操作按钮无异常状态需显示
                                    iv_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                                }
                            }
                            break;
                        // States 9 and 10 match 8 except that the strip and feedback stay hidden.
                        // An abnormal row hides every action and keeps only the abnormal badge.
                        case "9":
                        case "10":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_dhzqr);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.VISIBLE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            if ("1".equals(data.getModifyPriceStatus())) {//修改报价状态（0-禁用，1-启用）
                                tv_item_update_price.setVisibility(View.VISIBLE);//修改报价
                            }
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //显示底部线，隐藏所有按钮
                                tv_item_update_price.setVisibility(View.GONE);//修改报价
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvCancelTrue.setVisibility(View.GONE);//取消接单
                                tvCancelBj.setVisibility(View.GONE);//取消报价
                                tvUndoSign.setVisibility(View.GONE);//取消签约
                                ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                                tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                                tvModifyBj.setVisibility(View.GONE);//修改报价
                                tvTrueSign.setVisibility(View.GONE);//确认接单
                                tvLoadingTrue.setVisibility(View.GONE);//装货确认
                                tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                                tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                                tvInformHimSign.setVisibility(View.GONE);//通知他签约
                                tvContactShipper.setVisibility(View.GONE);//联系货主
                                tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            }
                            break;
                        // Finished states 11 and 13 offer only the evaluation button, whose click
                        // handler also refuses abnormal orders. An abnormal row hides that button
                        // too.
                        case "11":
                        case "13":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_yfyjs);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.VISIBLE);//立即评价
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //显示底部线，隐藏所有按钮
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvCancelTrue.setVisibility(View.GONE);//取消接单
                                tvCancelBj.setVisibility(View.GONE);//取消报价
                                tvUndoSign.setVisibility(View.GONE);//取消签约
                                ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                                tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                                tvModifyBj.setVisibility(View.GONE);//修改报价
                                tvTrueSign.setVisibility(View.GONE);//确认接单
                                tvLoadingTrue.setVisibility(View.GONE);//装货确认
                                tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                                tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                                tvInformHimSign.setVisibility(View.GONE);//通知他签约
                                tvContactShipper.setVisibility(View.GONE);//联系货主
                                tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            }
                            break;
                        // States 12 and 14 show no actions, only the completed badge, or the
                        // abnormal badge when abnormalStatus is not "0".
                        case "12":
                        case "14":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_badge_ywc);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //显示底部线，隐藏所有按钮
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvCancelTrue.setVisibility(View.GONE);//取消接单
                                tvCancelBj.setVisibility(View.GONE);//取消报价
                                tvUndoSign.setVisibility(View.GONE);//取消签约
                                ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                                tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                                tvModifyBj.setVisibility(View.GONE);//修改报价
                                tvTrueSign.setVisibility(View.GONE);//确认接单
                                tvLoadingTrue.setVisibility(View.GONE);//装货确认
                                tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                                tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                                tvInformHimSign.setVisibility(View.GONE);//通知他签约
                                tvContactShipper.setVisibility(View.GONE);//联系货主
                                tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            }
                            break;
                        // H shows no actions. Only the badge differs, again replaced by the
                        // abnormal badge for abnormal rows.
                        case "H":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_badge_hzqx);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //显示底部线，隐藏所有按钮
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvCancelTrue.setVisibility(View.GONE);//取消接单
                                tvCancelBj.setVisibility(View.GONE);//取消报价
                                tvUndoSign.setVisibility(View.GONE);//取消签约
                                ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                                tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                                tvModifyBj.setVisibility(View.GONE);//修改报价
                                tvTrueSign.setVisibility(View.GONE);//确认接单
                                tvLoadingTrue.setVisibility(View.GONE);//装货确认
                                tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                                tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                                tvInformHimSign.setVisibility(View.GONE);//通知他签约
                                tvContactShipper.setVisibility(View.GONE);//联系货主
                                tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            }
                            break;
                        case "I":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_dqx);//货源状态
                            tvCancelTrue.setVisibility(View.VISIBLE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.VISIBLE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //展示异常反馈按钮及正常按钮，显示异常
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvErrorFeedback.setText("异常处理");
                                tvCancelTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                                tvCancelTrue.setTextColor(Color.parseColor("#ffcccccc"));
                                tvCancelTrue.setEnabled(false);
                                if ("1".equals(data.getIsShowHandleTag())) {//处理标示（0-否，1-是）
                                    tv_linear_10dp.setVisibility(View.GONE);//底部操作按钮无异常状态需显示
                                    iv_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                                }
                            }
                            break;
                        // J shows cancel-order but always disables it with the grey outline,
                        // whatever the abnormal status.
                        case "J":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_yyz);//货源状态
                            tvCancelTrue.setVisibility(View.VISIBLE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.VISIBLE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            tvCancelTrue.setTextColor(Color.parseColor("#999999"));
                            tvCancelTrue.setEnabled(false);
                            tvCancelTrue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_shape_black_line_no_click));
                            if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                                //展示异常反馈按钮及正常按钮，显示异常
                                iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yc);//货源状态角标
                                tvErrorFeedback.setText("异常处理");
                                if ("1".equals(data.getIsShowHandleTag())) {//处理标示（0-否，1-是）
                                    tv_linear_10dp.setVisibility(View.GONE);//底部操作按钮无异常状态需显示
                                    iv_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                                }
                            }
                            break;
                        // R shows only the feedback button, relabelled "异常详情" so that its click
                        // opens the exception details screen.
                        case "R":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_badge_yqx);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.VISIBLE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.VISIBLE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价

                            tvErrorFeedback.setText("异常详情");//异常反馈
                            break;
                        // Q shows the undo-sign button relabelled "取消". Its click runs the
                        // fast-car cancel request after a confirmation dialog.
                        case "Q":
                            iv_fstatus.setBackgroundResource(R.mipmap.order_status_qdcg);//货源状态
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.VISIBLE);//取消签约
                            tvUndoSign1.setText("　取消　");
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("联系货主");//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;
                        // T relabels the confirm button as "取消报价" and the contact button as
                        // "调整报价". The click handlers below branch on these labels, not on the
                        // status.
                        case "T":
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.VISIBLE);//确认接单
                            tvTrueSign.setText("取消报价");
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            tvContactShipper.setText("调整报价");
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            // Adjust-quote is offered only when scheduleDriverOfferFlag is "1".
                            // Any other value, null included, hides it.
                            if ("1".equals(data.getScheduleDriverOfferFlag())) {
                                tvContactShipper.setVisibility(View.VISIBLE);//联系货主
                            } else {
                                tvContactShipper.setVisibility(View.GONE);//联系货主
                            }
                            break;
                        // U rows show no buttons. Tapping such a row reports the failed offer
                        // instead of opening the details.
                        case "U":
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;
                        // V shows only the confirm-sign button.
                        case "V":
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.VISIBLE);//确认接单
                            tvTrueSign.setText("确认签约");
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                            break;
                        // Unknown status codes hide every action button.
                        default:
                            tvCancelTrue.setVisibility(View.GONE);//取消接单
                            tvCancelBj.setVisibility(View.GONE);//取消报价
                            tvUndoSign.setVisibility(View.GONE);//取消签约
                            ll_bottom_operation_ycfk.setVisibility(View.GONE);//底部操作按钮
                            tvErrorFeedback.setVisibility(View.GONE);//异常反馈
                            tvModifyBj.setVisibility(View.GONE);//修改报价
                            tvTrueSign.setVisibility(View.GONE);//确认接单
                            tvLoadingTrue.setVisibility(View.GONE);//装货确认
                            tvUnloadingTrue.setVisibility(View.GONE);//卸货确认
                            tvRemindSettlement.setVisibility(View.GONE);//提醒结算
                            tvInformHimSign.setVisibility(View.GONE);//通知他签约
                            tvContactShipper.setVisibility(View.GONE);//联系货主
                            tvImmediateEvaluation.setVisibility(View.GONE);//立即评价
                    }
                }
                //显示指派状态
                if (!StringUtils.isEmpty(data.getAssignDriverId())) {
                    // A non-empty assign driver id marks the order as assigned and shows the
                    // assignment image.
                    iv_zp_status.setVisibility(View.VISIBLE);
                    tv_lines_two.setVisibility(View.GONE);
                } else {
                    iv_zp_status.setVisibility(View.GONE);
                    tv_lines_two.setVisibility(View.GONE);
                }
                //撤销报价
                tvCancelBj.setOnClickListener(new SafeClickListener() {
                    // Listeners are re-attached on every bind, so each one captures the data of
                    // the row now shown instead of an earlier row's.
                    @Override
                    public void safeClick(View v) {
                        // The undo-quote request runs only after the user confirms in the popup.
                        // Its reply reaches getUndoQuoteSuc or getUndoQuoteFail.
                        PopWindowUtil.getInstance().showPopupWindow(mContext, "您好，请确认是否撤销报价", () -> {
                            initUndoQuoteInterFace(data.getOrderId());
                        });
                    }
                });
                //修改报价
                tvModifyBj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Assigned orders open the popup with type "指派订单", which locks the price
                        // field. Other orders use "订单" and submit through the ordinary quote
                        // update.
                        if (StringUtils.isEmpty(data.getAssignDriverId())) {
                            //正常填写报价
                            initUpdateQuotePop(data, data.getOrderId(), data.getExpectedPrice(), data.getGasCardAmount(), data.getMarginAmount(), "订单");
                        } else {
                            //指派车辆，报价金额不能填写
                            initUpdateQuotePop(data, data.getOrderId(), data.getExpectedPrice(), data.getGasCardAmount(), data.getMarginAmount(), "指派订单");
                        }
                    }
                });
                //撤销签约
                tvUndoSign.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Only status Q reacts, and the button is visible only in case Q.
                        // Confirming calls the fast-car cancel request with the user's id and
                        // closes the dialog; the reply reaches getFastCarCancelOrderSuc.
                        if ("Q".equals(data.getOrderStatus())) {
                            PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(mContext, "友情提示", "点击取消后，此订单将会释放，定金原路返回到你的付款账户！！！", "L",
                                    "放弃取消", "#9E9E9E", "确认取消", "#18C349", 2, 14, new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                                        @Override
                                        public void countersign(PopupWindow popupWindow) {
                                            //快车取消接单接口
                                            mPresenter.getFastCarCancelOrderDate(data.getOrderId(), mUserLoginBiz.readUserInfo().getUserId());
                                            popupWindow.dismiss();
                                        }

                                        @Override
                                        public void cancelersign(PopupWindow popupWindow) {
                                            popupWindow.dismiss();
                                        }
                                    });
                        }
                    }
                });
                //取消接单
                tvCancelTrue.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Stored in a field because the cancellation popup is built later, in
                        // getCancelOrderArgsSuc, which has no access to this row.
                        cancelOrderId = data.getOrderId();
                        //取消接单，查看违约说明
                        initGetCancelOrderArgs(data.getOrderId());
                    }
                });
                //接单确认
                tvTrueSign.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Branches on the label set by case T. "取消报价" repeals the driver offer
                        // after a confirmation. Any other label runs the signing flow, which goes
                        // ahead when consignorType is "1" or the user's wallet status is "1" and
                        // otherwise asks for wallet authentication.
                        if ("取消报价".equals(tvTrueSign.getText().toString())) {
                            PopWindowUtil.getInstance().showPopupWindow(mContext, "您好，请确认是否取消报价", () -> {
                                initDriverOfferRepealInterFace(data.getOrderId());
                            });
                        } else {
                            //追加判断，负责人，钱包未认证的情况下，弹出pop
                            if ("1".equals(data.getConsignorType()) || "1".equals(mUserLoginBiz.readUserInfo().getWalletStatus())) {
                                //负责人，钱包已经认证，弹出pop
                                View popView = View.inflate(mContext, R.layout.order_pop_sure_qy_true, null);
                                PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(getActivity(), popView);
                                ((TextView) popView.findViewById(R.id.pop_tv_message)).setText("货主已向您发起运输协议，请尽快确认！在您点击【确认签约】并支付保证金后，本协议生效！");
                                //确认
                                popView.findViewById(R.id.pop_tv_ok).setOnClickListener(cv -> {
                                    window.dismiss();
                                    {
                                        // Opens ConfirmAgreementActivity for this order with
                                        // intentType "1002" and text 0. The analytics event is
                                        // sent after the activity has been started.
                                        Intent intent = new Intent(getActivity(), ConfirmAgreementActivity.class);
                                        intent.putExtra("text", 0);
                                        intent.putExtra("orderId", data.getOrderId());
                                        intent.putExtra("intentType", "1002");
                                        startActivity(intent);
                                    }
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
                                    MobclickAgent.onEventObject(getContext(), "SureSigning", map);
                                });
                            } else {
                                //未认证弹出pop
                                View popView = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                                PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(getActivity(), popView);
                                ((TextView) popView.findViewById(R.id.pop_tv_message)).setText("请先完成钱包账户认证");
                                //取消
                                popView.findViewById(R.id.pop_tv_cancle).setOnClickListener(cv -> {
                                    window.dismiss();
                                });
                                //去认证
                                popView.findViewById(R.id.pop_tv_ok).setOnClickListener(cv -> {
                                    window.dismiss();
                                    ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                                });
                            }
                        }
                    }
                });
                //通知它签约
                tvInformHimSign.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        //联系货主
                        if (!StringUtils.isEmpty(data.getConsignorPhone())) {
                            // Notify-to-sign sends no request of its own. It opens the dialer with
                            // the consignor's number, or shows "暂无号码" when there is none;
                            // ACTION_DIAL only fills in the number, so it needs no call
                            // permission.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getConsignorPhone()));
                            mContext.startActivity(intent);
                        } else {
                            showToast("暂无号码");
                        }
                    }
                });
                //联系货主
                tvContactShipper.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        //联系货主
                        if ("调整报价".equals(tvContactShipper.getText().toString())) {
                            // The label decides the action. "调整报价" (case T) opens the quote popup
                            // as "调度订单", which submits through the driver-offer update; any other
                            // label dials the consignor.
                            initUpdateQuotePop(data, data.getOrderId(), data.getExpectedPrice(), data.getGasCardAmount(), data.getMarginAmount(), "调度订单");
                        } else {
                            if (!StringUtils.isEmpty(data.getConsignorPhone())) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getConsignorPhone()));
                                mContext.startActivity(intent);
                            } else {
                                showToast("暂无号码");
                            }
                        }
                    }
                });
                //异常反馈、异常详情
                tvErrorFeedback.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Each of the three labels opens its own screen, all started for result
                        // with request code 1000. Any other label does nothing.
                        if ("异常反馈".equals(tvErrorFeedback.getText().toString())) {
                            Intent errorFeedBackIntent = new Intent(mContext, OrderNewExceptionFeedBackActivity.class);
                            errorFeedBackIntent.putExtra("orderId", data.getOrderId());//接单id
                            startActivityForResult(errorFeedBackIntent, 1000);
                        } else if ("异常处理".equals(tvErrorFeedback.getText().toString())){
                            Intent errorFeedBackIntent = new Intent(mContext, OrderNewExceptionFeedBackDisposeActivity.class);
                            errorFeedBackIntent.putExtra("orderId", data.getOrderId());//接单id
                            startActivityForResult(errorFeedBackIntent, 1000);
                        } else if ("异常详情".equals(tvErrorFeedback.getText().toString())) {
                            Intent errorFeedBackIntent = new Intent(mContext, OrderNewExceptionDetailsActivity.class);
                            errorFeedBackIntent.putExtra("orderId", data.getOrderId());//接单id
                            startActivityForResult(errorFeedBackIntent, 1000);
                        }
                    }
                });

                //装货确认
                tvLoadingTrue.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Cleared first, so a multi-point order or an empty loadNum leaves no
                        // stale id for getGetInstallGoodsListSuc.
                        orderId = "";
                        // loadNum "1" fetches the loading list, and getGetInstallGoodsListSuc then
                        // goes straight to photo upload for its first entry. Any other non-empty
                        // count opens the full loading list screen. An empty loadNum sends only
                        // the analytics event.
                        if (!StringUtils.isEmpty(data.getLoadNum())) {
                            if ("1".equals(data.getLoadNum())) {
                                orderId = data.getOrderId();
                                //获取装货单列表
                                mPresenter.getGetInstallGoodsListDate(data.getOrderId());
                            } else {
                                Intent installGoodsIntent = new Intent(getContext(), OrderInstallGoodsListActivity.class);
                                installGoodsIntent.putExtra("orderId", data.getOrderId());//接单id
                                startActivity(installGoodsIntent);
                            }
                        }

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
                        MobclickAgent.onEventObject(getContext(), "ShipmentSure", map);
                    }
                });
                //卸货确认
                tvUnloadingTrue.setText("卸货确认");
                // The label is first reset to "卸货确认" on every bind. Only a single-drop order can
                // switch it, so multi-drop rows always show "卸货确认".
                if ("1".equals(data.getUnLoadNum())) {
                    // With a single unloading point, transportStatus "3" turns the button into
                    // "上传回单". Other rows keep the default label set above.
                    if ("3".equals(data.getTransportStatus())) {
                        tvUnloadingTrue.setText("上传回单");
                    } else {
                        tvUnloadingTrue.setText("卸货确认");
                    }
                }
                tvUnloadingTrue.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // All three fields are cleared before use. A multi-drop order or an empty
                        // unLoadNum therefore leaves clickBtnText empty, and
                        // getGetUnloadingGoodsListSuc ignores the reply.
                        orderId = "";
                        transportStatusInfo = "";
                        clickBtnText = "";
                        if (!StringUtils.isEmpty(data.getUnLoadNum())) {
                            // A single drop point fetches the unloading list and records the
                            // status and current label, which later choose between photo upload
                            // and receipt upload. More drop points open the unloading list screen
                            // instead.
                            if ("1".equals(data.getUnLoadNum())) {
                                orderId = data.getOrderId();
                                transportStatusInfo = data.getTransportStatus();
                                clickBtnText = tvUnloadingTrue.getText().toString();
                                //获取卸货单列表
                                mPresenter.getGetUnloadingGoodsListDate(data.getOrderId());
                            } else {
                                Intent unloadingGoodsIntent = new Intent(getContext(), OrderUnloadingGoodsListActivity.class);
                                unloadingGoodsIntent.putExtra("orderId", data.getOrderId());//接单id
                                startActivity(unloadingGoodsIntent);
                            }
                        }
                    }
                });
                //提醒结算
                tvRemindSettlement.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        //联系货主
                        if (!StringUtils.isEmpty(data.getConsignorPhone())) {
                            // Remind-settlement also only dials the consignor, or shows "暂无号码"
                            // when no number is set.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getConsignorPhone()));
                            mContext.startActivity(intent);
                        } else {
                            showToast("暂无号码");
                        }
                    }
                });
                //立即评价
                tvImmediateEvaluation.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Same abnormal rule as the row layout: anything other than "0" blocks
                        // evaluation with a toast.
                        if (!"0".equals(data.getAbnormalStatus())) {//异常状态(0-否，1-是)。发布人接单状态下的异常不做考虑
                            ToastUtils.showToast("当前订单处于异常情况，暂无法操作");
                        } else {
                            // Passes the route, the consignor's avatar, name, id and type to
                            // OrderEvaluationActivity. It is started through the host activity
                            // with code 1010, so the result returns to that activity rather than
                            // to this fragment; mContext must be an Activity for the cast.
                            Intent intent1 = new Intent(mContext, OrderEvaluationActivity.class);
                            intent1.putExtra("orderId", data.getOrderId());
                            intent1.putExtra("senderAddr", data.getSenderAddr());//发货地地址
                            intent1.putExtra("receiverAddr", data.getReceiverAddr());//收货目的地地址
                            intent1.putExtra("driverAvatar", data.getConsignorAvatar());//司机头像
                            intent1.putExtra("driverName", data.getConsignorName());//司机名字
                            intent1.putExtra("toUserId", data.getConsignorId());//被评价人ID
                            intent1.putExtra("consignorType", data.getConsignorType());//被评价人类型
                            ((Activity) mContext).startActivityForResult(intent1, 1010);

                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("userId", mUserLoginBiz.readUserInfo().getUserId());
                            MobclickAgent.onEventObject(getContext(), "GoEvaluation", map);
                        }
                    }
                });
                //修改报价
                tv_item_update_price.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // Opens the freight-change confirmation for the order without waiting for
                        // a result.
                        Intent updatePriceIntent = new Intent(getContext(), OrderFreightChangeConfirmationActivity.class);
                        updatePriceIntent.putExtra("orderId", data.getOrderId());//接单id
                        mContext.startActivity(updatePriceIntent);
                    }
                });
            }
        };
        // Attaches the adapter once. Later data changes go through upDataList in getOrderListSuc.
        lsvOrderListNew.setAdapter(adapter);
        // Position indexes straight into listData, which is the list the adapter draws. A status U
        // row reports the rejected offer through getWatchFaillDriverOfferDate, whose success
        // reloads page 1, and shows a notice. Every other status opens OrderDetailActivity with
        // type "default".
        lsvOrderListNew.setOnItemClickListener((parent, view, position, id) -> {
            //订单详情列表跳转
            if ("U".equals(listData.get(position).getOrderStatus())) {
                mPresenter.getWatchFaillDriverOfferDate(mUserLoginBiz.readUserInfo().getUserId(), listData.get(position).getOrderId());
                PopWindowUtil.getInstance().showPopupWindowUploadZhImg(getActivity(), "很抱歉，您的报价未被采纳，请继续选择其他订单", () -> {
                });
            } else {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderId", listData.get(position).getOrderId());
                intent.putExtra("type", "default");
                mContext.startActivity(intent);
            }

        });
    }

    //取消接单，查看违约说明
    private void initGetCancelOrderArgs(String orderId) {
        // The reply arrives in getCancelOrderArgsSuc, which opens the cancellation popup with the
        // reason and compensation text.
        mPresenter.getCancelOrderArgsDate(orderId, mUserLoginBiz.readUserInfo().getUserId());
    }

    //修改报价pop
    private void initUpdateQuotePop(OrderListInfoDataBean data, String orderId, String oldExpectedPrice,
                                    String gasCardAmount, String marginAmount, String popType) {
        View popView = View.inflate(mContext, R.layout.pop_order_update_quote, null);
        PopupWindow window = PopWindowUtil.getInstance().showPopupWindowInPut(getActivity(), popView);
        //修改报价标题
        TextView tv_order_update_quote_title = (TextView) popView.findViewById(R.id.tv_order_update_quote_title);
        //规格
        TextView tv_spec = (TextView) popView.findViewById(R.id.tv_goods_details_bj_specifications);
        //输入运费抬头、运费
        LinearLayout ll_goods_details_bj_offer_money = (LinearLayout) popView.findViewById(R.id.ll_goods_details_bj_offer_money);
        TextView tv_goods_details_bj_offer_money = (TextView) popView.findViewById(R.id.tv_goods_details_bj_offer_money);
        //计价单位
        TextView tv_find_goods_type = (TextView) popView.findViewById(R.id.tv_pop_find_goods_details_type);
        //报价金额
        EditText etMoney = (EditText) popView.findViewById(R.id.et_order_update_quote_money);
        // Both the price and the margin inputs go through NumberDecimalFilter set to two decimal
        // places.
        etMoney.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});//设置小数点后两位
        //每车油卡
        EditText etOil = (EditText) popView.findViewById(R.id.et_order_update_quote_oil);
        //报价保证金
        LinearLayout ll_pop_find_goods_details_bz_bzj = (LinearLayout) popView.findViewById(R.id.ll_pop_find_goods_details_bz_bzj);
        RelativeLayout rl_pop_find_goods_details_bz_amount = (RelativeLayout) popView.findViewById(R.id.rl_pop_find_goods_details_bz_Amount);
        EditText etBzj = (EditText) popView.findViewById(R.id.et_order_update_quote_bzj);
        etBzj.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});//设置小数点后两位
        //不设置保证金
        if ("0".equals(data.getDriverPayMarginFlag())) {
            // driverPayMarginFlag "0" hides the margin section and uses the price-only title. Any
            // other value, null included, shows it.
            tv_order_update_quote_title.setText("修改报价");
            ll_pop_find_goods_details_bz_bzj.setVisibility(View.GONE);
        } else {
            tv_order_update_quote_title.setText("修改报价和保证金");
            ll_pop_find_goods_details_bz_bzj.setVisibility(View.VISIBLE);
        }
        //1元/趟 2元/吨 3元/方 4元/件
        switch (data.getValuationType()) {
            // Type 1 is a per-trip price, so the total row and quantity are hidden. Types 2, 3 and
            // 4 show the cargo quantity and a computed total. A type not listed leaves the
            // layout's defaults.
            case "1"://元/趟
                tv_spec.setVisibility(View.GONE);
                ll_goods_details_bj_offer_money.setVisibility(View.GONE);
                tv_find_goods_type.setText("元/趟");
                // A previous price that is empty or "0.00" counts as no price, so the field stays
                // empty for a new entry.
                if (!StringUtils.isEmpty(data.getExpectedPrice()) && !"0.00".equals(data.getExpectedPrice())) {
                    etMoney.setText(data.getExpectedPrice());
                    etMoney.requestFocus();
                    etMoney.setSelection(etMoney.getText().length());
                }
                break;
            case "2"://元/吨
                tv_spec.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_spec.setText("(" + data.getCargoTotalWeight() + "吨)");
                tv_find_goods_type.setText("元/吨");
                if (!StringUtils.isEmpty(data.getExpectedUnitPrice()) && !"0.00".equals(data.getExpectedUnitPrice())) {
                    etMoney.setText(data.getExpectedUnitPrice());
                    // Total = unit price × total weight, passed through StringUtils.get2Point. For
                    // example, 120 per ton with 30 tons shows 3600; types 3 and 4 do the same with
                    // volume and piece count.
                    tv_goods_details_bj_offer_money.setText(String.valueOf(StringUtils.get2Point(Double.valueOf(data.getExpectedUnitPrice()) * Double.valueOf(data.getCargoTotalWeight()))));
                    etMoney.requestFocus();
                    etMoney.setSelection(etMoney.getText().length());
                }
                break;
            case "3"://元/方
                tv_spec.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_spec.setText("(" + data.getCargoTotalVolume() + "方)");
                tv_find_goods_type.setText("元/方");
                if (!StringUtils.isEmpty(data.getExpectedUnitPrice()) && !"0.00".equals(data.getExpectedUnitPrice())) {
                    etMoney.setText(data.getExpectedUnitPrice());
                    tv_goods_details_bj_offer_money.setText(String.valueOf(StringUtils.get2Point(Double.valueOf(data.getExpectedUnitPrice()) * Double.valueOf(data.getCargoTotalVolume()))));
                    etMoney.requestFocus();
                    etMoney.setSelection(etMoney.getText().length());
                }
                break;
            case "4"://元/件
                tv_spec.setVisibility(View.VISIBLE);
                ll_goods_details_bj_offer_money.setVisibility(View.VISIBLE);
                tv_spec.setText("(" + data.getCargoTotalNum() + "件)");
                tv_find_goods_type.setText("元/件");
                if (!StringUtils.isEmpty(data.getExpectedUnitPrice()) && !"0.00".equals(data.getExpectedUnitPrice())) {
                    etMoney.setText(data.getExpectedUnitPrice());
                    tv_goods_details_bj_offer_money.setText(String.valueOf(StringUtils.get2Point(Double.valueOf(data.getExpectedUnitPrice()) * Double.valueOf(data.getCargoTotalNum()))));
                    etMoney.requestFocus();
                    etMoney.setSelection(etMoney.getText().length());
                }
                break;
        }
        //默认选中
        etMoney.setSelection(etMoney.getText().length());
        // The cursor is moved to the end whether or not a price was prefilled. Assigned orders
        // keep their price, because the field cannot take focus, so only oil and margin can be
        // edited.
        if ("指派订单".equals(popType)) {//指派订单
            etMoney.setFocusable(false);
            etMoney.setFocusableInTouchMode(false);
        } else {
            etMoney.setFocusable(true);
            etMoney.setFocusableInTouchMode(true);
        }
        // The oil card amount comes from the caller's argument, not from a lookup here.
        etOil.setText(gasCardAmount);

        //发布人修改，保证金展示依据DriverPayMarginAmount
        if ("1".equals(data.getConsignorType())) {
            // For consignorType "1" the margin field shows driverPayMarginAmount; otherwise it
            // shows the marginAmount passed in.
            etBzj.setText(data.getDriverPayMarginAmount());
        } else {
            etBzj.setText(marginAmount);
        }

        if ("指派订单".equals(popType)) {//指派订单
            etMoney.setFocusable(false);
            etMoney.setFocusableInTouchMode(false);
        } else {
            etMoney.setFocusable(true);
            etMoney.setFocusableInTouchMode(true);
        }
        //输入报价
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the total on every edit for types 2, 3 and 4; type 1 leaves the
                // hidden total alone. For example, typing "45" on a 20-piece order (type 4) shows
                // 900.
                String trim = s.toString().trim();
                if (trim.length() > 0) {
                    //2元/吨,吨数 费用
                    if ("2".equals(data.getValuationType())) {
                        tv_goods_details_bj_offer_money.setText(String.valueOf(StringUtils.get2Point(Double.valueOf(trim) * Double.valueOf(data.getCargoTotalWeight()))));
                    }
                    //3元/方,方数 费用
                    if ("3".equals(data.getValuationType())) {
                        tv_goods_details_bj_offer_money.setText(String.valueOf(StringUtils.get2Point(Double.valueOf(trim) * Double.valueOf(data.getCargoTotalVolume()))));
                    }
                    //4元/件,件数 费用
                    if ("4".equals(data.getValuationType())) {
                        tv_goods_details_bj_offer_money.setText(String.valueOf(StringUtils.get2Point(Double.valueOf(trim) * Double.valueOf(data.getCargoTotalNum()))));
                    }
                } else {
                    // An emptied field resets the total to "0.00", which the OK handler then reads
                    // as the total freight.
                    tv_goods_details_bj_offer_money.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //取消
        popView.findViewById(R.id.pop_tv_cancle).setOnClickListener(cv -> {
            window.dismiss();
        });
        //确认
        popView.findViewById(R.id.pop_tv_ok).setOnClickListener(cv -> {
            //输入的运费报价
            String oldOfferPrice = etMoney.getText().toString();
            // All values are read as text when OK is pressed. totalPrice is taken from the total
            // label as last written by the watcher or the prefill, not recomputed.
            String marginePrice = etBzj.getText().toString();
            String oilPrice = etOil.getText().toString();
            String totalPrice = tv_goods_details_bj_offer_money.getText().toString();
            // A price is always required. Each failed check returns before dismiss, so the popup
            // stays open for correction.
            if (StringUtils.isEmpty(oldOfferPrice)) {
                ToastUtils.showToast("请输入报价");
                return;
            }
            //发布人承接，不需要支付保证金
            if (!"1".equals(data.getConsignorType())) {
                // A margin is required here unless consignorType is "1". For type "1" it is
                // required later, only when driverPayMarginFlag is "1".
                if (StringUtils.isEmpty(marginePrice)) {
                    ToastUtils.showToast("请输入保证金");
                    return;
                }
            }
            //1元/趟 2元/吨 3元/方 4元/件
            if ("1".equals(data.getValuationType())) {
                // Per-trip pricing checks the entered price itself, as parsed by
                // MyNumUtils.getDoubleNum2P. Types 2, 3 and 4 check the computed total in the else
                // branch.
                double doubleNum2P = MyNumUtils.getDoubleNum2P(oldOfferPrice);
                //需要和运费上限、运费下限进行比较
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                    //限制报价上限
                    if (doubleNum2P > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("运费不能超过" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit());
                        return;
                    } else {
                        // Limits apply only when an upper limit is set. For example, with limits
                        // 100 and 5000, a price of 6000 fails the first check with "运费不能超过5000",
                        // and 50 fails this range check.
                        if (doubleNum2P < Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()) ||
                                doubleNum2P > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                            ToastUtils.showToast("请填写" + mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()
                                    + "到" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit() + "之内的运费金额！");
                            return;
                        }
                    }
                }
                //保证金要小于等于总运费-每一车加油费
                if ("1".equals(data.getConsignorType())) {
                    // For consignorType "1" the margin rules apply only when the driver must pay a
                    // margin. The margin must then be present, at most price minus oil, and at
                    // least the user's lower limit when one is set.
                    if ("1".equals(data.getDriverPayMarginFlag())) {
                        if (StringUtils.isEmpty(marginePrice)) {
                            ToastUtils.showToast("请输入保证金");
                            return;
                        }
                        // For example, a price of 1000 with oil 200 allows a margin of up to 800,
                        // so 900 is rejected. The oil text is converted by
                        // MyNumUtils.getDoubleNum.
                        if (Double.parseDouble(marginePrice) > (doubleNum2P - MyNumUtils.getDoubleNum(oilPrice))) {
                            ToastUtils.showToast("保证金不能大于运费减油费");
                            return;
                        }
                        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            if (Double.parseDouble(marginePrice) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                                ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                                return;
                            }
                        }
                    }
                } else {
                    // Other consignor types always check the margin, and the earlier
                    // required-field check guarantees it is not empty here.
                    if (Double.parseDouble(marginePrice) > (doubleNum2P - MyNumUtils.getDoubleNum(oilPrice))) {
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        if (Double.parseDouble(marginePrice) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                            return;
                        }
                    }
                }
                //运费和保证金的关系
                if ("1".equals(data.getConsignorType())) {
                    if ("1".equals(data.getDriverPayMarginFlag())) {//司机需要支付保证金的情况下才需要满足以下条件
                        // In per-trip pricing the margin is compared with the price entered in
                        // the popup. For
                        // consignorType "1" this check applies only when the driver pays a margin.
                        if (Double.parseDouble(marginePrice) > doubleNum2P) {
                            ToastUtils.showToast("保证金不能大于运费");
                            return;
                        }
                    }
                } else {
                    if (Double.parseDouble(marginePrice) > doubleNum2P) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                }
            } else {//"2元/吨", "3元/方", "4元/件"
                //总运费
                double doubleNum2P = MyNumUtils.getDoubleNum2P(totalPrice);
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                    if (doubleNum2P > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                        ToastUtils.showToast("运费不能超过" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit());
                        return;
                    } else {
                        if (doubleNum2P < Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()) ||
                                doubleNum2P > Double.valueOf(mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit())) {
                            ToastUtils.showToast("请填写" + mUserLoginBiz.readUserInfo().getFreightAmountLowerLimit()
                                    + "到" + mUserLoginBiz.readUserInfo().getFreightAmountUpperLimit() + "之内的运费金额！");
                            return;
                        }
                    }
                }
                if ("1".equals(data.getConsignorType())) {
                    //需要支付保证金
                    if ("1".equals(data.getDriverPayMarginFlag())) {
                        if (StringUtils.isEmpty(marginePrice)) {
                            ToastUtils.showToast("请输入保证金");
                            return;
                        }
                        //保证金小于费用-油费
                        if (Double.parseDouble(marginePrice) > (doubleNum2P - MyNumUtils.getDoubleNum(oilPrice))) {
                            ToastUtils.showToast("保证金不能大于运费减油费");
                            return;
                        }
                        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            if (Double.parseDouble(marginePrice) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                                ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                                return;
                            }
                        }
                    }
                } else {
                    //保证金小于费用-油费
                    if (Double.parseDouble(marginePrice) > (doubleNum2P - MyNumUtils.getDoubleNum(oilPrice))) {
                        ToastUtils.showToast("保证金不能大于运费减油费");
                        return;
                    }
                    if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                        if (Double.parseDouble(marginePrice) < Double.valueOf(mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit())) {
                            ToastUtils.showToast("保证金不能小于" + mUserLoginBiz.readUserInfo().getMarginAmountLowerLimit());
                            return;
                        }
                    }
                }
                //运费和保证金的关系
                if ("1".equals(data.getConsignorType())) {//发布人接单，需要用户设置需要支付保证金才可校验
                    if ("1".equals(data.getDriverPayMarginFlag())) {
                        // Here the total label text is parsed directly with Double.parseDouble for
                        // the margin-versus-freight comparison.
                        if (Double.parseDouble(marginePrice) > Double.parseDouble(totalPrice)) {
                            ToastUtils.showToast("保证金不能大于运费");
                            return;
                        }
                    }
                } else {
                    if (Double.parseDouble(marginePrice) > Double.parseDouble(totalPrice)) {
                        ToastUtils.showToast("保证金不能大于运费");
                        return;
                    }
                }

            }
            // Only the adjust-quote entry (case T) uses the driver-offer update. Both paths send
            // the final text of the price, oil and margin fields.
            if ("调度订单".equals(popType)) {
                initDriverOfferUpdateInterFace(orderId, etMoney.getText().toString(), etOil.getText().toString(), etBzj.getText().toString());
            } else {
                initUpdateQuoteInterFace(orderId, etMoney.getText().toString(), etOil.getText().toString(), etBzj.getText().toString());
            }
            // Hides the keyboard for the clicked view before the popup closes.
            KeyboardUtils.hideSoftInput(cv);
            window.dismiss();
        });
    }

    //修改报价
    private void initDriverOfferUpdateInterFace(String orderId, String money, String oil, String bond) {
        // The reply arrives in getDriverOfferUpdateSuc or getDriverOfferUpdateFail.
        mPresenter.getDriverOfferUpdateDate(mUserLoginBiz.readUserInfo().getUserId(), orderId, money, oil, bond);
    }

    //修改报价
    private void initUpdateQuoteInterFace(String orderId, String money, String oil, String bond) {
        // The reply arrives in getUpdateQuoteSuc or getUpdateQuoteFail. The last argument is
        // always sent as an empty string.
        mPresenter.getUpdateQuoteDate(mUserLoginBiz.readUserInfo().getUserId(), orderId, money, oil, bond, "");
    }

    //取消报价
    private void initDriverOfferRepealInterFace(String orderId) {
        // The reply arrives in getDriverOfferRepealSuc or getDriverOfferRepealFail.
        mPresenter.getDriverOfferRepealDate(mUserLoginBiz.readUserInfo().getUserId(), orderId);
    }

    //撤销报价
    private void initUndoQuoteInterFace(String orderId) {
        // The reply arrives in getUndoQuoteSuc or getUndoQuoteFail.
        mPresenter.getUndoQuoteDate(mUserLoginBiz.readUserInfo().getUserId(), orderId);
    }

    //获取订单列表
    private void initOrderListInterFace() {
        // Page size is fixed at 10, and every argument is sent as a string.
        mPresenter.getOrderListDate(mUserLoginBiz.readUserInfo().getUserId(), "" + orderStatus, "" + pageNo, "" + 10);
    }

    //获取订单列表
    private void initOrderListInterFaceOne() {
        // Same arguments as initOrderListInterFace, but through the presenter's
        // getOrderListDateOnce. Callers set pageNo first: 1 for a reload, the incremented value
        // for load-more.
        mPresenter.getOrderListDateOnce(mUserLoginBiz.readUserInfo().getUserId(), "" + orderStatus, "" + pageNo, "" + 10);
    }

    /**
     * Starts a refresh only while the fragment is visible. autoRefresh then calls the onRefresh
     * listener, which reloads page 1 and posts code 51.
     */
    public void refreshData() {
        if (isVisible())
            refresh.autoRefresh();
    }

    @Override
    public void showLoading(String title) {
        // Progress dialog from BaseFragment, shown and hidden by the presenter around its
        // requests.
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean data) {
        // Only the first loading entry is used, and an empty list does nothing. orderId is the
        // field set by the loading button tap.
        if (data.getLoadingInfos().size() > 0) {
            //上传装货照，上一级视图的订单id
            Intent intent = new Intent(getActivity(), OrderInstallGoodsConfirmUploadImgActivity.class);
            intent.putExtra("loadingInfoId", data.getLoadingInfos().get(0).getLoadingInfoId());
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void getGetInstallGoodsListFail(String message) {
        showToast(message);
    }

    @Override
    public void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean data) {
        // Does nothing unless the tap recorded a label. "卸货确认" opens photo upload and "上传回单" opens
        // receipt upload, both for the first unloading entry and the stored orderId.
        if (data.getUnloadingInfos().size() > 0) {
            if (!StringUtils.isEmpty(clickBtnText)) {
                if ("卸货确认".equals(clickBtnText)) {
                    //上传卸货照，上一级订单id
                    Intent intent = new Intent(getActivity(), OrderUnloadingGoodsConfirmUploadImgActivity.class);
                    intent.putExtra("unloadingInfoId", data.getUnloadingInfos().get(0).getUnloadingInfoId());
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    //上传回单，上一级订单id
                    if ("上传回单".equals(clickBtnText)) {
                        Intent intent = new Intent(getActivity(), OrderUnloadingGoodsConfirmUploadReceiptActivity.class);
                        intent.putExtra("unloadingInfoId", data.getUnloadingInfos().get(0).getUnloadingInfoId());
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void getGetUnloadingGoodsListFail(String message) {
        showToast(message);

    }

    @Override
    public void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean data) {
        // Switches the popup to its upload half. Code 8 is then posted, which makes every
        // registered list fragment reload page 1.
        llInstallGoodsTrueTop.setVisibility(View.GONE);
        llInstallGoodsTrueBottom.setVisibility(View.VISIBLE);
        //刷新列表
        EventBus.getDefault().post(new LoginEventBean((byte) 8));
    }

    @Override
    public void getInstallGoodsConfirmFail(String message) {

    }

    @Override
    public void getUndoQuoteSuc(String message) {
        showToast(message);
        // Code 13 is in onEventMainThread's list, so registered list fragments reload too, and
        // this one also reloads directly just below.
        EventBus.getDefault().post(new LoginEventBean((byte) 13));
        pageNo = 1;
        initOrderListInterFaceOne();
    }

    @Override
    public void getUndoQuoteFail(String message) {
        showToast(message);
    }

    @Override
    public void getDriverOfferRepealSuc(String message) {
        // The message is shown only when present. The same event and reload follow as after an
        // undone quote.
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 13));
        pageNo = 1;
        initOrderListInterFaceOne();
    }

    @Override
    public void getDriverOfferRepealFail(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void getUpdateQuoteSuc(String message) {
        showToast(message);
        // Posts 14 and reloads page 1, after which the row shows the updated quote.
        EventBus.getDefault().post(new LoginEventBean((byte) 14));
        pageNo = 1;
        initOrderListInterFaceOne();
    }

    @Override
    public void getUpdateQuoteFail(String message) {
        showToast(message);
    }

    @Override
    public void getDriverOfferUpdateSuc(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 14));
        pageNo = 1;
        initOrderListInterFaceOne();
    }

    @Override
    public void getDriverOfferUpdateFail(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void getOrderListSuc(OrderListInfoBean data) {
        // Page 1 replaces the rows and decides between the list and the placeholder. Later pages
        // only append, so an empty later page adds nothing and leaves the visibility unchanged.
        if (pageNo == 1) {
            listData.clear();
            if (data.getData().size() > 0) {
                llOrderListNoData.setVisibility(View.GONE);
                lsvOrderListNew.setVisibility(View.VISIBLE);
            } else {
                llOrderListNoData.setVisibility(View.VISIBLE);
                lsvOrderListNew.setVisibility(View.GONE);
            }
        }
        // The same list object the adapter was built with is passed again after the change.
        listData.addAll(data.getData());
        adapter.upDataList(listData);
    }

    @Override
    public void getOrderListFail(String message) {
        showToast(message);
    }

    /**
     * Empty: this screen does not act on the upload-query result, nor on the detail, upload and
     * contract callbacks that follow.
     */
    @Override
    public void getQueryNeedUploadSuccess(String message) {

    }

    @Override
    public void getQueryNeedUploadFail(String message) {

    }

    @Override
    public void getOrderListStatusNumSuc(OrderListStatusNumBean data) {

    }

    @Override
    public void getOrderListStatusNumFail(String message) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean data) {

    }

    @Override
    public void getOrderDetailsFail(String message) {

    }

    @Override
    public void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean data) {

    }

    @Override
    public void getInstallGoodsDetailsFail(String message) {

    }

    @Override
    public void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean data) {

    }

    @Override
    public void getUnloadingGoodsDetailsFail(String message) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean data) {

    }

    @Override
    public void getUnloadingGoodsReceiptDetailsFail(String message) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean data) {

    }

    @Override
    public void getOrderDetailsConsignorFileLooksFail(String message) {

    }

    @Override
    public void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean data) {

    }

    @Override
    public void getUploadUnloadingGoodsImgFail(String message) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean data) {

    }

    @Override
    public void getUploadUnloadingGoodsReceiptImgFail(String message) {

    }

    @Override
    public void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean data) {

    }

    @Override
    public void getOrderReceiptImgLooksFail(String message) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean data) {

    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String message) {

    }

    @Override
    public void getWatchFaillDriverOfferSuc(String message) {
        // Reached after a status U row is tapped and the failed offer is reported. It reloads page
        // 1.
        pageNo = 1;
        initOrderListInterFaceOne();
    }

    @Override
    public void getWatchFaillDriverOfferFail(String message) {

    }

    @Override
    public void getCancelOrderArgsSuc(CancelOrderArgsBean data) {
        // Opens the cancellation popup. cancelOrderId was set by the cancel-order tap that started
        // this request.
        initCancelOrderPop(data);
    }

    @Override
    public void getCancelOrderArgsFail(String message) {
        showToast(message);
    }

    @Override
    public void getCancelCompensationSuc(CancelCompensationBean data) {
        // Objection path succeeded. It reloads page 1 and posts 20, which other registered list
        // fragments also handle.
        pageNo = 1;
        initOrderListInterFaceOne();
        EventBus.getDefault().post(new LoginEventBean((byte) 20));
    }

    @Override
    public void getCancelCompensationFail(String message) {
        showToast(message);
    }

    @Override
    public void getCancelAgreeSuc(CancelAgreeBean data) {
        // Agreement path succeeded. It reloads page 1 and posts 21.
        pageNo = 1;
        initOrderListInterFaceOne();
        EventBus.getDefault().post(new LoginEventBean((byte) 21));
    }

    @Override
    public void getCancelAgreeFail(String message) {

    }

    @Override
    public void getFastCarCancelOrderSuc(String message) {
        // Result of the Q-row cancel. The message is shown only when present, then the fragment
        // reloads page 1 and posts 33.
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
        pageNo = 1;
        initOrderListInterFaceOne();
        EventBus.getDefault().post(new LoginEventBean((byte) 33));
    }

    @Override
    public void getFastCarCancelOrderFail(String message) {
        showToast(message);
    }

    /**
     * Builds the loading-confirmation popup. The top half confirms loading and the bottom half
     * offers photo and video upload. loadingStatus "upload" starts with the top half and anything
     * else with the bottom half; uploadFlag "1" always forces the bottom half.
     */
    private void initInstallGoodsTruePop(String startCity, String loadingInfoId, String uploadFlag, String loadingStatus) {
        // Empty picture list sent with the confirm request.
        ArrayList<String> pics = new ArrayList<>();
        View popView = View.inflate(mContext, R.layout.dailog_install_goods_true, null);
        PopupWindow window = PopWindowUtil.getInstance().showPopupWindowTrue(mContext, popView);
        ((TextView) popView.findViewById(R.id.tv_install_goods_true_title_address)).setText(startCity);
        llInstallGoodsTrueTop = (LinearLayout) popView.findViewById(R.id.ll_install_goods_true_top);
        TextView tv_install_goods_true_top_true_zh = (TextView) popView.findViewById(R.id.tv_install_goods_true_top_true_zh);
        TextView tv_install_goods_true_top_sh_qr = (TextView) popView.findViewById(R.id.tv_install_goods_true_top_sh_qr);
        llInstallGoodsTrueBottom = (LinearLayout) popView.findViewById(R.id.ll_install_goods_true_bottom);
        TextView tv_install_goods_true_bottom_upload_img = (TextView) popView.findViewById(R.id.tv_install_goods_true_bottom_upload_img);
        TextView tv_install_goods_true_bottom_upload_video = (TextView) popView.findViewById(R.id.tv_install_goods_true_bottom_upload_video);
        TextView tv_install_goods_true_bottom_sh_upload = (TextView) popView.findViewById(R.id.tv_install_goods_true_bottom_sh_upload);
        if ("upload".equals(loadingStatus)) {
            llInstallGoodsTrueTop.setVisibility(View.VISIBLE);
            llInstallGoodsTrueBottom.setVisibility(View.GONE);
        } else {
            llInstallGoodsTrueTop.setVisibility(View.GONE);
            llInstallGoodsTrueBottom.setVisibility(View.VISIBLE);
        }
        if ("1".equals(uploadFlag)) {
            llInstallGoodsTrueTop.setVisibility(View.GONE);
            llInstallGoodsTrueBottom.setVisibility(View.VISIBLE);
        }
        //确认装货
        tv_install_goods_true_top_true_zh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //接口处理，然后刷新界面上按钮样式和文字
                mPresenter.getInstallGoodsConfirmDate(mUserLoginBiz.readUserInfo().getUserId(), loadingInfoId, pics);

                // Reports the waybill for location tracking right after sending the confirm
                // request, without waiting for its reply. orderId is the field from the last
                // loading tap.
                initUploadLoca(orderId);
            }
        });
        //稍后确认
        tv_install_goods_true_top_sh_qr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                window.dismiss();
            }
        });
        //上传照片
        tv_install_goods_true_bottom_upload_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getActivity(), OrderInstallGoodsConfirmUploadImgActivity.class);
                intent.putExtra("loadingInfoId", loadingInfoId);
                startActivity(intent);
                window.dismiss();
            }
        });
        tv_install_goods_true_bottom_sh_upload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                window.dismiss();
            }
        });

    }

    /**
     * Builds the unloading popup with photo upload, receipt upload and a later button. The receipt
     * button is refused until uploadFlag is "1".
     */
    private void initUnloadingGoodsTruePop(String endCity, String unloadingInfoId, String uploadFlag, String unloadingStatus) {
        aClick = 1;
        View popView = View.inflate(mContext, R.layout.dailog_unloading_goods_true, null);
        PopupWindow window = PopWindowUtil.getInstance().showPopupWindowTrue(mContext, popView);
        ((TextView) popView.findViewById(R.id.tv_unloading_goods_true_title_address)).setText(endCity);
        TextView tv_unloading_goods_true_bottom_upload_img = (TextView) popView.findViewById(R.id.tv_unloading_goods_true_bottom_upload_img);
        TextView tv_unloading_goods_true_bottom_upload_receipt = (TextView) popView.findViewById(R.id.tv_unloading_goods_true_bottom_upload_receipt);
        TextView tv_unloading_goods_true_bottom_sh_upload = (TextView) popView.findViewById(R.id.tv_unloading_goods_true_bottom_sh_upload);
        // uploadFlag "1" unlocks the receipt button for this popup.
        if ("1".equals(uploadFlag)) {
            aClick = 2;
        }
        // transportStatusInfo "3" hides the photo button, leaving receipt upload and later.
        if ("3".equals(transportStatusInfo)) {
            tv_unloading_goods_true_bottom_upload_img.setVisibility(View.GONE);
        }
        //上传照片
        tv_unloading_goods_true_bottom_upload_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getActivity(), OrderUnloadingGoodsConfirmUploadImgActivity.class);
                intent.putExtra("unloadingInfoId", unloadingInfoId);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                window.dismiss();
            }
        });
        //上传回单
        tv_unloading_goods_true_bottom_upload_receipt.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // While aClick is still 1 the receipt button only shows a toast and the popup
                // stays open.
                if (aClick == 1) {
                    showToast("请先上传卸货照片");
                } else {
                    Intent intent = new Intent(getActivity(), OrderUnloadingGoodsConfirmUploadReceiptActivity.class);
                    intent.putExtra("unloadingInfoId", unloadingInfoId);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    window.dismiss();
                }
            }
        });
        tv_unloading_goods_true_bottom_sh_upload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Two-step report for location tracking. CHECKWAYBILL says whether the order needs uploading
     * and returns the waybill data and SDK credentials. When upload is needed and not yet open, it
     * posts NETFREIGHOPEN and, without waiting for that reply, authenticates LocationOpenApi and
     * starts tracking with one ShippingNoteInfo. Network errors show toasts, while SDK results are
     * only logged.
     */
    private void initUploadLoca(String orderId) {
        //头信息，包含授权
        RequestParamsFM fhParams = new RequestParamsFM();
        // The bearer token from the stored login goes in the Authorization header.
        fhParams.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
        //请求的参数
        RequestParamsFM jsonParams = new RequestParamsFM();
        jsonParams.put("orderId", orderId);
        // The order id is sent as a JSON body.
        jsonParams.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.CHECKWAYBILL, fhParams, jsonParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String info) {
                // An HTTP status other than 200 shows "网络错误" plus the code. A 200 reply whose code
                // is not "1" shows the server message.
                if (code == 200) {
                    Gson gson = new Gson();
                    OrderUpLoadfreightBean orderStatusDataBean = gson.fromJson(info, OrderUpLoadfreightBean.class);
                    if ("1".equals(orderStatusDataBean.getCode())) {
                        if (orderStatusDataBean.getData().isUpload()) {
                            // Only isUpload true together with isOpen false continues. In every
                            // other combination nothing further happens.
                            if (!orderStatusDataBean.getData().isOpen()) {
                                //快运单号（纯数字） SerialNumber 或 ShippingNoteNumber 二选一 不能同时为空
                                ShippingNoteInfo sMsg = new ShippingNoteInfo();
                                sMsg.setShippingNoteNumber(orderStatusDataBean.getData().getShippingNoteNumber());
                                //子运单号
                                sMsg.setSerialNumber(orderStatusDataBean.getData().getSerialNumber());
                                //发货地行政区划编码
                                sMsg.setStartCountrySubdivisionCode(orderStatusDataBean.getData().getStartCountrySubdivisionCode());
                                //目的地行政区划编码
                                sMsg.setEndCountrySubdivisionCode(orderStatusDataBean.getData().getEndCountrySubdivisionCode());
                                //发货网点经度
                                if (!StringUtils.isEmpty(orderStatusDataBean.getData().getStartLongitude())) {
                                    // Coordinates are parsed only when present, so empty values
                                    // leave the ShippingNoteInfo fields unset.
                                    sMsg.setStartLongitude(Double.valueOf(orderStatusDataBean.getData().getStartLongitude()));
                                }
                                //发货网点纬度
                                if (!StringUtils.isEmpty(orderStatusDataBean.getData().getStartLatitude())) {
                                    sMsg.setStartLatitude(Double.valueOf(orderStatusDataBean.getData().getStartLatitude()));
                                }
                                //收货网点经度
                                if (!StringUtils.isEmpty(orderStatusDataBean.getData().getEndLongitude())) {
                                    sMsg.setEndLongitude(Double.valueOf(orderStatusDataBean.getData().getEndLongitude()));
                                }
                                //收货网点纬度
                                if (!StringUtils.isEmpty(orderStatusDataBean.getData().getEndLatitude())) {
                                    sMsg.setEndLatitude(Double.valueOf(orderStatusDataBean.getData().getEndLatitude()));
                                }
                                //发货网点名称
                                sMsg.setStartLocationText(orderStatusDataBean.getData().getStartLocationText());
                                //收货网点名称
                                sMsg.setEndLocationText(orderStatusDataBean.getData().getEndLocationText());
                                //车牌号
                                sMsg.setVehicleNumber(orderStatusDataBean.getData().getVehicleNumber());
                                //司机姓名
                                sMsg.setDriverName(orderStatusDataBean.getData().getDriverName());
                                //启动定位的运单参数
                                ShippingNoteInfo[] myMsg = new ShippingNoteInfo[1];
                                // LocationOpenApi.start takes an array. Here it carries a single
                                // shipping note.
                                myMsg[0] = sMsg;
                                //头信息，包含授权
                                RequestParamsFM headFMParams = new RequestParamsFM();
                                headFMParams.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
                                //请求的参数
                                RequestParamsFM proFMParams = new RequestParamsFM();
                                proFMParams.put("orderId", orderId);
                                proFMParams.setUseJsonStreamer(true);
                                // Marks the waybill as opened on the backend. A success is only
                                // logged, and a failure toasts the server message.
                                HttpOkhUtils.getInstance().doPostWithHeader(Constant.NETFREIGHOPEN, headFMParams, proFMParams, new HttpOkhUtils.HttpCallBack() {
                                    @Override
                                    public void onError(Request request, IOException e) {
                                        ToastUtils.showToast(mContext, "网络连接错误");
                                    }

                                    @Override
                                    public void onSuccess(int code, String info) {
                                        if (code == 200) {
                                            Gson gson = new Gson();
                                            OrderUpLoadfreightBean orderUpLoadfreightBean = gson.fromJson(info, OrderUpLoadfreightBean.class);
                                            if ("1".equals(orderUpLoadfreightBean.getCode())) {
                                                LogUtil.e("1111111111111LocationNETFREIGHOPEN", "onSuccess");
                                            } else {
                                                ToastUtils.showToast(orderUpLoadfreightBean.getMsg());
                                            }
                                        } else {
                                            ToastUtils.showToast(mContext, "网络错误" + code);
                                        }
                                    }
                                });
                                //定位SDK认证后启动
                                LocationOpenApi.auth(getActivity(), orderStatusDataBean.getData().getAndroidAppId(), orderStatusDataBean.getData().getAndroidAppSecurity(), orderStatusDataBean.getData().getEnterpriseSenderCode(), orderStatusDataBean.getData().getProfile(), new OnResultListener() {
                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                                        LogUtil.e("111111111LocationOpenApi1", "onSuccess");

                                        // Tracking starts only inside the auth success callback,
                                        // using the vehicle number, driver name and remark from
                                        // the CHECKWAYBILL reply.
                                        LocationOpenApi.start(mContext, orderStatusDataBean.getData().getVehicleNumber(), orderStatusDataBean.getData().getDriverName(), orderStatusDataBean.getData().getRemark(), myMsg, new OnResultListener() {
                                            @Override
                                            public void onSuccess(List<ShippingNoteInfo> list) {
                                                LogUtil.e("1111111111111LocationOpenApi", "网络货运启用定位onSuccess");
                                            }

                                            @Override
                                            public void onFailure(String s, String s1) {
                                                LogUtil.e("1111111111111LocationOpenApi", "网络货运启用定位onFailure");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(String s, String s1) {
                                        LogUtil.e("111111111LocationOpenApi2", "onFailure,s：" + s + "s1,s" + s1);
                                    }
                                });


                            }
                        }

                    } else {
                        ToastUtils.showToast(orderStatusDataBean.getMsg());
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络错误" + code);
                }
            }
        });


    }

    //取消接单
    private void initCancelOrderPop(CancelOrderArgsBean data) {
        // Bottom sheet showing the cancellation reason and compensation from the server. Both
        // buttons use cancelOrderId and close the sheet right after starting their request.
        View popView = View.inflate(mContext, R.layout.order_pop_cancel_order_true, null);
        PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(getActivity(), popView);
        TextView tv_pop_cancel_order_any_objection = (TextView) popView.findViewById(R.id.tv_pop_cancel_order_any_objection);//有异议
        TextView tv_pop_cancel_order_true = (TextView) popView.findViewById(R.id.tv_pop_cancel_order_true);//无异议
        TextView tv_pop_cancel_order_cancel_why = (TextView) popView.findViewById(R.id.tv_pop_cancel_order_cancel_why);//为什么取消
        TextView tv_pop_cancel_order_cancel_compensation_way = (TextView) popView.findViewById(R.id.tv_pop_cancel_order_cancel_compensation_way);//补偿方式

        tv_pop_cancel_order_cancel_why.setText(data.getCancelReason());
        tv_pop_cancel_order_cancel_compensation_way.setText(data.getCancelCompensation());

        tv_pop_cancel_order_any_objection.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Objection path: requests compensation, with the reply reaching
                // getCancelCompensationSuc or getCancelCompensationFail.
                mPresenter.getCancelCompensationDate(cancelOrderId);
                window.dismiss();
            }
        });
        tv_pop_cancel_order_true.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Agreement path: accepts the cancellation as the current user, with the reply
                // reaching getCancelAgreeSuc.
                mPresenter.getCancelAgreeDate(cancelOrderId, mUserLoginBiz.readUserInfo().getUserId());
                window.dismiss();
            }
        });
    }
}
