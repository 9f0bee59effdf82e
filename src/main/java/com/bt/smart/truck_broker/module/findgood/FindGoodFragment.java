/*
 * Shows a freight listing for the logged-in driver and lets them filter it, page through it and
 * act on individual loads. The header rows set origin and destination through
 * AddressSelectActivity, the sort popup sets sortRule, and the advanced popup fills five parameter
 * lists from the option lists. Every list request goes through mPresenter using these shared
 * fields and pageNo, and the results come back through the FindGoodView callbacks, which update
 * listData and the isMore flag. The inner GoodListRclAdapter draws listData and sends each row's
 * taps to grab-order, call-owner, detail or owner screens. initView wires everything up, loads the
 * filter options and asks for the first page.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.base.StringGeneralBean;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindDoodsDetailIsNeedApayBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsNewBean;
import com.bt.smart.truck_broker.module.findgood.bean.ShipmentsOrderDeleteWhyBean;
import com.bt.smart.truck_broker.module.findgood.presenter.FindGoodPresenter;
import com.bt.smart.truck_broker.module.findgood.view.FindGoodView;
import com.bt.smart.truck_broker.module.home.HomeOwnerDetailsActivity;
import com.bt.smart.truck_broker.module.home.HomePageNewsListActivity;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.home.bean.FindConditionDataBaseBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthsBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainCargoTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainLoadingTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainWeightsBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCertificationActivity;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarGoTypeAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarLoadAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarModelAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarTypeAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCargoWeightAdapter;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodsLabelBean;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.BannerClickUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.pop.GalleryBean;
import com.bt.smart.truck_broker.widget.pop.ListPopWindow;
import com.bt.smart.truck_broker.widget.refreshlibrary.EndlessRecyclerOnScrollListener;
import com.bt.smart.truck_broker.widget.refreshlibrary.HeaderAndFooterRecyclerViewAdapter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.LoadingFooter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.RecyclerViewStateUtils;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@RuntimePermissions
public class FindGoodFragment extends BaseFragment<FindGoodPresenter> implements FindGoodView, ListPopWindow.OnPopItemSelectedListener {
    private static final String TAG = "FindGoodFragment";

    /**
     * Request code for opening FindGoodsDetailActivity from a row. It is public and static so
     * other classes can read it, and it is not final.
     */
    public static int REQUEST_FOR_TAKE_ORDER = 12087;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_home_message)
    FrameLayout flHomeMessage;
    @BindView(R.id.tv_homepage_oval_count)
    TextView tvHomepageOvalCount;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.line_start)
    LinearLayout lineStart;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.line_end)
    LinearLayout lineEnd;
    @BindView(R.id.list_find_goods)
    RecyclerView listFindGoods;
    @BindView(R.id.tv_find_good_default_px)
    TextView tvFindGoodDefaultPx;
    @BindView(R.id.line_order)
    LinearLayout lineOrder;
    @BindView(R.id.ll_advance)
    LinearLayout llAdvance;
    @BindView(R.id.ll_find_no_data)
    LinearLayout llFindNoData;
    @BindView(R.id.refresh_find_goods)
    SmartRefreshLayout refreshFindGoods;
    @BindView(R.id.sy_find_goods_banner)
    XBanner syFindGoodsBanner;
    /**
     * Source of the login check, userId, access token and cached filter-option JSON used
     * throughout this fragment; set in initView before any request is made.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Sort options handed to ListPopWindow. Only the first entry starts flagged true, which
     * matches sortRule's start value of 1 and the "默认排序" label set in initView.
     */
    private List<GalleryBean> mList = new ArrayList<>();

    @Override
    protected int getViewResId() {
        return R.layout.frag_find_good;
    }

    @Override
    protected FindGoodPresenter getPresenter() {
        return new FindGoodPresenter(this);
    }

    /**
     * Setup order matters. Views and listeners are wired first, then the filter options are
     * loaded, then initListView creates the adapter before initFindGoodsInterFace asks for data,
     * so results always have an adapter to land in.
     */
    @Override
    protected void initView() {
        // Registration pairs with unregister in onDestroy; without that pairing a second
        // registration of the same fragment would make EventBus throw.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        tvFindGoodDefaultPx.setText("默认排序");
        mList.add(new GalleryBean("默认排序", true));
        mList.add(new GalleryBean("智能排序", false));
        mList.add(new GalleryBean("距离排序", false));
        // The popup keeps a reference to tvFindGoodDefaultPx and to this fragment as its listener,
        // so a selection arrives in popItemSelected.
        mListPopWindow = new ListPopWindow(getActivity(), mList);
        mListPopWindow.setPictureTitleView(tvFindGoodDefaultPx);
        mListPopWindow.setOnItemSelectedListener(this);
        mListPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFindGoodDefaultPx.setTextColor(Color.parseColor("#ff343434"));
            }
        });
        // Toggles the sort popup under the sort row. Like every filter and row action here, it
        // does nothing when UserCertificationUtils reports the user as not certified.
        lineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                // If the label reads "排序", it is reset to the default option text before the popup
                // opens, so the label always names one of the three options handled in
                // popItemSelected.
                if ("排序".equals(tvFindGoodDefaultPx.getText().toString())) {
                    tvFindGoodDefaultPx.setText("默认排序");
                }
                if (mListPopWindow.isShowing()) {
                    mListPopWindow.dismiss();
                    tvFindGoodDefaultPx.setTextColor(Color.parseColor("#ff343434"));
                } else {
                    mListPopWindow.showAsDropDown(lineOrder);
                    tvFindGoodDefaultPx.setTextColor(Color.parseColor("#ff343434"));
                }
            }
        });
        // The nationwide label is paired with an empty origin code. onActivityResult stores the
        // same empty value when the picker returns province code "999999".
        tvStart.setText("全国");
        origin = "";
        tvTitle.setText("找货");
        lineStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                // Both address rows open the same picker. Only the request code differs, 9001 for
                // origin here and 9002 for destination, and onActivityResult uses that code to
                // decide which field to update.
                Intent intent = new Intent(getActivity(), AddressSelectActivity.class);
                intent.putExtra("address_select_request", "all");
                startActivityForResult(intent, 9001);
            }
        });
        lineEnd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AddressSelectActivity.class);
                intent.putExtra("address_select_request", "all");
                startActivityForResult(intent, 9002);
            }
        });
        // Filter options load only for a logged-in user. They come from the JSON cached in the
        // user record when present; otherwise they are fetched, and the five option lists stay
        // empty until that response arrives.
        if (mUserLoginBiz.detectUserLoginStatus()) {//已经登录
            if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFindConditionData())) {
                // The cached string is the raw response body saved by
                // initFindConditionDataInterFace, so it parses with the same
                // FindConditionDataBaseBean type.
                FindConditionDataBaseBean bean = new Gson().fromJson(mUserLoginBiz.readUserInfo().getFindConditionData(),
                        FindConditionDataBaseBean.class);
                listCarLength.addAll(bean.getData().getCarLengths());
                listCarType.addAll(bean.getData().getCarTypes());
                listCarStatus.addAll(bean.getData().getLoadingTypes());
                cargoTypeList.addAll(bean.getData().getCargoTypes());
                weightsList.addAll(bean.getData().getWeights());
            } else {
                initFindConditionDataInterFace();
            }
        }

        llAdvance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {//类型 长度 等条件筛选
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                initCarLengthTypeCargoWeightPop();
            }
        });
        // The refresh layout's own load-more is switched off because paging is driven by
        // mOnScrollListener on the RecyclerView; the layout only handles pull-to-refresh.
        refreshFindGoods.setEnableLoadMore(false);
        refreshFindGoods.setEnableFooterTranslationContent(false);//内容区不会跟随底部移动而移动
        refreshFindGoods.setEnableLoadMoreWhenContentNotFull(false);
        refreshFindGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // isMore is reset before the page-one request so that paging is allowed again;
                // getFindGoodSuccess then recomputes it from the size of the first page.
                isMore = true;
                initFindGoodsInterFacePageOne();
            }
        });
        flHomeMessage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(HomePageNewsListActivity.class);
            }
        });
        initListView();
        // First request; pageNo is still at its start value of 1, so getFindGoodSuccess takes the
        // page-one branch.
        initFindGoodsInterFace();
        initHomePageNewsListNumberInterFace();
        // Banner results arrive in getPartnerBannerListSuc or getPartnerBannerListFail.
        mPresenter.getPartnerBannerListDate(mUserLoginBiz.readUserInfo().getUserId(), "2");
        // Analytics event for opening this screen, sent with an empty userId value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", "");
        MobclickAgent.onEventObject(getActivity(), "FindGood", map);

        //Bugly 检查更新
        com.tencent.bugly.beta.Beta.strToastYourAreTheLatestVersion = "";
        com.tencent.bugly.beta.Beta.strToastCheckingUpgrade = "";
        Beta.checkUpgrade();
    }

    /**
     * Asks for the unread-message count only when logged in; the result updates the badge in
     * getHomePageNewsListNumberSuccess.
     */
    private void initHomePageNewsListNumberInterFace() {
        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
            mPresenter.getHomePageNewsListNumberDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
        }
    }


    private ListPopWindow mListPopWindow;
    /**
     * Recreated on every opening of the advanced filter, so it refers only to the latest popup.
     */
    private PopupWindow carLengthTypePop;
    private RecySelectCarGoTypeAdapter cargoTypeAdapter;
    private RecySelectCargoWeightAdapter cargoWeightAdapter;
    private RecySelectCarLoadAdapter loadAdapter;
    private RecySelectCarModelAdapter placeAdapter;
    private RecySelectCarTypeAdapter modelAdapter;
    private int sortRule = 1;//1默认排序 2智能排序 3距离排序
    private String origin = "";//始发地编码
    private String destination = "";//目的地编码
    private List<FindGoodsListBean> listData = new ArrayList<>();

    /**
     * Whether another page may be requested. Cleared when page one returns fewer than 10 rows or a
     * later page returns none, and set again by pull-to-refresh.
     */
    boolean isMore = true;
    boolean isRefresh = false;

    /**
     * The five parameter lists below are rebuilt only by the advanced popup's confirm button, yet
     * every list request sends them, so refresh, paging, sorting and address changes all keep the
     * last confirmed filter.
     */
    private ArrayList<String> loadingTypes = new ArrayList<>();//传参装卸方式
    private ArrayList<String> cargoWeights = new ArrayList<>();//传参货物重量
    private ArrayList<String> carTypes = new ArrayList<>();//车型 传参
    private ArrayList<String> carLengths = new ArrayList<>();//全部车长 传参
    private ArrayList<String> cargoTypes = new ArrayList<>();//货物类型 传参
    /**
     * Coordinates are sent as text. They are overwritten only when BaseApplication.lng is
     * non-zero, so a request without a fix sends the last known values, or empty strings if there
     * has never been one.
     */
    private String lng = "";//经度
    private String lat = "";//纬度
    /**
     * One-based page index sent with each request. Page-one paths reset it to 1, and
     * onLoadNextPage increments it before fetching.
     */
    private int pageNo = 1;//请求页数

    /**
     * Builds and shows the advanced filter sheet from the bottom. The five grids are bound to the
     * shared option lists, so selections made earlier are still shown when the sheet reopens, even
     * after cancelling; only the confirm button copies them into the request parameters.
     */
    private void initCarLengthTypeCargoWeightPop() {
        selectLoad = "";
        View contentView = View.inflate(mContext, R.layout.item_pop_car_length_type_cargo_weight, null);
        // The final true makes the popup focusable, so it takes touch and back-key events while
        // shown.
        carLengthTypePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        carLengthTypePop.setAnimationStyle(R.style.Animation_Bottom_Dialog);
        carLengthTypePop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        carLengthTypePop.setOutsideTouchable(false);
        carLengthTypePop.setTouchable(true);
        carLengthTypePop.setFocusable(true);
        TextView tvPopCarLengthCancel = contentView.findViewById(R.id.tv_pop_car_length_type_cancel);
        TextView tvPopCarLengthSure = contentView.findViewById(R.id.tv_pop_car_length_type_sure);
        RecyclerView flowCarLoad = contentView.findViewById(R.id.flow_car_load);
        RecyclerView flowCarLength = contentView.findViewById(R.id.flow_car_length);
        RecyclerView flowCarType = contentView.findViewById(R.id.flow_car_type);
        RecyclerView flowCargoType = contentView.findViewById(R.id.flow_cargoTypeList);
        RecyclerView flowCargoWeight = contentView.findViewById(R.id.flow_cargoWeight);
        // Each init method creates a fresh adapter over the same field-held list and stores it in
        // a field that its click handler uses for notifyDataSetChanged.
        initCarLoadList(flowCarLoad);
        initCarLengthList(flowCarLength);
        initCarTypeList(flowCarType);
        initCargoTypeList(flowCargoType);
        initCargoWeightList(flowCargoWeight);
        // Cancel only closes the sheet; the parameter lists keep their previous values, although
        // the changed selection flags remain in the option lists.
        tvPopCarLengthCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                carLengthTypePop.dismiss();
                setDarkWindow(false);
            }
        });
        tvPopCarLengthSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Rebuilds each parameter list from the selection flags. Loading types and weights
                // contribute getValue() while lengths, car types and cargo types contribute
                // getId(); any selected position-0 entry is included like the others.
                loadingTypes.clear();
                for (int i = 0; i < listCarStatus.size(); i++) {
                    if (listCarStatus.get(i).getSelect()) {
                        loadingTypes.add(listCarStatus.get(i).getValue());

                        TaskLooksGoodsLabelBean bean=new TaskLooksGoodsLabelBean();
                        bean.setName(listCarStatus.get(i).getName());
                        bean.setId(listCarStatus.get(i).getValue());
                        bean.setType(4);//装卸方式
                    }
                }
                carLengths.clear();
                for (int i = 0; i < listCarLength.size(); i++) {
                    if (listCarLength.get(i).getSelect()) {
                        carLengths.add(listCarLength.get(i).getId());

                        TaskLooksGoodsLabelBean bean=new TaskLooksGoodsLabelBean();
                        bean.setName(listCarLength.get(i).getName());
                        bean.setId(listCarLength.get(i).getId());
                        bean.setType(1);//车长
                    }
                }

                carTypes.clear();
                for (int i = 0; i < listCarType.size(); i++) {
                    if (listCarType.get(i).getSelect()) {
                        carTypes.add(listCarType.get(i).getId());

                        TaskLooksGoodsLabelBean bean=new TaskLooksGoodsLabelBean();
                        bean.setName(listCarType.get(i).getName());
                        bean.setId(listCarType.get(i).getId());
                        bean.setType(2);//车型
                    }
                }
                cargoTypes.clear();
                for (int i = 0; i < cargoTypeList.size(); i++) {
                    if (cargoTypeList.get(i).isSelect()) {
                        cargoTypes.add(cargoTypeList.get(i).getId());

                        TaskLooksGoodsLabelBean bean=new TaskLooksGoodsLabelBean();
                        bean.setName(cargoTypeList.get(i).getName());
                        bean.setId(cargoTypeList.get(i).getId());
                        bean.setType(3);//货物类型
                    }
                }
                cargoWeights.clear();
                for (int i = 0; i < weightsList.size(); i++) {
                    if (weightsList.get(i).getSelect()) {
                        cargoWeights.add(weightsList.get(i).getValue());

                        TaskLooksGoodsLabelBean bean=new TaskLooksGoodsLabelBean();
                        bean.setName(weightsList.get(i).getName());
                        bean.setId(weightsList.get(i).getValue());
                        bean.setType(5);//货重
                    }
                }
                // The filtered request goes out with pageNo reset to 1 before the sheet is
                // dismissed; the dismiss listener then runs as well.
                initFindGoodsInterFacePageOneDialog();//筛选
                carLengthTypePop.dismiss();
                setDarkWindow(false);
            }
        });
        // Runs on every dismissal, including outside touches and the back key, so
        // setDarkWindow(false) is reached even when neither button was used; it waits 200 ms
        // first.
        carLengthTypePop.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            setDarkWindow(false);
        });
        //设置背景变暗
        setDarkWindow(true);
        //设置popupWindow的显示位置
        carLengthTypePop.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets up the results list. Focus is requested on the RecyclerView itself.
     */
    private void initListView() {//列表
        listFindGoods.setFocusableInTouchMode(true);
        listFindGoods.requestFocus();
        // The adapter holds the same list object as listData, so the clear and addAll calls in
        // getFindGoodSuccess are what it shows after notifyDataSetChanged.
        goodListRclAdapter = new GoodListRclAdapter(getActivity(), listData);
        // Wrapping in HeaderAndFooterRecyclerViewAdapter gives RecyclerViewStateUtils a footer row
        // in which to show the Loading, TheEnd and NetWorkError states.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodListRclAdapter);
        listFindGoods.setAdapter(headerAndFooterRecyclerViewAdapter);
        listFindGoods.addOnScrollListener(mOnScrollListener);
        // The layout manager is set after the scroll listener is added; both must be in place
        // before the first page arrives.
        listFindGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    GoodListRclAdapter goodListRclAdapter;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;

    //刷新分页底部状态
    public void refreshState(LoadingFooter.State state) {
        if (state == LoadingFooter.State.NetWorkError) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), listFindGoods, state,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry uses initFindGoodsInterFace, which keeps the current
                            // pageNo, so it asks again for the page that failed rather than the
                            // next one.
                            initFindGoodsInterFace();
                        }
                    });
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), listFindGoods, state, null);
        }
    }

    /**
     * Option lists for the advanced filter, filled from the filter-option JSON. Their selection
     * flags live in the beans themselves and persist across popup openings.
     */
    private List<MainCarLengthsBean> listCarLength = new ArrayList<>();
    private List<MainCarTypesBean> listCarType = new ArrayList<>();
    private List<MainLoadingTypesBean> listCarStatus = new ArrayList<>();
    private List<MainCargoTypesBean> cargoTypeList = new ArrayList<>();
    private List<MainWeightsBean> weightsList = new ArrayList<>();

    /**
     * Loading type is single-choice. Every flag is cleared and then the tapped one is set, so
     * tapping an already selected entry keeps it selected.
     */
    private void initCarLoadList(RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        loadAdapter = new RecySelectCarLoadAdapter(R.layout.adpter_pop_select_car_load, getActivity(), listCarStatus);
        list.setAdapter(loadAdapter);
        loadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (MainLoadingTypesBean bean : listCarStatus) {
                    bean.setSelect(false);
                }
                listCarStatus.get(position).setSelect(true);
                loadAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Car-length grid, where position 0 is exclusive. Tapping 0 clears all others and leaves 0
     * selected; tapping any other entry toggles it and deselects 0.
     */
    private void initCarLengthList(RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        placeAdapter = new RecySelectCarModelAdapter(R.layout.adpter_pop_select_car_model, getActivity(), listCarLength);
        list.setAdapter(placeAdapter);
        placeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cap applies only when turning an entry on. The count includes every selected
                // entry; entry 0 is cleared whenever another is chosen, so in practice the other
                // entries fill the cap. With 1, 2 and 3 selected, tapping 4 shows the toast and
                // nothing changes, while tapping 2 still deselects it.
                if (position != 0) {
                    if (!listCarLength.get(position).getSelect()) {
                        if (checkChocieNum(listCarLength) >= 3) {
                            ToastUtils.showToast("最多选择3项");
                            return;
                        }
                    }
                }
                // The toggle happens before the position-0 rule. Tapping 0 when it is already
                // selected flips it to false, then the loop clears all entries and sets 0 back to
                // true, so 0 stays on.
                listCarLength.get(position).setSelect(!listCarLength.get(position).getSelect());
                if (position == 0) {
                    for (MainCarLengthsBean bean : listCarLength) {
                        bean.setSelect(false);
                    }
                    listCarLength.get(0).setSelect(true);
                } else {
                    listCarLength.get(0).setSelect(false);
                }
                placeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same exclusive-first-entry and three-item cap rules as car lengths, applied to car types
     * with checkChocieNumCarType.
     */
    private void initCarTypeList(RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        modelAdapter = new RecySelectCarTypeAdapter(R.layout.adpter_pop_select_car_model, getActivity(), listCarType);
        list.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != 0) {
                if (!listCarType.get(position).getSelect()) {
                    if (checkChocieNumCarType(listCarType) >= 3) {
                        ToastUtils.showToast("最多选择三项");
                        return;
                    }
                }
            }
            listCarType.get(position).setSelect(!listCarType.get(position).getSelect());
            if (position == 0) {
                for (MainCarTypesBean bean : listCarType) {
                    bean.setSelect(false);
                }
                listCarType.get(0).setSelect(true);
            } else {
                listCarType.get(0).setSelect(false);
            }
            modelAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Same rules again for cargo types, which expose their flag through isSelect() rather than
     * getSelect().
     */
    private void initCargoTypeList(RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        cargoTypeAdapter = new RecySelectCarGoTypeAdapter(R.layout.adpter_pop_select_cargo_type, getActivity(), cargoTypeList);
        list.setAdapter(cargoTypeAdapter);
        cargoTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != 0) {
                if (!cargoTypeList.get(position).isSelect()) {
                    if (checkChocieNumCargoType(cargoTypeList) >= 3) {
                        ToastUtils.showToast("最多选择三项");
                        return;
                    }
                }
            }
            cargoTypeList.get(position).setSelect(!cargoTypeList.get(position).isSelect());
            if (position == 0) {
                for (MainCargoTypesBean bean : cargoTypeList) {
                    bean.setSelect(false);
                }
                cargoTypeList.get(0).setSelect(true);
            } else {
                cargoTypeList.get(0).setSelect(false);
            }
            cargoTypeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Weights follow the exclusive rule for position 0 but have no cap, so any number of non-zero
     * weights can be selected.
     */
    private void initCargoWeightList(RecyclerView list) {//货物重量
        list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        cargoWeightAdapter = new RecySelectCargoWeightAdapter(R.layout.adpter_pop_select_cargo_weight, getActivity(), weightsList);
        list.setAdapter(cargoWeightAdapter);
        cargoWeightAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != 0) {
                weightsList.get(position).getSelect();
            }
            weightsList.get(position).setSelect(!weightsList.get(position).getSelect());
            if (position == 0) {
                for (MainWeightsBean bean : weightsList) {
                    bean.setSelect(false);
                }
                weightsList.get(0).setSelect(true);
            } else {
                weightsList.get(0).setSelect(false);
            }
            cargoWeightAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Counts every selected entry, position 0 included. The cap checks compare this count against
     * 3.
     */
    private int checkChocieNum(List<MainCarLengthsBean> list) {
        int checkChocie = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                checkChocie++;
            }
        }
        return checkChocie;
    }

    private int checkChocieNumCarType(List<MainCarTypesBean> list) {
        int checkChocie = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                checkChocie++;
            }
        }
        return checkChocie;
    }

    private int checkChocieNumCargoType(List<MainCargoTypesBean> list) {
        int checkChocie = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                checkChocie++;
            }
        }
        return checkChocie;
    }

    /**
     * Same count over weight beans.
     */
    private int checkChocieNumCargoWeight(List<MainWeightsBean> list) {
        int checkChocie = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                checkChocie++;
            }
        }
        return checkChocie;
    }

    /**
     * EventBus delivers these on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {//事件总线
        // Each status is compared independently. Statuses 125, 126, 117, 38, 40, 41 and 49 all
        // reload page one with the current filters, and 52 refreshes only the unread badge; any
        // other value does nothing.
        if (loginEventBean.getLoginStatus() == 125) {
            initFindGoodsInterFacePageOne();//找货
        }
        if (loginEventBean.getLoginStatus() == 126) {
            initFindGoodsInterFacePageOne();//找货
        }
        if (loginEventBean.getLoginStatus() == 117) {
            initFindGoodsInterFacePageOne();//找货
        }
        if (loginEventBean.getLoginStatus() == 38) {
            initFindGoodsInterFacePageOne();//找货
        }
        if (loginEventBean.getLoginStatus() == 40) {
            initFindGoodsInterFacePageOne();//找货
        }
        if (loginEventBean.getLoginStatus() == 41) {
            initFindGoodsInterFacePageOne();//找货
        }
        if (loginEventBean.getLoginStatus() == 49) {
            initFindGoodsInterFacePageOne();//找货
        }
        if (loginEventBean.getLoginStatus() == 52) {//未读消息数
            initHomePageNewsListNumberInterFace();
        }
    }

    /**
     * Number to dial. It is written just before callWithCheck runs, because call() takes no
     * argument and reads this field.
     */
    String phone;

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void call() {
        Intent intent = new Intent();// 创建Intent对象
        // 指定Intent对象的动作是Intent.ACTION_CALL
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhone(PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> {
            request.proceed();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        FindGoodFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reports a call to a cargo owner. It posts the driver and order ids with the Bearer token. A
     * network error shows a toast and the success body is not read. The analytics event below is
     * sent right after the request is queued, whatever its outcome.
     */
    private void initReportInterFace(String orderId) {//上报拨打货主电话
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
        RequestParamsFM paramMap = new RequestParamsFM();
        paramMap.put("driverId", mUserLoginBiz.readUserInfo().getUserId());
        paramMap.put("orderId", orderId);
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.pcImportOrdereportNew, headerParams, paramMap, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                com.bt.smart.truck_broker.utils.ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {


            }
        });
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", "");
        MobclickAgent.onEventObject(getActivity(), "CallOwner", map);
    }

    /**
     * Loads the next page when the list is scrolled to the end, and marks the end once isMore is
     * false.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State footerState = RecyclerViewStateUtils.getFooterViewState(listFindGoods);
            // Skips the call while the footer already shows Loading, so repeated scroll events
            // cannot increment pageNo twice for one request.
            if (footerState == LoadingFooter.State.Loading) {
                return;
            }
            if (isMore) {//能加载
                refreshState(LoadingFooter.State.Loading);
                // pageNo is incremented before the request and is not rolled back on failure. That
                // is why the NetWorkError retry resends the same page number.
                pageNo++;
                initFindGoodsInterFace();//找货
            } else {
                refreshState(LoadingFooter.State.TheEnd);
            }
        }
    };


    /**
     * Requests the page currently in pageNo, which serves both next-page loads and retries. When
     * logged out it calls goLogin instead of sending anything.
     */
    private void initFindGoodsInterFace() {//找货
        if (mUserLoginBiz.detectUserLoginStatus()) {
            if (BaseApplication.lng != 0) {
                lng = BaseApplication.lng + "";
                lat = BaseApplication.lat + "";
            }
            // The page size "10" is what getFindGoodSuccess compares against when it decides
            // whether more pages exist.
            mPresenter.getFindGoodDate(origin, destination, sortRule + "", loadingTypes, cargoWeights, carTypes, carLengths, cargoTypes,
                    mUserLoginBiz.readUserInfo().getUserId(), lng, lat, pageNo + "", "10");
        } else {
            goLogin();
        }
    }


    /**
     * Same request but with pageNo forced to 1. It is used by pull-to-refresh and by EventBus
     * reloads.
     */
    private void initFindGoodsInterFacePageOne() {//找货
        if (mUserLoginBiz.detectUserLoginStatus()) {
            pageNo = 1;
            if (BaseApplication.lng != 0) {
                lng = BaseApplication.lng + "";
                lat = BaseApplication.lat + "";
            }
            mPresenter.getFindGoodDate(origin, destination, sortRule + "", loadingTypes, cargoWeights, carTypes, carLengths, cargoTypes,
                    mUserLoginBiz.readUserInfo().getUserId(), lng, lat, pageNo + "", "10");
        } else {
            goLogin();
        }
    }

    /**
     * Page-one request through getFindGoodDialogDate with the same parameters. It is used after
     * the filter confirm, an address change or a sort change.
     */
    private void initFindGoodsInterFacePageOneDialog() {//条件筛选
        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
            pageNo = 1;
            if (BaseApplication.lng != 0) {
                lng = BaseApplication.lng + "";
                lat = BaseApplication.lat + "";
            }
            mPresenter.getFindGoodDialogDate(origin, destination, sortRule + "", loadingTypes, cargoWeights, carTypes, carLengths, cargoTypes,
                    mUserLoginBiz.readUserInfo().getUserId(), lng, lat, pageNo + "", "10");
        } else {
            goLogin();
        }
    }

    /**
     * Grab-order request for fast-car orders; the result arrives in getFastCarGrabSingleSuc or
     * getFastCarGrabSingleFail.
     */
    private void initFastCarGrabSingleInterFace(String orderId) {//抢单
        mPresenter.getFastCarGrabSingleDate(mUserLoginBiz.readUserInfo().getUserId(), orderId);
    }

    /**
     * Posts the decrypted phone and the order id with the Bearer token, with the streamer flag set
     * on the parameters. Both callbacks are empty, so its outcome has no effect on the screen.
     */
    private void initImportOrderInterFace(String phone, String orderId) {//获取电话（司机-货主）
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
        RequestParamsFM paramMap = new RequestParamsFM();
        paramMap.put("id", orderId);
        paramMap.put("phone", phone);
        paramMap.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.ImportOrder, headerParams, paramMap, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
            }

            @Override
            public void onSuccess(int statusCode, String response) {

            }
        });
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getHomePageNewsListNumberSuccess(String number) {//消息数目
        if (!StringUtils.isEmpty(number)) {
            if (!"0".equals(number)) {
                tvHomepageOvalCount.setVisibility(View.VISIBLE);
                tvHomepageOvalCount.setText(number);
            } else {
                tvHomepageOvalCount.setVisibility(View.GONE);
            }
        } else {
            tvHomepageOvalCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHomePageNewsListNumberFail(String msg) {

    }

    @Override
    public void getIsNeedApaySuccess(FindDoodsDetailIsNeedApayBean bean) {

    }

    @Override
    public void getIsNeedApayFail(String msg) {

    }

    @Override
    public void getDriverOfferBjSuccess(String success) {

    }

    @Override
    public void getDriverOfferBjFail(String msg) {

    }

    @Override
    public void getFastCarGrabSingleSuc(FastCarGrabSingleBean bean) {
        Intent intent = new Intent(mContext, FastCarPayDepositActivity.class);
        intent.putExtra("orderId", bean.getOrderId());
        intent.putExtra("orderNo", bean.getOrderNo());
        intent.putExtra("orderTime", bean.getCreateTime());
        intent.putExtra("depositPrice", bean.getFastCarDriverDeposit());
        intent.putExtra("totalPrice", bean.getTotalAmount());
        intent.putExtra("orderType", bean.getOrderType());
        startActivity(intent);
    }

    @Override
    public void getFastCarGrabSingleFail(String msg) {
        com.bt.smart.truck_broker.utils.ToastUtils.showToast(msg);
    }

    @Override
    public void getFindGoodDetailsSuccess(FindGoodDetailsBean find_goods_bean) {

    }

    @Override
    public void getFindGoodDetailsFail(String msg) {

    }

    @Override
    public void getFindGoodDetailsExpectedPriceSuccess(String success) {

    }

    @Override
    public void getFindGoodDetailsExpectedPriceFail(String msg) {

    }

    @Override
    public void getFindGoodSuccess(FindGoodsNewBean findGoodsNewBean) {//找货列表返回信息
        stopProgressDialog();
        if (pageNo == 1) {
            listData.clear();
            refreshFindGoods.finishRefresh();
            if (findGoodsNewBean.getData().size() < 10) {//不足一页，没有更多
                isMore = false;
            } else {
                isMore = true;
            }
            //获取消息信息
            initHomePageNewsListNumberInterFace();
        } else {
            //刷新状态
            if (findGoodsNewBean.getData().size() < 1) {
                isMore = false;
            }

        }

        listData.addAll(findGoodsNewBean.getData());
        // The empty state is decided from the whole accumulated list, not from the page just
        // received, so an empty later page still keeps the list visible.
        if (listData.size() < 1) {
            llFindNoData.setVisibility(View.VISIBLE);
            listFindGoods.setVisibility(View.GONE);
        } else {
            llFindNoData.setVisibility(View.GONE);
            listFindGoods.setVisibility(View.VISIBLE);
        }
        goodListRclAdapter.notifyDataSetChanged();
        // The footer goes back to Normal after each success, which releases the Loading guard in
        // onLoadNextPage.
        RecyclerViewStateUtils.setFooterViewState(listFindGoods, LoadingFooter.State.Normal);

    }

    @Override
    public void getFindGoodFail(String msg) {
        refreshFindGoods.finishRefresh();
        stopProgressDialog();
        if (pageNo > 1) {
            refreshState(LoadingFooter.State.NetWorkError);
        } else {
            RecyclerViewStateUtils.setFooterViewState(listFindGoods, LoadingFooter.State.Normal);
        }
        showToast(msg);

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean lzzsBean) {

    }

    @Override
    public void getAgreementFail(String msg) {

    }

    @Override
    public void getRevocationCarrierSuc(String result) {

    }

    @Override
    public void getRevocationCarrierFail(String msg) {

    }

    @Override
    public void getShipmentsOrderDeleteWhySuc(List<ShipmentsOrderDeleteWhyBean> reasonsForWithdrawalOfOrdersList) {

    }

    @Override
    public void getShipmentsOrderDeleteWhyFail(String msg) {

    }

    List<BannerListBean> bannerList = new ArrayList<>();//广告条

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> bannerListBeans) {
        if (bannerListBeans != null && bannerListBeans.size() > 0) {
            syFindGoodsBanner.setVisibility(View.VISIBLE);
            // The field copy is what the click and image-loading callbacks index into, so it must
            // be replaced before setBannerData runs.
            bannerList.clear();
            bannerList.addAll(bannerListBeans);

            syFindGoodsBanner.setOnItemClickListener((banner, model, view1, position) -> {
                BannerListBean homeLoopBean = bannerList.get(position);
                BannerClickUtils.goBannerClickActivity(getActivity(), homeLoopBean);
            });

            syFindGoodsBanner.loadImage((banner, model, view, position) -> {
                RoundedImageView view1 = (RoundedImageView) view;
                Glide.with(mContext).load(bannerList.get(position).getLinkUrl()).into(view1);//广告页
            });
            // Auto-play only with two or more banners; a single banner stays still.
            syFindGoodsBanner.setAutoPlayAble(bannerList.size() > 1);
            syFindGoodsBanner.setIsClipChildrenMode(true); //设置剪裁内存边界
            syFindGoodsBanner.setBannerData(R.layout.layout_fresco_imageview_find_good, bannerList);

        } else {
            syFindGoodsBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPartnerBannerListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            if (resultCode == getActivity().RESULT_OK) {
                String slect_province = data.getStringExtra("slect_province");
                String slect_province_code = data.getStringExtra("slect_province_code");
                String slect_city = data.getStringExtra("slect_city");
                String slect_city_code = data.getStringExtra("slect_city_code");
                String slect_counties = data.getStringExtra("slect_counties");
                String slect_counties_code = data.getStringExtra("slect_counties_code");
                String slect_streets = data.getStringExtra("slect_streets");
                String slect_streets_code = data.getStringExtra("slect_streets_code");
                // The most specific non-empty code wins: street, then county, then city, then
                // province. For example, province P and city C with no county or street give C. If
                // every code is empty, the previous value is kept.
                if (!StringUtils.isEmpty(slect_streets_code)) {
                    origin = slect_streets_code;
                } else {
                    if (!StringUtils.isEmpty(slect_counties_code)) {
                        origin = slect_counties_code;
                    } else {
                        if (!StringUtils.isEmpty(slect_city_code)) {
                            origin = slect_city_code;
                        } else {
                            if (!StringUtils.isEmpty(slect_province_code)) {
                                if ("999999".equals(slect_province_code)) {//全国
                                    origin = "";
                                } else {
                                    origin = slect_province_code;//省
                                }
                            }
                        }
                    }
                }
                // The label takes the most specific name among county, city and province; the
                // street name is not used. With province and city names but no county, the city
                // name is shown.
                String address = "";
                if (!StringUtils.isEmpty(slect_province)) {
                    address = slect_province;
                }
                if (!StringUtils.isEmpty(slect_city)) {
                    address = slect_city;
                }
                if (!StringUtils.isEmpty(slect_counties)) {
                    address = slect_counties;
                }
                tvStart.setText(address);
                initFindGoodsInterFacePageOneDialog();//筛选
            }
        }
        // Same selection logic as the 9001 branch, writing destination and tvEnd instead.
        if (requestCode == 9002) {
            if (resultCode == getActivity().RESULT_OK) {
                String slect_province = data.getStringExtra("slect_province");
                String slect_province_code = data.getStringExtra("slect_province_code");
                String slect_city = data.getStringExtra("slect_city");
                String slect_city_code = data.getStringExtra("slect_city_code");
                String slect_counties = data.getStringExtra("slect_counties");
                String slect_counties_code = data.getStringExtra("slect_counties_code");
                String slect_streets = data.getStringExtra("slect_streets");
                String slect_streets_code = data.getStringExtra("slect_streets_code");
                if (!StringUtils.isEmpty(slect_streets_code)) {
                    destination = slect_streets_code;
                } else {
                    if (!StringUtils.isEmpty(slect_counties_code)) {
                        destination = slect_counties_code;
                    } else {
                        if (!StringUtils.isEmpty(slect_city_code)) {
                            destination = slect_city_code;
                        } else {
                            if (!StringUtils.isEmpty(slect_province_code)) {
                                if ("999999".equals(slect_province_code)) {//全国
                                    destination = "";
                                } else {
                                    destination = slect_province_code;//省
                                }
                            }
                        }
                    }
                }
                String address = "";
                if (!StringUtils.isEmpty(slect_province)) {
                    address = slect_province;
                }
                if (!StringUtils.isEmpty(slect_city)) {
                    address = slect_city;
                }
                if (!StringUtils.isEmpty(slect_counties)) {
                    address = slect_counties;
                }
                tvEnd.setText(address);
                initFindGoodsInterFacePageOneDialog();//筛选
            }
        }
    }


    /**
     * Fetches the filter options. On HTTP 200 the raw body is saved into the stored user record,
     * which is what initView reads as the cache on later launches.
     */
    private void initFindConditionDataInterFace() {
        RequestParamsFM headerParams = new RequestParamsFM();
        headerParams.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        RequestParamsFM paramMap = new RequestParamsFM();
        paramMap.put("userId", UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId() + "");
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.FindConditionData, headerParams, paramMap, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (200 == statusCode) {
                    LoginBean userIntroduceBean = mUserLoginBiz.readUserInfo();
                    userIntroduceBean.setFindConditionData(response);
                    mUserLoginBiz.updataSuccess(userIntroduceBean);

                    // The lists are cleared before they are refilled so that a repeat response
                    // does not duplicate options. They are parsed from the stored copy just saved,
                    // not from the local response string.
                    listCarLength.clear();
                    listCarType.clear();
                    listCarStatus.clear();
                    cargoTypeList.clear();
                    weightsList.clear();

                    FindConditionDataBaseBean bean = new Gson().fromJson(mUserLoginBiz.readUserInfo().getFindConditionData(), FindConditionDataBaseBean.class);
                    listCarLength.addAll(bean.getData().getCarLengths());
                    listCarType.addAll(bean.getData().getCarTypes());
                    listCarStatus.addAll(bean.getData().getLoadingTypes());
                    cargoTypeList.addAll(bean.getData().getCargoTypes());
                    weightsList.addAll(bean.getData().getWeights());
                } else {
                    ToastUtils.showToast("网络错误" + statusCode);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Draws the rows from the list passed to its constructor, which is listData, and wires each
     * row's taps. The holder caches the row views once, so binding only sets values and listeners.
     */
    public class GoodListRclAdapter extends RecyclerView.Adapter<GoodListRclAdapter.ViewHolder> {
        @Override
        public GoodListRclAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Inflates with the context given to the constructor, which is the fragment's
            // activity.
            View view = LayoutInflater.from(context).inflate(R.layout.find_goods_item, viewGroup, false);
            return new GoodListRclAdapter.ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(GoodListRclAdapter.ViewHolder viewHolder, int i) {
            // The position is copied into a final variable so that the click listeners created
            // below can capture it.
            final int position = i;
            final FindGoodsListBean find_goods_order_list_bean = dataList.get(position);
            TextView tv_fh = viewHolder.tv_fh;//发货地
            TextView tv_xh = viewHolder.tv_xh;//卸货地
            TextView tv_name = viewHolder.tv_name;
            TextView tv_goodsname = viewHolder.tv_goodsname;//货品名
            TextView tv_weight = viewHolder.tv_weight;//重量
            TextView tv_car_length = viewHolder.tv_car_length;//车长
            TextView tv_car_type = viewHolder.tv_car_type;//车型
            TextView tv_time_before = viewHolder.tv_time_before;
            TextView tv_zh_time = viewHolder.tv_zh_time;
            TextView tv_zx_type = viewHolder.tv_zx_type;//装卸方式
            LinearLayout ll_item_find_goods_distance = viewHolder.ll_item_find_goods_distance;
            TextView tv_distance = viewHolder.tv_distance;
            TextView tv_deal_number = viewHolder.tv_deal_number;
            TextView tv_goodrate = viewHolder.tv_goodrate;
            LinearLayout ll_item_find_goods_money = viewHolder.ll_item_find_goods_money;
            TextView tv_item_find_goods_money_type = viewHolder.tv_item_find_goods_money_type;
            TextView tv_item_find_goods_money = viewHolder.tv_item_find_goods_money;
            TextView tv_goods_type = viewHolder.tv_goods_type;
            ImageView iv_call_driver = viewHolder.iv_call_driver;
            RoundedImageView iv_driver = viewHolder.iv_driver;

            ImageView iv_shipments_head_member =viewHolder. iv_shipments_head_member;
            ImageView iv_find_goods_details_company_status_icon = viewHolder.iv_find_goods_details_company_status_icon;

            //发 start
            String start = find_goods_order_list_bean.getSenderAddr();
            tv_fh.setText(MyTextUtils.getPlace(start));
            //到 end
            String end = find_goods_order_list_bean.getReceiverAddr();
            tv_xh.setText(MyTextUtils.getPlace(end));
            //货主
            tv_name.setText(find_goods_order_list_bean.getConsignorName());
            //货名 cargoName
            tv_goodsname.setText(find_goods_order_list_bean.getCargoName());
            //重量
            tv_weight.setText(find_goods_order_list_bean.getCargoWeightVolume());
            tv_car_length.setText(find_goods_order_list_bean.getCarLength());//车长
            tv_car_type.setText(find_goods_order_list_bean.getCarType());//车型
            tv_time_before.setText(find_goods_order_list_bean.getCreateTime());//发布时间
            tv_zh_time.setText(find_goods_order_list_bean.getPlanLoadTime());//装货时间
            //装货方式 loadAndUnloadNum
            tv_zx_type.setText(find_goods_order_list_bean.getLoadAndUnloadNum());
            //计价方式
            tv_item_find_goods_money_type.setText(find_goods_order_list_bean.getValuationTypeDesc());

            //距离distance
            if (!StringUtils.isEmpty(find_goods_order_list_bean.getDistance())) {
                ll_item_find_goods_distance.setVisibility(View.VISIBLE);
                tv_distance.setText(find_goods_order_list_bean.getDistance());
            } else {
                ll_item_find_goods_distance.setVisibility(View.INVISIBLE);
            }

            //成交数
            tv_deal_number.setText("交易 " + find_goods_order_list_bean.getTradesCount());//交易
            //好评率
            tv_goodrate.setText("好评率 " + find_goods_order_list_bean.getGoodRate());//好评率

            //expectedPrice 有值才显示，freightType 2 面议
            if (!StringUtils.isEmpty(find_goods_order_list_bean.getExpectedPrice())) {
                ll_item_find_goods_money.setVisibility(View.VISIBLE);
                if ("2".equals(find_goods_order_list_bean.getFreightType())) {
                    tv_item_find_goods_money.setText("面议");
                } else {
                    switch (find_goods_order_list_bean.getValuationType()) {
                        case "1":
                            tv_item_find_goods_money.setText("¥"+find_goods_order_list_bean.getExpectedPrice()+"/趟");
                            break;
                        case "2":
                        case "3":
                        case "4":
                            tv_item_find_goods_money.setText("¥"+find_goods_order_list_bean.getExpectedPrice());
                            break;
                        default:tv_item_find_goods_money.setText("¥"+find_goods_order_list_bean.getExpectedPrice()+"/趟");
                            break;
                    }
                }
            } else {
                ll_item_find_goods_money.setVisibility(View.INVISIBLE);
            }
            //货源类型 orderCatalogDesc
            tv_goods_type.setText(find_goods_order_list_bean.getOrderCatalogDesc());

            //scheduleOrderFlag 1 调度订单
            if ("1".equals(find_goods_order_list_bean.getScheduleOrderFlag())) {
                iv_call_driver.setVisibility(View.INVISIBLE);
                viewHolder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                viewHolder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_dd_order);//调度订单

            } else {
                iv_call_driver.setVisibility(View.VISIBLE);
                // The icon is made invisible before the switch so that a recycled row does not
                // keep an earlier icon. Status "2" or "3" turns it back on with its image; "1" and
                // any other value leave it hidden.
                viewHolder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
                if (!StringUtils.isEmpty(find_goods_order_list_bean.getDisplayStatus())) {
                    switch (find_goods_order_list_bean.getDisplayStatus()) { //展示状态
                        case "1":
                            viewHolder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
                            break;
                        case "2":
                            viewHolder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                            viewHolder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);//已接

                            break;
                        case "3":
                            viewHolder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                            viewHolder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_zpdd);
                            break;
                    }
                }

            }


            // Picks the action icon from orderType: "2" and "3" get their own images, and every
            // other value gets the call image.
            if ("2".equals(find_goods_order_list_bean.getOrderType())) {
                iv_call_driver.setImageResource(R.mipmap.find_qiang);
            } else if ("3".equals(find_goods_order_list_bean.getOrderType())) {
                iv_call_driver.setImageResource(R.mipmap.find_yy);
            } else {
                iv_call_driver.setImageResource(R.mipmap.find_call);
            }
            iv_call_driver.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {

                    // The action needs certification and a clickStatus of "1". Order types "2" and
                    // "3" go to grab-order; everything else leads to calling the owner, with a
                    // supplement check first when consignorType is "1".
                    if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                        return;
                    }

                    if ("1".equals(find_goods_order_list_bean.getClickStatus())) {
                        if ("2".equals(find_goods_order_list_bean.getOrderType()) ||
                                "3".equals(find_goods_order_list_bean.getOrderType())) {
                            initFastCarGrabSingleInterFace(find_goods_order_list_bean.getOrderId());//抢单
                        } else {
                            if ("1".equals(find_goods_order_list_bean.getConsignorType())) {//先查询是否需要补充资料

                                // A new Retrofit client with no converter is built on each tap, so
                                // the reply is read as a raw body and parsed with Gson by hand.
                                // Retrofit delivers these callbacks on the main thread, so the
                                // popups can be shown directly.
                                Retrofit retrofitSucAll = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build();
                                ApiService mServiceSucAll = retrofitSucAll.create(ApiService.class);
                                Call<ResponseBody> sucAll = mServiceSucAll.getQueryNeedSupplement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                                        mUserLoginBiz.readUserInfo().getUserId(),find_goods_order_list_bean.getOrderId());
                                sucAll.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                        // A response without a body, such as a non-2xx reply,
                                        // falls through silently.
                                        if (response.body() != null) {
                                            try {
                                                String json=response.body().string();
                                                LogUtil.e(TAG+"1111",""+json);
                                                Gson gson = new Gson();
                                                StringGeneralBean sucAllBean = gson.fromJson(json, StringGeneralBean.class);
                                                // A null data value is mapped to "", which matches
                                                // no case, so nothing is shown. Data "1" prompts for
                                                // supplementary documents, "2" shows an
                                                // acknowledgement popup, and only "3" allows the
                                                // call.
                                                switch (sucAllBean.getData() == null ? "" : sucAllBean.getData()) {
                                                    case "1":
                                                        PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(mContext, "补充资料", "此货源对司机和车辆的证件信息有要求，请及时补充资料？",
                                                                "L", "放弃补充资料", "#9E9E9E", "去补充资料",
                                                                "#18C349", 2, 14, new PopWindowUtil
                                                                        .OnPopupWindowTitleInfoLeftRightCountersignListener() {

                                                                    @Override
                                                                    public void countersign(android.widget.PopupWindow popupWindow) {
                                                                        // Confirming opens the additional-information screen
                                                                        // and then closes the prompt; cancelling only closes
                                                                        // it.
                                                                        ActivityUtils.startActivity(MineAdditionalInformationCertificationActivity.class);
                                                                        popupWindow.dismiss();
                                                                    }

                                                                    @Override
                                                                    public void cancelersign(android.widget.PopupWindow popupWindow) {
                                                                        popupWindow.dismiss();
                                                                    }
                                                                });
                                                        break;
                                                    case "2": {
                                                        // The popup's only button dismisses it; no further
                                                        // action follows from this case.
                                                        View contentView = View.inflate(mContext, R.layout.pop_certification_zz_shz, null);
                                                        PopupWindow popupWindow =PopWindowUtil.getInstance().showPopupWindow(mContext,contentView);
                                                        TextView tv_pop_ok=contentView.findViewById(R.id.pop_tv_ok);
                                                        tv_pop_ok.setOnClickListener(new SafeClickListener() {
                                                            @Override
                                                            public void safeClick(View v) {
                                                                popupWindow.dismiss();
                                                            }
                                                        });
                                                        break;
                                                    }
                                                    case "3":
                                                        PopWindowUtil.getInstance().showPopupCallWindow(context, "您即将拨打该货主的电话", () -> {
                                                            // The order matters inside the confirmation
                                                            // callback. The phone field is filled with
                                                            // AesUtils.decrypt of the stored consignor phone
                                                            // before callWithCheck, because call() reads that
                                                            // field. The report and import calls run right after
                                                            // the permission check starts, even if the
                                                            // permission is then refused.
                                                            phone = "";
                                                            phone = AesUtils.decrypt(find_goods_order_list_bean.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                                            FindGoodFragmentPermissionsDispatcher.callWithCheck(FindGoodFragment.this);
                                                            initReportInterFace(find_goods_order_list_bean.getOrderId());
                                                            initImportOrderInterFace(phone, find_goods_order_list_bean.getOrderId());
                                                        });
                                                        break;
                                                }

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        ToastUtils.showToast("网络连接错误");
                                    }
                                });
                            } else {
                                // Owners whose type is not "1" go straight to the call
                                // confirmation, following the same steps as case "3".
                                PopWindowUtil.getInstance().showPopupCallWindow(context, "您即将拨打该货主的电话", () -> {
                                    phone = "";
                                    phone = AesUtils.decrypt(find_goods_order_list_bean.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                    FindGoodFragmentPermissionsDispatcher.callWithCheck(FindGoodFragment.this);
                                    initReportInterFace(find_goods_order_list_bean.getOrderId());
                                    initImportOrderInterFace(phone, find_goods_order_list_bean.getOrderId());
                                });
                            }
                        }
                    } else {
                        // A row whose clickStatus is not "1" only shows this toast, both here and
                        // on the row tap.
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    }
                }
            });
            //货主头像
            GlideLoaderUtil.showImgWithIcon(FindGoodFragment.this.mContext, find_goods_order_list_bean.getConsignorAvatar(),
                    R.mipmap.ic_default_head, R.mipmap.ic_default_head, iv_driver);

            //货主身份角标
            if (!StringUtils.isEmpty(find_goods_order_list_bean.getConsignorType())) {
                if ("1".equals(find_goods_order_list_bean.getConsignorType())) {
                    iv_shipments_head_member.setVisibility(View.VISIBLE);
                    iv_find_goods_details_company_status_icon.setVisibility(View.VISIBLE);

                } else {
                    iv_shipments_head_member.setVisibility(View.INVISIBLE);
                    iv_find_goods_details_company_status_icon.setVisibility(View.GONE);

                }
            }

            // A row tap opens the detail screen with REQUEST_FOR_TAKE_ORDER when clickStatus is
            // "1". listData.get(position) reads the same list the adapter binds from, so it yields
            // this row's order.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                        return;
                    }
                    if ("1".equals(find_goods_order_list_bean.getClickStatus())) {
                        Intent intent = new Intent(getActivity(), FindGoodsDetailActivity.class);
                        intent.putExtra("orderId", listData.get(position).getOrderId());
                        startActivityForResult(intent, REQUEST_FOR_TAKE_ORDER);
                    } else {
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    }
                }
            });
            //跳转到货主详情
            iv_driver.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), HomeOwnerDetailsActivity.class);
                    intent.putExtra("consignorId", listData.get(position).getConsignorId());//货主ID
                    intent.putExtra("refer", "1");
                    if ("1".equals(find_goods_order_list_bean.getScheduleOrderFlag())) {
                        intent.putExtra("isCall", "false");
                    }
                    ActivityUtils.startActivity(intent);
                }
            });
        }
        /**
         * Stores the list by reference, so later changes to listData show up after
         * notifyDataSetChanged.
         */
        GoodListRclAdapter(Context context1,List<FindGoodsListBean> dataList) {
            this.context = context1;
            this.dataList = dataList;
        }
        Context context;
        private List<FindGoodsListBean> dataList;
        @Override
        public int getItemCount() {
            return this.dataList.size();
        }
        /**
         * All row views are looked up once per holder here, so onBindViewHolder does not repeat
         * findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_item_find_goods_status;
            TextView tv_fh;
            TextView tv_xh;
            LinearLayout ll_item_find_goods_money;
            TextView tv_item_find_goods_money_type;
            TextView tv_item_find_goods_money;
            RoundedImageView iv_driver;
            ImageView iv_shipments_head_member;
            ImageView iv_find_goods_details_company_status_icon;
            TextView tv_name;
            TextView tv_car_length;
            TextView tv_weight;
            TextView tv_goods_type;
            TextView tv_car_type;
            TextView tv_goodsname;
            TextView tv_zh_time;
            TextView tv_zx_type;
            TextView tv_deal_number;
            TextView tv_goodrate;
            ImageView iv_call_driver;
            TextView tv_flag;
            TextView tv_time_before;
            LinearLayout ll_item_find_goods_distance;
            TextView tv_distance;
            public ViewHolder(View find_goods_order_list_bean) {
                super(find_goods_order_list_bean);
                iv_item_find_goods_status=(ImageView)find_goods_order_list_bean.findViewById(R.id.iv_item_find_goods_status);
                tv_fh=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_fh);
                tv_xh=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_xh);
                ll_item_find_goods_money=(LinearLayout)find_goods_order_list_bean.findViewById(R.id.ll_item_find_goods_money);
                tv_item_find_goods_money_type=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_item_find_goods_money_type);
                tv_item_find_goods_money=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_item_find_goods_money);
                iv_driver=(RoundedImageView)find_goods_order_list_bean.findViewById(R.id.iv_driver);
                iv_shipments_head_member=(ImageView)find_goods_order_list_bean.findViewById(R.id.iv_shipments_head_member);
                iv_find_goods_details_company_status_icon=(ImageView)find_goods_order_list_bean.findViewById(R.id.iv_find_goods_details_company_status_icon);
                tv_name=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_name);
                tv_car_length=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_car_length);
                tv_weight=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_weight);
                tv_goods_type=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_goods_type);
                tv_car_type=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_car_type);
                tv_goodsname=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_goodsname);
                tv_zh_time=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_zh_time);
                tv_zx_type=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_zx_type);
                tv_deal_number=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_deal_number);
                tv_goodrate=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_goodrate);
                iv_call_driver=(ImageView)find_goods_order_list_bean.findViewById(R.id.iv_call_driver);
                tv_flag=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_flag);
                tv_time_before=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_time_before);
                ll_item_find_goods_distance=(LinearLayout)find_goods_order_list_bean.findViewById(R.id.ll_item_find_goods_distance);
                tv_distance=(TextView)find_goods_order_list_bean.findViewById(R.id.tv_distance);
            }
        }
    }

    /**
     * Cleared each time the advanced filter sheet opens.
     */
    String selectLoad = "";

    @Override
    public void popItemSelected(String content) {
        //在dismiss之前拿到
        tvFindGoodDefaultPx.setText(content);
        tvFindGoodDefaultPx.setTextColor(Color.parseColor("#ff343434"));
        //保存之后把pop dismiss掉
        mListPopWindow.dismiss();
        // The label text chooses the rule: for example "距离排序" sets sortRule to 3 and requests page
        // one. Text that matches none of the three cases changes nothing and sends no request.
        switch (tvFindGoodDefaultPx.getText().toString()) {
            case "默认排序":
                sortRule = 1;
                pageNo = 1;
                initFindGoodsInterFacePageOneDialog();//筛选
                break;
            case "智能排序":
                sortRule = 2;
                pageNo = 1;
                initFindGoodsInterFacePageOneDialog();//筛选
                break;
            case "距离排序":
                sortRule = 3;
                pageNo = 1;
                initFindGoodsInterFacePageOneDialog();//筛选
                break;
        }
    }
}
