/*
 * Shows one order exception record and lets the current user act on it. initView reads orderId,
 * exceptionId and intentType from the launching Intent and asks the presenter for the details.
 * getOrderExceptionDetailsSuc then fills the order card, the image grid and the bottom buttons,
 * and starts a once-per-second countdown toward the record's limit time. An empty intentType
 * selects handling mode, with action buttons and the countdown; any other value gives a read-only
 * view. Each action goes through the presenter, and its success callback posts a LoginEventBean
 * with status 109 and closes the screen, which the EventBus subscriber here also answers by
 * finishing.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.order.adapter.OrderNewExceptionFeedBackDisposeImgAdapter;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderExceptionPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 异常反馈
 */
public class OrderNewExceptionFeedBackDisposeActivity extends BaseActivitys<OrderExceptionPresenter> implements OrderExceptionView {
    @BindView(R.id.tv_exception_feedback_dispose_djs)
    TextView tvExceptionFeedbackDisposeDjs;
    /**
     * Digit views for the countdown; the handler rewrites hour, minute and second on every tick.
     */
    @BindView(R.id.tv_home_hour)
    TextView tv_home_hour;
    @BindView(R.id.tv_home_min)
    TextView tv_home_min;
    @BindView(R.id.tv_home_second)
    TextView tv_home_second;
    /**
     * Made visible only in handling mode while the limit time is still ahead; otherwise it is made
     * INVISIBLE, which keeps its space in the layout.
     */
    @BindView(R.id.ll_exception_feedback_dispose_djs)
    LinearLayout llExceptionFeedbackDisposeDjs;

    @BindView(R.id.tv_exception_feedback_dispose_yc_time)
    TextView tvExceptionFeedbackDisposeYcTime;
    @BindView(R.id.tv_exception_feedback_dispose_tsy)
    TextView tvExceptionFeedbackDisposeTsy;
    @BindView(R.id.tv_exception_feedback_dispose_order_num)
    TextView tvExceptionFeedbackDisposeOrderNum;
    @BindView(R.id.tv_item_order_list_status)
    ImageView tvItemOrderListStatus;

    @BindView(R.id.tv_item_order_list_fh_area)
    TextView tvItemOrderListFhArea;
    @BindView(R.id.tv_item_order_list_fh_address)
    TextView tvItemOrderListFhAddress;
    @BindView(R.id.tv_item_order_list_fh_time)
    TextView tvItemOrderListFhTime;

    @BindView(R.id.tv_item_order_list_xh_area)
    TextView tvItemOrderListXhArea;
    @BindView(R.id.tv_item_order_list_xh_address)
    TextView tvItemOrderListXhAddress;
    @BindView(R.id.tv_item_order_list_xh_time)
    TextView tvItemOrderListXhTime;

    @BindView(R.id.tv_exception_feedback_dispose_phone)
    TextView tvExceptionFeedbackDisposePhone;
    @BindView(R.id.tv_exception_feedback_dispose_ssly)
    TextView tvExceptionFeedbackDisposeSsly;
    @BindView(R.id.recycler_exception_feedback_dispose)
    RecyclerView recyclerExceptionFeedbackDispose;

    /**
     * Bottom action bar, shown only in handling mode; its child buttons are shown, hidden or
     * disabled according to user type and exception status.
     */
    @BindView(R.id.ll_exception_feedback_dispose_bottom)
    LinearLayout ll_exception_feedback_dispose_bottom;
    /**
     * This view and the one bound below replace the bottom bar in read-only mode and are hidden in
     * handling mode.
     */
    @BindView(R.id.tv_exception_feedback_dispose_big_tsy)
    ImageView iv_exception_feedback_dispose_big_tsy;
    @BindView(R.id.tv_exception_feedback_dispose_bottom_sqptjr)
    TextView tvExceptionFeedbackDisposeBottomSqptjr;
    @BindView(R.id.tv_exception_feedback_dispose_bottom_xgsq)
    TextView tvExceptionFeedbackDisposeBottomXgsq;
    @BindView(R.id.tv_exception_feedback_dispose_bottom_cxsq)
    TextView tvExceptionFeedbackDisposeBottomCxsq;
    @BindView(R.id.tv_exception_feedback_dispose_bottom_jj)
    TextView tvExceptionFeedbackDisposeBottomJj;
    @BindView(R.id.tv_exception_feedback_dispose_bottom_agree)
    TextView tvExceptionFeedbackDisposeBottomAgree;
    @BindView(R.id.tv_exception_feedback_dispose_big_mb)
    TextView tv_exception_feedback_dispose_big_mb;

