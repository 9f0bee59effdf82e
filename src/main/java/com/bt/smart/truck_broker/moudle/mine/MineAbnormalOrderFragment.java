/*
 * Shows a paged list of order records fetched through the presenter for the logged-in driver,
 * filtered by a type string from the fragment arguments, and lets the user open a record's
 * details, call its contact or cancel it. initView registers for events, reads the type, builds
 * the adapter and requests page 1. Refresh, load-more, a matching login event and a successful
 * cancel all go through initInterFace and share the page counter. The presenter answers through
 * getMineAbnormalOrderSuc, which replaces the list on page 1 and appends otherwise, or through
 * getMineAbnormalOrderFail, which rolls the counter back. listData is shared by the adapter, the
 * item-click handler and these callbacks.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseFragment;
import com.bt.smart.truck_broker.moudle.mine.bean.MineAbnormalOrderBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineAbnormalOrderPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineAbnormalOrderView;
import com.bt.smart.truck_broker.moudle.order.bean.CancelAbnormalBean;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.LabelUtil;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ShowCallUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.TimeUtil;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 异常订单
 */
public class MineAbnormalOrderFragment extends BaseFragment<MineAbnormalOrderPresenter> implements MineAbnormalOrderView {
    /**
     * Filled by the binding class when the fragment's view is bound; null before that and after
     * unbind.
     */
    @BindView(R.id.abnormal_order_refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_abnormal_order)
    ScrollListView listAbnormalOrder;
    @BindView(R.id.ll_null_abnormal_order)
    LinearLayout llNullAbnormalOrder;

    /**
     * Backing list for the adapter and for item-click lookups; page 1 results replace its contents
     * and later pages are appended.
     */
    private List<MineAbnormalOrderBean> listData = new ArrayList<>();
    private CommonAdapter<MineAbnormalOrderBean> listAdapter = null;
    /**
     * Argument key under which the caller stores the list type; the value is also sent with each
     * request and forwarded to the details screen.
     */
    public static String TYPE = "type";
    private String type;
    /**
     * One-based number of the most recent page requested; refresh resets it to 1 and load-more
     * increments it before the request is sent.
     */
    private int page = 1;
    /**
     * Page size sent with every request; pageSize + "" yields its current value as text, e.g.
     * "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);
    /**
     * Popup from the most recent cancel tap; the cancel callback dismisses whichever popup is
     * stored here once the server accepts the cancel.
     */
    PopupWindow windowAbnormal;


