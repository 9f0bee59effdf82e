/*
 * Shows the driver's saved frequent routes, a voice-broadcast panel with a list of goods cards,
 * and a partner banner. initView binds the views, starts the recording animation and sends the
 * route-list and banner requests through mPresenter; the TaskView callbacks below then fill the
 * lists or show toasts. The broadcast on/off state is kept in three places that must agree: the
 * isVoice field, the "TaskIsVoice" preference and the LoginEventBean codes 23 and 24, which this
 * fragment both posts and receives. The call icon on a goods card may first query the server, then
 * go through the permission dispatcher to call(), which dials the shared phone field.
 */
package com.bt.smart.truck_broker.module.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseFragmentTask;
import com.bt.smart.truck_broker.base.StringGeneralBean;
import com.bt.smart.truck_broker.module.findgood.FindGoodFragment;
import com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsListBean;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.mine.MineAdditionalInformationCertificationActivity;
import com.bt.smart.truck_broker.module.task.adapter.LvLinesAdapter;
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
import com.bt.smart.truck_broker.utils.BannerClickUtils;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.SpUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.UserCertificationUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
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
 * The PermissionsDispatcher annotation makes that library build
 * OftenLineFragmentPermissionsDispatcher from the annotated methods at the end of this class,
 * which gates call() behind CALL_PHONE.
 */