    /**
     * Built anew on every details response from the record's exception image list.
     */
    private OrderNewExceptionFeedBackDisposeImgAdapter mSelectImgsAdapter;
    /**
     * Supplies the logged-in user id, which is sent with the details request and with every action
     * request.
     */
    UserLoginBiz mUserLoginBiz;

    /**
     * Defaults that initView overwrites from the Intent; getStringExtra gives null when an extra
     * is absent.
     */
    private String orderId = "";
    private String exceptionId = "";
    /**
     * Mode switch: empty selects handling mode with actions and countdown, any other value a
     * read-only details view; no specific value is ever compared.
     */
    private String intentType = "";


    /**
     * Closes the screen on login status 109, the status this activity posts after any action
     * succeeds, so every subscriber reacting to 109 is notified, this one included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Compared as an int; the posting code builds the bean from a byte cast of 109, which
        // still equals 109.
        if (event.getLoginStatus() == 109) {
            finish();
        }
    }

    /**
     * Creates the presenter with this activity passed in as its view.
     */
    @Override
    protected OrderExceptionPresenter getPresenter() {
        return new OrderExceptionPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_new_exception_feedback_dispose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before the details request goes out, so a 109 event arriving while the
        // details load already closes this screen.
        EventBus.getDefault().register(this);//EventBus注册
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // Read before the title choice and the request below, which both depend on them.
        orderId = getIntent().getStringExtra("orderId");
        exceptionId = getIntent().getStringExtra("exceptionId");
        intentType = getIntent().getStringExtra("intentType");
        if (!StringUtils.isEmpty(intentType)) {
            setTitle("异常反馈详情");
        } else {
            setTitle("异常反馈处理");
        }
        // The rest of the screen is filled only when the details callback runs.
        initExceptionOrderInfoInterFace();
    }