    /**
     * Runs on the main thread via EventBus; only a login event with status 124 reloads from page
     * 1, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 124) {
            page = 1;
            initInterFace();
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_abnormal_order;
    }

    @Override
    protected MineAbnormalOrderPresenter getPresenter() {
        return new MineAbnormalOrderPresenter(this);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so initView must run only once
        // per fragment instance.
        EventBus.getDefault().register(this);
        // The arguments must be present and must carry a TYPE value, because the button switch in
        // convert dereferences type.
        type = getArguments().getString(TYPE);
        // The adapter is created before the first request, so the success callback always has a
        // listAdapter to update.
        initListView();
        initInterFace();
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes immediately rather than when the response arrives; the
                // reload then runs on its own.
                refresh.finishRefresh();
                page = 1;
                initInterFace();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request; if that request fails,
                // getMineAbnormalOrderFail steps it back so the next load-more asks for the same
                // page.
                refresh.finishLoadMore();
                page++;
                initInterFace();
            }
        });
    }

    /**
     * Reads the token and driver id from the stored login on every call, so a changed login
     * applies to the next request; the stored user must have a registered driver, and page and
     * pageSize are sent as strings.
     */
    private void initInterFace() {
        mPresenter.getMineAbnormalOrderDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), type, page + "", pageSize + "");
    }


    private void initListView() {
        // convert runs for each row as it is shown and receives that row's bean, so listeners and
        // texts are set from the current item every time.
        listAdapter = new CommonAdapter<MineAbnormalOrderBean>(getActivity(), listData, R.layout.item_frag_mine_abnormal_order) {
            @Override
            public void convert(ComViewHolder holder, MineAbnormalOrderBean datas) {
                TextView tvOrderNumber = holder.getView(R.id.tv_abnormal_order_number);
                //发货地点，时间，城市及详细地址
                TextView tvFh = holder.getView(R.id.tv_abnormal_order_fh);
                TextView tvFhTime = holder.getView(R.id.tv_abnormal_order_fh_time);
                TextView tvFhAddress = holder.getView(R.id.tv_abnormal_order_fh_address);
                //卸货地点，时间，城市及详细地址
                TextView tvXh = holder.getView(R.id.tv_abnormal_order_xh);
                TextView tvXhTime = holder.getView(R.id.tv_abnormal_order_xh_time);
                TextView tvXhAddress = holder.getView(R.id.tv_abnormal_order_xh_address);
                //专线名称
                RoundedImageView ivDriver = holder.getView(R.id.iv_abnormal_order_driver);
                TextView tvName = holder.getView(R.id.tv_abnormal_order_name);
                //车型，车长
                TextView tvCarModel = holder.getView(R.id.tv_abnormal_order_carModel);
                TextView tvCarLength = holder.getView(R.id.tv_abnormal_order_car_length);
                //货物名称
                TextView tvGoodsName = holder.getView(R.id.tv_abnormal_order_goodsname);
                //使用车型  整车
                TextView tvUseCarType = holder.getView(R.id.tv_abnormal_order_useCarType);

                TextView tvZxType = holder.getView(R.id.tv_abnormal_order_zxType);

                //货物质量
                TextView tvWeight = holder.getView(R.id.tv_abnormal_order_weight);
                //默认状态
                TextView tvCxyc = holder.getView(R.id.tv_abnormal_order_bottom_cxyc);  //撤销异常（type=1）
                TextView tvCall = holder.getView(R.id.tv_abnormal_order_bottom_call);//联系电话（type=1,2,3都有此按钮）


                // An empty order number clears the text, so a reused row does not keep another
                // record's number.
                if (!StringUtils.isEmpty(datas.getExceno())) {
                    tvOrderNumber.setText("异常订单号："+datas.getExceno());
                } else {
                    tvOrderNumber.setText("");
                }


                if (!StringUtils.isEmpty(datas.getCfd())) {
                    tvFh.setText(MyTextUtils.getPlace(datas.getCfd()));
                }

                tvFh.setText(MyTextUtils.getPlace(datas.getCfd()));
                tvXh.setText(MyTextUtils.getPlace(datas.getMdd()));
                // Loading and unloading times are converted to display text by TimeUtil before
                // being shown.
                tvFhTime.setText(TimeUtil.changeFormatTime2ShowTime(datas.getZhtime()));
                tvXhTime.setText(TimeUtil.changeFormatTime2ShowTime(datas.getXhtime()));
                tvCarModel.setText(datas.getCartype());
                tvCarLength.setText(LabelUtil.getCarLength(datas.getCarlength()));
                tvGoodsName.setText(datas.getGoodsname());
                tvName.setText(datas.getCompany_lxr());
                // The detailed address is shown only when the formatted place contains no "/".
                if (!MyTextUtils.getPlace(datas.getCfd()).contains("/")) {
                    tvFhAddress.setText(datas.getZh_faddress());
                } else {
                    tvFhAddress.setText("");
                }
                if (!MyTextUtils.getPlace(datas.getMdd()).contains("/")) {
                    tvXhAddress.setText(datas.getXh_faddress());
                } else {
                    tvXhAddress.setText("");
                }
                tvZxType.setText(datas.getZx_type());
                // Combines both weight values and both volume values into a single label through
                // LabelUtil.
                tvWeight.setText(LabelUtil.getWeightVolume(datas.getFweight(), datas.getFweight1(), datas.getFvolume(), datas.getFvolume1()));

                // The literal 整车 selects the normal background with the #18C349 text colour; any
                // other value, including null, gets the alternate background with white text.
                if ("整车".equals(datas.getUse_cartype())) {
                    tvUseCarType.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_nomal));
                    tvUseCarType.setText(datas.getUse_cartype());
                    tvUseCarType.setTextColor(Color.parseColor("#18C349"));

                } else {
                    tvUseCarType.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_pc));
                    tvUseCarType.setText(datas.getUse_cartype());
                    tvUseCarType.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // The default head icon serves as both the placeholder and the error image, so a
                // missing or failing URL still shows an avatar.
                GlideLoaderUtil.showImgWithIcon(mContext, datas.getFheadpic(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, ivDriver);
                //撤销异常
                tvCxyc.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        View popView = View.inflate(mContext, R.layout.mine_pop_cancel_abnormal, null);
                        // The popup goes into the shared field so the network callback can dismiss
                        // it after a successful cancel.
                        windowAbnormal = PopWindowUtil.getInstance().showPopupWindow(getActivity(), popView);
                        popView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> windowAbnormal.dismiss());
                        // Confirming sends the cancel request but leaves the popup open; it closes
                        // only when the server answers with respCode "0".
                        popView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> initCancelAbnormalDate(UserLoginBiz.getInstance(getContext()).readUserInfo().getToken(), datas.getExceId()));
                    }
                });
                //联系电话
                tvCall.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        ShowCallUtil.showCallDialog(mContext, datas.getFmobile());
                    }
                });
                //按钮展示问题
                switch (type){
                    case "1":
                        tvCxyc.setVisibility(View.VISIBLE);
                        tvCall.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                    case "3":
                        tvCxyc.setVisibility(View.GONE);
                        tvCall.setVisibility(View.VISIBLE);
                        break;
                 }
            }
        };
        listAbnormalOrder.setAdapter(listAdapter);
        // position serves directly as an index into listData, the same items the adapter shows.
        listAbnormalOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details screen receives the order, driver, driver-order and exceId values of
                // the tapped row along with this list's type.
                Intent intent = new Intent(getContext(), MineAbnormalOrderDetailsActivity.class);
                intent.putExtra("orderId", listData.get(position).getOrder_id());
                intent.putExtra("driver_id", listData.get(position).getDriver_id());
                intent.putExtra("driverorderid", listData.get(position).getDriverorderid());
                intent.putExtra("exceId", listData.get(position).getExceId());

                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    /**
     * 撤销异常
     */
    private void initCancelAbnormalDate(String token, String exceId) {
        // The token goes in the X-AUTH-TOKEN header; the id is sent both as a path segment and as
        // the body field "id".
        RequestParamsFM headers2 = new RequestParamsFM();
        headers2.put("X-AUTH-TOKEN", token);
        RequestParamsFM bodyParams = new RequestParamsFM();
        bodyParams.put("id", exceId);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.UNDOEXCEORDER + "/" + exceId, headers2, bodyParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }
            @Override
            public void onSuccess(int code, String json) {
                // Any HTTP status other than 200 only shows the code and leaves the popup and list
                // unchanged.
                if (200 != code) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                CancelAbnormalBean cancelAbnormalBean = new Gson().fromJson(json, CancelAbnormalBean.class);
                // On respCode "0" the list reloads from page 1 so it reflects the server's state
                // after the cancel; otherwise the server's message is shown.
                if ("0".equals(cancelAbnormalBean.getRespCode())) {
                    windowAbnormal.dismiss();
                    showToast("异常撤销成功");
                    page = 1;
                    initInterFace();
                } else {
                    ToastUtils.showToast(cancelAbnormalBean.getMessage());
                }
            }
        });
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineAbnormalOrderSuc(List<MineAbnormalOrderBean> data) {
        // Only the first page chooses between the list and the empty-state view. For example, page
        // 1 with 0 items shows the empty view, while page 2 with 0 items keeps the current rows
        // visible.
        if (page == 1) {
            listData.clear();
            if (data.size() < 1) {
                listAbnormalOrder.setVisibility(View.GONE);
                llNullAbnormalOrder.setVisibility(View.VISIBLE);
            } else {
                listAbnormalOrder.setVisibility(View.VISIBLE);
                llNullAbnormalOrder.setVisibility(View.GONE);
            }
        }
        listData.addAll(data);
        // After appending, the whole backing list is handed back to the adapter.
        listAdapter.upDataList(listData);
    }

    @Override
    public void getMineAbnormalOrderFail(String msg) {
        // Rolls page back so the failed page is requested again: a failed page 3 returns page to
        // 2, and the next load-more asks for 3. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        showToast(msg);
    }
}