@RuntimePermissions
public class OftenLineFragment extends BaseFragmentTask<TaskPresenter> implements TaskView {
    @BindView(R.id.tv_linesnum)
    TextView tvLinesnum;
    @BindView(R.id.tv_often_line_add_line)
    TextView tvOftenLineAddLine;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_often_line_add_line_bottom)
    TextView tvOftenLineAddLineBottom;
    @BindView(R.id.list_line)
    ScrollListView listLine;
    @BindView(R.id.ll_havaData)
    LinearLayout llHavaData;
    @BindView(R.id.refresh_return_lines)
    SwipeRefreshLayout refreshReturnLines;
    @BindView(R.id.linear_tips)
    LinearLayout linearTips;
    @BindView(R.id.list_task_often_line_voice_top)
    RecyclerView listTaskOftenLineVoiceTop;
    @BindView(R.id.tv_task_often_line_voice_close_record)
    TextView tv_task_often_line_voice_close_record;
    @BindView(R.id.iv_task_voice_broadcast_record_anim)
    ImageView ivTaskVoiceBroadcastRecordAnim;
    @BindView(R.id.tv_task_often_line_voice_open_record)
    TextView tvTaskOftenLineVoiceOpenRecord;
    @BindView(R.id.rl_task_often_line_voice_open)
    RelativeLayout rlTaskOftenLineVoiceOpen;
    @BindView(R.id.ll_task_often_line_voice_close)
    LinearLayout llTaskOftenLineVoiceClose;
    @BindView(R.id.tv_task_often_line_voice_open_or_close)
    TextView tvTaskOftenLineVoiceOpenOrClose;
    /**
     * Backing list shared with linesAdapter. getTaskOftenLineListSuc refills it in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<TaskOftenLineListBean> listData = new ArrayList<>();
    private LvLinesAdapter linesAdapter;
    /**
     * Number of routes in the last non-null list response. initAddOftenLineClick allows adding
     * only while it is below 10. It stays 0 until the first response, and a null response leaves
     * it unchanged.
     */
    private int pageSize = 0;
    /**
     * True while the open broadcast panel is shown. It is set from the preference in initView,
     * then flipped by the toggle click and by events 23 and 24.
     */
    private boolean isVoice = false;
    /**
     * Created in initRecycler over listDataVoice. The event handler relies on it existing when
     * code 26 arrives.
     */
    GoodListRclAdapter goodListRclAdapter;
    /**
     * Goods shown in the broadcast panel. It is the same list object the adapter reads, and event
     * 26 refills it in place from the stored user info.
     */
    private List<FindGoodsListBean> listDataVoice = new ArrayList<>();
    /**
     * Frame animation taken from the recording icon's drawable. It is started in initView and
     * stopped in onDestroyView.
     */
    AnimationDrawable levelAnima;
    /**
     * Assigned first thing in initView. Every request and the event handler read the user id or
     * the stored lists through it.
     */
    private UserLoginBiz mUserLoginBiz;
    @BindView(R.id.sy_banner)
    XBanner syBanner;

    /**
     * 收到消息，触发此方法
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        // Code 26 rebuilds the broadcast list from stored user info. When the stored list is empty
        // nothing happens, so the cards already on screen stay.
        if (bean.getLoginStatus() == 26) {
            if (mUserLoginBiz.readUserInfo().getTaskListFindGoodsData().size() > 0) {
                listDataVoice.clear();
                // stored list is copied in reverse order, newest first
                for (int i = mUserLoginBiz.readUserInfo().getTaskListFindGoodsData().size(); i >
                        0; i--) {
                    // Index i - 1 because i counts down from size to 1. With three stored items
                    // the adapter receives items 2, 1 and 0, in that order.
                    listDataVoice.add(mUserLoginBiz.readUserInfo().getTaskListFindGoodsData()
                            .get(i - 1));
                }
                // The adapter wraps listDataVoice itself, so this notification is enough to redraw
                // every card.
                goodListRclAdapter.notifyDataSetChanged();

            }
        }
        // Code 122 reloads the routes through the same single-shot request used after a delete and
        // on pull-to-refresh.
        if (bean.getLoginStatus() == 122) {
            initTaskOftenLineInterFaceOnce();
        }
        // Code 23 shows the closed panel with the green button and white text. Because this
        // fragment is registered, its own post from the toggle click comes back here and applies
        // the colours, which the click handler does not set. Unlike the click, this branch neither
        // writes the preference nor calls the server.
        if (bean.getLoginStatus() == 23) {
            isVoice = false;
            llTaskOftenLineVoiceClose.setVisibility(View.VISIBLE);
            rlTaskOftenLineVoiceOpen.setVisibility(View.GONE);
            tvTaskOftenLineVoiceOpenOrClose.setText("开启常跑路线播报");
            tvTaskOftenLineVoiceOpenOrClose.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.button_shape_green));
            tvTaskOftenLineVoiceOpenOrClose.setTextColor(Color.parseColor("#ffffff"));
            mUserLoginBiz.readUserInfo().getClearTaskListFindGoodsList();
        }
        // Code 24 is the mirror of 23. It shows the open panel and gives the button the other
        // background with green text. It also reads the clear-list getter on the stored user info.
        if (bean.getLoginStatus() == 24) {
            isVoice = true;
            llTaskOftenLineVoiceClose.setVisibility(View.GONE);
            rlTaskOftenLineVoiceOpen.setVisibility(View.VISIBLE);
            tvTaskOftenLineVoiceOpenOrClose.setText("关闭常跑路线播报");
            tvTaskOftenLineVoiceOpenOrClose.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.bg_task_close_line_voice_select));
            tvTaskOftenLineVoiceOpenOrClose.setTextColor(Color.parseColor("#18C349"));
            mUserLoginBiz.readUserInfo().getClearTaskListFindGoodsList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is made here and removed in onDestroy, so events are received for the
        // whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TaskPresenter getPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.task_often_line;
    }

    @Override
    protected void initView() {
        // This must come before the requests below, because each one reads the user id from
        // mUserLoginBiz.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        initViews();
        // The cast expects the icon's drawable to be an AnimationDrawable. The animation keeps
        // running until onDestroyView stops it.
        levelAnima = (AnimationDrawable) ivTaskVoiceBroadcastRecordAnim.getDrawable();
        levelAnima.start();
        // Sends the first route-list and banner requests. Their results arrive in
        // getTaskOftenLineListSuc and getPartnerBannerListSuc, or in the matching Fail methods,
        // which toast the message.
        initTaskOftenLineInterFace();
        initPartnerBannerListInterFace();
        initRecycler();
        // Restores the saved toggle state, which defaults to closed when nothing is stored. Only
        // the panels and the button text are set here; the button colours come from the layout or
        // from a later event 23/24.
        if (SpUtils.getBoolean(getActivity(), "TaskIsVoice", false)) {
            isVoice = true;
            llTaskOftenLineVoiceClose.setVisibility(View.GONE);
            rlTaskOftenLineVoiceOpen.setVisibility(View.VISIBLE);
            tvTaskOftenLineVoiceOpenOrClose.setText("关闭常跑路线播报");
        } else {
            isVoice = false;
            llTaskOftenLineVoiceClose.setVisibility(View.VISIBLE);
            rlTaskOftenLineVoiceOpen.setVisibility(View.GONE);
            tvTaskOftenLineVoiceOpenOrClose.setText("开启常跑路线播报");
        }
        tvTaskOftenLineVoiceOpenOrClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Returns early when the certification check fails, so isVoice, the preference and
                // the server all stay unchanged.
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                // Each branch flips the state, shows the matching panel and stores the new value
                // in the preference. It then posts 23 for closing or 24 for opening, and sends the
                // new value to the server with the user id. The server reply is not used to undo
                // the local change.
                if (isVoice) {
                    isVoice = false;
                    llTaskOftenLineVoiceClose.setVisibility(View.VISIBLE);
                    rlTaskOftenLineVoiceOpen.setVisibility(View.GONE);
                    tvTaskOftenLineVoiceOpenOrClose.setText("开启常跑路线播报");
                    SpUtils.putBoolean(getActivity(), "TaskIsVoice", false);
                    EventBus.getDefault().post(new LoginEventBean((byte) 23));
                    mPresenter.getTaskVoiceOpenOrCloseDate(mUserLoginBiz.readUserInfo().getUserId(),
                            false);
                } else {
                    isVoice = true;
                    llTaskOftenLineVoiceClose.setVisibility(View.GONE);
                    rlTaskOftenLineVoiceOpen.setVisibility(View.VISIBLE);
                    tvTaskOftenLineVoiceOpenOrClose.setText("关闭常跑路线播报");
                    SpUtils.putBoolean(getActivity(), "TaskIsVoice", true);
                    EventBus.getDefault().post(new LoginEventBean((byte) 24));
                    mPresenter.getTaskVoiceOpenOrCloseDate(mUserLoginBiz.readUserInfo().getUserId(),
                            true);
                }
            }
        });
    }

    private void initPartnerBannerListInterFace() {
        // Asks for the banners shown at the top. The same call runs again on pull-to-refresh, and
        // each successful reply replaces bannerList.
        mPresenter.getPartnerBannerListDate(mUserLoginBiz.readUserInfo().getUserId(), "3");
    }

    private void initRecycler() {
        // The recycler takes focus in touch mode. Its adapter wraps listDataVoice directly, so
        // changes made in place plus a notify call update the cards.
        listTaskOftenLineVoiceTop.setFocusableInTouchMode(true);
        listTaskOftenLineVoiceTop.requestFocus();
        goodListRclAdapter = new GoodListRclAdapter(getActivity(), listDataVoice);
        listTaskOftenLineVoiceTop.setAdapter(goodListRclAdapter);
        listTaskOftenLineVoiceTop.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initTaskOftenLineInterFace() {
        // Route list request used once at start. Later reloads go through
        // initTaskOftenLineInterFaceOnce.
        mPresenter.getTaskOftenLineListDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    private void initTaskOftenLineInterFaceOnce() {
        // Reload variant used by pull-to-refresh, delete success and event 122. Its result is
        // expected in the same list callback as the first load.
        mPresenter.getTaskOftenLineOnceDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    private void initViews() {
        // linesAdapter reads listData, so the position passed to onEditItemClick indexes listData
        // directly.
        linesAdapter = new LvLinesAdapter(getContext(), listData, this);
        listLine.setAdapter(linesAdapter);
        linesAdapter.setNavigationListening(new LvLinesAdapter.OnLvLinesClickListening() {
            @Override
            public void onEditItemClick(View view, int position) {
                Intent intentAdd = new Intent(getContext(), TaskLineAddActivity.class);
                // The edit screen gets the same addType "0" as the add buttons, plus the selected
                // route under dataOftenLineBean. The cast requires TaskOftenLineListBean to be
                // Parcelable.
                intentAdd.putExtra("dataOftenLineBean", (Parcelable) listData.get(position));
                intentAdd.putExtra("addType", "0");
                startActivity(intentAdd);
            }

            @Override
            public void onDeleteItemClick(View view, String detailId) {
                // The row stays on screen until getDeleteTaskOftenLineSuc reloads the list. A
                // failure only shows a toast.
                mPresenter.getDeleteTaskOftenLineDate(detailId);
            }

            @Override
            public void onChangeOnOffClick(View view, String detailId, boolean onOrOff) {
                // Nothing reloads after the switch; getTaskOftenLineChangeOnOffSuc is empty, so
                // the row keeps whatever state the adapter shows.
                mPresenter.getTaskOftenLineChangeOnOffDate(detailId, onOrOff);
            }
        });
        // Both add buttons run the certification check first, then the 10-route limit in
        // initAddOftenLineClick.
        tvOftenLineAddLine.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                initAddOftenLineClick();
            }
        });
        tvOftenLineAddLineBottom.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                    return;
                }
                initAddOftenLineClick();
            }
        });
        refreshReturnLines.setColorSchemeColors(getResources().getColor(R.color.blue_icon),
                getResources().getColor(R.color.yellow_40),
                getResources().getColor(R.color.red_160));
        refreshReturnLines.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared at once, before the two requests return. Routes come back
                // through the list callback and banners through the banner callback.
                refreshReturnLines.setRefreshing(false);
                initTaskOftenLineInterFaceOnce();
                initPartnerBannerListInterFace();
            }
        });
    }

    private void initAddOftenLineClick() {
        // With 9 routes loaded the add screen opens; at 10 or more the limit toast shows instead.
        // Before the first response pageSize is 0, so adding is allowed.
        if (pageSize < 10) {
            Intent intentAdd = new Intent(getContext(), TaskLineAddActivity.class);
            intentAdd.putExtra("addType", "0");
            startActivity(intentAdd);
        } else {
            ToastUtils.showToast("最多添加10条路线");
        }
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
    public void getTaskOftenLineListSuc(List<TaskOftenLineListBean> listBean) {
        // A non-empty reply replaces listData, shows the count out of 10 and reveals the bottom
        // add button. An empty reply shows the no-data view and hides that button. A null reply
        // shows the no-data view but leaves pageSize and the bottom button as they were.
        if (listBean != null) {
            pageSize = listBean.size();
            if (listBean.size() > 0) {
                llNoData.setVisibility(View.GONE);
                llHavaData.setVisibility(View.VISIBLE);
                tvLinesnum.setText("我的常跑路线(" + listBean.size() + "/10)");
                // listData is replaced only on a non-empty reply. After the last route is deleted,
                // the old rows stay in the list, hidden behind the no-data view.
                listData.clear();
                listData.addAll(listBean);
                linesAdapter.notifyDataSetChanged();
                tvOftenLineAddLineBottom.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.VISIBLE);
                llHavaData.setVisibility(View.GONE);
                tvOftenLineAddLineBottom.setVisibility(View.GONE);
            }
        } else {
            llNoData.setVisibility(View.VISIBLE);
            llHavaData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTaskOftenLineListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean oftenLineBean) {
        // Reloads so the deleted route leaves the list and the count drops by one.
        showToast("已成功删除");
        initTaskOftenLineInterFaceOnce();
    }

    @Override
    public void getDeleteTaskOftenLineFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean) {

    }

    @Override
    public void getTaskOftenLineChangeOnOffFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean oftenLineBean) {

    }

    @Override
    public void getTaskVoiceOpenOrCloseFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean addTaskBean) {

    }

    @Override
    public void getAddTaskOftenLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean addTaskBean) {

    }

    @Override
    public void getUpdateTaskOftenLineFail(String msg) {

    }

    @Override
    public void getTaskReturnLineListSuc(List<TaskOftenLineListBean> listBean) {

    }

    @Override
    public void getTaskReturnLineListFail(String msg) {

    }

    @Override
    public void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean addTaskBean) {

    }

    @Override
    public void getAddTaskReturnLineFail(String msg) {

    }

    @Override
    public void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean addTaskBean) {

    }

    @Override
    public void getUpdateTaskReturnLineFail(String msg) {

    }

    @Override
    public void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean returnLineBean) {

    }

    @Override
    public void getDeleteTaskReturnLineFail(String msg) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean) {

    }

    @Override
    public void getTaskReturnLineChangeOnOffFail(String msg) {

    }

    /**
     * Binds goods cards from listDataVoice. As an inner class it uses the fragment's mContext,
     * mUserLoginBiz, phone and startActivityForResult, so it only works attached to this fragment.
     */
    public class GoodListRclAdapter extends RecyclerView.Adapter<GoodListRclAdapter.ViewHolder> {

        /**
         * The same list object as listDataVoice; the constructor keeps the reference rather than
         * copying it.
         */
        private List<FindGoodsListBean> dataList;
        Context context;

        public GoodListRclAdapter(Context context, List<FindGoodsListBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .find_goods_item_task_voice_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {


            // datas is final so the click listeners set below act on the item bound now, not on
            // whatever the recycled holder shows later.
            final FindGoodsListBean datas = dataList.get(position);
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


            tv_fh.setText(MyTextUtils.getPlace(datas.getSenderAddr()));

            tv_xh.setText(MyTextUtils.getPlace(datas.getReceiverAddr()));

            tv_name.setText(datas.getConsignorName());

            tv_goodsname.setText(datas.getCargoName());

            tv_weight.setText(datas.getCargoWeightVolume());

            tv_car_length.setText(datas.getCarLength());

            tv_car_type.setText(datas.getCarType());

            tv_time_before.setText(datas.getCreateTime());

            tv_zh_time.setText(datas.getPlanLoadTime());

            tv_zx_type.setText(datas.getLoadAndUnloadNum());

            tv_item_find_goods_money_type.setText(datas.getValuationTypeDesc());

            // An empty distance hides its row with INVISIBLE rather than GONE, so the card keeps
            // its width and the views beside it do not shift.
            if (!StringUtils.isEmpty(datas.getDistance())) {
                ll_item_find_goods_distance.setVisibility(View.VISIBLE);
                tv_distance.setText(datas.getDistance());

            } else {
                ll_item_find_goods_distance.setVisibility(View.INVISIBLE);
            }

            tv_deal_number.setText("交易 " + datas.getTradesCount());

            tv_goodrate.setText("好评率 " + datas.getGoodRate());

            //未填写时不显示价格
            if (!StringUtils.isEmpty(datas.getExpectedPrice())) {
                ll_item_find_goods_money.setVisibility(View.VISIBLE);

                // freightType "2" replaces the number with fixed text, even though a price is
                // present.
                if ("2".equals(datas.getFreightType())) {
                    tv_item_find_goods_money.setText("面议");

                } else {

                    String valuationType = datas.getValuationType();

                    // Type "1" and any unknown value add the per-trip suffix, while "2", "3" and
                    // "4" show the bare price. For example, price 500 with type "3" shows ¥500,
                    // and with type "1" it shows ¥500 followed by the suffix.
                    switch (valuationType) {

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
                ll_item_find_goods_money.setVisibility(View.INVISIBLE);
            }


            tv_goods_type.setText(datas.getOrderCatalogDesc());

            // status badge depends on the display status
            holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
            if (!StringUtils.isEmpty(datas.getDisplayStatus())) {
                // Badges: "1" hides it, "2" and "3" show their images. Any other value, or an
                // empty one, also hides it.
                switch (datas.getDisplayStatus()) {
                    case "1":
                        holder.iv_item_find_goods_status.setVisibility(View.INVISIBLE);
                        break;
                    case "2":
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap
                                .iv_item_find_goods_status_yjd);
                        break;
                    case "3":
                        holder.iv_item_find_goods_status.setVisibility(View.VISIBLE);
                        holder.iv_item_find_goods_status.setImageResource(R.mipmap
                                .iv_item_find_goods_status_zpdd);
                        break;
                }
            }

            // Only items whose clickStatus is "1" can be called; any other value shows the
            // already-taken toast.
            iv_call_driver.setOnClickListener(new SafeClickListener() {

                @Override
                public void safeClick(View v) {
                    if ("1".equals(datas.getClickStatus())) {
                        // For consignorType "1" the server is asked first whether the driver must
                        // supply more documents. Every other consignor type goes straight to the
                        // call prompt.
                        if ("1".equals(datas.getConsignorType())) {

                            // A new Retrofit instance is built on each click with only the base
                            // URL. With no converter the reply is a raw ResponseBody, which is
                            // then parsed by hand with Gson.
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl(ApiService.BASE_URL)
                                    .build();
                            ApiService api = retrofit.create(ApiService.class);
                            // Sends the stored access token with a Bearer prefix, the user id and
                            // the order id of the tapped card.
                            api.getQueryNeedSupplement("Bearer " + UserLoginBiz.getInstance
                                            (BaseApplication.getContext()).readUserInfo
                                            ().getAccess_token(), mUserLoginBiz.readUserInfo().getUserId(),

                                    datas.getOrderId()).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, final
                                Response<ResponseBody> response) {
                                    // A null body ends the click silently, with no toast and no
                                    // popup.
                                    if (response.body() != null) {
                                        try {
                                            String body = response.body().string();
                                            // Only the data field of the general wrapper is read,
                                            // and it alone picks the popup below.
                                            String data = new Gson().fromJson(body,
                                                    StringGeneralBean.class).getData();

                                            // A null data field from the server matches no case.
                                            switch (data == null ? "" : data) {

                                                case "1": //补充资料

                                                    // Two-button popup: the confirm side opens the
                                                    // supplement screen and then dismisses it, and the
                                                    // cancel side only dismisses it.
                                                    PopWindowUtil.getInstance()
                                                            .showPopupWindowTitleInfoLeftRight
                                                                    (mContext, "补充资料", "此货源对司机和车辆的证" +
                                                                                    "件信息有要求，请及时补充资料？", "L",
                                                                            "放弃补充资料", "#9E9E9E", "去补充资料",

                                                                            "#18C349", 2, 14,
                                                                            new PopWindowUtil
                                                                                    .OnPopupWindowTitleInfoLeftRightCountersignListener() {
                                                                                @Override
                                                                                public void countersign(PopupWindow
                                                                                                                popupWindow) {
                                                                                    ActivityUtils.startActivity(MineAdditionalInformationCertificationActivity.class);
                                                                                    popupWindow.dismiss();

                                                                                }

                                                                                @Override
                                                                                public void cancelersign(PopupWindow
                                                                                                                 popupWindow) {
                                                                                    popupWindow.dismiss();
                                                                                }
                                                                            });

                                                    break;

                                                case "2": //待审核

                                                    // One-button popup inflated from a layout; its OK
                                                    // button only closes it.
                                                    View popview = View.inflate(mContext,
                                                            R.layout
                                                                    .pop_certification_zz_shz,
                                                            null);


                                                    final PopupWindow pop = PopWindowUtil.getInstance()
                                                            .showPopupWindow(mContext, popview);
                                                    TextView am_sure = popview.findViewById(R.id.pop_tv_ok);

                                                    am_sure.setOnClickListener(new SafeClickListener() {
                                                        @Override
                                                        public void safeClick(View view) {
                                                            pop.dismiss();

                                                        }
                                                    });

                                                    break;
                                                case "3"://打电话

                                                    // Same call prompt as the other consignor types; it
                                                    // is reached only after the server check returns
                                                    // "3".
                                                    PopWindowUtil.getInstance().showPopupCallWindow
                                                            (context, "您即将拨打该货主的电话",
                                                                    new
                                                                            PopWindowUtil.OnCountersignListener() {
                                                                        @Override
                                                                        public void countersign
                                                                                () {
                                                                            // phone is a fragment field because call() runs
                                                                            // later through the permission dispatcher and takes
                                                                            // no arguments. It is reset, then decrypted from the
                                                                            // card's stored number with the fixed key and IV.
                                                                            phone = "";
                                                                            phone =
                                                                                    AesUtils.decrypt


                                                                                            (datas.getConsignorPhone
                                                                                                            (),
                                                                                                    AesUtils.KEY,
                                                                                                    AesUtils.IV);
                                                                            // callWithCheck runs call() at once when CALL_PHONE
                                                                            // is already granted. Otherwise it asks for the
                                                                            // permission, possibly after showCallPhone explains
                                                                            // why.
                                                                            OftenLineFragmentPermissionsDispatcher.callWithCheck
                                                                                    (OftenLineFragment.this);
                                                                        }
                                                                    });

                                                    break;
                                                default:
                                                    break;
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            // Reading the body string can throw IOException. That
                                            // case gets the same network toast as a failed
                                            // request.
                                            ToastUtils.showToast("网络异常，请稍后重试");
                                        }

                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // Transport failures, such as no connection, end with a toast
                                    // and no popup.
                                    ToastUtils.showToast("网络异常，请稍后重试");

                                }
                            });
                        } else {
                            PopWindowUtil.getInstance().showPopupCallWindow(context, "您即将拨打该货主的电话", new PopWindowUtil.OnCountersignListener() {
                                @Override
                                public void countersign() {
                                    phone = "";
                                    // Direct path for consignor types other than "1": no server
                                    // check, just the prompt, then decrypt and call.
                                    phone = AesUtils.decrypt(datas.getConsignorPhone(), AesUtils.KEY, AesUtils.IV);
                                    OftenLineFragmentPermissionsDispatcher.callWithCheck(OftenLineFragment.this);
                                }
                            });

                        }

                    } else {
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");

                    }


                }
            });

            // The default head image serves as both the placeholder and the error image, so a card
            // with a missing avatar still shows a face.
            GlideLoaderUtil.showImgWithIcon(mContext,datas.getConsignorAvatar(),R.mipmap.ic_default_head,R.mipmap.ic_default_head,iv_driver);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening a detail screen needs the same certification check as the route
                    // buttons.
                    if (!UserCertificationUtils.getInstance().certificationStatus(getActivity())) {
                        return;
                    }

                    if ("1".equals(datas.getClickStatus())) {

                        Intent intentHopeVoice = new Intent(getActivity(), FindGoodsDetailActivity
                                .class);


                        // The order id is taken from listDataVoice at the bound position rather
                        // than from the captured datas.
                        intentHopeVoice.putExtra("orderId",
                                listDataVoice.get(position).getOrderId());
                        // Opens the detail screen for a result, using FindGoodFragment's request
                        // code.
                        startActivityForResult(intentHopeVoice, FindGoodFragment
                                .REQUEST_FOR_TAKE_ORDER);

                    } else {
                        ToastUtils.showToast("该货源已被其他司机承运，看看其他货源吧");

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so after event 26 it matches the number of stored goods.
            return dataList.size();
        }

        /**
         * Each view on a card is looked up once, when its holder is created, and reused on every
         * rebind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_fh;
            TextView tv_xh;
            TextView tv_name;
            TextView tv_flag;
            TextView tv_car_length;
            TextView tv_weight;
            TextView tv_car_type;
            TextView tv_goodsname;
            TextView tv_zh_time;
            TextView tv_zx_type;
            TextView tv_deal_number;
            TextView tv_goodrate;
            RoundedImageView iv_driver;
            ImageView iv_call_driver;
            TextView tv_goods_type;
            TextView tv_item_find_goods_money;
            TextView tv_time_before;
            TextView tv_item_find_goods_money_type;
            LinearLayout ll_item_find_goods_money;
            ImageView iv_item_find_goods_status;

            LinearLayout ll_item_find_goods_distance;
            TextView tv_distance;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_item_find_goods_status = (ImageView) itemView.findViewById(R.id
                        .iv_item_find_goods_status);
                tv_fh = (TextView) itemView.findViewById(R.id.tv_fh);
                tv_xh = (TextView) itemView.findViewById(R.id.tv_xh);
                ll_item_find_goods_money = itemView.findViewById(R.id.ll_item_find_goods_money);
                tv_item_find_goods_money_type = itemView.findViewById(R.id
                        .tv_item_find_goods_money_type);
                tv_item_find_goods_money = itemView.findViewById(R.id.tv_item_find_goods_money);
                iv_driver = itemView.findViewById(R.id.iv_driver);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_car_length = (TextView) itemView.findViewById(R.id.tv_car_length);
                tv_weight = (TextView) itemView.findViewById(R.id.tv_weight);
                tv_goods_type = (TextView) itemView.findViewById(R.id.tv_goods_type);
                tv_car_type = (TextView) itemView.findViewById(R.id.tv_car_type);
                tv_goodsname = itemView.findViewById(R.id.tv_goodsname);
                tv_zh_time = itemView.findViewById(R.id.tv_zh_time);
                tv_zx_type = (TextView) itemView.findViewById(R.id.tv_zx_type);
                tv_deal_number = (TextView) itemView.findViewById(R.id.tv_deal_number);
                tv_goodrate = (TextView) itemView.findViewById(R.id.tv_goodrate);
                iv_call_driver = itemView.findViewById(R.id.iv_call_driver);
                tv_flag = (TextView) itemView.findViewById(R.id.tv_flag);
                tv_time_before = itemView.findViewById(R.id.tv_time_before);

                ll_item_find_goods_distance = itemView.findViewById(R.id.ll_item_find_goods_distance);
                tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);

            }
        }
    }

    /**
     * Consignor number written by the call prompts just before callWithCheck, and read by call()
     * when it runs.
     */
    private String phone = "";

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void call() {
        // Uses the CALL action, which dials at once and needs CALL_PHONE; the DIAL action would
        // only open the dialer.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);

    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showCallPhone(PermissionRequest request) {

        // One-button popup whose callback proceeds the request, which makes the system permission
        // dialog appear.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", request::proceed);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the dispatcher so call() runs once the grant arrives.
        OftenLineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the frame animation started in initView once the view is torn down. The null check
        // covers a view destroyed before initView ran.
        if (levelAnima != null) {
            levelAnima.stop();
        }

    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> listBanner) {
        // A non-empty reply replaces bannerList and rebinds the banner. A null or empty reply
        // hides the banner entirely.
        if (listBanner != null&&listBanner.size()>0) {
            syBanner.setVisibility(View.VISIBLE);
            bannerList.clear();
            bannerList.addAll(listBanner);
            // Both listeners index bannerList by the banner position, so the list is filled before
            // setBannerData is called.
            syBanner.setOnItemClickListener((banner, model, view, position) -> {
                BannerListBean bannerListBean=bannerList.get(position);
                BannerClickUtils.goBannerClickActivity(getActivity(),bannerListBean);
            });
            syBanner.loadImage((banner, model, view, position) -> {
                RoundedImageView sdvBanner = (RoundedImageView) view;
                Glide.with(mContext).load(bannerList.get(position).getLinkUrl()).into(sdvBanner);
            });
            // Auto-play only when there are two or more banners. For example, with 1 banner it
            // stays still, and with 3 it rotates.
            syBanner.setAutoPlayAble(bannerList.size() > 1);
            syBanner.setIsClipChildrenMode(true);
            syBanner.setBannerData(R.layout.layout_fresco_imageview, bannerList);
        } else {
            syBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPartnerBannerListFail(String msg) {
        showToast(msg);
    }
    /**
     * Declared last but created with the instance, so it exists before any banner callback uses
     * it.
     */
    List<BannerListBean> bannerList = new ArrayList<>();

}
