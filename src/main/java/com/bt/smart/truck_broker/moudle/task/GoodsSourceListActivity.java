/*
 * Shows a paged list of goods-source orders for one route, with sort and filter controls, and lets
 * the user phone an order's owner. initView reads the route from the starting intent, seeds the
 * filter slots from it, builds the label strip and the order list, and asks the presenter for page
 * 1. Every reload goes through initGoodsSouceListInterFace, which reads the shared pageNum,
 * orderType, advanceResult and whereData. The presenter answers through getGoodsSourceListSuccess,
 * which replaces the rows on page 1 and appends them on later pages. Calling an owner fetches an
 * encrypted number, decrypts it into the phone field, dials through the generated permission
 * dispatcher and posts a call record.
 */
package com.bt.smart.truck_broker.moudle.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.TaskLineInfo;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.moudle.findgood.bean.StringGeneralBean;
import com.bt.smart.truck_broker.moudle.task.adapter.TaskDetailsListTopAdapter;
import com.bt.smart.truck_broker.moudle.task.adapter.TaskOrderDetailsListGoodsAdapter;
import com.bt.smart.truck_broker.moudle.task.presenter.GoodsSourceListPresenter;
import com.bt.smart.truck_broker.moudle.task.presenter.GoodsSourceListView;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.flow.FlowLayoutManager;
import com.bt.smart.truck_broker.widget.flow.SpaceItemDecoration;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class GoodsSourceListActivity extends BaseActivitys<GoodsSourceListPresenter> implements GoodsSourceListView {


    @BindView(R.id.recy_label)
    RecyclerView recyLabel;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_order_word)
    TextView tvOrderWord;
    @BindView(R.id.line_order)
    LinearLayout lineOrder;
    @BindView(R.id.ll_advance)
    LinearLayout llAdvance;
    @BindView(R.id.rec_order)
    RecyclerView recOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_clear_where)
    TextView tvClearWhere;

    /**
     * Label rows shown in recyLabel. whereTabs appends one per non-empty filter slot, in slot
     * order, and the delete handler in initLabelData depends on that order.
     */
    private ArrayList<TypeInfo.DataBean> labelData = new ArrayList<>();
    private TaskDetailsListTopAdapter labelAdapter;
    /**
     * Backing list handed to the order adapter; rows are then changed through orderAdapter.clear
     * and addAll.
     */
    private List<OrderInfoBean> mData = new ArrayList<>();
    private TaskOrderDetailsListGoodsAdapter orderAdapter;
    /**
     * Route and initial filters from the "where" intent extra. It must be present, because
     * initLabelData and every reload call its getters.
     */
    private TaskLineInfo.DataBean whereData;
    /**
     * Sent as the request's sort argument; 2 and 3 are the other two rows of the sort popup, set
     * in handleLogic.
     */
    private int orderType = 1; //1代表默认排序
    /**
     * Kept so the sort menu's click listener can dismiss the popup it belongs to.
     */
    CustomPopWindow mCustomPopWindow;
    //筛选
    private String[] advanceResult = new String[6];
    /**
     * Page requested next, at 15 rows per page. It is reset to 1 on every refresh, sort or filter
     * change and incremented by load-more.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to the views of this activity's layout.
        ButterKnife.bind(this);
    }

    public GoodsSourceListActivity() {

    }

    @Override
    protected GoodsSourceListPresenter getPresenter() {
        // Builds the presenter that performs the list request; its results come back through the
        // GoodsSourceListView methods below.
        return new GoodsSourceListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label strip and the first request both read whereData, so it is taken from the
        // intent before they run.
        whereData = getIntent().getParcelableExtra("where");
        tvTitleLeft.setText(getIntent().getStringExtra("title_left"));
        tvTitleRight.setText(getIntent().getStringExtra("title_right"));

        // initLabelData creates labelAdapter and fills the filter slots, and initOrderList creates
        // orderAdapter; both must exist before the clear button or the first presenter reply can
        // touch them.
        initLabelData();
        initOrderList();


        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });

        lineOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The popup is as wide as the default display and 400 pixels tall, dropped
                // directly under the sort bar.
                View contentView = LayoutInflater.from(GoodsSourceListActivity.this).inflate(R.layout.pop_menu, null);
                WindowManager wm = (WindowManager) GoodsSourceListActivity.this.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                // The menu listeners are wired before the popup is built. They reach the popup
                // only through mCustomPopWindow, which is assigned here before any tap can arrive.
                handleLogic(contentView);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(GoodsSourceListActivity.this)
                        .setView(contentView)
                        .size(width, 400) // 指定 PopupWindow 的宽高值
                        .enableBackgroundDark(true)
                        .create()
                        .showAsDropDown(lineOrder, 0, 0);
            }
        });


        //高级筛选
        llAdvance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                advanceSearch();
            }
        });


        //清空信息
        tvClearWhere.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // A fresh array drops every filter, including the car type, length, goods type and
                // weight seeded from whereData. The route itself stays, since each request
                // rebuilds it from whereData.
                advanceResult = new String[6];
                labelData.clear();
                labelAdapter.notifyDataSetChanged();
                pageNum = 1;
                initGoodsSouceListInterFace();
            }
        });

        // First load: page 1 with the default sort and the filters seeded from whereData.
        initGoodsSouceListInterFace();

        //友盟埋点，查看货源
        Map<String, Object> map = new HashMap<>();
        // Reports a view of the goods source list to Umeng analytics, with an empty user id.
        map.put("userid", "");
        MobclickAgent.onEventObject(this, "LooksSupplyGoods", map);
    }

    private void initOrderList() {

        // The adapter gets mData at construction; getGoodsSourceListSuccess later changes the rows
        // through the adapter.
        orderAdapter = new TaskOrderDetailsListGoodsAdapter(GoodsSourceListActivity.this, mData);
        recOrder.setAdapter(orderAdapter);
        recOrder.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter.setOnItemClickListener(new TaskOrderDetailsListGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemCallClick(String mobile, int position) {
                // Asks for confirmation first; only on confirm is the number fetched, with type
                // "1" and the tapped row position.
                PopWindowUtil.getInstance().showPopupCallWindow(GoodsSourceListActivity.this, "您即将拨打该货主的电话", () -> initGetPhoneNumber(mobile, "1", position));
            }
        });

        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is closed at once rather than when data arrives; the rows change
                // later, when the presenter calls getGoodsSourceListSuccess.
                refresh.finishRefresh();
                pageNum = 1;
                initGoodsSouceListInterFace();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.finishLoadMore();
                // Advancing pageNum makes getGoodsSourceListSuccess append instead of replace, so
                // page 2 adds up to 15 rows after page 1's.
                pageNum++;
                initGoodsSouceListInterFace();
            }
        });

    }

    /**
     * Decrypted number of the owner being called. call() reads it, possibly after a permission
     * prompt, so it must stay set until the dial runs.
     */
    String phone;

    //获取手机打电话
    private void initGetPhoneNumber(String id, String type, int position) {

        // Cleared first so that a failed lookup never leaves an earlier owner's number for call().
        phone = "";
        RequestParamsFM params = new RequestParamsFM();
        // The login token travels as the X-AUTH-TOKEN header, and id and type go in the body.
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put("id", id);
        requestParams.put("type", type);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETDRIVERMOBILE, params, requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {

                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {

                // Only a non-200 status is reported. A 200 whose body is not ok leaves phone empty
                // and does nothing else.
                if (statusCode != 200) {

                    ToastUtils.showToast(mContext, "网络错误" + statusCode);
                } else {
                    Gson gson = new Gson();
                    StringGeneralBean r = gson.fromJson(response, StringGeneralBean.class);
                    if (r.isOk()) {
                        // The server returns the number AES-encrypted, and it is decrypted with
                        // the app's fixed key and IV before use.
                        phone = AesUtils.decrypt(r.getData(), AesUtils.KEY, AesUtils.IV);
                        // Dialing is only requested when position is 1; the report below is sent
                        // after every successful lookup either way.
                        if (position == 1) {
                            // callWithCheck runs call() at once if CALL_PHONE is already granted.
                            // Otherwise it shows the rationale or asks the system, and call() runs
                            // later from onRequestPermissionsResult.
                            GoodsSourceListActivityPermissionsDispatcher.callWithCheck(GoodsSourceListActivity.this);
                        }
                        // The record is posted right after the lookup, not after the call ends.
                        initReportInterFace(id, phone);
                    }
                }
            }
        });
    }

    //获取货主手机后给上报拨打记录

    private void initReportInterFace(String orderId, String phone) {
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();

        // Each value is string-concatenated so it is sent as text; appType goes out as "2".
        params.put("id", "" + orderId);
        params.put("appType", "" + 2);
        params.put("mobile", "" + phone);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.pcImportOrdereport, headerParams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // Failures are only shown as a toast, and nothing is retried.
                if (statusCode != 200) {

                    ToastUtils.showToast("网络错误" + statusCode);
                } else {
                    Gson gson = new Gson();
                }
            }
        });

        //友盟埋点，电话问货主
        Map<String, Object> map = new HashMap<>();

        map.put("userid", "");
        // This event is logged as soon as the report is sent, whatever the server answers.
        MobclickAgent.onEventObject(this, "CallOwner", map);
    }

    private void initLabelData() {
        // The flow layout wraps labels onto new lines as the width fills, with the 10dp spacing
        // from dp2px.
        FlowLayoutManager flm = new FlowLayoutManager();
        recyLabel.addItemDecoration(new SpaceItemDecoration(dp2px()));
        recyLabel.setLayoutManager(flm);
        labelAdapter = new TaskDetailsListTopAdapter(this, labelData);
        recyLabel.setAdapter(labelAdapter);
        labelAdapter.setOnSomeClickListener((view, position) -> {
            // Only taps on a label's delete icon act; other taps on a label are ignored.
            if (view.getId() == R.id.img_delete) {
                // Labels skip null and empty slots, so the tapped label is the position-th
                // non-empty slot. With advanceResult [null, "A", "", "B", "C"] and labels [A, B,
                // C], deleting position 1 gives n=0 at slot 1 and n=1 at slot 3, so slot 3 ("B")
                // is cleared. ++n runs only for non-empty slots because && short-circuits.
                int n = -1;
                for (int i = 0; i < advanceResult.length; i++) {
                    if (advanceResult[i] != null && !"".equals(advanceResult[i]) && ++n == position) {
                        advanceResult[i] = null;
                        break;
                    }
                }
                // The reload is issued after the slot is cleared, so the new request no longer
                // carries the removed filter.
                pageNum = 1;
                initGoodsSouceListInterFace();
                // Removing the label keeps the labels aligned with the non-empty slots for the
                // next delete.
                labelData.remove(position);
                labelAdapter.notifyDataSetChanged();

            }
        });

        // Slots are 0 goods mode, 1 car type, 2 car length, 3 goods type and 4 weight, matching
        // the OK handler in advanceSearch; slot 0 is left unset here.
        advanceResult[1] = whereData.getCar_type();
        advanceResult[2] = whereData.getCar_long();
        advanceResult[3] = whereData.getGoods_type();
        advanceResult[4] = whereData.getFweight();
        // labelData is still empty at this point, so the first labels come only from these seeded
        // slots.
        whereTabs();
    }


    private int dp2px() {
        // Converts 10dp to pixels for the current display; at density 3.0 that gives 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    private void initGoodsSouceListInterFace() {

        // Joins the non-empty origin parts with "/", so origin1 "X", an empty origin2 and origin3
        // "Z" give "X/Z".
        StringBuilder fromCitySB = new StringBuilder();
        if (!StringUtils.isEmpty(whereData.getOrigin1())) {
            fromCitySB.append(whereData.getOrigin1());
        }
        if (!StringUtils.isEmpty(whereData.getOrigin2())) {
            fromCitySB.append("/");
            fromCitySB.append(whereData.getOrigin2());
        }
        if (!StringUtils.isEmpty(whereData.getOrigin3())) {
            fromCitySB.append("/");
            fromCitySB.append(whereData.getOrigin3());
        }
        // The destination string is built the same way from the three destination parts.
        StringBuilder toCitySB = new StringBuilder();

        if (!StringUtils.isEmpty(whereData.getDestination1())) {
            toCitySB.append(whereData.getDestination1());
        }
        if (!StringUtils.isEmpty(whereData.getDestination2())) {
            toCitySB.append("/");
            toCitySB.append(whereData.getDestination2());
        }
        if (!StringUtils.isEmpty(whereData.getDestination3())) {
            toCitySB.append("/");
            toCitySB.append(whereData.getDestination3());
        }
        // The token and driver id are read from the stored login on each call. The page size is
        // fixed at 15, and the location comes from MyApplication's lng and lat. The filter slots
        // are passed as car type, length, goods type and weight, with goods mode last.
        mPresenter.getGoodsSourceListDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), "" + pageNum, "15", "" + MyApplication.lng, "" + MyApplication.lat, fromCitySB.toString(), toCitySB.toString(), "" + orderType, advanceResult[1], advanceResult[2], advanceResult[3], advanceResult[4], advanceResult[0]);
    }

    private void advanceSearch() {

        // The first entry of every list is the "any" choice, which the click handlers below treat
        // as exclusive of the others.
        List<ChioceAdapterContentInfo> dataGoodsMode = new ArrayList<>();
        dataGoodsMode.add(new ChioceAdapterContentInfo("不限类型", false));
        dataGoodsMode.add(new ChioceAdapterContentInfo("整车", false));
        dataGoodsMode.add(new ChioceAdapterContentInfo("零担", false));
        if (advanceResult[0] != null) {

            selectCheckList(dataGoodsMode, advanceResult[0]);
        }
        // The loading-time choices are fixed and start unselected each time the dialog opens.
        List<ChioceAdapterContentInfo> dataZhuangCheTime = new ArrayList<>();
        dataZhuangCheTime.add(new ChioceAdapterContentInfo("不限类型", false));
        dataZhuangCheTime.add(new ChioceAdapterContentInfo("今天", false));
        dataZhuangCheTime.add(new ChioceAdapterContentInfo("3天内", false));
        dataZhuangCheTime.add(new ChioceAdapterContentInfo("3天以后", false));
        // Car lengths, car types, goods types and weights come from JSON arrays cached in
        // SharedPreferences under these keys, re-parsed on every open.
        List<ChioceAdapterContentInfo> dataCardLength = JSONObject.parseArray(SpUtils.getString(this, "dataCarLength"), ChioceAdapterContentInfo.class);
        //用车长度选中
        if (advanceResult[2] != null) {
            // Checks every cached choice named in the saved slot, whose value is the "/"-joined
            // text written by getCheckList.
            selectCheckList(dataCardLength, advanceResult[2]);
        }

        List<ChioceAdapterContentInfo> dataCarType = JSONObject.parseArray(SpUtils.getString(this, "dataCarType"), ChioceAdapterContentInfo.class);
        //车辆类型选中
        if (advanceResult[1] != null) {
            selectCheckList(dataCarType, advanceResult[1]);
        }

        List<ChioceAdapterContentInfo> dataGoodsType = JSONObject.parseArray(SpUtils.getString(this, "dataGoodsType"), ChioceAdapterContentInfo.class);
        //货物类型选中
        if (advanceResult[3] != null) {
            selectGoodsTypeCheckList(dataGoodsType, advanceResult[3]);
        }

        List<ChioceAdapterContentInfo> dataGoodsWeight = JSONObject.parseArray(SpUtils.getString(this, "dataGoodsWeight"), ChioceAdapterContentInfo.class);
        //货物重量选中
        if (advanceResult[4] != null) {
            selectCheckList(dataGoodsWeight, advanceResult[4]);
        }


        // The callback fills the layout with six four-column grids, one per choice list. The lists
        // are captured by the lambdas, so the taps made here are what the OK handler reads.
        FullScreenDialog.show(this, R.layout.frame_find_search, (dialog, dialogView) -> {
            RecyclerView recyUseCar = (RecyclerView) dialogView.findViewById(R.id.recy_use_car_type);
            recyUseCar.setLayoutManager(new GridLayoutManager(this, 4));
            RecyPlaceAdapter adapterGoodsModel = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataGoodsMode);
            recyUseCar.setAdapter(adapterGoodsModel);
            adapterGoodsModel.setOnItemClickListener((adapter, view, position) -> {

                // Tapping "any" while it is off clears every choice before the toggle turns it on;
                // tapping it while it is on just turns it off. Tapping any other choice turns
                // "any" off and toggles that choice. For [any on, A, B], tapping B gives [off,
                // off, B on]; tapping "any" then leaves only "any" on.
                if (position == 0) {
                    if (!dataGoodsMode.get(position).isChioce()) {
                        for (ChioceAdapterContentInfo data : dataGoodsMode) {
                            data.setChioce(false);
                        }
                    }
                } else {
                    dataGoodsMode.get(0).setChioce(false);
                }

                dataGoodsMode.get(position).setChioce(!dataGoodsMode.get(position).isChioce());
                adapterGoodsModel.notifyDataSetChanged();
            });

            // The loading-time grid, and each grid below, uses the same exclusive-"any" rule as
            // the goods-mode grid.
            RecyclerView recyCard3Time = (RecyclerView) dialogView.findViewById(R.id.recy_zh_time);
            recyCard3Time.setLayoutManager(new GridLayoutManager(this, 4));
            RecyPlaceAdapter adapter3Card = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataZhuangCheTime);
            recyCard3Time.setAdapter(adapter3Card);
            adapter3Card.setOnItemClickListener((adapter, view, position) -> {

                if (position == 0) {
                    if (!dataZhuangCheTime.get(position).isChioce()) {
                        for (ChioceAdapterContentInfo data : dataZhuangCheTime) {
                            data.setChioce(false);
                        }
                    }
                } else {
                    dataZhuangCheTime.get(0).setChioce(false);
                }

                dataZhuangCheTime.get(position).setChioce(!dataZhuangCheTime.get(position).isChioce());
                adapter3Card.notifyDataSetChanged();
            });

            RecyclerView recyCardLength = (RecyclerView) dialogView.findViewById(R.id.recy_card_length);
            recyCardLength.setLayoutManager(new GridLayoutManager(this, 4));
            RecyPlaceAdapter adapterCardLength = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataCardLength);
            recyCardLength.setAdapter(adapterCardLength);
            adapterCardLength.setOnItemClickListener((adapter, view, position) -> {

                if (position == 0) {
                    if (!dataCardLength.get(position).isChioce()) {
                        for (ChioceAdapterContentInfo data : dataCardLength) {
                            data.setChioce(false);
                        }
                    }
                } else {
                    dataCardLength.get(0).setChioce(false);
                }

                dataCardLength.get(position).setChioce(!dataCardLength.get(position).isChioce());
                adapterCardLength.notifyDataSetChanged();
            });

            RecyclerView recyCarType = (RecyclerView) dialogView.findViewById(R.id.recy_car_type);
            recyCarType.setLayoutManager(new GridLayoutManager(this, 4));
            RecyPlaceAdapter adapterCarType = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataCarType);
            recyCarType.setAdapter(adapterCarType);
            adapterCarType.setOnItemClickListener((adapter, view, position) -> {

                if (position == 0) {
                    if (!dataCarType.get(position).isChioce()) {
                        for (ChioceAdapterContentInfo data : dataCarType) {
                            data.setChioce(false);
                        }
                    }
                } else {
                    dataCarType.get(0).setChioce(false);
                }

                dataCarType.get(position).setChioce(!dataCarType.get(position).isChioce());
                adapterCarType.notifyDataSetChanged();
            });

            RecyclerView recyGoodsType = (RecyclerView) dialogView.findViewById(R.id.recy_goods_type);
            recyGoodsType.setLayoutManager(new GridLayoutManager(this, 4));
            RecyPlaceAdapter adapterGoodsType = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataGoodsType);
            recyGoodsType.setAdapter(adapterGoodsType);
            adapterGoodsType.setOnItemClickListener((adapter, view, position) -> {

                if (position == 0) {
                    if (!dataGoodsType.get(position).isChioce()) {
                        for (ChioceAdapterContentInfo data : dataGoodsType) {
                            data.setChioce(false);
                        }
                    }
                } else {
                    dataGoodsType.get(0).setChioce(false);
                }

                dataGoodsType.get(position).setChioce(!dataGoodsType.get(position).isChioce());
                adapterGoodsType.notifyDataSetChanged();
            });


            RecyclerView recyGoodsWeight = (RecyclerView) dialogView.findViewById(R.id.recy_goods_weight);
            recyGoodsWeight.setLayoutManager(new GridLayoutManager(this, 4));
            RecyPlaceAdapter adapterGoodsWeight = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, this, dataGoodsWeight);
            recyGoodsWeight.setAdapter(adapterGoodsWeight);
            adapterGoodsWeight.setOnItemClickListener((adapter, view, position) -> {

                if (position == 0) {
                    if (!dataGoodsWeight.get(position).isChioce()) {
                        for (ChioceAdapterContentInfo data : dataGoodsWeight) {
                            data.setChioce(false);
                        }
                    }
                } else {
                    dataGoodsWeight.get(0).setChioce(false);
                }

                dataGoodsWeight.get(position).setChioce(!dataGoodsWeight.get(position).isChioce());
                adapterGoodsWeight.notifyDataSetChanged();
            });

        })
                .setOkButton("确定", (dialog, dialogView) -> {

                    // Each slot becomes the "/"-joined names of the checked choices: "" when none
                    // are checked, null when the list is empty.
                    advanceResult[0] = getCheckList(dataGoodsMode);
                    advanceResult[1] = getCheckList(dataCarType);
                    advanceResult[2] = getCheckList(dataCardLength);
                    advanceResult[3] = getCheckList(dataGoodsType);
                    advanceResult[4] = getCheckList(dataGoodsWeight);
                    // Page 1 is reloaded with the new filters, then the labels are rebuilt from
                    // scratch. whereTabs appends, so the clear must come first.
                    pageNum = 1;
                    initGoodsSouceListInterFace();
                    labelData.clear();
                    whereTabs();
                    return false;
                })
                .setCancelButton("取消")
                .setCancelButton((dialog, dialogView) -> {
                    pageNum = 1;
                    initGoodsSouceListInterFace();
                    return false;
                })
                .setTitle("高级筛选");


    }

    private void selectCheckList(List<ChioceAdapterContentInfo> labelData, String tabStr) {
        // Splits the saved value on "/", so "A/B" checks the entries named A and B. Entries that
        // are already checked stay checked, and nothing is unchecked.
        String[] split = tabStr.split("/");
        for (int i = 0; i < labelData.size(); i++) {

            for (String s : split) {

                if (s.equals(labelData.get(i).getCont())) {

                    labelData.get(i).setChioce(true);
                    break;
                }
            }
        }
    }

    private void selectGoodsTypeCheckList(List<ChioceAdapterContentInfo> labelData, String tabStr) {
        // Same matching as selectCheckList, applied to the goods-type list.
        String[] split = tabStr.split("/");
        for (int i = 0; i < labelData.size(); i++) {

            for (String s : split) {

                if (s.equals(labelData.get(i).getCont())) {

                    labelData.get(i).setChioce(true);
                    break;
                }
            }
        }
    }

    private void whereTabs() {
        // Appends one label per non-empty slot in index order. Callers clear labelData first when
        // they rebuild.
        for (String s : advanceResult) {
            if (s != null && !("".equals(s))) {
                TypeInfo.DataBean info = new TypeInfo.DataBean();
                info.setFname(s);
                labelData.add(info);
            }

        }

        labelAdapter.notifyDataSetChanged();
    }

    private String getCheckList(List<ChioceAdapterContentInfo> dataGoodsMode) {

        // An empty list yields null, so whereTabs makes no label for that slot.
        if (dataGoodsMode.size() == 0) {
            return null;
        }

        List<String> strings = new ArrayList<>();
        for (int i = 0; i < dataGoodsMode.size(); i++) {

            if (dataGoodsMode.get(i).isChioce()) {
                strings.add(dataGoodsMode.get(i).getCont());
            }
        }

        // String.join needs API 26, so older devices use commons-lang3's join with the same
        // result: ["A", "B"] gives "A/B", and no checked choices give "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return String.join("/", strings);
        } else {
            return org.apache.commons.lang3.StringUtils.join(strings, "/");
        }
    }

    /**
     * Shows the tick for the current orderType. Choosing a sort reloads page 1 with that sort.
     */
    private void handleLogic(View contentView) {
        // All ticks are hidden first so that at most one shows; an orderType outside 1 to 3 leaves
        // none visible.
        contentView.findViewById(R.id.img_order_menu1).setVisibility(View.GONE);
        contentView.findViewById(R.id.img_order_menu2).setVisibility(View.GONE);
        contentView.findViewById(R.id.img_order_menu3).setVisibility(View.GONE);
        if (orderType == 1) {
            contentView.findViewById(R.id.img_order_menu1).setVisibility(View.VISIBLE);
        } else if (orderType == 2) {
            contentView.findViewById(R.id.img_order_menu2).setVisibility(View.VISIBLE);
        } else if (orderType == 3) {
            contentView.findViewById(R.id.img_order_menu3).setVisibility(View.VISIBLE);
        }

        // A tap updates orderType and the label, reloads page 1 with the new value, then closes
        // the popup.
        View.OnClickListener listener = (view) -> {
            contentView.findViewById(R.id.img_order_menu1).setVisibility(View.GONE);
            contentView.findViewById(R.id.img_order_menu2).setVisibility(View.GONE);
            contentView.findViewById(R.id.img_order_menu3).setVisibility(View.GONE);
            switch (view.getId()) {
                case R.id.menu1:
                    contentView.findViewById(R.id.img_order_menu1).setVisibility(View.VISIBLE);
                    tvOrderWord.setText("默认排序");
                    orderType = 1;
                    break;
                case R.id.menu2:
                    contentView.findViewById(R.id.img_order_menu2).setVisibility(View.VISIBLE);
                    orderType = 2;
                    tvOrderWord.setText("智能排序");
                    break;
                case R.id.menu3:
                    contentView.findViewById(R.id.img_order_menu3).setVisibility(View.VISIBLE);
                    orderType = 3;
                    tvOrderWord.setText("距离排序");
                    break;
            }

            // A new sort always restarts at page 1, so getGoodsSourceListSuccess replaces the
            // rows.
            pageNum = 1;
            initGoodsSouceListInterFace();
            mCustomPopWindow.dissmiss();
        };
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
        contentView.findViewById(R.id.menu3).setOnClickListener(listener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showLoading(String msg) {
        // Both loading hooks delegate to the base activity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getGoodsSourceListSuccess(List<OrderInfoBean> mData) {
        // pageNum still holds the page that was requested, so page 1 replaces the rows and later
        // pages append. The parameter hides the mData field.
        if (pageNum == 1) {
            orderAdapter.clear();
        }
        orderAdapter.addAll(mData);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsSourceListFail(String msg) {
        // Failures only show a toast; pageNum is left as it was.
        showToast(msg);
    }


    /**
     * Reached through the generated dispatcher once CALL_PHONE is granted. ACTION_CALL dials phone
     * at once, without the dialer's confirm step.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(final PermissionRequest request) {
        // Explains why the permission is needed; confirming the popup lets the system request go
        // ahead.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> {
            request.proceed();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which runs call() when the permission
        // was granted.
        GoodsSourceListActivityPermissionsDispatcher.onRequestPermissionsResult(GoodsSourceListActivity.this, requestCode, grantResults);
    }

    @Override
    protected int getResViewId() {
        // Layout resource for this screen, supplied to BaseActivitys.
        return R.layout.task_goods_detail_list;
    }

}
