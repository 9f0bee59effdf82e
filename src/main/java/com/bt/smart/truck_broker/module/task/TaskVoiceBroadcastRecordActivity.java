/*
 * Shows the stored voice-broadcast goods records, newest first, and lets the user switch
 * often-run-route broadcasting on or off. Records come from the locally saved user info, not from
 * the network. They are copied in reverse order into listData, which the row adapter shares by
 * reference, and the list is rebuilt on pull-to-refresh and on a LoginEventBean with status 26.
 * The broadcast switch is saved under the "TaskIsVoice" preference, posted over EventBus and sent
 * to the server through TaskPresenter. Each row opens the goods detail screen, or, after an
 * optional server check, dials the consignor through a permission-checked call that reads the
 * shared phone field.
 */
package com.bt.smart.truck_broker.module.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.StringGeneralBean;
import com.bt.smart.truck_broker.module.findgood.FindGoodFragment;
import com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCertificationActivity;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;
import com.bt.smart.truck_broker.module.task.presenter.TaskPresenter;
import com.bt.smart.truck_broker.module.task.view.TaskView;
import com.bt.smart.truck_broker.utils.AesUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.refreshlibrary.EndlessRecyclerOnScrollListener;
import com.bt.smart.truck_broker.widget.refreshlibrary.HeaderAndFooterRecyclerViewAdapter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.LoadingFooter;
import com.bt.smart.truck_broker.widget.refreshlibrary.loadmore.RecyclerViewStateUtils;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

/**
 * 语音播报记录
 */
@RuntimePermissions
public class TaskVoiceBroadcastRecordActivity extends BaseActivitys<TaskPresenter> implements TaskView {
    /**
     * Its drawable is cast to AnimationDrawable and started in initView, so the layout must give
     * this view an animation-list drawable or that cast throws ClassCastException.
     */
    @BindView(R.id.iv_task_voice_broadcast_record_anim)
    ImageView ivTaskVoiceBroadcastRecordAnim;
    /**
     * Pull-to-refresh container for the list, and also the view passed to showNoDataView when
     * there are no records.
     */
    @BindView(R.id.refresh_task_voice_broadcast)
    SmartRefreshLayout refreshTaskVoiceBroadcast;
    /**
     * Shown while broadcasting is off and hidden while it is on; rlTaskVoiceBroadcastRecordOpen is
     * always set to the opposite visibility.
     */
    @BindView(R.id.ll_task_voice_broadcast_record_close)
    LinearLayout llTaskVoiceBroadcastRecordClose;
    @BindView(R.id.rl_task_voice_broadcast_record_open)
    RelativeLayout rlTaskVoiceBroadcastRecordOpen;
    /**
     * Toggle button whose text, background and text colour are switched together with isVoice in
     * both initView and the click handler.
     */
    @BindView(R.id.tv_task_voice_broadcast_record_open_or_close)
    TextView tvTaskVoiceBroadcastRecordOpenOrClose;
    @BindView(R.id.rec_task_voice_broadcast)
    RecyclerView recTaskVoiceBroadcast;
    /**
     * Shared by reference with GoodListRclAdapter, so it is cleared and refilled in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<FindGoodsListBean> listData = new ArrayList<>();
    GoodListRclAdapter goodListRclAdapter;
    /**
     * Wraps goodListRclAdapter and is the adapter actually set on the RecyclerView.
     */
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * Assigned in initView; the event handler and refresh listener read stored records through it,
     * so they depend on initView having run.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Read only by mOnScrollListener; pull-to-refresh sets it back to true.
     */
    boolean isMore = true;
    boolean isRefresh = false;
    /**
     * Holds the decrypted consignor number between the call confirmation and call(). call() can
     * run later, after the permission dialog, so it reads this field rather than a local value.
     */
    private String phone = "";
    /**
     * Raised by one on each load-more trigger in mOnScrollListener while isMore is true.
     */
    private int pageNo = 1;
    /**
     * In-memory copy of the "TaskIsVoice" preference, loaded in initView and flipped by the toggle
     * button.
     */
    private boolean isVoice = false;