    private void initExceptionOrderInfoInterFace() {
        // Sends orderId, the logged-in user id and exceptionId; the answer returns through
        // getOrderExceptionDetailsSuc or getOrderExceptionDetailsFail.
        mPresenter.getOrderExceptionDetailsDate(orderId, mUserLoginBiz.readUserInfo().getUserId(),exceptionId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate returns; the code in initView touches
        // none of them itself.
        ButterKnife.bind(this);
    }

    /**
     * Countdown clock in whole seconds: starttime begins at the current epoch second and gains one
     * per tick, endtime holds the parsed limit time, and their difference is the time shown.
     */
    int starttime;
    int endtime;
    /**
     * Set in onDestroy so the next tick returns without rescheduling, which ends the countdown
     * loop.
     */
    private boolean isdes;

    @Override
    public void getOrderExceptionDetailsSuc(OrderExceptionDetailsBean data) {
        // Countdown only in handling mode; if either time string is empty, the container keeps
        // whatever visibility the layout gives it.
        if (StringUtils.isEmpty(intentType)) {
            if (!StringUtils.isEmpty(data.getCreateTime()) && !StringUtils.isEmpty(data.getLimitTime())) {
                // Milliseconds divided by 1000 give seconds; endtime is compared to this value
                // directly, so both are treated on that scale.
                starttime = (int) (System.currentTimeMillis() / 1000);
                endtime = (int) StringUtils.getStringToDate(data.getLimitTime(), "yyyy-MM-dd HH:mm:ss");
                // Debug logs only; they do not affect the countdown.
                LogUtil.e("11111111a", StringUtils.getStringToDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + "aa");
                LogUtil.e("11111111b", System.currentTimeMillis() / 1000 + "bb");
                LogUtil.e("11111111c", StringUtils.getStringToDate(data.getLimitTime(), "yyyy-MM-dd HH:mm:ss") + "cc");
                // Example: a limit 3725 seconds ahead makes endtime exceed starttime, so the
                // container shows and ticking starts; a limit now or in the past hides the
                // container and the handler is never started.
                if (endtime > starttime) {//大于执行倒计时，否则不执行
                    llExceptionFeedbackDisposeDjs.setVisibility(View.VISIBLE);
                    startCounterDown();
                } else {
                    llExceptionFeedbackDisposeDjs.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            llExceptionFeedbackDisposeDjs.setVisibility(View.INVISIBLE);
        }


        tvExceptionFeedbackDisposeYcTime.setText(data.getCreateTime());
        tvExceptionFeedbackDisposeTsy.setText(data.getDescription());

        tvExceptionFeedbackDisposeOrderNum.setText("订单号：" + data.getOrderNo());

        tvItemOrderListFhArea.setText(data.getSenderAddr());
        tvItemOrderListFhAddress.setText(data.getSenderAddress());
        tvItemOrderListFhTime.setText(data.getMinPlanLoadTime());

        tvItemOrderListXhArea.setText(data.getReceiverAddr());
        tvItemOrderListXhAddress.setText(data.getReceiverAddress());
        tvItemOrderListXhTime.setText(data.getMaxPlanUnLoadTime());

        // Maps the order status code to a badge image; a code matching no case leaves the badge as
        // it was, and R sets the image rather than the background.
        switch (data.getOrderStatus()) {
            case "1":
            case "2":
            case "B":
            case "C":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ybj);
                break;
            case "3":
            case "4":
            case "D":
            case "E":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqy);
                break;
            case "5":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dzh);
                break;
            case "6":
            case "7":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_ysz);
                break;
            case "8":
            case "9":
            case "10":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dhzqr);
                break;
            case "11":
            case "13":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_yfyjs);
                break;
            case "12":
            case "14":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_ywc);
                break;
            case "H":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_badge_hzqx);
                break;
            case "I":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_dqx);
                break;
            case "J":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_yyz);
                break;
            case "Q":
                tvItemOrderListStatus.setBackgroundResource(R.mipmap.order_status_qdcg);
                break;
            case "R":
                tvItemOrderListStatus.setImageResource(R.mipmap.order_badge_yqx);
                break;
        }

        // Three images per row; the grid is rebound to a fresh adapter on each response.
        recyclerExceptionFeedbackDispose.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectImgsAdapter = new OrderNewExceptionFeedBackDisposeImgAdapter(R.layout.item_order_new_exception_feedback_dispose_img, data.getExImg());
        recyclerExceptionFeedbackDispose.setAdapter(mSelectImgsAdapter);

        tvExceptionFeedbackDisposePhone.setText(data.getPhone());
        tvExceptionFeedbackDisposeSsly.setText(data.getContent());

        // Handling mode: the action bar replaces the two large read-only views.
        if (StringUtils.isEmpty(intentType)) {
            ll_exception_feedback_dispose_bottom.setVisibility(View.VISIBLE);
            tv_exception_feedback_dispose_big_mb.setVisibility(View.GONE);
            iv_exception_feedback_dispose_big_tsy.setVisibility(View.GONE);

            // User type "1" gets the apply, update and revoke buttons; any other user type gets
            // apply, reject and agree.
            if ("1".equals(data.getUserType())) {
                tvExceptionFeedbackDisposeBottomSqptjr.setVisibility(View.VISIBLE);
                tvExceptionFeedbackDisposeBottomJj.setVisibility(View.GONE);
                tvExceptionFeedbackDisposeBottomXgsq.setVisibility(View.VISIBLE);
                tvExceptionFeedbackDisposeBottomCxsq.setVisibility(View.VISIBLE);
                tvExceptionFeedbackDisposeBottomAgree.setVisibility(View.GONE);
                // Exception status "2" greys out and disables apply and update, leaving revoke
                // usable for this user type.
                if ("2".equals(data.getExceptionStatus())) {
                    tvExceptionFeedbackDisposeBottomSqptjr.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                    tvExceptionFeedbackDisposeBottomSqptjr.setTextColor(Color.parseColor("#ffcccccc"));
                    tvExceptionFeedbackDisposeBottomSqptjr.setEnabled(false);
                    tvExceptionFeedbackDisposeBottomXgsq.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                    tvExceptionFeedbackDisposeBottomXgsq.setTextColor(Color.parseColor("#ffcccccc"));
                    tvExceptionFeedbackDisposeBottomXgsq.setEnabled(false);
                }
            } else {
                tvExceptionFeedbackDisposeBottomSqptjr.setVisibility(View.VISIBLE);
                tvExceptionFeedbackDisposeBottomJj.setVisibility(View.VISIBLE);
                tvExceptionFeedbackDisposeBottomXgsq.setVisibility(View.GONE);
                tvExceptionFeedbackDisposeBottomCxsq.setVisibility(View.GONE);
                tvExceptionFeedbackDisposeBottomAgree.setVisibility(View.VISIBLE);
                // With status "2" all three visible buttons are greyed out and disabled, so no
                // action remains for this user type.
                if ("2".equals(data.getExceptionStatus())) {
                    tvExceptionFeedbackDisposeBottomSqptjr.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                    tvExceptionFeedbackDisposeBottomSqptjr.setTextColor(Color.parseColor("#ffcccccc"));
                    tvExceptionFeedbackDisposeBottomSqptjr.setEnabled(false);
                    tvExceptionFeedbackDisposeBottomJj.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                    tvExceptionFeedbackDisposeBottomJj.setTextColor(Color.parseColor("#ffcccccc"));
                    tvExceptionFeedbackDisposeBottomJj.setEnabled(false);
                    tvExceptionFeedbackDisposeBottomAgree.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
                    tvExceptionFeedbackDisposeBottomAgree.setTextColor(Color.parseColor("#ffcccccc"));
                    tvExceptionFeedbackDisposeBottomAgree.setEnabled(false);
                }
            }
        } else {
            // Read-only mode hides the whole action bar; the listeners below are still attached
            // but cannot be reached.
            ll_exception_feedback_dispose_bottom.setVisibility(View.GONE);
            tv_exception_feedback_dispose_big_mb.setVisibility(View.VISIBLE);
            iv_exception_feedback_dispose_big_tsy.setVisibility(View.VISIBLE);
        }

        // Listeners are attached on every response and capture this response's data, so each
        // action uses its exception id; apply and reject send at once, while revoke and agree ask
        // for confirmation first.
        tvExceptionFeedbackDisposeBottomSqptjr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Sends the loaded exception id and the user id; the outcome returns through
                // getApplyPlatformSuc or getApplyPlatformFail.
                mPresenter.getApplyPlatformDate(data.getExceptionId(), mUserLoginBiz.readUserInfo().getUserId());
            }
        });

        tvExceptionFeedbackDisposeBottomJj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Sends the same two ids; the outcome returns through getRejectExceptionSuc or
                // getRejectExceptionFail.
                mPresenter.getRejectExceptionDate(data.getExceptionId(), mUserLoginBiz.readUserInfo().getUserId());
            }
        });

        tvExceptionFeedbackDisposeBottomXgsq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the reason screen in update mode with the order id, exception type value
                // and type title, each turned into a String by concatenation, under request code
                // 1000.
                Intent intent = new Intent(mContext, OrderNewExceptionAppealReasonActivity.class);
                intent.putExtra("exceptionType", "update");//修改
                intent.putExtra("orderId", "" + data.getOrderId());
                intent.putExtra("exceptionValue", "" + data.getExType());
                intent.putExtra("exceptionTitle", "" + data.getExTypeDesc());
                startActivityForResult(intent, 1000);
            }
        });

        tvExceptionFeedbackDisposeBottomCxsq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Confirm sends the revocation request and closes the popup; cancel only closes
                // it.
                PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(
                        OrderNewExceptionFeedBackDisposeActivity.this, "撤销异常", "确定要撤销异常反馈申请？",
                        "C",
                        "取消", "#9E9E9E",
                        "确认", "#18C349",
                        2, 14, new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                            @Override
                            public void countersign(PopupWindow popupWindow) {
                                mPresenter.getRevocationExceptionDate(data.getExceptionId(), mUserLoginBiz.readUserInfo().getUserId());
                                popupWindow.dismiss();
                            }

                            @Override
                            public void cancelersign(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
            }
        });

        tvExceptionFeedbackDisposeBottomAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The confirmation text warns that agreeing moves the contracted deposit to the
                // other party through the platform; only Confirm sends the agree request.
                PopWindowUtil.getInstance().showPopupWindowTitleInfoLeftRight(
                        OrderNewExceptionFeedBackDisposeActivity.this, "异常处理同意确认",
                        "如经核实，异常反馈属实，同意后签约时约定的保证金将通过平台打入到对方账户，请确认同意!!!", "L",
                        "取消", "#9E9E9E",
                        "确认", "#18C349",
                        2, 14, new PopWindowUtil.OnPopupWindowTitleInfoLeftRightCountersignListener() {
                            @Override
                            public void countersign(PopupWindow popupWindow) {
                                mPresenter.getAgreeExceptionDate(data.getExceptionId(), mUserLoginBiz.readUserInfo().getUserId());
                                popupWindow.dismiss();
                            }

                            @Override
                            public void cancelersign(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public void getOrderExceptionDetailsFail(String msg) {
        // Only a toast; the screen stays open with its layout defaults and no action listeners
        // attached.
        showToast(msg);
    }

    /**
     * Pattern shared by all four action successes: toast a non-empty message, post status 109,
     * then finish.
     */
    @Override
    public void getAgreeExceptionSuc(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        // Posted from the main thread, so this activity's own main-thread subscriber also receives
        // it.
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        finish();
    }

    /**
     * Failures only toast a non-empty message, keeping the screen open so the user can try again.
     */
    @Override
    public void getAgreeExceptionFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void getRejectExceptionSuc(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        finish();
    }

    @Override
    public void getRejectExceptionFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void getApplyPlatformSuc(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        finish();
    }

    @Override
    public void getApplyPlatformFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void getRevocationExceptionSuc(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        EventBus.getDefault().post(new LoginEventBean((byte) 109));
        finish();
    }

    @Override
    public void getRevocationExceptionFail(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    protected void initWindowLoaded() {

    }



    /**
     * The first tick fires one second later, so for that second the digit views keep their layout
     * text.
     */
    private void startCounterDown() {
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Each tick clears any pending tick, advances starttime by one, shows the remaining time as
     * zero-padded hours, minutes and seconds, and schedules the next tick.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Removing pending message 0 first keeps a single tick chain even if startCounterDown
            // runs again on a later details response.
            handler.removeMessages(0);

            if (isdes) return;
            // The time left follows the tick count rather than re-reading the clock.
            starttime = starttime + 1;
            long l = endtime - starttime;
            // Clamped at zero, so once the limit passes the display holds 00:00:00 while ticks
            // continue.
            if (l < 0)
                l = 0;
            // Example: l = 3725 gives 3725/3600 = 1 shown as "01", (3725%3600)/60 = 125/60 = 2
            // shown as "02", and 125%60 = 5 shown as "05"; hours of 100 or more print in full.
            tv_home_hour.setText(String.format("%s", l / 3600 < 10 ? "0" + l / 3600 : l / 3600));
            tv_home_min.setText(String.format("%s", (l % 3600) / 60 < 10 ? "0" + (l % 3600) / 60 : (l % 3600) / 60));
            tv_home_second.setText(String.format("%s", (l % 3600) % 60 < 10 ? "0" + (l % 3600) % 60 : (l % 3600) % 60));
            handler.sendEmptyMessageDelayed(0, 1000);
        }

    };

    @Override
    public void onDestroy() {
        // The flag is set before base teardown; the handler checks it when its next message
        // arrives.
        isdes = true;
        super.onDestroy();
    }

    /**
     * No loading indicator is shown for any request.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * This screen calls only the details, apply, reject, revoke and agree requests, so the
     * remaining view callbacks have nothing to do.
     */
    @Override
    public void getMineAbnormalOrderSuc(MineAbnormalOrderDataBean data) {

    }

    @Override
    public void getMineAbnormalOrderFail(String msg) {

    }

    @Override
    public void getOrderExceptionOrderInfoSuc(OrderExceptionOrderInfoBean data) {

    }

    @Override
    public void getOrderExceptionOrderInfoFail(String msg) {

    }

    @Override
    public void getOrderExceptionTypeSuc(List<OrderExceptionTypeListBean> data) {

    }

    @Override
    public void getOrderExceptionTypeFail(String msg) {

    }

    @Override
    public void getNewSubmitOrderExceptionSuc(String msg) {

    }

    @Override
    public void getNewSubmitOrderExceptionFail(String msg) {

    }

    @Override
    public void getSubmitOrderExceptionSuc(OrderExceptionBean data) {

    }

    @Override
    public void getSubmitOrderExceptionFail(String msg) {

    }
}
