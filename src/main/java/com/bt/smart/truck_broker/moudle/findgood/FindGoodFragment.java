/*
 * Shows a driver a paged list of available loads, lets them narrow it by origin, destination, sort
 * order and advanced filters, and lets them open a load's details or phone its shipper. The filter
 * choices live in fields (origin, destiination, orderType, advanceResult). Each change sets pageNo
 * back to 1 and calls initFindGoodsInterFace, which sends every filter to the presenter. Results
 * come back through getFindGoodSuccess or getFindGoodFail, which update listData, the same list
 * the inner adapter draws from. Scrolling to the bottom asks for the next page while isMore holds.
 * The call path runs from a confirm popup to initGetPhoneNumber, then to the permission-checked
 * call() and a call report.
 */
package com.bt.smart.truck_broker.moudle.findgood;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.CitySelectActivity;
import com.bt.smart.truck_broker.adapter.RecyPlaceAdapter;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.truck_broker.moudle.findgood.bean.FindGoodBean;
import com.bt.smart.truck_broker.moudle.findgood.bean.StringGeneralBean;
import com.bt.smart.truck_broker.moudle.findgood.presenter.FindGoodPresenter;
import com.bt.smart.truck_broker.moudle.findgood.view.FindGoodView;
import com.bt.smart.truck_broker.moudle.login.LoginActivity;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyAlertDialogHelper;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.refreshlibrary.EndlessRecyclerOnScrollListener;
import com.bt.smart.truck_broker.widget.refreshlibrary.HeaderAndFooterRecyclerViewAdapter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.LoadingFooter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.RecyclerViewStateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FindGoodFragment extends BaseFragment<FindGoodPresenter> implements FindGoodView {
    /**
     * Destination area code sent with every query. An empty string means no destination filter,
     * and it is set to empty whenever the picker returns "全国".
     */
    private String destiination = "";
    /**
     * Created in initView. The adapter uses it to turn each shipper's head-picture key into a URL
     * for Glide.
     */
    CosService cosService;
    GoodListRclAdapter goodListRclAdapter;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    LinearLayout lineOrder, lineStart, lineEnd;
    TextView tvFindGoodDefaultPx, tvTitle;
    ImageView imgStart;
    /**
     * Rebuilt on every tap of lineOrder. The item listener built in handleLogic reads this field
     * to dismiss the popup. That listener only runs on a later click, so the field is already
     * assigned by then, even though handleLogic runs before the builder.
     */
    CustomPopWindow mCustomPopWindow;
    LinearLayout llAdvance;
    private UserLoginBiz mUserLoginBiz;
    ImageView imgEnd;
    RecyclerView listFindGoods;
    TextView tvStart;
    TextView tvEnd;
    /**
     * Decrypted shipper number that call() dials. initGetPhoneNumber clears it to an empty string
     * before every fetch.
     */
    String phone;
    FrameLayout flHomeMessage;
    SmartRefreshLayout refreshFindGoods;
    /**
     * REQUEST_FOR_TAKE_ORDER opens the detail screen, and a RESULT_TAKE_ORDER reply reloads page
     * 1. The cart-type pair only stores car_long and car_type in onActivityResult and does not
     * reload.
     */
    public static int REQUEST_FOR_TAKE_ORDER = 12087;
    private int RESULT_TAKE_ORDER = 12088;
    public static int REQUEST_CHOOSE_CART_TYPE = 12089;
    public static int RESULT_CHOOSE_CART_TYPE = 12090;
    /**
     * Runs on the main thread because it ends up in the presenter call that updates the list. Only
     * login status values 125 and 126 reload, and they always reload from page 1. The subscription
     * starts when initView registers this fragment with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 125 || event.getLoginStatus() == 126) {
            pageNo = 1;
            initFindGoodsInterFace();
        }
    }

    /**
     * The presenter gets this fragment as its FindGoodView. Its outcomes arrive in
     * getFindGoodSuccess, getFindGoodFail, showLoading and stopLoading below.
     */
    @Override
    protected FindGoodPresenter getPresenter() {
        return new FindGoodPresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.sameday_f;
    }

    /**
     * Order matters here. Listeners and the list adapter are set up first, and the first load runs
     * last, only when the user is logged in. This means mOnScrollListener and goodListRclAdapter
     * already exist when the first response arrives.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        cosService = new CosService(getActivity());
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Matches the default orderType of 1, so the label and the popup's highlighted item agree
        // before the user picks a sort.
        tvFindGoodDefaultPx.setText("默认排序");
        ListView listView1 = new ListView(getContext());
        popupViews.add(new View(getContext()));
        popupViews.add(new View(getContext()));
        popupViews.add(listView1);
        popupViews.add(new View(getContext()));
        TextView item = new TextView(getContext());
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starting text "全国" goes with an empty origin. onActivityResult uses the same rule: "全国"
        // means no origin filter.
        tvStart.setText("全国");
        origin = "";
        tvTitle.setText("找货");
        // Both pickers open CitySelectActivity. Request code 10012 marks the start picker and
        // 10013 marks the end picker, and onActivityResult tells them apart by these codes. Both
        // accept only result code 10011.
        lineStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getContext(), CitySelectActivity.class);
                intent.putExtra("onlyStep2City", true);
                startActivityForResult(intent, 10012);
            }
        });
        lineEnd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getContext(), CitySelectActivity.class);
                intent.putExtra("onlyStep2City", true);
                startActivityForResult(intent, 10013);
            }
        });


        // A new pop_menu view is inflated on every tap. handleLogic marks the current orderType
        // and wires the three items before the popup is shown full-width directly under lineOrder.
        lineOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu, null);
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                handleLogic(contentView);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .enableBackgroundDark(false)
                        .create()
                        .showAsDropDown(lineOrder, 0, 0);

            }
        });

        // Opens the full-screen advanced filter dialog. Its OK and Cancel buttons both end with a
        // page-1 reload.
        llAdvance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                advanceSearch();
            }
        });
        // The refresh layout's own load-more is switched off because paging is handled by
        // mOnScrollListener and the LoadingFooter in the header/footer adapter.
        refreshFindGoods.setEnableLoadMore(false);//关闭加载
        //decide whether the content view translates when footer view is pulled up
        refreshFindGoods.setEnableFooterTranslationContent(false);//内容跟随偏移
        refreshFindGoods.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        // Pull-to-refresh sets isMore back to true so paging works again after the end was
        // reached. getFindGoodSuccess stops the refresh animation for page 1, and getFindGoodFail
        // stops it on any failure.
        refreshFindGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isMore = true;
                pageNo = 1;
                initFindGoodsInterFace();

            }
        });
        // Analytics event logged each time the view is initialised, with an empty attribute map.
        HashMap<String, Object> map = new HashMap<>();
        MobclickAgent.onEventObject(getActivity(), "FindGood", map);

        flHomeMessage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
            }
        });
        initListView();

        // The progress dialog started here is closed by getFindGoodSuccess, by getFindGoodFail, or
        // by the login redirect in initFindGoodsInterFace.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            startProgressDialog("正在加载，请稍后...");
            initFindGoodsInterFace();
        }
    }


    /**
     * goodListRclAdapter is given listData itself, so clearing and adding to listData followed by
     * notifyDataSetChanged is enough to refresh the rows. The header/footer wrapper holds the
     * LoadingFooter that RecyclerViewStateUtils switches between states.
     */
    private void initListView() {
        listFindGoods.setFocusableInTouchMode(true);
        listFindGoods.requestFocus();
        goodListRclAdapter = new GoodListRclAdapter(getActivity(), listData);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodListRclAdapter);
        listFindGoods.setAdapter(headerAndFooterRecyclerViewAdapter);
        listFindGoods.addOnScrollListener(mOnScrollListener);
        listFindGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * @param state
     * @desc 刷新LoadingFooter状态
     */
    public void refreshState(LoadingFooter.State state) {
        // Only the network-error footer can be tapped. The tap retries with the current pageNo,
        // which mOnScrollListener already raised before the failed request, so the same page is
        // asked for again.
        if (state == LoadingFooter.State.NetWorkError) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), listFindGoods, state, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initFindGoodsInterFace();
                }
            });
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), listFindGoods, state, null);
        }


    }

    /**
     * Fires when the list reaches its end. A footer already in Loading or NetWorkError state
     * blocks another request, which prevents duplicate page loads. Example: page 1 is shown, the
     * user scrolls, the footer turns Loading and pageNo becomes 2. If page 2 returns no rows,
     * isMore turns false and the next scroll only shows TheEnd.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(listFindGoods);
            if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.NetWorkError) {
                return;
            }
            if (isMore) {
                refreshState(LoadingFooter.State.Loading);
                pageNo++;
                initFindGoodsInterFace();//获取更多数据
            } else {
                refreshState(LoadingFooter.State.TheEnd);
            }
        }
    };

    /**
     * 获取手机号
     */
    private void initGetPhoneNumber(String id, String type) {
        // Cleared first so an old number cannot be dialled while the new request is pending.
        phone = "";
        RequestParamsFM paramsFM = new RequestParamsFM();
        // The login token goes in the X-AUTH-TOKEN header. The load id and type go in the form
        // body.
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("id", id);
        fm.put("type", type);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETDRIVERMOBILE, paramsFM, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                // Any status other than 200 stops here with a toast showing the code. A 200 reply
                // whose bean is not ok does nothing.
                if (code != 200) {
                    ToastUtils.showToast(mContext, "网络错误" + code);
                    return;
                }
                StringGeneralBean messageBean = new Gson().fromJson(response, StringGeneralBean.class);

                if (messageBean.isOk()) {

                    // The server returns the number encrypted, and AesUtils decrypts it before it
                    // is stored in phone for call().
                    phone = AesUtils.decrypt(messageBean.getData(), AesUtils.KEY, AesUtils.IV);
                    // The dispatcher checks CALL_PHONE before it runs call(), and it may request
                    // the permission or show showCallPhone first. The report below is sent in
                    // either case, with the decrypted number.
                    FindGoodFragmentPermissionsDispatcher.callWithCheck(FindGoodFragment.this);
                    //上报取数据
                    initReportInterFace(id, phone);

                }

            }

        });
    }


    /**
     * 上报拨打电话
     */
    private void initReportInterFace(String id, String mobile) {
        // Tells the server which load was called and which number was used, with appType fixed at
        // "2". A failure only shows a toast, and nothing depends on the reply.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("id", id + "");
        fm.put("appType", "2");
        fm.put("mobile", mobile + "");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.pcImportOrdereport, paramsFM, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (200 != code) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                } else {
                    Gson gson = new Gson();
                }
            }

        });

        // The CallOwner analytics event is logged right after the request is queued, so it is
        // recorded whatever the report request returns.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", "");
        MobclickAgent.onEventObject(getActivity(), "CallOwner", map);
    }

    /**
     * Sent to the presenter as a string. handleLogic reads it to decide which popup item to
     * highlight.
     */
    private int orderType = 1;//1默认排序 2智能排序 3距离排序


    /**
     * Holds the advanced filters as "/"-joined labels. Index 0 is load type, 1 is loading time, 2
     * is car length, 3 is car type, 4 is goods type and 5 is weight. A slot is null until the
     * dialog first writes it, and it becomes "" when nothing is ticked. The query sends slots 3,
     * 2, 4, 5 and 0, in that order.
     */
    private String[] advanceResult = new String[6];
    private String origin = "";
    /**
     * car_long and car_type are filled only by the REQUEST_CHOOSE_CART_TYPE result.
     */
    private String car_long = "";
    private String car_type = "";

    /**
     * Each branch is chosen by its request code and result code together. The city branches read
     * areaName and areaCode from data, so they rely on the picker returning an Intent with result
     * 10011.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_FOR_TAKE_ORDER == requestCode && RESULT_TAKE_ORDER == resultCode) {
            pageNo = 1;
            initFindGoodsInterFace();
        }
        // Origin picker result. The label always shows the chosen name, but the filter code
        // becomes empty for "全国". The list then reloads from page 1 so results do not mix with the
        // old filter.
        if (requestCode == 10012 && resultCode == 10011) {
            String provinceNamePlace = data.getStringExtra("areaName");
            String provinceCodePlace = data.getStringExtra("areaCode");
            tvStart.setText(provinceNamePlace);
            if ("全国".equals(provinceNamePlace)) {
                origin = "";
            } else {
                origin = provinceCodePlace;
            }
            pageNo = 1;
            initFindGoodsInterFace();
        }
        // Destination picker result. It follows the same "全国"-to-empty rule as the origin and also
        // reloads from page 1.
        if (requestCode == 10013 && resultCode == 10011) {
            final String provinceNamePlace = data.getStringExtra("areaName");
            final String provinceCodePlace = data.getStringExtra("areaCode");
            tvEnd.setText(provinceNamePlace);
            destiination = provinceCodePlace;
            if ("全国".equals(provinceNamePlace)) {
                destiination = "";
            } else {
                destiination = provinceCodePlace;
            }
            pageNo = 1;
            initFindGoodsInterFace();
        }
        if (REQUEST_CHOOSE_CART_TYPE == requestCode && RESULT_CHOOSE_CART_TYPE == resultCode) {
            car_long = data.getStringExtra("mLengthData");
            car_type = data.getStringExtra("mModelData");
        }
    }

    /**
     * Filled with four placeholder views in initView.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * One-based page index sent with each query. Every filter change, refresh and login event sets
     * it back to 1, and only mOnScrollListener raises it.
     */
    private int pageNo = 1;

    /**
     * Sends the current filters, one page at a time, to the presenter. A user with no registered
     * driver id does not get a request. Instead the spinner is closed and LoginActivity opens.
     */
    private void initFindGoodsInterFace() {
        // A fresh first page always allows paging again, even if an earlier filter ran out of
        // rows.
        if (pageNo == 1) {
            isMore = true;
        }
        if (mUserLoginBiz.readUserInfo().getRegisterDriver() != null && !StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getRegisterDriver().getId())) {
            // The page size is fixed at "10". Longitude and latitude come from MyApplication as
            // strings. Filter slots that were never set are passed as null.
            mPresenter.getFindGoodDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId(), pageNo + "", "10", MyApplication.lng + "", MyApplication.lat + "", origin, destiination, orderType + "", advanceResult[3], advanceResult[2], advanceResult[4], advanceResult[5], advanceResult[0]);

        } else {
            stopProgressDialog();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }


    }

    /**
     * 高级搜索
     */
    private void advanceSearch() {

        // All six choice lists are rebuilt each time the dialog opens, and advanceResult restores
        // the ticks. Position 0 of every list is treated as the "no restriction" choice by the
        // click handlers below.
        List<ChioceAdapterContentInfo> dataChoiceTypeList = new ArrayList<>();
        dataChoiceTypeList.add(new ChioceAdapterContentInfo("不限类型", false));
        dataChoiceTypeList.add(new ChioceAdapterContentInfo("整车", false));
        dataChoiceTypeList.add(new ChioceAdapterContentInfo("零担", false));
        if (advanceResult[0] != null) {
            selectCheckList(dataChoiceTypeList, advanceResult[0]);

        }

        // The loading-time choices are fixed in code, like the load-type choices above.
        List<ChioceAdapterContentInfo> dataTimeList = new ArrayList<>();
        dataTimeList.add(new ChioceAdapterContentInfo("不限类型", false));
        dataTimeList.add(new ChioceAdapterContentInfo("今天", false));
        dataTimeList.add(new ChioceAdapterContentInfo("3天内", false));
        dataTimeList.add(new ChioceAdapterContentInfo("3天以后", false));
        if (advanceResult[1] != null) {
            selectCheckList(dataTimeList, advanceResult[1]);

        }

        // Car length, car type, goods type and weight choices are read from JSON that has been
        // cached in shared preferences under these keys.
        List<ChioceAdapterContentInfo> dataLengthList = JSONObject.parseArray(SpUtils.getString(getContext(), "dataCarLength"), ChioceAdapterContentInfo.class);
        if (advanceResult[2] != null) {
            selectCheckList(dataLengthList, advanceResult[2]);
        }

        List<ChioceAdapterContentInfo> dataTypeList = JSONObject.parseArray(SpUtils.getString(getContext(), "dataCarType"), ChioceAdapterContentInfo.class);

        if (advanceResult[3] != null) {
            selectCheckList(dataTypeList, advanceResult[3]);
        }

        List<ChioceAdapterContentInfo> dataGoodsTypeList = JSONObject.parseArray(SpUtils.getString(getContext(), "dataGoodsType"), ChioceAdapterContentInfo.class);
        if (advanceResult[4] != null) {
            // Goods type is restored with selectGoodsTypeCheckList, which splits on "/" in the
            // same way selectCheckList does.
            selectGoodsTypeCheckList(dataGoodsTypeList, advanceResult[4]);
        }

        List<ChioceAdapterContentInfo> dataGoodsSizeList = JSONObject.parseArray(SpUtils.getString(getContext(), "dataGoodsWeight"), ChioceAdapterContentInfo.class);
        if (advanceResult[5] != null) {
            selectCheckList(dataGoodsSizeList, advanceResult[5]);
        }
        // Binds six grids of four columns each, one per choice list. The dialog edits the same
        // list objects that the OK handler later reads.
        FullScreenDialog.show((AppCompatActivity) getContext(), R.layout.frame_find_search, new FullScreenDialog.OnBindView() {
            @Override
            public void onBind(FullScreenDialog dialog, View v) {
                RecyclerView recy_use_car_type = v.findViewById(R.id.recy_use_car_type);
                recy_use_car_type.setLayoutManager(new GridLayoutManager(getContext(), 4));

                RecyPlaceAdapter recyPlaceAdapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, getContext(), dataChoiceTypeList);
                recy_use_car_type.setAdapter(recyPlaceAdapter);
                recyPlaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Ticking rule, shown with items [不限, A, B] where A is ticked. Tapping 不限
                        // while it is off clears all ticks and then turns it on, so only 不限 is
                        // ticked. Tapping it again turns it off. Tapping A or B always clears 不限
                        // and then toggles the tapped item, so several specific items can be
                        // ticked together.
                        if (position == 0) {
                            if (!dataChoiceTypeList.get(position).isChioce()) {
                                for (ChioceAdapterContentInfo info :
                                        dataChoiceTypeList) {
                                    info.setChioce(false);
                                }
                            }

                        } else {
                            dataChoiceTypeList.get(0).setChioce(false);
                        }
                        dataChoiceTypeList.get(position).setChioce(!dataChoiceTypeList.get(position).isChioce());
                        recyPlaceAdapter.notifyDataSetChanged();
                    }
                });

                RecyclerView recy_zh_time = v.findViewById(R.id.recy_zh_time);
                recy_zh_time.setLayoutManager(new GridLayoutManager(getContext(), 4));
                RecyPlaceAdapter recyPlaceAdapter2 = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, getContext(), dataTimeList);
                recy_zh_time.setAdapter(recyPlaceAdapter2);
                recyPlaceAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Loading-time grid, with the same rule as the load-type grid.
                        if (position == 0) {
                            if (!dataTimeList.get(position).isChioce()) {
                                for (ChioceAdapterContentInfo info :
                                        dataTimeList) {
                                    info.setChioce(false);
                                }
                            }

                        } else {
                            dataTimeList.get(0).setChioce(false);
                        }
                        dataTimeList.get(position).setChioce(!dataTimeList.get(position).isChioce());
                        recyPlaceAdapter2.notifyDataSetChanged();
                    }
                });

                RecyclerView recy_card_length = v.findViewById(R.id.recy_card_length);
                recy_card_length.setLayoutManager(new GridLayoutManager(getContext(), 4));

                RecyPlaceAdapter recyPlaceAdapter3 = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, getContext(), dataLengthList);
                recy_card_length.setAdapter(recyPlaceAdapter3);
                recyPlaceAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Car-length grid, with the same rule.
                        if (position == 0) {
                            if (!dataLengthList.get(position).isChioce()) {
                                for (ChioceAdapterContentInfo info :
                                        dataLengthList) {
                                    info.setChioce(false);
                                }
                            }

                        } else {
                            dataLengthList.get(0).setChioce(false);
                        }
                        dataLengthList.get(position).setChioce(!dataLengthList.get(position).isChioce());
                        recyPlaceAdapter3.notifyDataSetChanged();
                    }
                });

                RecyclerView recy_car_type = v.findViewById(R.id.recy_car_type);
                recy_car_type.setLayoutManager(new GridLayoutManager(getContext(), 4));

                RecyPlaceAdapter recyPlaceAdapter4 = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, getContext(), dataTypeList);
                recy_car_type.setAdapter(recyPlaceAdapter4);
                recyPlaceAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Car-type grid, with the same rule.
                        if (position == 0) {
                            if (!dataTypeList.get(position).isChioce()) {
                                for (ChioceAdapterContentInfo info :
                                        dataTypeList) {
                                    info.setChioce(false);
                                }
                            }

                        } else {
                            dataTypeList.get(0).setChioce(false);
                        }
                        dataTypeList.get(position).setChioce(!dataTypeList.get(position).isChioce());
                        recyPlaceAdapter4.notifyDataSetChanged();
                    }
                });

                RecyclerView recy_goods_type = v.findViewById(R.id.recy_goods_type);
                recy_goods_type.setLayoutManager(new GridLayoutManager(getContext(), 4));

                RecyPlaceAdapter recyPlaceAdapter5 = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, getContext(), dataGoodsTypeList);
                recy_goods_type.setAdapter(recyPlaceAdapter5);
                recyPlaceAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Goods-type grid, with the same rule.
                        if (position == 0) {
                            if (!dataGoodsTypeList.get(position).isChioce()) {
                                for (ChioceAdapterContentInfo info :
                                        dataGoodsTypeList) {
                                    info.setChioce(false);
                                }
                            }

                        } else {
                            dataGoodsTypeList.get(0).setChioce(false);
                        }
                        dataGoodsTypeList.get(position).setChioce(!dataGoodsTypeList.get(position).isChioce());
                        recyPlaceAdapter5.notifyDataSetChanged();
                    }
                });

                RecyclerView recy_goods_weight = v.findViewById(R.id.recy_goods_weight);
                recy_goods_weight.setLayoutManager(new GridLayoutManager(getContext(), 4));

                RecyPlaceAdapter recyPlaceAdapter6 = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, getContext(), dataGoodsSizeList);
                recy_goods_weight.setAdapter(recyPlaceAdapter6);
                recyPlaceAdapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Weight grid, with the same rule.
                        if (position == 0) {
                            if (!dataGoodsSizeList.get(position).isChioce()) {
                                for (ChioceAdapterContentInfo info :
                                        dataGoodsSizeList) {
                                    info.setChioce(false);
                                }
                            }

                        } else {
                            dataGoodsSizeList.get(0).setChioce(false);
                        }
                        dataGoodsSizeList.get(position).setChioce(!dataGoodsSizeList.get(position).isChioce());
                        recyPlaceAdapter6.notifyDataSetChanged();
                    }
                });
            }
        }).setOkButton("确定", new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Saves the ticked labels of five lists into their slots and then reloads from
                // page 1 with the new filters.
                advanceResult[0] = getCheckList(dataChoiceTypeList);
                advanceResult[2] = getCheckList(dataLengthList);
                advanceResult[3] = getCheckList(dataTypeList);
                advanceResult[4] = getCheckList(dataGoodsTypeList);
                advanceResult[5] = getCheckList(dataGoodsSizeList);
                pageNo = 1;
                initFindGoodsInterFace();
                return false;
            }
        }).setCancelButton("取消").setCancelButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Cancel keeps the stored filters unchanged but still reloads page 1.
                pageNo = 1;
                initFindGoodsInterFace();
                return false;
            }
        }).setTitle("高级筛选");
    }

    /**
     * Joins the labels of the ticked items with "/". Example: A and C ticked gives "A/C". No ticks
     * gives "", and an empty list gives null.
     */
    private String getCheckList(List<ChioceAdapterContentInfo> dataCarLengthList) {
        if (dataCarLengthList.size() == 0) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataCarLengthList.size(); i++) {
            if (dataCarLengthList.get(i).isChioce()) {
                if (sb.length() == 0) {
                    sb.append(dataCarLengthList.get(i).getCont());
                } else {
                    sb.append("/").append(dataCarLengthList.get(i).getCont());
                }
            }
        }

        return sb.toString();
    }

    /**
     * Joins the ticked labels with commas inside parentheses. Example: A and C ticked gives
     * "(A,C)". No ticks gives "()", and an empty list gives null.
     */
    private String getGoodsTypeCheckList(List<ChioceAdapterContentInfo> dataCarLengthList) {
        if (dataCarLengthList.size() == 0) return null;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataCarLengthList.size(); i++) {
            if (dataCarLengthList.get(i).isChioce()) {
                list.add(dataCarLengthList.get(i).getCont());
            }
        }
        String cont = "(" + String.join(",", list) + ")";
        return cont;
    }

    /**
     * Does the reverse of getCheckList. It splits on "/" and ticks every item whose label equals
     * one of the parts. Example: "A/C" ticks A and C. It never unticks anything, and the freshly
     * built lists start unticked.
     */
    private void selectCheckList(List<ChioceAdapterContentInfo> dataCarLengthList, String str) {
        String[] strnew = str.split("/");
        for (int i = 0; i < dataCarLengthList.size(); i++) {
            for (int j = 0; j < strnew.length; j++) {
                if (strnew[j].equals(dataCarLengthList.get(i).getCont())) {
                    dataCarLengthList.get(i).setChioce(true);
                    break;
                }
            }
        }

    }

    /**
     * Same matching as selectCheckList, applied to the goods-type list.
     */
    private void selectGoodsTypeCheckList(List<ChioceAdapterContentInfo> dataCarLengthList, String str) {
        String[] strnew = str.split("/");
        for (int i = 0; i < dataCarLengthList.size(); i++) {
            for (int j = 0; j < strnew.length; j++) {
                if (strnew[j].equals(dataCarLengthList.get(i).getCont())) {
                    dataCarLengthList.get(i).setChioce(true);
                    break;
                }
            }
        }
    }

    /**
     * All three checkmarks are hidden first, and then only the one for the current orderType is
     * shown. That item's label gets the highlight colour and the other two get the plain colour.
     */
    private void handleLogic(View contentView) {
        contentView.findViewById(R.id.img_order_menu1).setVisibility(View.GONE);
        contentView.findViewById(R.id.img_order_menu2).setVisibility(View.GONE);
        contentView.findViewById(R.id.img_order_menu3).setVisibility(View.GONE);
        TextView tv_order_default_px = (TextView) contentView.findViewById(R.id.tv_order_default_px);
        TextView tv_order_zn_px = (TextView) contentView.findViewById(R.id.tv_order_zn_px);
        TextView tv_order_jl_px = (TextView) contentView.findViewById(R.id.tv_order_jl_px);
        if (orderType == 1) {
            contentView.findViewById(R.id.img_order_menu1).setVisibility(View.VISIBLE);
            tv_order_default_px.setTextColor(Color.parseColor("#18C349"));
            tv_order_zn_px.setTextColor(Color.parseColor("#343434"));
            tv_order_jl_px.setTextColor(Color.parseColor("#343434"));
        } else if (orderType == 2) {
            contentView.findViewById(R.id.img_order_menu2).setVisibility(View.VISIBLE);
            tv_order_default_px.setTextColor(Color.parseColor("#343434"));
            tv_order_zn_px.setTextColor(Color.parseColor("#18C349"));
            tv_order_jl_px.setTextColor(Color.parseColor("#343434"));
        } else if (orderType == 3) {
            contentView.findViewById(R.id.img_order_menu3).setVisibility(View.VISIBLE);
            tv_order_default_px.setTextColor(Color.parseColor("#343434"));
            tv_order_zn_px.setTextColor(Color.parseColor("#343434"));
            tv_order_jl_px.setTextColor(Color.parseColor("#18C349"));
        }


        // One listener serves all three items. It shows the tapped item's checkmark, updates the
        // sort label and orderType, reloads from page 1 and then dismisses the popup.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView.findViewById(R.id.img_order_menu1).setVisibility(View.GONE);
                contentView.findViewById(R.id.img_order_menu2).setVisibility(View.GONE);
                contentView.findViewById(R.id.img_order_menu3).setVisibility(View.GONE);
                switch (v.getId()) {
                    case R.id.menu1:
                        contentView.findViewById(R.id.img_order_menu1).setVisibility(View.VISIBLE);
                        tvFindGoodDefaultPx.setText("默认排序");
                        orderType = 1;
                        pageNo = 1;
                        initFindGoodsInterFace();

                        break;
                    case R.id.menu2:
                        contentView.findViewById(R.id.img_order_menu2).setVisibility(View.VISIBLE);
                        tvFindGoodDefaultPx.setText("智能排序");
                        orderType = 2;
                        pageNo = 1;
                        initFindGoodsInterFace();

                        break;
                    case R.id.menu3:
                        contentView.findViewById(R.id.img_order_menu3).setVisibility(View.VISIBLE);
                        tvFindGoodDefaultPx.setText("距离排序");
                        orderType = 3;
                        pageNo = 1;
                        initFindGoodsInterFace();
                        break;
                }
                mCustomPopWindow.dissmiss();
            }
        };
        contentView.findViewById(R.id.menu1).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.menu2).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.menu3).setOnClickListener(onClickListener);
    }

    /**
     * Loading hooks used by the presenter. They hand off to the base fragment's progress dialog.
     */
    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The same instance is given to goodListRclAdapter, so this list is the adapter's data.
     */
    private List<FindGoodBean> listData = new ArrayList<>();
    /**
     * Set to false once a page after the first returns no rows. Every request for page 1 sets it
     * back to true. While it is false, scrolling to the bottom shows the end footer instead of
     * requesting more.
     */
    boolean isMore = true;
    boolean isRefresh = false;

    /**
     * Page 1 replaces the whole list and ends the pull-to-refresh. A later page with no rows turns
     * isMore false. A short page does not, so the next scroll still asks for one more page. The
     * footer goes back to Normal after every success.
     */
    @Override
    public void getFindGoodSuccess(List<FindGoodBean> asData) {
        stopProgressDialog();
        LogUtil.e("111111111111Successtime：", StringUtils.stampToDateMiniteString(System.currentTimeMillis()));
        if (pageNo == 1) {
            listData.clear();
            refreshFindGoods.finishRefresh();
        } else {
            if (asData.size() < 1) {
                isMore = false;
            }
        }

        listData.addAll(asData);
        RecyclerViewStateUtils.setFooterViewState(listFindGoods, LoadingFooter.State.Normal);
        goodListRclAdapter.notifyDataSetChanged();
        LogUtil.e("111111111111Mesutime：", StringUtils.stampToDateMiniteString(System.currentTimeMillis()));

    }

    /**
     * These revocation callbacks belong to FindGoodView, and this screen does nothing with them.
     */
    @Override
    public void getRevocationCarrierFail(String msg) {

    }

    @Override
    public void getRevocationCarrierSuc(String msg) {

    }

    /**
     * The refresh animation is always stopped. The tappable error footer appears only for later
     * pages, and pageNo stays unchanged, so tapping it fetches the same page again.
     */
    @Override
    public void getFindGoodFail(String msg) {
        refreshFindGoods.finishRefresh();
        stopProgressDialog();
        if (pageNo > 1) {
            refreshState(LoadingFooter.State.NetWorkError);
        }
        showToast(msg);
    }

    /**
     * ACTION_CALL dials straight away without showing the dialer, which is why the call is gated
     * on CALL_PHONE. It uses whatever number initGetPhoneNumber last stored.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        //要传入的电话号码
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Shown before the permission prompt when a reason is due. Confirming the popup continues the
     * pending permission request.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(final PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", new PopWindowUtil.ShareCallBack() {
            @Override
            public void oncallback() {
                request.proceed();
            }

        });

    }

    /**
     * Shown when an unverified driver taps a load row. Both buttons only close the dialog.
     */
    private void showCheckWarning() {
        /** * 自定义弹窗界面 */
        final MyAlertDialogHelper dialogHelper = new MyAlertDialogHelper();
        View view = View.inflate(mContext, R.layout.dialog_check_warning, null);
        dialogHelper.setDIYView(mContext, view);
        dialogHelper.show();
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.disMiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.disMiss();
            }
        });
    }


    /**
     * The dispatcher must get the grant results, otherwise call() would never run after the user
     * allows the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        FindGoodFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 找货列表适配
     */

    public class GoodListRclAdapter extends RecyclerView.Adapter<GoodListRclAdapter.ViewHolder> {
        /**
         * Draws each FindGoodBean as a find_goods_item row. context is used to inflate rows and to
         * show the call confirmation popup.
         */
        Context context;
        /**
         * This is the fragment's listData, not a copy, so the row count always follows the
         * fragment's list.
         */
        private List<FindGoodBean> dataList;

        public GoodListRclAdapter(Context context, List<FindGoodBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        /**
         * Looks up every child view once per inflated row, so later binds of a reused holder do
         * not search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                tv_fh = itemView.findViewById(R.id.tv_fh);
                tv_xh = itemView.findViewById(R.id.tv_xh);
                ll_item_find_goods_money = itemView.findViewById(R.id.ll_item_find_goods_money);
                tv_item_find_goods_money = itemView.findViewById(R.id.tv_item_find_goods_money);
                iv_driver = itemView.findViewById(R.id.iv_driver);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_car_length = itemView.findViewById(R.id.tv_car_length);
                tv_weight = itemView.findViewById(R.id.tv_weight);
                tv_goods_type = itemView.findViewById(R.id.tv_goods_type);
                tv_car_type = itemView.findViewById(R.id.tv_car_type);
                tv_goodsname = itemView.findViewById(R.id.tv_goodsname);
                tv_zh_time = itemView.findViewById(R.id.tv_zh_time);
                tv_zx_type = itemView.findViewById(R.id.tv_zx_type);
                tv_deal_number = itemView.findViewById(R.id.tv_deal_number);
                tv_goodrate = itemView.findViewById(R.id.tv_goodrate);
                iv_call_driver = itemView.findViewById(R.id.iv_call_driver);
                tv_flag = itemView.findViewById(R.id.tv_flag);
                tv_time_before = itemView.findViewById(R.id.tv_time_before);
                ll_item_find_goods_distance = itemView.findViewById(R.id.ll_item_find_goods_distance);
                tv_distance = itemView.findViewById(R.id.tv_distance);
                iv_item_find_goods_status = itemView.findViewById(R.id.iv_item_find_goods_status);
            }

            ImageView iv_item_find_goods_status;
            TextView tv_fh;
            TextView tv_xh;
            LinearLayout ll_item_find_goods_money;
            TextView tv_item_find_goods_money;
            ImageView iv_driver;
            TextView tv_name;
            TextView tv_car_length;
            TextView tv_weight;
            TextView tv_goods_type;
            TextView tv_car_type;
            TextView tv_time_before;
            TextView tv_goodsname;
            TextView tv_zh_time;
            TextView tv_zx_type;
            LinearLayout ll_item_find_goods_distance;
            TextView tv_distance;
            TextView tv_deal_number;
            TextView tv_goodrate;
            ImageView iv_call_driver;
            TextView tv_flag;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against parent without attaching it, so the RecyclerView can add
            // it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.find_goods_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * Every view is set on every bind, including empty or hidden states. This matters because
         * holders are reused and would otherwise keep values from an earlier row.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final FindGoodBean findGoodBean = dataList.get(position);

            TextView tv_xh = holder.tv_xh;
            TextView tv_name = holder.tv_name;
            TextView tv_goodsname = holder.tv_goodsname;
            TextView tv_weight = holder.tv_weight;
            TextView tv_car_length = holder.tv_car_length;
            TextView tv_car_type = holder.tv_car_type;
            TextView tv_time_before = holder.tv_time_before;
            TextView tv_zh_time = holder.tv_zh_time;
            TextView tv_zx_type = holder.tv_zx_type;
            LinearLayout ll_item_find_goods_distance = holder.ll_item_find_goods_distance;
            TextView tv_distance = holder.tv_distance;
            TextView tv_deal_number = holder.tv_deal_number;
            TextView tv_goodrate = holder.tv_goodrate;
            LinearLayout ll_item_find_goods_money = holder.ll_item_find_goods_money;
            TextView tv_item_find_goods_money = holder.tv_item_find_goods_money;
            TextView tv_goods_type = holder.tv_goods_type;
            ImageView iv_call_driver = holder.iv_call_driver;
            ImageView iv_driver = holder.iv_driver;
            holder.tv_fh.setText(MyTextUtils.getPlace(findGoodBean.getCfd()));
            holder.tv_xh.setText(MyTextUtils.getPlace(findGoodBean.getMdd()));
            holder.tv_name.setText(findGoodBean.getFname());
            holder.tv_goodsname.setText(findGoodBean.getGoodsname());
            tv_weight.setText(LabelUtil.getWeightVolume(findGoodBean.getFweight(), findGoodBean.getFweight1(), findGoodBean.getFvolume(), findGoodBean.getFvolume1()));
            // "不限车长" is shown unchanged. Any other length goes through LabelUtil.getCarLength.
            if ("不限车长".equals(findGoodBean.getCarlength())) {
                tv_car_length.setText(findGoodBean.getCarlength());

            } else {
                tv_car_length.setText(LabelUtil.getCarLength(findGoodBean.getCarlength()));
            }
            // Shows the use type and the car type together, separated by "|".
            tv_car_type.setText(findGoodBean.getUsecartype() + "|" + findGoodBean.getCartype());
            tv_time_before.setText(findGoodBean.getInterval());
            tv_zh_time.setText(findGoodBean.getZhtime());
            tv_zx_type.setText(findGoodBean.getZx_type());
            // distance2 is read as metres. Values under 1000 are shown as given, so "850" shows
            // "850M". Larger values are divided by 1000 and passed to get2Point, so "1500" becomes
            // 1.5 before it is formatted and given a "KM" suffix.
            if (!StringUtils.isEmpty(findGoodBean.getDistance2())) {
                ll_item_find_goods_distance.setVisibility(View.VISIBLE);

                if (Double.valueOf(findGoodBean.getDistance2()) < 1000) {
                    tv_distance.setText(findGoodBean.getDistance2() + "M");

                } else {
                    tv_distance.setText(StringUtils.get2Point(Double.valueOf(findGoodBean.getDistance2()) / 1000) + "KM");
                }
            } else {
                // INVISIBLE rather than GONE keeps the space, so rows with and without a distance
                // keep the same layout.
                ll_item_find_goods_distance.setVisibility(View.INVISIBLE);
            }
            tv_deal_number.setText("交易 " + findGoodBean.getChargeNum());
            tv_goodrate.setText("好评率 " + findGoodBean.getGoodrate());
            if (!StringUtils.isEmpty(findGoodBean.getFfee())) {
                ll_item_find_goods_money.setVisibility(View.VISIBLE);
                tv_item_find_goods_money.setText(findGoodBean.getFfee() + "元/趟");
            } else {
                ll_item_find_goods_money.setVisibility(View.INVISIBLE);
            }
            // Only goodstype "1" gets a label. Any other value clears the text so a reused row
            // does not show an old label.
            if ("1".equals(findGoodBean.getGoodstype())) {
                tv_goods_type.setText("普货");
            } else {
                tv_goods_type.setText("");
            }
            // Reset before the checks below, so a reused row only shows a status image when this
            // row's data calls for one.
            holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
            if (!StringUtils.isEmpty(findGoodBean.getMyself())) {
                // "1" and "2" both show the same status image, and "0" hides it. Other values,
                // or an empty one, leave it hidden.
                switch (findGoodBean.getMyself()) {
                    case "0":
                        holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);

                        break;
                    case "1":
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);

                        break;
                    case "2":
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                        break;
                }
            }
            // A non-empty assign status other than "0" overrides the image chosen above. It shows
            // one image when myAssignOrder is "1" and the other image otherwise.
            if (!StringUtils.isEmpty(findGoodBean.getAssign_status())) {
                if (!"0".equals(findGoodBean.getAssign_status())) {
                    //0:未指派   1：已指派
                    //当前订单已被指派
                    if ("1".equals(findGoodBean.getMyAssignOrder())) {//1是指派给我的订单
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_zpdd);
                    } else {
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                    }

                }
            }
            // Checks are made in order: the driver's check status must be "6", and then the load
            // must still be available. Only after both does the confirm popup appear, and its
            // confirm fetches the number with type "1". A null or empty assign_status is not "0",
            // so it goes down the assigned branch.
            iv_call_driver.setOnClickListener(v -> {

                if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                    ToastUtils.showToast("尚未完成认证！");
                    return;
                }
                if (!"0".equals(findGoodBean.getAssign_status())) {
                    //0:未指派   1：已指派
                    //当前订单已被指派
                    if (!"1".equals(findGoodBean.getMyAssignOrder())) {//1是指派给我的订单
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                        return;
                    } else if ("2".equals(findGoodBean.getMyself())) {
                        ToastUtils.showToast("该订单发货时间已过期，请查看其他货源");
                        return;
                    }
                } else {
                    if ("2".equals(findGoodBean.getMyself())) {
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                        return;
                    }
                }


                PopWindowUtil.getInstance().showPopupCallWindow(context, "您即将拨打该货主的电话", new PopWindowUtil.ShareCallBack() {
                    @Override
                    public void oncallback() {
                        initGetPhoneNumber(findGoodBean.getId(), "1");
                    }

                });
            });

            // The head picture URL is built by cosService. The same placeholder image is used
            // while loading and on error.
            GlideLoaderUtil.showImgWithIcon(FindGoodFragment.this.mContext, cosService.getUrl(findGoodBean.getFheadpic()), R.drawable.iman, R.drawable.iman, iv_driver);
            // Uses the same availability rules as the call button. The difference is that an
            // unverified driver gets the showCheckWarning dialog instead of a toast. The position
            // is the one captured at bind time, read from listData.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"6".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getCheckStatus())) {
                        showCheckWarning();
                        return;
                    }
                    if (!"0".equals(listData.get(position).getAssign_status())) {
                        //0:未指派   1：已指派
                        //当前订单已被指派
                        if (!"1".equals(listData.get(position).getMyAssignOrder())) {//1是指派给我的订单
                            ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                            return;
                        } else if ("2".equals(listData.get(position).getMyself())) {
                            ToastUtils.showToast("该订单发货时间已过期，请查看其他货源");
                            return;
                        }
                    } else {
                        if ("2".equals(listData.get(position).getMyself())) {
                            ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                            return;
                        }
                    }

                    // Opened with REQUEST_FOR_TAKE_ORDER, so a RESULT_TAKE_ORDER reply reloads
                    // page 1. The deal and rating texts are passed already formatted, the same way
                    // the row shows them.
                    Intent intent = new Intent(getActivity(), GoodsSourceDetailActivity.class);
                    intent.putExtra("orderId", listData.get(position).getId());
                    intent.putExtra("dealNumber", "交易 " + listData.get(position).getChargeNum());
                    intent.putExtra("goodrateNumber", "好评率 " + listData.get(position).getGoodrate());
                    startActivityForResult(intent, REQUEST_FOR_TAKE_ORDER);
                }
            });
        }

        /**
         * Reads the shared listData size, so it always matches whatever the fragment last loaded.
         */
        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }


}