    /**
     * Rebuilds the list from storage when a LoginEventBean with status 26 arrives and stored
     * records exist. If the stored list is empty, nothing changes and the rows already shown stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // The && short-circuits, so storage is read only for status 26. Registration happens after
        // mUserLoginBiz is assigned, so it is set by the time this runs.
        if (loginEventBean.getLoginStatus() == 26 && mUserLoginBiz.readUserInfo().getListFindGoodsData().size() > 0) {
            listData.clear();
            // Counts down from size to 1 and reads index i - 1, reversing the order: stored [A, B,
            // C] gives i = 3 → C, i = 2 → B, i = 1 → A, so listData becomes [C, B, A].
            for (int i = mUserLoginBiz.readUserInfo().getListFindGoodsData().size(); i > 0; i--) {
                listData.add(mUserLoginBiz.readUserInfo().getListFindGoodsData().get(i - 1));
            }
            goodListRclAdapter.notifyDataSetChanged();
            if (listData.size() < 1) {
                showNoDataView(refreshTaskVoiceBroadcast, R.mipmap.order_list_no_data, "无推送记录！");
            } else {
                hideDynamicBox();
            }
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_task_voice_broadcast_record;
    }

    @Override
    protected TaskPresenter getPresenter() {
        // The presenter gets this activity as its TaskView, so its results come back through the
        // callback methods below.
        return new TaskPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. They stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("语音播报记录");
        // Assigned before the EventBus registration on the next line, so onEventMainThread can
        // rely on it.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // Subscribes onEventMainThread, which runs on the main thread per its ThreadMode.
        EventBus.getDefault().register(this);
        // Must come before the list is filled at the end of this method, because that code calls
        // notifyDataSetChanged on goodListRclAdapter.
        initRecycler();
        ((AnimationDrawable)ivTaskVoiceBroadcastRecordAnim.getDrawable()).start();

        // Only pull-to-refresh is enabled. Load-more is off, and the content does not move with
        // the footer.
        refreshTaskVoiceBroadcast.setEnableRefresh(true);
        refreshTaskVoiceBroadcast.setEnableLoadMore(false);
        refreshTaskVoiceBroadcast.setEnableFooterTranslationContent(false);
        refreshTaskVoiceBroadcast.setEnableLoadMoreWhenContentNotFull(false);
        // A refresh reloads records from local storage only. Nothing runs asynchronously, so
        // finishRefresh is called at once.
        refreshTaskVoiceBroadcast.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isMore = true;
                refreshTaskVoiceBroadcast.finishRefresh();
                // Cleared first so each refresh replaces the rows; without it every refresh would
                // append another full reversed copy.
                listData.clear();
                for (int i = mUserLoginBiz.readUserInfo().getListFindGoodsData().size(); i > 0; i--) {
                    listData.add(mUserLoginBiz.readUserInfo().getListFindGoodsData().get(i - 1));
                }
                goodListRclAdapter.notifyDataSetChanged();
                // An empty stored list shows the "no push records" placeholder; otherwise the
                // dynamic box is hidden.
                if (listData.size() < 1) {
                    showNoDataView(refreshTaskVoiceBroadcast, R.mipmap.order_list_no_data, "无推送记录！");
                } else {
                    hideDynamicBox();
                }
            }
        });

        // The preference defaults to false when the key is absent, so the first visit shows the
        // closed state with a green "open" button.
        if (SpUtils.getBoolean(this, "TaskIsVoice", false)) {
            isVoice = true;
            llTaskVoiceBroadcastRecordClose.setVisibility(View.GONE);
            rlTaskVoiceBroadcastRecordOpen.setVisibility(View.VISIBLE);
            tvTaskVoiceBroadcastRecordOpenOrClose.setText("关闭常跑路线播报");
            tvTaskVoiceBroadcastRecordOpenOrClose.setBackground(ContextCompat.getDrawable(TaskVoiceBroadcastRecordActivity.this,
                    R.drawable.bg_task_close_line_voice_select));
            tvTaskVoiceBroadcastRecordOpenOrClose.setTextColor(Color.parseColor("#18C349"));
        } else {
            isVoice = false;
            llTaskVoiceBroadcastRecordClose.setVisibility(View.VISIBLE);
            rlTaskVoiceBroadcastRecordOpen.setVisibility(View.GONE);
            tvTaskVoiceBroadcastRecordOpenOrClose.setText("开启常跑路线播报");
            tvTaskVoiceBroadcastRecordOpenOrClose.setBackground(ContextCompat.getDrawable(TaskVoiceBroadcastRecordActivity.this,
                    R.drawable.button_shape_green));
            tvTaskVoiceBroadcastRecordOpenOrClose.setTextColor(Color.parseColor("#ffffff"));
        }

        // Flips broadcasting in a fixed order: check certification, update isVoice and the UI,
        // save the preference, post the LoginEventBean, then send the new state to the server.
        // getTaskVoiceOpenOrCloseFail only shows a toast, so on a server error the local flag and
        // UI keep the new state.
        tvTaskVoiceBroadcastRecordOpenOrClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Returns before any state changes when certificationStatus reports the user is
                // not certified.
                if (!UserCertificationUtils.getInstance().certificationStatus(TaskVoiceBroadcastRecordActivity.this))
                    return;
                if (isVoice) {
                    // Turning off: show the closed panel and a green-background "open" button with
                    // white text.
                    isVoice = false;
                    llTaskVoiceBroadcastRecordClose.setVisibility(View.VISIBLE);
                    rlTaskVoiceBroadcastRecordOpen.setVisibility(View.GONE);
                    tvTaskVoiceBroadcastRecordOpenOrClose.setText("开启常跑路线播报");
                    tvTaskVoiceBroadcastRecordOpenOrClose.setBackground(ContextCompat.getDrawable(TaskVoiceBroadcastRecordActivity.this,
                            R.drawable.button_shape_green));
                    tvTaskVoiceBroadcastRecordOpenOrClose.setTextColor(Color.parseColor("#ffffff"));
                    // Saved before the event is posted, so subscribers that read "TaskIsVoice" see
                    // the new value.
                    SpUtils.putBoolean(TaskVoiceBroadcastRecordActivity.this, "TaskIsVoice", false);
                    EventBus.getDefault().post(new LoginEventBean((byte) 23));
                    // Sends false for the current user id; the result arrives in
                    // getTaskVoiceOpenOrCloseSuc or getTaskVoiceOpenOrCloseFail.
                    mPresenter.getTaskVoiceOpenOrCloseDate(mUserLoginBiz.readUserInfo().getUserId(), false);
                } else {
                    // Turning on: show the open panel and a "close" button with the close-style
                    // background and green text.
                    isVoice = true;
                    llTaskVoiceBroadcastRecordClose.setVisibility(View.GONE);
                    rlTaskVoiceBroadcastRecordOpen.setVisibility(View.VISIBLE);
                    tvTaskVoiceBroadcastRecordOpenOrClose.setText("关闭常跑路线播报");
                    tvTaskVoiceBroadcastRecordOpenOrClose.setBackground(ContextCompat.getDrawable(TaskVoiceBroadcastRecordActivity.this,
                            R.drawable.bg_task_close_line_voice_select));
                    tvTaskVoiceBroadcastRecordOpenOrClose.setTextColor(Color.parseColor("#18C349"));
                    SpUtils.putBoolean(TaskVoiceBroadcastRecordActivity.this, "TaskIsVoice", true);
                    EventBus.getDefault().post(new LoginEventBean((byte) 24));
                    // Sends true for the current user id, mirroring the off branch.
                    mPresenter.getTaskVoiceOpenOrCloseDate(mUserLoginBiz.readUserInfo().getUserId(), true);
                }
            }
        });


        // 按保存顺序倒序展示，最新的在最前
        for (int i = mUserLoginBiz.readUserInfo().getListFindGoodsData().size(); i > 0; i--) {
            // listData is still empty on this first fill, so no clear is needed before appending.
            listData.add(mUserLoginBiz.readUserInfo().getListFindGoodsData().get(i - 1));
        }
        goodListRclAdapter.notifyDataSetChanged();
        // Same empty/non-empty handling as the refresh listener: placeholder text for no records,
        // otherwise the dynamic box is hidden.
        if (listData.size() < 1) {
            showNoDataView(refreshTaskVoiceBroadcast, R.mipmap.order_list_no_data, "无推送记录！");
        } else {
            hideDynamicBox();
        }

    }

    /**
     * Builds the row adapter over the shared listData, wraps it in
     * HeaderAndFooterRecyclerViewAdapter, and attaches it with a vertical LinearLayoutManager.
     */
    private void initRecycler() {
        // Makes the list focusable in touch mode and gives it focus when the screen is built.
        recTaskVoiceBroadcast.setFocusableInTouchMode(true);
        recTaskVoiceBroadcast.requestFocus();
        goodListRclAdapter = new GoodListRclAdapter(this, listData);

        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodListRclAdapter);

