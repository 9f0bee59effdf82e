/*
 * Shows a paged list of cargo offers for one saved route, which the driver can narrow with
 * removable filter chips, a three-way sort menu and a bottom filter popup, and can contact or take
 * an offer from each row. initView reads the route from the "where" extra. It turns the route's
 * city codes into sender and receiver lists and its car length, car type and cargo type picks into
 * both chips and id lists. It then requests page one through the presenter, whose
 * getTaskLooksGoodSuc and getTaskLooksGoodFail callbacks replace or append listData. The five id
 * lists, the chips in labelData and the select flags on the five option-bean lists describe the
 * same filter; the popup's confirm button, chip deletion and the clear button keep them in step,
 * and each of these reloads page one. Option beans come from JSON cached in the stored user info,
 * or from a network request that fills that cache.
 */
package com.bt.smart.truck_broker.module.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.StringGeneralBean;
import com.bt.smart.truck_broker.module.findgood.FastCarPayDepositActivity;
import com.bt.smart.truck_broker.module.findgood.FindGoodFragment;
import com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.module.home.bean.FindConditionDataBaseBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthsBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainCargoTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainLoadingTypesBean;
import com.bt.smart.truck_broker.module.home.bean.MainWeightsBean;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCertificationActivity;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarGoTypeAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarLoadAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarModelAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCarTypeAdapter;
import com.bt.smart.truck_broker.module.task.adapter.RecySelectCargoWeightAdapter;
import com.bt.smart.truck_broker.module.task.adapter.TaskDetailsListTopNewAdapter;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodsLabelBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.presenter.TaskLooksGoodPresenter;
import com.bt.smart.truck_broker.module.task.view.TaskLooksGoodView;
import com.bt.smart.truck_broker.util.location.CustomPopWindow;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.flow.FlowLayoutManager;
import com.bt.smart.truck_broker.widget.flow.SpaceItemDecoration;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.refreshlibrary.EndlessRecyclerOnScrollListener;
import com.bt.smart.truck_broker.widget.refreshlibrary.HeaderAndFooterRecyclerViewAdapter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.LoadingFooter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.RecyclerViewStateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * describe:任务查看货源Activity
 */
@RuntimePermissions
public class TaskLooksGoodsActivity extends BaseActivitys<TaskLooksGoodPresenter> implements TaskLooksGoodView {
    /**
     * 返回Icon
     */
    @BindView(R.id.iv_task_looks_goods_back)
    ImageView iv_task_looks_goods_back;
    /**
     * 出发地
     */
    @BindView(R.id.tv_title_task_looks_goods_left)
    TextView tvTitleTaskLooksGoodsLeft;
    /**
     * 目的地
     */
    @BindView(R.id.tv_title_task_looks_goods_right)
    TextView tvTitleTaskLooksGoodsRight;
    /**
     * 选中的标签
     */
    @BindView(R.id.ll_task_looks_goods_wheres)
    LinearLayout ll_task_looks_goods_wheres;
    /**
     * 标签列表
     */
    @BindView(R.id.recycler_task_looks_goods_label)
    RecyclerView recycler_task_looks_goods_label;
    /**
     * 清空筛选条件
     */
    @BindView(R.id.tv_task_looks_goods_clear_where)
    TextView tv_task_looks_goods_clear_where;
    /**
     * 排序View
     */
    @BindView(R.id.line_task_looks_goods_sort_default)
    LinearLayout lineTaskLooksGoodsSortDefault;
    /**
     * 排序名称
     */
    @BindView(R.id.tv_task_looks_goods_sort_default)
    TextView tvTaskLooksGoodsSortDefault;
    /**
     * 筛选
     */
    @BindView(R.id.ll_task_looks_goods_senior_scree)
    LinearLayout ll_task_looks_goods_senior_scree;


    /**
     * 刷新
     */
    @BindView(R.id.refresh_task_looks_goods)
    SmartRefreshLayout refreshTaskLooksGoods;
    /**
     * 列表
     */
    @BindView(R.id.rec_task_looks_goods_order)
    RecyclerView recTaskLooksGoodsOrder;

    /**
     * Draws labelData as removable chips. It is created in initLabelData, so that call must come
     * before initView seeds labels and calls notifyDataSetChanged on it, or those calls would hit
     * a null adapter.
     */
    private TaskDetailsListTopNewAdapter labelAdapter;
    /**
     * Each chip carries a type code (1 car length, 2 car type, 3 cargo type, 4 loading type, 5
     * cargo weight) and an id that also appears in the matching id list, so deleting a chip can
     * find what to remove.
     */
    private ArrayList<TaskLooksGoodsLabelBean> labelData = new ArrayList<>();

    /**
     * The same list instance is handed to GoodListRclAdapter, so clearing or appending here and
     * then notifying that adapter is how rows change.
     */
    private List<FindGoodsListBean> listData = new ArrayList<>();

    GoodListRclAdapter goodListRclAdapter;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * Gates the scroll listener: set true by every page-one reload and by pull-to-refresh, set
     * false when a later page comes back empty.
     */
    boolean isMore = true;
    boolean isRefresh = false;

    /**
     * Rebuilt from scratch each time the filter button is tapped; the confirm and cancel listeners
     * dismiss whichever instance is current.
     */
    private PopupWindow carLengthTypePop;
    /**
     * The five grid adapters are bound to listCarStatus, listCarLength, listCarType, cargoTypeList
     * and weightsList in that order, so the beans' select flags are what the grids draw.
     */
    private RecySelectCarLoadAdapter loadAdapter;
    private RecySelectCarModelAdapter placeAdapter;
    private RecySelectCarTypeAdapter modelAdapter;
    private RecySelectCarGoTypeAdapter cargoTypeAdapter;
    private RecySelectCargoWeightAdapter cargoWeightAdapter;
    /**
     * 常跑路线条件
     */
    private TaskOftenLineListBean whereData;
    /**
     * Holds the decrypted consignor number between the call confirmation and call(), which reads
     * it, possibly later, after the permission grant.
     */
    private String phone = "";
    /**
     * 出发地城市编码
     */
    private ArrayList<String> senderCityCodes = new ArrayList<>();
    /**
     * 目的地城市编码
     */
    private ArrayList<String> receiverCityCodes = new ArrayList<>();
    /**
     * 排序规则    1、默认排序，2、智能排序，3、距离排序
     */
    private int sortRule = 1;
    /**
     * 装车类型
     */
    private ArrayList<String> loadingTypes = new ArrayList<>();
    /**
     * 货物重量
     */
    private ArrayList<String> cargoWeights = new ArrayList<>();
    /**
     * 车辆类型
     */
    private ArrayList<String> carTypes = new ArrayList<>();
    /**
     * 车辆长度
     */
    private ArrayList<String> carLengths = new ArrayList<>();
    /**
     * 货物种类
     */
    private ArrayList<String> cargoTypes = new ArrayList<>();
    /**
     * 经纬度
     */
    private String lng = "";
    /**
     * Both coordinates stay empty strings until BaseApplication.lng is non-zero. After that they
     * are rewritten as strings before every request and otherwise keep their last value.
     */
    private String lat = "";
    /**
     * 搜索的页数
     */
    private int pageNo = 1;
    /**
     * Source of the stored user info used below: user id, access token and the cached
     * filter-option JSON.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * The option beans shown in the filter popup. They are filled from the cached JSON or from
     * initFindConditionDataInterFace, and their select flags are the popup's working state until
     * confirm copies them into the id lists.
     */
    private List<MainCarLengthsBean> listCarLength = new ArrayList<>();
    private List<MainCarTypesBean> listCarType = new ArrayList<>();
    private List<MainLoadingTypesBean> listCarStatus = new ArrayList<>();
    private List<MainCargoTypesBean> cargoTypeList = new ArrayList<>();
    private List<MainWeightsBean> weightsList = new ArrayList<>();

