/*
 * Screen where the user confirms the deposit for a fast-car order before grabbing it. It reads
 * order details from Intent extras, shows the deposit and total price, and requires the agreement
 * checkbox to be ticked before it sends the grab request with the logged-in user's id. On success
 * the returned order is passed to FastCarOrderPayWayActivity. Tapping the agreement text, either
 * the clickable span or a separate view, loads the platform agreement and opens it in
 * HetmlActivity. Most FindGoodView callbacks are left empty here.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindDoodsDetailIsNeedApayBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsNewBean;
import com.bt.smart.truck_broker.module.findgood.bean.ShipmentsOrderDeleteWhyBean;
import com.bt.smart.truck_broker.module.findgood.presenter.FindGoodPresenter;
import com.bt.smart.truck_broker.module.findgood.view.FindGoodView;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.HetmlActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：支付定金
 */
public class FastCarPayDepositActivity extends BaseActivitys<FindGoodPresenter> implements FindGoodView {

    /**
     * Assigned by ButterKnife.bind in onCreate, and null before that.
     */
    TextView tvFastCarPayDepositPrice;
    TextView tvFastCarPayDepositTotalPrice;
    TextView tvFastCarPayDepositOk;
    CheckBox checkFastCarPayDepositBottomXy;
    TextView tvFastCarPayDepositBottomXy;
    TextView tvFastCarPayDepositXyClick;
    /**
     * Filled from Intent extras in initView. getStringExtra returns null for a missing key, which
     * replaces these empty defaults.
     */
    private String orderId = "";
    private String orderNo = "";
    private String orderTime = "";
    private String depositPrice = "";
    private String totalPrice = "";
    private String orderType = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Any other login status is ignored. The event arrives on the main thread, so finish() can
        // be called directly.
        if (event.getLoginStatus() == 117) {
            finish();
        }
    }
    @Override
    protected FindGoodPresenter getPresenter() {
        return new FindGoodPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_fast_car_pay_deposit;
    }

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付定金");
        // Registered so the login-status handler can close this screen.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");
        orderTime = getIntent().getStringExtra("orderTime");
        depositPrice = getIntent().getStringExtra("depositPrice");
        totalPrice = getIntent().getStringExtra("totalPrice");
        orderType = getIntent().getStringExtra("orderType");
        // Prices are shown only when the extras are non-empty; otherwise the views keep their
        // layout text. The deposit gets a ¥ prefix and the total a 元 suffix, so "200" shows as
        // ¥200 and 200元.
        if (!StringUtils.isEmpty(depositPrice)){
            tvFastCarPayDepositPrice.setText("¥"+depositPrice);
        }
        if (!StringUtils.isEmpty(totalPrice)){
            tvFastCarPayDepositTotalPrice.setText(totalPrice+"元");
        }
        initCheckXy();

        tvFastCarPayDepositOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // No request is sent until the agreement box is ticked; the user sees a toast
                // instead.
                if (!checkFastCarPayDepositBottomXy.isChecked()) {
                    ToastUtils.showToast(FastCarPayDepositActivity.this, "请认真阅读《货物运输协议》");
                    return;
                }
                initFastCarGrabSingleInterFace(orderId);
            }
        });
    }

    //请求快车抢单接口
    private void initFastCarGrabSingleInterFace(String orderId) {
        // Reads the stored user info on each call. The presenter answers through
        // getFastCarGrabSingleSuc or getFastCarGrabSingleFail.
        mPresenter.getFastCarGrabSingleDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), orderId);
    }

    //勾选协议的设置
    private void initCheckXy() {
        // Builds the span over the label's current text, so that text must come from the layout
        // before this runs.
        SpannableStringBuilder spannable = new SpannableStringBuilder(tvFastCarPayDepositBottomXy.getText().toString());
        // The span covers characters 6 to 13, because end index 14 is exclusive. A label shorter
        // than 14 characters makes setSpan throw IndexOutOfBoundsException. Tapping the span
        // requests agreement A0016, the same request the separate link view sends.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mPresenter.getAgreementDate("A0016");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#18C349"));        //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvFastCarPayDepositBottomXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvFastCarPayDepositBottomXy.setText(spannable);
        // A fully transparent highlight hides the tint the span would otherwise show while
        // pressed.
        tvFastCarPayDepositBottomXy.setHighlightColor(Color.parseColor("#00000000"));
        tvFastCarPayDepositXyClick.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mPresenter.getAgreementDate("A0016");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields declared above into this activity.
        ButterKnife.bind(this);

    }

    @Override
    public void getFastCarGrabSingleSuc(FastCarGrabSingleBean fastCarGrabSingleBean) {
        // Passes the grab result on under the same extra keys initView reads. Ids and prices come
        // from the server response, not from the incoming extras, and this screen stays open
        // underneath.
        Intent intent = new Intent(mContext, FastCarOrderPayWayActivity.class);
        intent.putExtra("orderId", fastCarGrabSingleBean.getOrderId());
        intent.putExtra("orderNo", fastCarGrabSingleBean.getOrderNo());
        intent.putExtra("orderTime", fastCarGrabSingleBean.getCreateTime());
        intent.putExtra("depositPrice", fastCarGrabSingleBean.getFastCarDriverDeposit());
        intent.putExtra("totalPrice", fastCarGrabSingleBean.getTotalAmount());
        intent.putExtra("orderType", fastCarGrabSingleBean.getOrderType());
        startActivity(intent);
    }

    @Override
    public void getFastCarGrabSingleFail(String msg) {
        ToastUtils.showToast(msg);
    }

    //平台协议
    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {
        // Shows the returned agreement content and name in HetmlActivity.
        HetmlActivity.startGoActivity(this, bean.getContent(), bean.getName());
    }

    @Override
    public void getAgreementFail(String msg) {
        showToast(msg);
    }

    /**
     * This screen sends only the grab and agreement requests, so the callbacks for
     * FindGoodPresenter's other requests are left empty.
     */
    @Override
    public void getRevocationCarrierSuc(String msg) {

    }

    @Override
    public void getRevocationCarrierFail(String msg) {

    }

    @Override
    public void getFindGoodSuccess(FindGoodsNewBean findGoodsBean) {

    }

    @Override
    public void getFindGoodFail(String msg) {

    }

    /**
     * Left empty, so no progress dialog appears here even if the presenter calls it.
     */
    @Override
    public void showLoading(String loadingInfo) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getFindGoodDetailsSuccess(FindGoodDetailsBean findGoodDetailsBean) {

    }

    @Override
    public void getFindGoodDetailsFail(String msg) {

    }

    @Override
    public void getFindGoodDetailsExpectedPriceSuccess(String s) {

    }

    @Override
    public void getFindGoodDetailsExpectedPriceFail(String msg) {

    }

    @Override
    public void getDriverOfferBjSuccess(String s) {

    }

    @Override
    public void getDriverOfferBjFail(String msg) {

    }

    @Override
    public void getIsNeedApaySuccess(FindDoodsDetailIsNeedApayBean isNeedApayBean) {

    }

    @Override
    public void getIsNeedApayFail(String msg) {

    }

    @Override
    public void getHomePageNewsListNumberSuccess(String json) {

    }

    @Override
    public void getHomePageNewsListNumberFail(String msg) {

    }

    @Override
    public void getPartnerBannerListSuc(List<BannerListBean> listBeans) {

    }

    @Override
    public void getPartnerBannerListFail(String msg) {

    }

    //运营部下架订单原因列表
    @Override
    public void getShipmentsOrderDeleteWhySuc(List<ShipmentsOrderDeleteWhyBean> listBeans) {

    }

    //运营部下架订单原因列表
    @Override
    public void getShipmentsOrderDeleteWhyFail(String msg) {

    }
}