        recTaskVoiceBroadcast.setAdapter(headerAndFooterRecyclerViewAdapter);
        recTaskVoiceBroadcast.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * When the list scrolls to its end, shows the Loading footer and raises pageNo while isMore is
     * true, otherwise the TheEnd footer. It only changes footer state and page number; it fetches
     * nothing itself.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (isMore) {
                refreshState(LoadingFooter.State.Loading);
                pageNo++;
            } else {
                refreshState(LoadingFooter.State.TheEnd);
            }
        }
    };

    /**
     * Sets the list footer to the given state. Only NetWorkError gets a click listener on the
     * footer; every other state passes null.
     */
    public void refreshState(LoadingFooter.State state) {
        if (state == LoadingFooter.State.NetWorkError) {
            RecyclerViewStateUtils.setFooterViewState(this, recTaskVoiceBroadcast, state, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            RecyclerViewStateUtils.setFooterViewState(this, recTaskVoiceBroadcast, state, null);
        }
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * This screen only calls getTaskVoiceOpenOrCloseDate on the presenter, so the banner, route
     * list, add, update, delete and on-off callbacks of TaskView have no work to do here.
     */
    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> data) {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {

    }

    /**
     * Nothing to apply on success, because the toggle already updated the UI and preference before
     * the request.
     */
    @Override
    public void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean data) {
    }

    @Override
    public void getTaskVoiceOpenOrCloseFail(String msg) {
        // Shows the server or network message; the toggled state is not reverted.
        showToast(msg);
    }

    @Override
    public void getTaskOftenLineListSuc(List<TaskOftenLineListBean> data) {

    }

    @Override
    public void getTaskOftenLineListFail(String msg) {

    }

    @Override
    public void getTaskReturnLineListSuc(List<TaskOftenLineListBean> data) {

    }

    @Override
    public void getTaskReturnLineListFail(String msg) {

    }

    @Override
    public void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean data) {

    }

    @Override
    public void getUpdateTaskOftenLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean data) {

    }

    @Override
    public void getUpdateTaskReturnLineFail(String msg) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean data) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean data) {

    }

    @Override
    public void getDeleteTaskOftenLineFail(String msg) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean data) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffFail(String msg) {

    }

    @Override
    public void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean data) {

    }

    @Override
    public void getDeleteTaskReturnLineFail(String msg) {

    }

    @Override
    public void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean data) {

    }

    @Override
    public void getAddTaskOftenLineFail(String msg) {

    }

    @Override
    public void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean data) {

    }

    @Override
    public void getAddTaskReturnLineFail(String msg) {

    }

    /**
     * Binds each FindGoodsListBean to a row and wires the call button and row tap. dataList is the
     * same object as the activity's listData, so clearing and refilling that list followed by
     * notifyDataSetChanged updates the rows.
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
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params and the RecyclerView attaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.find_goods_item_task_voice_list, parent, false);
            return new GoodListRclAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GoodListRclAdapter.ViewHolder holder, int position) {
            final FindGoodsListBean datas = dataList.get(position);
            final TextView tv_fh = holder.tv_fh;
            final TextView tv_xh = holder.tv_xh;
            final TextView tv_name = holder.tv_name;
            final TextView tv_goodsname = holder.tv_goodsname;
            final TextView tv_weight = holder.tv_weight;
            final TextView tv_car_length = holder.tv_car_length;
            final TextView tv_car_type = holder.tv_car_type;
            final TextView tv_time_before = holder.tv_time_before;
            final TextView tv_zh_time = holder.tv_zh_time;
            final TextView tv_zx_type = holder.tv_zx_type;
            LinearLayout ll_item_find_goods_distance = holder.ll_item_find_goods_distance;
            TextView tv_distance = holder.tv_distance;
            final TextView tv_deal_number = holder.tv_deal_number;
            final TextView tv_goodrate = holder.tv_goodrate;
            LinearLayout ll_item_find_goods_money = holder.ll_item_find_goods_money;
            TextView tv_item_find_goods_money_type = holder.tv_item_find_goods_money_type;
            TextView tv_item_find_goods_money = holder.tv_item_find_goods_money;
            final TextView tv_goods_type = holder.tv_goods_type;
            final ImageView iv_call_driver = holder.iv_call_driver;
            final RoundedImageView iv_driver = holder.iv_driver;

            // Addresses go through MyTextUtils.getPlace before display, not shown raw.
            tv_fh.setText(MyTextUtils.getPlace(datas.getSenderAddr()));
            tv_xh.setText(MyTextUtils.getPlace(datas.getReceiverAddr()));
            tv_goodsname.setText(datas.getCargoName());
            tv_weight.setText(datas.getCargoWeightVolume());
            tv_car_length.setText(datas.getCarLength());
            tv_car_type.setText(datas.getCarType());
            tv_time_before.setText(datas.getCreateTime());
            tv_zh_time.setText(datas.getPlanLoadTime());
            tv_zx_type.setText(datas.getLoadAndUnloadNum());
            tv_item_find_goods_money_type.setText(datas.getValuationTypeDesc());
            // Price text rules: empty expectedPrice hides the block; freightType "2" shows 面议
            // whatever the valuation type; otherwise valuationType "1" or any unlisted value
            // appends /趟, and "2", "3", "4" show the bare amount. Example: price "800" with type
            // "1" shows ¥800/趟, and with type "3" shows ¥800.
            if (!StringUtils.isEmpty(datas.getExpectedPrice())) {
                ll_item_find_goods_money.setVisibility(View.VISIBLE);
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
                // INVISIBLE keeps the price block's space, so rows with and without a price keep
                // the same layout.
                ll_item_find_goods_money.setVisibility(View.INVISIBLE);
            }
            tv_goods_type.setText(datas.getOrderCatalogDesc());

            // Status "1" hides the badge but keeps its space. "2" and "3" each show their own
            // image. Any other value, or an empty status, also hides the badge.
            holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
            // The badge is hidden before this check because holders are recycled. Without that
            // reset, a badge from an earlier row would stay on a row whose status is "1", empty or
            // unknown.
            if (!StringUtils.isEmpty(datas.getDisplayStatus())) {
                switch (datas.getDisplayStatus()) {
                    case "1":
                        holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
                        break;
                    case "2":
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_yjd);
                        break;
                    case "3":
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap.iv_item_find_goods_status_zpdd);
                        break;
                    default:
                        break;
                }
            }

            // Calling needs clickStatus "1". Consignor type "1" first asks the server whether
            // extra documents are needed; other types go straight to the call confirmation.
            iv_call_driver.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    if ("1".equals(datas.getClickStatus())) {
                        if ("1".equals(datas.getConsignorType())) {
                            // 先向服务端确认是否需要补充资料，再决定能否拨打电话
                            Retrofit mRetrofit = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build();
                            ApiService mApiService = mRetrofit.create(ApiService.class);
                            // Sends the stored access token as a Bearer header, with the current
                            // user id and this row's order id.
                            mApiService.getQueryNeedSupplement("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                                    mUserLoginBiz.readUserInfo().getUserId(),
                                    datas.getOrderId())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            // Retrofit gives a null body for unsuccessful HTTP
                                            // responses, and in that case nothing is shown.
                                            if (response.body() != null) {
                                                try {
                                                    // string() reads the body once. An IOException while
                                                    // reading is only printed, and no popup appears.
                                                    String bodyStr = response.body().string();
                                                    StringGeneralBean bean = new Gson().fromJson(bodyStr, StringGeneralBean.class);
                                                    // A null data field matches no case. "1" offers the
                                                    // supplement-information screen, "2" shows the
                                                    // pop_certification_zz_shz popup with a single OK
                                                    // button, and "3" goes on to the call confirmation.
                                                    // Any other value does nothing.
                                                    switch (bean.getData() == null ? "" : bean.getData()) {
                                                        case "1":
                                                            PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(mContext,
                                                                    "补充资料",
                                                                    "此货源对司机和车辆的证件信息有要求，请及时补充资料？",
                                                                    "L",
                                                                    "放弃补充资料",
                                                                    "#9E9E9E",
                                                                    "去补充资料",
                                                                    "#18C349",
                                                                    2,
                                                                    14,
                                                                    new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                                                                        @Override
                                                                        public void countersign(PopupWindow pop) {
                                                                            // Confirming opens the supplement-information screen
                                                                            // and then dismisses the popup; cancelling only
                                                                            // dismisses it.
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
                                                            // Inflated here so the OK button can be found in the
                                                            // same view tree that showPopupWindow displays.
                                                            View rootView = View.inflate(mContext, R.layout.pop_certification_zz_shz, null);
                                                            PopupWindow pop = PopWindowUtil.getInstance().showPopupWindow(mContext, rootView);
                                                            TextView okTextView = (TextView) rootView.findViewById(R.id.pop_tv_ok);
                                                            okTextView.setOnClickListener(new SafeClickListener() {
                                                                @Override
                                                                public void safeClick(View v) {
                                                                    pop.dismiss();
                                                                }
                                                            });
                                                            break;
                                                        case "3":
                                                            // On confirm, decrypts the consignor phone and
                                                            // starts the permission-checked call.
                                                            PopWindowUtil.getInstance().showPopupCallWindow(context,
                                                                    "您即将拨打该货主的电话",
                                                                    () -> {
                                                                        // phone is cleared and then set to the decrypted
                                                                        // number. call() reads this field, so it has to be
                                                                        // set before callWithCheck.
                                                                        phone = "";
                                                                        phone = AesUtils.decrypt(datas.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                                                        TaskVoiceBroadcastRecordActivityPermissionsDispatcher.callWithCheck(TaskVoiceBroadcastRecordActivity.this);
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
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            // Any transport failure shows a generic "network
                                            // error, try later" toast and no popup.
                                            ToastUtils.showToast("网络异常，请稍后重试");
                                        }
                                    });
                        } else {
                            // Consignor types other than "1" skip the server check and go straight
                            // to the call confirmation.
                            PopWindowUtil.getInstance().showPopupCallWindow(context,
                                    "您即将拨打该货主的电话",
                                    () -> {
                                        phone = "";
                                        phone = AesUtils.decrypt(datas.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                        TaskVoiceBroadcastRecordActivityPermissionsDispatcher.callWithCheck(TaskVoiceBroadcastRecordActivity.this);
                                    });
                        }
                    } else {
                        // A clickStatus other than "1" means the goods can't be called about; only
                        // a toast is shown.
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    }

                }
            });

            // Unlike the call button, a row tap checks certification first. It then opens the
            // detail screen for clickStatus "1", using the order id at the bound position in
            // listData, which is the same list as dataList.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserCertificationUtils.getInstance().certificationStatus(TaskVoiceBroadcastRecordActivity.this))
                        return;
                    if ("1".equals(datas.getClickStatus())) {
                        Intent i = new Intent(TaskVoiceBroadcastRecordActivity.this, FindGoodsDetailActivity.class);
                        i.putExtra("orderId", listData.get(position).getOrderId());
                        // Started for a result with FindGoodFragment.REQUEST_FOR_TAKE_ORDER as the
                        // request code.
                        startActivityForResult(i, FindGoodFragment.REQUEST_FOR_TAKE_ORDER);
                    } else {
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");
                    }

                }
            });

        }

        @Override
        public int getItemCount() {

            // Reads the shared list, so the count follows listData after each clear and refill.
            return dataList.size();
        }

        /**
         * Looks up each row view once when the holder is created, so onBindViewHolder only sets
         * values.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_item_find_goods_status;
            TextView tv_fh;
            TextView tv_xh;
            LinearLayout ll_item_find_goods_money;
            TextView tv_item_find_goods_money_type;
            TextView tv_item_find_goods_money;
            RoundedImageView iv_driver;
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

            public ViewHolder(View view) {
                super(view);
                iv_item_find_goods_status = (ImageView) view.findViewById(R.id.iv_item_find_goods_status);
                tv_fh = (TextView) view.findViewById(R.id.tv_fh);
                tv_xh = (TextView) view.findViewById(R.id.tv_xh);
                ll_item_find_goods_money = (LinearLayout) view.findViewById(R.id.ll_item_find_goods_money);
                tv_item_find_goods_money_type = (TextView) view.findViewById(R.id.tv_item_find_goods_money_type);
                tv_item_find_goods_money = (TextView) view.findViewById(R.id.tv_item_find_goods_money);
                iv_driver = (RoundedImageView) view.findViewById(R.id.iv_driver);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_car_length = (TextView) view.findViewById(R.id.tv_car_length);
                tv_weight = (TextView) view.findViewById(R.id.tv_weight);
                tv_goods_type = (TextView) view.findViewById(R.id.tv_goods_type);
                tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
                tv_goodsname = (TextView) view.findViewById(R.id.tv_goodsname);
                tv_zh_time = (TextView) view.findViewById(R.id.tv_zh_time);
                tv_zx_type = (TextView) view.findViewById(R.id.tv_zx_type);
                tv_deal_number = (TextView) view.findViewById(R.id.tv_deal_number);
                tv_goodrate = (TextView) view.findViewById(R.id.tv_goodrate);
                iv_call_driver = (ImageView) view.findViewById(R.id.iv_call_driver);
                tv_flag = (TextView) view.findViewById(R.id.tv_flag);
                tv_time_before = (TextView) view.findViewById(R.id.tv_time_before);
                ll_item_find_goods_distance = (LinearLayout) view.findViewById(R.id.ll_item_find_goods_distance);
                tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            }
        }
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE,})
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE,})
    void showCallPhone(final PermissionRequest request) {
        // Explains why the call permission is needed; confirming the popup calls request.proceed
        // to show the system permission dialog.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", request::proceed);
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the generated dispatcher, which runs call() if CALL_PHONE
        // was granted.
        TaskVoiceBroadcastRecordActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