    /**
     * Kept in a field so the sort menu's click listener in handleLogic can dismiss the window that
     * showed it.
     */
    CustomPopWindow mCustomPopWindow;

    @Override
    protected int getResViewId() {
        return R.layout.act_layout_task_looks_goods;
    }

    /**
     * Supplies the presenter whose getTaskLooksGoodDate and getFastCarGrabSingleDate results come
     * back through the view callbacks in this class.
     */
    @Override
    protected TaskLooksGoodPresenter getPresenter() {
        return new TaskLooksGoodPresenter(this);
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for the LoginEventBean subscriber below; EventBus needs at least one
        // @Subscribe method on a registered object.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        // The extra may be missing, leaving whereData null; every read of it below is guarded by a
        // null check.
        whereData = getIntent().getParcelableExtra("where");
        tvTitleTaskLooksGoodsLeft.setText(getIntent().getStringExtra("titleLeft"));
        tvTitleTaskLooksGoodsRight.setText(getIntent().getStringExtra("titleRight"));
        /**
         * 返回关闭
         */
        iv_task_looks_goods_back.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Closes the screen, then applies the base class's exit animation.
                finish();
                fininshActivityAnim();
            }
        });

        /***
         * 标签
         *
         */
        initLabelData();

        /***
         * listView
         */
        initListView();


        /**
         * 请求筛选数据
         */
        //出发地
        senderCityCodes.clear();
        // Up to three origin codes are copied and empty ones are skipped; for example, origin1
        // "A", origin2 "" and origin3 "C" give senderCityCodes [A, C].
        if (whereData != null) {
            if (!StringUtils.isEmpty(whereData.getOrigin1())) {
                senderCityCodes.add(whereData.getOrigin1());
            }
            if (!StringUtils.isEmpty(whereData.getOrigin2())) {
                senderCityCodes.add(whereData.getOrigin2());
            }
            if (!StringUtils.isEmpty(whereData.getOrigin3())) {
                senderCityCodes.add(whereData.getOrigin3());
            }
        }
        //目的地
        receiverCityCodes.clear();
        // Destinations follow the same rule, giving zero to three receiver codes.
        if (whereData != null) {
            if (!StringUtils.isEmpty(whereData.getDestination1())) {
                receiverCityCodes.add(whereData.getDestination1());
            }
            if (!StringUtils.isEmpty(whereData.getDestination2())) {
                receiverCityCodes.add(whereData.getDestination2());
            }
            if (!StringUtils.isEmpty(whereData.getDestination3())) {
                receiverCityCodes.add(whereData.getDestination3());
            }
        }
        // Chips are rebuilt from the route alone; the id lists filled next start empty on a new
        // activity, so route picks are the only initial filters.
        labelData.clear();
        /**
         * 标签数据
         */
        if (whereData != null) {
            //车长
            if (whereData.getCarLongs() != null) {
                // Each route car length becomes both a type-1 chip and an entry in carLengths, so
                // the first request already filters by it.
                if (whereData.getCarLongs().size() > 0) {
                    for (int i = 0; i < whereData.getCarLongs().size(); i++) {
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(whereData.getCarLongs().get(i).getName());
                        bean.setId(whereData.getCarLongs().get(i).getId());
                        bean.setType(1);
                        labelData.add(bean);

                        carLengths.add(whereData.getCarLongs().get(i).getId());
                    }
                }
                labelAdapter.notifyDataSetChanged();
            }
            //车型
            if (whereData.getCarTypes() != null) {
                // Route car types become type-2 chips and carTypes entries in the same way.
                if (whereData.getCarTypes().size() > 0) {
                    for (int i = 0; i < whereData.getCarTypes().size(); i++) {
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(whereData.getCarTypes().get(i).getName());
                        bean.setId(whereData.getCarTypes().get(i).getId());
                        bean.setType(2);
                        labelData.add(bean);

                        carTypes.add(whereData.getCarTypes().get(i).getId());
                    }
                }
                labelAdapter.notifyDataSetChanged();
            }
            //货种
            if (whereData.getCargoTypes() != null) {
                // Route cargo types become type-3 chips and cargoTypes entries; the route supplies
                // no loading types or weights, so types 4 and 5 appear only after the popup is
                // confirmed.
                if (whereData.getCargoTypes().size() > 0) {
                    for (int i = 0; i < whereData.getCargoTypes().size(); i++) {
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(whereData.getCargoTypes().get(i).getName());
                        bean.setId(whereData.getCargoTypes().get(i).getId());
                        bean.setType(3);
                        labelData.add(bean);
                        cargoTypes.add(whereData.getCargoTypes().get(i).getId());
                    }
                }
                labelAdapter.notifyDataSetChanged();
            }

        }
        // The chip row is hidden when the route gave no picks, so an empty row takes no space.
        if (labelData.size() > 0) {
            ll_task_looks_goods_wheres.setVisibility(View.VISIBLE);
        } else {
            ll_task_looks_goods_wheres.setVisibility(View.GONE);
        }

        //筛选条件清空
        tv_task_looks_goods_clear_where.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Clear removes every chip, drops every option flag and empties all five id lists,
                // then reloads page one. The city codes and sortRule are kept, so the route and
                // sort still apply.
                labelData.clear();
                labelAdapter.notifyDataSetChanged();
                ll_task_looks_goods_wheres.setVisibility(View.GONE);
                for (int i = 0; i < listCarLength.size(); i++) {
                    if(listCarLength.get(i).getSelect()){
                        listCarLength.get(i).setSelect(false);
                    }
                }

                for (int i = 0; i < listCarType.size(); i++) {
                    if(listCarType.get(i).getSelect()){
                        listCarType.get(i).setSelect(false);
                    }
                }
                for (int i = 0; i < listCarStatus.size(); i++) {
                    if(listCarStatus.get(i).getSelect()){
                        listCarStatus.get(i).setSelect(false);
                    }
                }
                for (int i = 0; i < cargoTypeList.size(); i++) {
                    if(cargoTypeList.get(i).isSelect()){
                        cargoTypeList.get(i).setSelect(false);
                    }
                }
                for (int i = 0; i < weightsList.size(); i++) {
                    if(weightsList.get(i).getSelect()){
                        weightsList.get(i).setSelect(false);
                    }
                }
                loadingTypes.clear();
                cargoWeights.clear();
                carTypes.clear();
                carLengths.clear();
                cargoTypes.clear();
                initTaskLooksGoodInterFacePageOne();
            }
        });

        // Built-in load-more is turned off because paging is driven by mOnScrollListener and the
        // footer that refreshState sets.
        refreshTaskLooksGoods.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshTaskLooksGoods.setEnableFooterTranslationContent(false);
        refreshTaskLooksGoods.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一屏时候开启上拉加载功能
        refreshTaskLooksGoods.setOnRefreshListener(new OnRefreshListener() {


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh, like every reload from page 1, re-enables paging after an empty page.
                isMore = true;
                // The spinner is stopped right away; for page one getTaskLooksGoodSuc calls
                // finishRefresh again when data arrives.
                refreshTaskLooksGoods.finishRefresh();
                initTaskLooksGoodInterFacePageOne();
            }
        });

        //排序
        lineTaskLooksGoodsSortDefault.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // handleLogic marks the current sort and wires the three rows before the window
                // exists, but their listener only runs on a tap, after the builder has assigned
                // mCustomPopWindow.
                View contentView = LayoutInflater.from(TaskLooksGoodsActivity.this).inflate(R.layout.pop_menu, null);
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                handleLogic(contentView);

                // Shown full width directly under the sort bar, without dimming the rest of the
                // screen.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(TaskLooksGoodsActivity.this)
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                        .enableBackgroundDark(false)
                        .create()
                        .showAsDropDown(lineTaskLooksGoodsSortDefault, 0, 0);


            }
        });

        //筛选条件
        ll_task_looks_goods_senior_scree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Builds a fresh popup each tap; the grids read the shared option lists, so
                // earlier flags are still shown.
                initCarLengthTypeCargoWeightPop();
            }
        });


        /**
         * 任务-查看货源接口
         */
        initTaskLooksGoodInterFace();

        /**
         * 筛选条件数据
         */
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getFindConditionData())) {
            //如果不等空，就直接用缓存中的
            FindConditionDataBaseBean findConditionDataBaseBean = new Gson().fromJson(mUserLoginBiz.readUserInfo().getFindConditionData(), FindConditionDataBaseBean.class);

            // Parses the cached JSON and appends every option group to the popup lists.
            listCarLength.addAll(findConditionDataBaseBean.getData().getCarLengths());
            listCarType.addAll(findConditionDataBaseBean.getData().getCarTypes());
            listCarStatus.addAll(findConditionDataBaseBean.getData().getLoadingTypes());
            cargoTypeList.addAll(findConditionDataBaseBean.getData().getCargoTypes());
            weightsList.addAll(findConditionDataBaseBean.getData().getWeights());
        } else {
            //否则的话就去重新拉取接口数据，放入缓存
            initFindConditionDataInterFace();
        }

        // Flags every car-length option whose id equals a route pick; ids are compared with
        // equals, so all duplicates of a picked id are flagged.
        if (whereData != null && whereData.getCarLongs() != null) {
            for (int i = 0; i < whereData.getCarLongs().size(); i++) {
                for (int j = 0; j < listCarLength.size(); j++) {
                    if(listCarLength.get(j).getId().equals(whereData.getCarLongs().get(i).getId())){
                        listCarLength.get(j).setSelect(true);
                    }
                }
            }
        }
        // Same id matching for car types.
        if (whereData != null && whereData.getCarTypes() != null) {
            for (int i = 0; i < whereData.getCarTypes().size(); i++) {
                for (int j = 0; j < listCarType.size(); j++) {
                    if(listCarType.get(j).getId().equals(whereData.getCarTypes().get(i).getId())){
                        listCarType.get(j).setSelect(true);
                    }
                }
            }
        }
        // Same id matching for cargo types, using the cargo bean's setSelect.
        if (whereData != null && whereData.getCargoTypes() != null) {
            for (int i = 0; i < whereData.getCargoTypes().size(); i++) {
                for (int j = 0; j < cargoTypeList.size(); j++) {
                    if(cargoTypeList.get(j).getId().equals(whereData.getCargoTypes().get(i).getId())){
                        cargoTypeList.get(j).setSelect(true);
                    }
                }
            }
        }

        //友盟统计 货源搜索
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        // Analytics event for opening this screen, sent with an empty userId value.
        MobclickAgent.onEventObject(this, "LooksSupplyGoods", map);
    }

    /**
     * Builds the bottom filter popup with five grids bound to the shared option lists. Cancel only
     * closes it; flags toggled in the grids stay on the beans and are read by the next confirm.
     * Confirm is the step that turns flags into request filters.
     */
    private void initCarLengthTypeCargoWeightPop() {
        selectLoad = "";
        /**
         * 车长、车型、货源货重
         */
        View contentView = View.inflate(mContext, R.layout.item_pop_car_length_type_cargo_weight, null);
        // Passing true makes the window focusable, so it takes key and touch focus while shown.
        carLengthTypePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        carLengthTypePop.setAnimationStyle(R.style.Animation_Bottom_Dialog);
        // A fully transparent background drawable lets the inflated layout's own background show.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        carLengthTypePop.setBackgroundDrawable(dw);
        // Outside touches do not close the window; cancel, confirm or dismissal paths close it.
        carLengthTypePop.setOutsideTouchable(false);
        carLengthTypePop.setTouchable(true);
        carLengthTypePop.setFocusable(true);

        TextView tv_pop_car_length_type_cancel = contentView.findViewById(R.id.tv_pop_car_length_type_cancel);
        TextView tv_pop_car_length_type_sure = contentView.findViewById(R.id.tv_pop_car_length_type_sure);
        RecyclerView flow_car_load = contentView.findViewById(R.id.flow_car_load);
        RecyclerView flow_car_length = contentView.findViewById(R.id.flow_car_length);
        RecyclerView flow_car_type = contentView.findViewById(R.id.flow_car_type);
        RecyclerView flow_cargoTypeList = contentView.findViewById(R.id.flow_cargoTypeList);
        RecyclerView flow_cargoWeight = contentView.findViewById(R.id.flow_cargoWeight);

        // Each init call binds one grid to its option list and installs its selection rules.
        initCarLoadList(flow_car_load);
        initCarLengthList(flow_car_length);
        initCarTypeList(flow_car_type);
        initCargoTypeList(flow_cargoTypeList);
        initCargoWeightList(flow_cargoWeight);

        tv_pop_car_length_type_cancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                carLengthTypePop.dismiss();
                setDarkWindow(false);
            }
        });

        tv_pop_car_length_type_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Confirm rebuilds chips and all five id lists from the flags, in the order
                // loading type, length, car type, cargo type and weight, so chips appear in that
                // order. Loading types and weights use getValue as the id, while the other three
                // use getId; chip deletion matches on the same fields.
                labelData.clear();

                //装车类型
                loadingTypes.clear();

                for (int i = 0; i < listCarStatus.size(); i++) {
                    if(listCarStatus.get(i).getSelect()){
                        loadingTypes.add(listCarStatus.get(i).getValue());
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(listCarStatus.get(i).getName());
                        bean.setId(listCarStatus.get(i).getValue());
                        bean.setType(4);
                        labelData.add(bean);
                    }
                }

                //车长
                carLengths.clear();
                for (int i = 0; i < listCarLength.size(); i++) {
                    if(listCarLength.get(i).getSelect()){
                        carLengths.add(listCarLength.get(i).getId());
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(listCarLength.get(i).getName());
                        bean.setId(listCarLength.get(i).getId());
                        bean.setType(1);
                        labelData.add(bean);
                    }
                }

                //车型
                carTypes.clear();
                for (int i = 0; i < listCarType.size(); i++) {
                    if(listCarType.get(i).getSelect()){
                        carTypes.add(listCarType.get(i).getId());
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(listCarType.get(i).getName());
                        bean.setId(listCarType.get(i).getId());
                        bean.setType(2);
                        labelData.add(bean);
                    }
                }

                //货物种类
                cargoTypes.clear();
                for (int i = 0; i < cargoTypeList.size(); i++) {
                    if(cargoTypeList.get(i).isSelect()){
                        cargoTypes.add(cargoTypeList.get(i).getId());
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(cargoTypeList.get(i).getName());
                        bean.setId(cargoTypeList.get(i).getId());
                        bean.setType(3);
                        labelData.add(bean);
                    }
                }

                //货物重量
                cargoWeights.clear();
                for (int i = 0; i < weightsList.size(); i++) {
                    if(weightsList.get(i).getSelect()){
                        cargoWeights.add(weightsList.get(i).getValue());
                        TaskLooksGoodsLabelBean bean = new TaskLooksGoodsLabelBean();
                        bean.setName(weightsList.get(i).getName());
                        bean.setId(weightsList.get(i).getValue());
                        bean.setType(5);
                        labelData.add(bean);
                    }
                }

                // After the rebuild the row is shown only if at least one flag was set.
                labelAdapter.notifyDataSetChanged();
                if (labelData.size() > 0) {
                    ll_task_looks_goods_wheres.setVisibility(View.VISIBLE);
                } else {
                    ll_task_looks_goods_wheres.setVisibility(View.GONE);
                }

                // Reloads from page one with the new filters, then closes the popup and restores
                // the window.
                initTaskLooksGoodInterFacePageOne();


                carLengthTypePop.dismiss();
                setDarkWindow(false);
            }
        });

        // Dismissal by any path also undoes the dimming set before showing.
        carLengthTypePop.setOnDismissListener(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            setDarkWindow(false);
        });
        // Dims the activity window, then anchors the popup to the bottom centre of the screen.
        setDarkWindow(true);
        carLengthTypePop.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Reflects sortRule in the menu: all three check marks are hidden, then the one for the
     * current rule is shown and its text gets the highlight colour while the others get the normal
     * colour. A sortRule outside 1 to 3 leaves every mark hidden and the layout's colours
     * unchanged.
     */
    private void handleLogic(View contentView) {

        contentView.findViewById(R.id.img_order_menu1).setVisibility(View.GONE);
        contentView.findViewById(R.id.img_order_menu2).setVisibility(View.GONE);
        contentView.findViewById(R.id.img_order_menu3).setVisibility(View.GONE);

        TextView tv_order_default_px = contentView.findViewById(R.id.tv_order_default_px);
        TextView tv_order_zn_px = contentView.findViewById(R.id.tv_order_zn_px);
        TextView tv_order_jl_px = contentView.findViewById(R.id.tv_order_jl_px);

        if (sortRule == 1) {
            contentView.findViewById(R.id.img_order_menu1).setVisibility(View.VISIBLE);
            tv_order_default_px.setTextColor(Color.parseColor("#18C349"));
            tv_order_zn_px.setTextColor(Color.parseColor("#343434"));
            tv_order_jl_px.setTextColor(Color.parseColor("#343434"));
        } else if (sortRule == 2) {
            contentView.findViewById(R.id.img_order_menu2).setVisibility(View.VISIBLE);
            tv_order_default_px.setTextColor(Color.parseColor("#343434"));
            tv_order_zn_px.setTextColor(Color.parseColor("#18C349"));
            tv_order_jl_px.setTextColor(Color.parseColor("#343434"));
        } else if (sortRule == 3) {
            contentView.findViewById(R.id.img_order_menu3).setVisibility(View.VISIBLE);
            tv_order_default_px.setTextColor(Color.parseColor("#343434"));
            tv_order_zn_px.setTextColor(Color.parseColor("#343434"));
            tv_order_jl_px.setTextColor(Color.parseColor("#18C349"));
        }

        // One listener serves all three rows and tells them apart by view id. It sets sortRule,
        // the bar text and the mark, then reloads page one. The menu is dismissed whichever row
        // was tapped.
        View.OnClickListener listener = v -> {
            //清空所有选中状态
            contentView.findViewById(R.id.img_order_menu1).setVisibility(View.GONE);
            contentView.findViewById(R.id.img_order_menu2).setVisibility(View.GONE);
            contentView.findViewById(R.id.img_order_menu3).setVisibility(View.GONE);
            switch (v.getId()) {
                // 默认
                case R.id.menu1:
                    contentView.findViewById(R.id.img_order_menu1).setVisibility(View.VISIBLE);
                    tvTaskLooksGoodsSortDefault.setText("默认排序");
                    sortRule = 1;
                    initTaskLooksGoodInterFacePageOne();
                    break;
                // 智能
                case R.id.menu2:
                    contentView.findViewById(R.id.img_order_menu2).setVisibility(View.VISIBLE);
                    tvTaskLooksGoodsSortDefault.setText("智能排序");
                    sortRule = 2;
                    initTaskLooksGoodInterFacePageOne();
                    break;
                // 距离
                case R.id.menu3:
                    contentView.findViewById(R.id.img_order_menu3).setVisibility(View.VISIBLE);
                    tvTaskLooksGoodsSortDefault.setText("距离排序");
                    sortRule = 3;
                    initTaskLooksGoodInterFacePageOne();
                    break;
            }
            mCustomPopWindow.dissmiss();
        };
        // 默认
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        // 智能
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
        // 距离
        contentView.findViewById(R.id.menu3).setOnClickListener(listener);
    }

    /**
     * 初始化获取列表数据接口
     */
    private void initTaskLooksGoodInterFace() {
        // A longitude of 0 is taken as no position, so earlier coordinates, or empty strings, are
        // sent instead.
        if (0 != BaseApplication.lng) {
            lng = BaseApplication.lng + "";
            lat = BaseApplication.lat + "";
        }
        // Page size is fixed at "10" and sortRule is sent as text, for example 2 becomes "2".
        mPresenter.getTaskLooksGoodDate(senderCityCodes, receiverCityCodes, sortRule + "", loadingTypes, cargoWeights, carTypes, carLengths, cargoTypes, mUserLoginBiz.readUserInfo().getUserId(), lng, lat, pageNo + "", "10");
    }


    /**
     * Every filter or sort change comes through here: it resets to page one and re-enables paging
     * before requesting.
     */
    private void initTaskLooksGoodInterFacePageOne() {
        pageNo = 1;
        isMore = true;
        if (0 != BaseApplication.lng) {
            lng = BaseApplication.lng + "";
            lat = BaseApplication.lat + "";
        }
        mPresenter.getTaskLooksGoodDate(senderCityCodes, receiverCityCodes, sortRule + "", loadingTypes, cargoWeights, carTypes, carLengths, cargoTypes, mUserLoginBiz.readUserInfo().getUserId(), lng, lat, pageNo + "", "10");
    }

    /**
     * describe:标签
     */
    private void initLabelData() {

        //初始化进来刷新一遍数据
        FlowLayoutManager manager = new FlowLayoutManager();

        recycler_task_looks_goods_label.addItemDecoration(new SpaceItemDecoration(dp2px()));
        recycler_task_looks_goods_label.setLayoutManager(manager);
        labelAdapter = new TaskDetailsListTopNewAdapter(this, labelData);
        recycler_task_looks_goods_label.setAdapter(labelAdapter);
        // Only taps on img_delete are acted on; other child clicks fall to default and do nothing.
        labelAdapter.setOnSomeClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.img_delete:
                    // The label's type code picks which filter list and option list to update.
                    // Types 1 to 5 are matched here.
                    if (labelData.get(position).getType() == 1) {
                        // Removes the chip's id from carLengths by string equality.
                        for (int j = 0; j < carLengths.size(); j++) {
                            if (carLengths.get(j).equals(labelData.get(position).getId())) {
                                carLengths.remove(j);
                            }
                        }
                        // Clears the matching option flag so the popup no longer shows the removed
                        // length as picked.
                        for (int j = 0; j < listCarLength.size(); j++) {
                            if (listCarLength.get(j).getId().equals(labelData.get(position).getId())) {
                                listCarLength.get(j).setSelect(false);
                            }
                        }

                    }

                    // Car-type chips update carTypes and the listCarType flags.
                    if (labelData.get(position).getType() == 2) {
                        for (int j = 0; j < carTypes.size(); j++) {
                            if (carTypes.get(j).equals(labelData.get(position).getId())) {
                                carTypes.remove(j);
                            }
                        }
                        for (int j = 0; j < listCarType.size(); j++) {
                            if (listCarType.get(j).getId().equals(labelData.get(position).getId())) {
                                listCarType.get(j).setSelect(false);
                            }
                        }
                    }

                    // Cargo-type chips update cargoTypes and the cargoTypeList flags.
                    if (labelData.get(position).getType() == 3) {
                        for (int j = 0; j < cargoTypes.size(); j++) {
                            if (cargoTypes.get(j).equals(labelData.get(position).getId())) {
                                cargoTypes.remove(j);
                            }
                        }
                        for (int j = 0; j < cargoTypeList.size(); j++) {
                            if (cargoTypeList.get(j).getId().equals(labelData.get(position).getId())) {
                                cargoTypeList.get(j).setSelect(false);
                            }
                        }
                    }

                    // Loading-type chips are matched against getValue, the same field confirm
                    // stored as their id.
                    if (labelData.get(position).getType() == 4) {
                        for (int j = 0; j < loadingTypes.size(); j++) {
                            if (loadingTypes.get(j).equals(labelData.get(position).getId())) {
                                loadingTypes.remove(j);
                            }
                        }
                        for (int j = 0; j < listCarStatus.size(); j++) {
                            if (listCarStatus.get(j).getValue().equals(labelData.get(position).getId())) {
                                listCarStatus.get(j).setSelect(false);
                            }
                        }
                    }

                    // Weight chips are likewise matched against getValue.
                    if (labelData.get(position).getType() == 5) {
                        for (int j = 0; j < cargoWeights.size(); j++) {
                            if (cargoWeights.get(j).equals(labelData.get(position).getId())) {
                                cargoWeights.remove(j);
                            }
                        }
                        for (int j = 0; j < weightsList.size(); j++) {
                            if (weightsList.get(j).getValue().equals(labelData.get(position).getId())) {
                                weightsList.get(j).setSelect(false);
                            }
                        }
                    }

                    // The chip is removed last, because every branch above reads
                    // labelData.get(position) to find its type and id.
                    labelData.remove(position);
                    labelAdapter.notifyDataSetChanged();

                    if (labelData.size() > 0) {
                        ll_task_looks_goods_wheres.setVisibility(View.VISIBLE);
                    } else {
                        ll_task_looks_goods_wheres.setVisibility(View.GONE);
                    }

                    // Reloads page one with the reduced filters.
                    initTaskLooksGoodInterFacePageOne();
                    break;


                default:
                    break;
            }
        });

    }

    /**
     * Converts a fixed 10 dp to pixels for chip spacing; on a screen with density 3 this returns
     * 30.
     */
    private int dp2px() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    /**
     * 初始化ListView
     */

    private void initListView() {
        recTaskLooksGoodsOrder.setFocusableInTouchMode(true);
        recTaskLooksGoodsOrder.requestFocus();
        goodListRclAdapter = new GoodListRclAdapter(this, listData);
        // The wrapper adds the footer that RecyclerViewStateUtils switches between loading, end
        // and error.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodListRclAdapter);
        recTaskLooksGoodsOrder.setAdapter(headerAndFooterRecyclerViewAdapter);
        // The field listener triggers the next page when the list is scrolled to its end.
        recTaskLooksGoodsOrder.addOnScrollListener(mOnScrollListener);
        recTaskLooksGoodsOrder.setLayoutManager(new LinearLayoutManager(this));
    }


    //滚动监听
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // With more data expected it shows the loading footer, advances the page, for example
            // from 2 to 3, and requests it; otherwise it shows only the end footer.
            if (isMore) {
                refreshState(LoadingFooter.State.Loading);
                pageNo++;
                initTaskLooksGoodInterFace();
            } else {
                refreshState(LoadingFooter.State.TheEnd);
            }
        }
    };

    /**
     * Only the error state gets a click handler, which makes the footer a retry button; other
     * states pass no listener.
     */
    public void refreshState(LoadingFooter.State state) {
        if (state == LoadingFooter.State.NetWorkError) {
            RecyclerViewStateUtils.setFooterViewState(TaskLooksGoodsActivity.this,
                    recTaskLooksGoodsOrder,
                    state,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A retry from the error footer advances pageNo again and re-requests
                            // the page that failed.
                            pageNo++;
                            initTaskLooksGoodInterFace();
                        }
                    });
        } else {
            RecyclerViewStateUtils.setFooterViewState(this,
                    recTaskLooksGoodsOrder,
                    state,
                    null);
        }
    }

    @Override
    public void showLoading(String data) {
        startProgressDialog(data);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getTaskLooksGoodSuc(TaskLooksGoodBean data) {
        stopProgressDialog();
        // Page 1 replaces the list and ends the pull-to-refresh animation. Later pages append.
        // isMore turns false only when a later page comes back empty. After that, onLoadNextPage
        // only shows the end footer until a reload from page 1 resets isMore.
        if (pageNo == 1) {
            listData.clear();
            refreshTaskLooksGoods.finishRefresh();
        } else {
            if (data.getData().size() < 1) {
                isMore = false;
            }
            refreshState(LoadingFooter.State.TheEnd);
        }
        // Appends in both branches; for page one this follows the clear, so the list holds exactly
        // that page.
        listData.addAll(data.getData());
        goodListRclAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTaskLooksGoodFail(String data) {
        refreshTaskLooksGoods.finishRefresh();
        if (pageNo > 1) {
            pageNo--;
            refreshState(LoadingFooter.State.NetWorkError);
        }
        stopProgressDialog();
        showToast(data);
    }

    @Override
    public void getFastCarGrabSingleSuc(FastCarGrabSingleBean data) {
        //跳转到极速车押金支付页面
        Intent intentFastCarPayDeposit = new Intent(mContext, FastCarPayDepositActivity.class);
        intentFastCarPayDeposit.putExtra("orderId", data.getOrderId());
        intentFastCarPayDeposit.putExtra("orderNo", data.getOrderNo());
        intentFastCarPayDeposit.putExtra("orderTime",data.getCreateTime());
        intentFastCarPayDeposit.putExtra("depositPrice", data.getFastCarDriverDeposit());
        intentFastCarPayDeposit.putExtra("totalPrice", data.getTotalAmount());
        intentFastCarPayDeposit.putExtra("orderType", data.getOrderType());
        startActivity(intentFastCarPayDeposit);
    }

    @Override
    public void getFastCarGrabSingleFail(String data) {
        ToastUtils.showToast(data);
    }

    /**
     * 接口
     */
    private void initFastCarGrabSingleInterFace(String orderId) {
        mPresenter.getFastCarGrabSingleDate(mUserLoginBiz.readUserInfo().getUserId(), orderId);
    }

    /**
     * 导入订单上报-货源界面
     */
    private void initReportInterFace(String orderId) {
        RequestParamsFM prames = new RequestParamsFM();
        prames.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());

        RequestParamsFM params = new RequestParamsFM();
        params.put("driverId", mUserLoginBiz.readUserInfo().getUserId());
        params.put("orderId", orderId);
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.pcImportOrdereportNew, prames, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {

            }

        });


        //友盟统计   打电话
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        MobclickAgent.onEventObject(this, "CallOwner", map);
    }

    /**
     * 导入订单
     */
    private void initImportOrderInterFace(String phone) {
        RequestParamsFM prames = new RequestParamsFM();
        prames.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());

        RequestParamsFM params = new RequestParamsFM();
        params.put("id", mUserLoginBiz.readUserInfo().getUserId());
        params.put("phone", phone);
        params.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.ImportOrder, prames, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (200 != code) {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }

    /**
     * Inner, non-static adapter, so row listeners can read and set the activity's phone field and
     * call its request helpers directly.
     */
    public class GoodListRclAdapter extends RecyclerView.Adapter<GoodListRclAdapter.ViewHolder> {

        Context context;
        private List<FindGoodsListBean> dataList;

        public GoodListRclAdapter(Context context, List<FindGoodsListBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public GoodListRclAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent for layout params but lets RecyclerView attach the view.
            View view = LayoutInflater.from(context).inflate(R.layout.find_goods_item, parent, false);
            return new GoodListRclAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // datas is captured by the listeners set below, which are reassigned on every bind, so
            // a recycled view always acts on the row it currently shows.
            FindGoodsListBean datas = dataList.get(position);

            TextView tv_fh = holder.tv_fh;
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
            TextView tv_item_find_goods_money_type = holder.tv_item_find_goods_money_type;
            TextView tv_item_find_goods_money = holder.tv_item_find_goods_money;
            TextView tv_goods_type = holder.tv_goods_type;
            ImageView iv_call_driver = holder.iv_call_driver;
            RoundedImageView iv_driver = holder.iv_driver;
            ImageView iv_shipments_head_member = holder.iv_shipments_head_member;
            ImageView iv_find_goods_details_company_status_icon = holder.iv_find_goods_details_company_status_icon;


            /**
             * 发货地
             */
            tv_fh.setText(MyTextUtils.getPlace(datas.getSenderAddr()));
            /**
             * 目的地
             */
            tv_xh.setText(MyTextUtils.getPlace(datas.getReceiverAddr()));
            /**
             * 发货人名称
             */
            tv_name.setText(datas.getConsignorName());

            /**
             * 货物名称
             */
            tv_goodsname.setText(datas.getCargoName());
            /**
             * 重量
             */
            tv_weight.setText(datas.getCargoWeightVolume());
            /**
             * 车长
             */
            tv_car_length.setText(datas.getCarLength());
            /**
             * 车类型
             */
            tv_car_type.setText(datas.getCarType());
            /**
             * 发布时间
             */
            tv_time_before.setText(datas.getCreateTime());

            /**
             * 装货时间
             */
            tv_zh_time.setText(datas.getPlanLoadTime());
            /**
             * 装卸类型
             */
            tv_zx_type.setText(datas.getLoadAndUnloadNum());
            /**
             * 计价方式
             */
            tv_item_find_goods_money_type.setText(datas.getValuationTypeDesc());

            // A missing distance hides the block with INVISIBLE, which keeps its space so rows
            // line up.
            if (!StringUtils.isEmpty(datas.getDistance())) {
                ll_item_find_goods_distance.setVisibility(View.VISIBLE);
                tv_distance.setText(datas.getDistance());
            } else {
                ll_item_find_goods_distance.setVisibility(View.INVISIBLE);
            }

            /**
             * 交易数
             */
            tv_deal_number.setText("交易 "+datas.getTradesCount());

            /**
             * 好评率
             */
            tv_goodrate.setText("好评率 "+datas.getGoodRate());



            /**
             * 价格
             */
            if (!StringUtils.isEmpty(datas.getExpectedPrice())) {
                ll_item_find_goods_money.setVisibility(View.VISIBLE);
                // freightType "2" shows the negotiable text whatever the price. Otherwise
                // valuationType "1" or an unlisted value appends "/趟", and "2" to "4" show the
                // bare amount; for example price "800" with type "1" shows "¥800/趟".
                if ("2".equals(datas.getFreightType())) {
                    tv_item_find_goods_money.setText("面议");
                } else {
                    switch (datas.getValuationType()) {
                        case "1":
                            tv_item_find_goods_money.setText("¥" + datas.getExpectedPrice() + "/趟");
                            break;
                        case "2":
                        case "3":
                        case "4":
                            tv_item_find_goods_money.setText("¥" + datas.getExpectedPrice());
                            break;
                        default:
                            tv_item_find_goods_money.setText("¥" + datas.getExpectedPrice() + "/趟");
                            break;
                    }
                }
            } else {
                // Without an expected price the price block is hidden but still takes space.
                ll_item_find_goods_money.setVisibility(View.INVISIBLE);
            }

            /**
             * 货种
             */
            tv_goods_type.setText(datas.getOrderCatalogDesc());

            //判断是否是定点运单
            if ("1".equals(datas.getScheduleOrderFlag())) {
                //定点运单
                iv_call_driver.setVisibility(View.INVISIBLE);
                // Scheduled orders hide the call icon and show the scheduled badge, so the
                // order-type icon set below is not visible for them.
                holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_dd_order);
            } else {
                //普通货源
                iv_call_driver.setVisibility(View.VISIBLE);
                // For normal orders the badge follows displayStatus: "1" hides it, "2" shows
                // taken, and "3" shows recruitment. Empty and other values hide it.
                holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
                if (!StringUtils.isEmpty(datas.getDisplayStatus())) {
                    switch (datas.getDisplayStatus()) {
                        case "1":
                            //致电接单
                            holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
                            break;
                        case "2":
                            //已接单
                            holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                            holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                            break;
                        case "3":
                            //招聘订单
                            holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                            holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_zpdd);
                            break;
                        default:
                            break;
                    }
                }
            }


            /**
             * 订单类型：2抢单，3预约，其他打电话
             */
            if ("2".equals(datas.getOrderType())) {
                //抢
                iv_call_driver.setImageResource(R.mipmap.find_qiang);
            } else if ("3".equals(datas.getOrderType())) {
                //预约接单
                iv_call_driver.setImageResource(R.mipmap.find_yy);
            } else {
                //打电话
                iv_call_driver.setImageResource(R.mipmap.find_call);
            }

            /**
             * 电话
             */
            iv_call_driver.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // Only clickStatus "1" allows contact. Grab and reservation types go to the
                    // grab request and stop there. consignorType "1" is checked with the server
                    // first, and any other type goes straight to the call confirmation.
                    if ("1".equals(datas.getClickStatus())) {
                        /**
                         * 抢单、预约订单走接单接口
                         */
                        if ("2".equals(datas.getOrderType())
                                || "3".equals(datas.getOrderType())) {
                            //走接口
                            initFastCarGrabSingleInterFace(datas.getOrderId());
                            return;
                        }


                        //判断是否是云货源，如果是，就弹框提示补充资料
                        if ("1".equals(datas.getConsignorType())) {
                            //请求状态
                            Retrofit mRetrofit = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build();
                            ApiService mApiService = mRetrofit.create(ApiService.class);
                            // Sends the bearer token, the current user id and this row's order id.
                            retrofit2.Call<ResponseBody> call = mApiService.getQueryNeedSupplement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mUserLoginBiz.readUserInfo().getUserId(), datas.getOrderId());
                            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // A null body, such as an error response, shows nothing.
                                    if (response.body() != null) {
                                        String string = null;
                                        try {
                                            // Reads the body text in one call, so it is consumed
                                            // here.
                                            string = response.body().string();
                                            StringGeneralBean stringGeneralBean = new Gson().fromJson(string, StringGeneralBean.class);
                                            // A null response field matches no case. "1" prompts
                                            // for supplementary documents, "2" shows the
                                            // under-review popup, and "3" allows the call.
                                            switch (stringGeneralBean.getData() == null ? "" : stringGeneralBean.getData()) {
                                                case "1":
                                                    //需要补充资料
                                                    PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(mContext, "补充资料", "此货源对司机和车辆的证件信息有要求，请及时补充资料？", "L", "放弃补充资料", "#9E9E9E", "去补充资料", "#18C349", 2, 14,
                                                            new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {

                                                                @Override
                                                                public void countersign(PopupWindow pop) {
                                                                    //去补充资料
                                                                    ActivityUtils.startActivity(MineAdditionalInformationCertificationActivity.class);
                                                                    pop.dismiss();
                                                                }

                                                                @Override
                                                                public void cancelersign(PopupWindow pop) {
                                                                    pop.dismiss();
                                                                }
                                                            });
                                                    break;
                                                case "2":
                                                    //正在审核中
                                                    View viewShce = View.inflate(mContext, R.layout.pop_certification_zz_shz, null);
                                                    // Shows the under-review layout; its OK button only
                                                    // closes the window.
                                                    PopupWindow popwindow = PopWindowUtil.getInstance().showPopupWindow(mContext, viewShce);
                                                    //审核中
                                                    TextView pop_tv_ok = viewShce.findViewById(R.id.pop_tv_ok);
                                                    pop_tv_ok.setOnClickListener(new SafeClickListener() {
                                                        @Override
                                                        public void safeClick(View view) {
                                                            popwindow.dismiss();
                                                        }
                                                    });
                                                    break;
                                                case "3":
                                                    //去拨打电话
                                                    PopWindowUtil.getInstance().showPopupCallWindow(context, "您即将拨打该货主的电话", () -> {
                                                        // phone must be set before callWithCheck, because
                                                        // call() reads the field once permission is granted.
                                                        // The report and import posts follow immediately,
                                                        // without waiting for the call to be placed.
                                                        phone = "";
                                                        phone = AesUtils.decrypt(datas.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                                        TaskLooksGoodsActivityPermissionsDispatcher.callWithCheck(TaskLooksGoodsActivity.this);

                                                        //上报
                                                        initReportInterFace(datas.getOrderId());
                                                        //导入订单
                                                        initImportOrderInterFace(phone);

                                                    });
                                                    break;
                                                default:
                                                    break;
                                            }

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                }

                                @Override
                                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                                    // Transport failure of the status check shows a toast, and no
                                    // popup is shown.
                                    ToastUtils.showToast("网络连接错误");
                                }
                            });
                        } else {
                            //如果不是就不用判断直接打电话
                            PopWindowUtil.getInstance().showPopupCallWindow(context, "您即将拨打该货主的电话", () -> {
                                phone = "";
                                phone = AesUtils.decrypt(datas.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                TaskLooksGoodsActivityPermissionsDispatcher.callWithCheck(TaskLooksGoodsActivity.this);

                                //上报
                                initReportInterFace(datas.getOrderId());
                                //导入订单
                                initImportOrderInterFace(phone);

                            });
                        }
                    } else {
                        //点击受限，提示
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    }
                }
            });

            //头像
            GlideLoaderUtil.showImgWithIcon(mContext, datas.getConsignorAvatar(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, iv_driver);

            //会员
            if (!StringUtils.isEmpty(datas.getConsignorType())) {
                // consignorType "1" shows both the member badge and the company icon, and other
                // values hide them. When the type is empty neither icon is touched, so it keeps
                // its earlier visibility.
                if ("1".equals(datas.getConsignorType())) {
                    iv_shipments_head_member.setVisibility(View.VISIBLE);
                    iv_find_goods_details_company_status_icon.setVisibility(View.VISIBLE);
                } else {
                    iv_shipments_head_member.setVisibility(View.INVISIBLE);
                    iv_find_goods_details_company_status_icon.setVisibility(View.GONE);
                }
            }


            // Row taps first pass the certification check, which returns false while the user is
            // unverified, and then require clickStatus "1" before opening details.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //先判断用户是否审核是通过的，如果审核中或者是未通过，无法使用
                    if (!UserCertificationUtils.getInstance().certificationStatus(TaskLooksGoodsActivity.this)) {
                        return;
                    }

                    //点击
                    if ("1".equals(datas.getClickStatus())) {
                        Intent intent = new Intent(TaskLooksGoodsActivity.this, FindGoodsDetailActivity.class);
                        // Reads the order id from listData at the bound position, the same list
                        // this adapter holds.
                        intent.putExtra("orderId", listData.get(position).getOrderId());
                        // Opens the detail screen for a result under
                        // FindGoodFragment.REQUEST_FOR_TAKE_ORDER.
                        startActivityForResult(intent, FindGoodFragment.REQUEST_FOR_TAKE_ORDER);
                    } else {
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up every row view once per holder so onBindViewHolder only sets content.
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

            public ViewHolder(View itemView) {
                super(itemView);
                iv_item_find_goods_status = itemView.findViewById(R.id.iv_item_find_goods_status);
                tv_fh = itemView.findViewById(R.id.tv_fh);
                tv_xh = itemView.findViewById(R.id.tv_xh);
                ll_item_find_goods_money = itemView.findViewById(R.id.ll_item_find_goods_money);
                tv_item_find_goods_money_type = itemView.findViewById(R.id.tv_item_find_goods_money_type);
                tv_item_find_goods_money = itemView.findViewById(R.id.tv_item_find_goods_money);
                iv_driver = itemView.findViewById(R.id.iv_driver);
                iv_shipments_head_member = itemView.findViewById(R.id.iv_shipments_head_member);
                iv_find_goods_details_company_status_icon = itemView.findViewById(R.id.iv_find_goods_details_company_status_icon);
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
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean messageEvent) {
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE. The generated dispatcher runs
     * this method only after that permission is granted, and the number comes from the phone
     * field.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Shown when the system asks for a rationale; confirming calls request.proceed(), which asks
     * for the permission again.
     */
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showCallPhone(PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> {
            request.proceed();
        });
    }

    /**
     * Forwards the grant result to the generated dispatcher, which then runs call() if CALL_PHONE
     * was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        TaskLooksGoodsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * describe:RecyclerView_车辆信息_装车类型
     */
    private void initCarLoadList(RecyclerView carLodList) {
        // 设置布局管理器
        carLodList.setLayoutManager(new GridLayoutManager(this, 4));
        // 创建Adapter,并指定数据集
        loadAdapter = new RecySelectCarLoadAdapter(R.layout.adpter_pop_select_car_load, this, listCarStatus);
        // 设置Adapter
        carLodList.setAdapter(loadAdapter);
        // Clears every flag, then sets the tapped one; tapping the already picked item leaves it
        // picked, so it cannot be deselected here.
        loadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选
                for (MainLoadingTypesBean itemBean : listCarStatus) {
                    itemBean.setSelect(false);
                }
                listCarStatus.get(position).setSelect(true);
                loadAdapter.notifyDataSetChanged();

            }
        });
    }

    String selectLoad = "";

    /**
     * describe:RecyclerView_车辆信息_车辆长度
     */
    private void initCarLengthList(RecyclerView carTypeList) {
        // 设置布局管理器
        carTypeList.setLayoutManager(new GridLayoutManager(this, 4));
        // 创建Adapter,并指定数据集
        placeAdapter = new RecySelectCarModelAdapter(R.layout.adpter_pop_select_car_model, this, listCarLength);
        // 设置Adapter
        carTypeList.setAdapter(placeAdapter);
        placeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //车辆长度
                if (position != 0 && !listCarLength.get(position).getSelect()) {
                    if (checkChocieNum(listCarLength) >= 3) {
                        ToastUtils.showToast("最多选择3项");
                        return;
                    }
                }
                listCarLength.get(position).setSelect(!listCarLength.get(position).getSelect());

                // Tapping the first entry clears all others and leaves it set even if it was
                // already set; tapping any other entry clears the first.
                if (position == 0) {
                    for (MainCarLengthsBean itemBean : listCarLength) {
                        itemBean.setSelect(false);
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
     * describe:RecyclerView_车辆信息_车型
     */
    private void initCarTypeList(RecyclerView carTypeList) {
        // 设置布局管理器
        carTypeList.setLayoutManager(new GridLayoutManager(this, 4));
        // 创建Adapter,并指定数据集
        modelAdapter = new RecySelectCarTypeAdapter(R.layout.adpter_pop_select_car_model, this, listCarType);
        // 设置Adapter
        carTypeList.setAdapter(modelAdapter);
        // Car types follow the same rules: exclusive first entry and a limit of three other picks.
        modelAdapter.setOnItemClickListener((adapter, view, position) -> {
            //车型
            if (position != 0 && !listCarType.get(position).getSelect() && checkChocieNumCarType(listCarType) >= 3) {
                ToastUtils.showToast("最多选择三项");
                return;
            }
            listCarType.get(position).setSelect(!listCarType.get(position).getSelect());

            if (position == 0) {
                for (MainCarTypesBean itemBean : listCarType) {
                    itemBean.setSelect(false);
                }
                listCarType.get(0).setSelect(true);
            } else {
                listCarType.get(0).setSelect(false);
            }
            modelAdapter.notifyDataSetChanged();
        });
    }

    /**
     * describe:RecyclerView_车辆信息_货物种类
     */
    private void initCargoTypeList(RecyclerView cargoTypeRecyclerView) {
        // 设置布局管理器
        cargoTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // 创建Adapter,并指定数据集
        cargoTypeAdapter = new RecySelectCarGoTypeAdapter(R.layout.adpter_pop_select_cargo_type, this, cargoTypeList);
        // 设置Adapter
        cargoTypeRecyclerView.setAdapter(cargoTypeAdapter);
        // Cargo types use the same rules through the bean's isSelect and setSelect.
        cargoTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            //货物种类
            if (position != 0 && !cargoTypeList.get(position).isSelect() && checkChocieNumCargoType(cargoTypeList) >= 3) {
                ToastUtils.showToast("最多选择三项");
                return;
            }
            cargoTypeList.get(position).setSelect(!cargoTypeList.get(position).isSelect());

            if (position == 0) {
                for (MainCargoTypesBean itemBean : cargoTypeList) {
                    itemBean.setSelect(false);
                }
                cargoTypeList.get(0).setSelect(true);
            } else {
                cargoTypeList.get(0).setSelect(false);
            }
            cargoTypeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * describe:RecyclerView_车辆信息_货物重量
     */
    private void initCargoWeightList(RecyclerView cargoWeightRecyclerView) {
        // 设置布局管理器
        cargoWeightRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // 创建Adapter,并指定数据集
        cargoWeightAdapter = new RecySelectCargoWeightAdapter(R.layout.adpter_pop_select_cargo_weight, this, weightsList);
        // 设置Adapter
        cargoWeightRecyclerView.setAdapter(cargoWeightAdapter);
        // Weights keep the exclusive first entry but have no limit on how many other entries can
        // be picked.
        cargoWeightAdapter.setOnItemClickListener((adapter, view, position) -> {
            //货物重量
            if (position != 0) {
                weightsList.get(position).getSelect();
            }
            weightsList.get(position).setSelect(!weightsList.get(position).getSelect());

            if (position == 0) {
                for (MainWeightsBean itemBean : weightsList) {
                    itemBean.setSelect(false);
                }
                weightsList.get(0).setSelect(true);
            } else {
                weightsList.get(0).setSelect(false);
            }
            cargoWeightAdapter.notifyDataSetChanged();
        });
    }


    /**
     * describe:判断已选中的条目有几项
     */
    private int checkChocieNumCarStatus(List<MainLoadingTypesBean> listData) {
        int modelCount = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getSelect()) {
                modelCount++;
            }
        }
        return modelCount;
    }

    /**
     * describe:判断已选中的条目有几项
     */
    private int checkChocieNum(List<MainCarLengthsBean> listData) {
        int modelCount = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getSelect()) {
                modelCount++;
            }
        }
        return modelCount;
    }

    /**
     * describe:判断已选中的条目有几项
     */
    private int checkChocieNumCarType(List<MainCarTypesBean> listData) {
        int modelCount = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getSelect()) {
                modelCount++;
            }
        }
        return modelCount;
    }

    /**
     * describe:判断已选中的条目有几项
     */
    private int checkChocieNumCargoType(List<MainCargoTypesBean> listData) {
        int modelCount = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isSelect()) {
                modelCount++;
            }
        }
        return modelCount;
    }

    /**
     * describe:判断已选中的条目有几项
     */
    private int checkChocieNumCargoWeight(List<MainWeightsBean> listData) {
        int modelCount = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getSelect()) {
                modelCount++;
            }
        }
        return modelCount;
    }


    /**
     * 筛选条件汇总
     */
    private void initFindConditionDataInterFace() {
        RequestParamsFM prames = new RequestParamsFM();
        prames.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());

        RequestParamsFM params = new RequestParamsFM();
        params.put("userId", "" + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());


        HttpOkhUtils.getInstance().doPostWithHeader(Constant.FindConditionData, prames, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (200 == code) {

                    //缓存用户数据，更新缓存用户信息
                    LoginBean queryUser = mUserLoginBiz.readUserInfo();
                    // The response text is stored unchanged as the cache value checked in
                    // initView.
                    queryUser.setFindConditionData(response);
                    mUserLoginBiz.updataSuccess(queryUser);

                    //更新列表
                    listCarLength.clear();
                    listCarType.clear();
                    listCarStatus.clear();
                    cargoTypeList.clear();
                    weightsList.clear();

                    // Parses the copy just written to the stored user info rather than the
                    // response string directly.
                    FindConditionDataBaseBean findConditionDataBaseBean = new Gson().fromJson(mUserLoginBiz.readUserInfo().getFindConditionData(), FindConditionDataBaseBean.class);

                    listCarLength.addAll(findConditionDataBaseBean.getData().getCarLengths());
                    listCarType.addAll(findConditionDataBaseBean.getData().getCarTypes());
                    listCarStatus.addAll(findConditionDataBaseBean.getData().getLoadingTypes());
                    cargoTypeList.addAll(findConditionDataBaseBean.getData().getCargoTypes());
                    weightsList.addAll(findConditionDataBaseBean.getData().getWeights());

                    // Flag the options that are already in the filter lists, such as the route's.
                    for (MainCarLengthsBean bean : listCarLength) {
                        if (carLengths.contains(bean.getId())) {
                            bean.setSelect(true);
                        }
                    }
                    for (MainCarTypesBean bean : listCarType) {
                        if (carTypes.contains(bean.getId())) {
                            bean.setSelect(true);
                        }
                    }
                    for (MainCargoTypesBean bean : cargoTypeList) {
                        if (cargoTypes.contains(bean.getId())) {
                            bean.setSelect(true);
                        }
                    }

                } else {
                    // A non-200 response leaves the cache and option lists unchanged and shows the
                    // code.
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }


}
