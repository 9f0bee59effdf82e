/*
 * Shows a transport agreement for one order and lets the driver confirm it. initView reads the
 * order id from the intent, builds a two-tab switcher for the two parties, and asks the presenter
 * for the agreement details. The presenter answers through the ConfirmAgreementView callbacks: the
 * success callback fills every field, stores the bean for the tab handler, and only then wires the
 * confirm button. Confirming either opens the payment page or submits directly, and a direct
 * submit broadcasts event 117 over EventBus, which this screen's own subscriber also answers by
 * finishing.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.module.order.presenter.ConfirmAgreementPresenter;
import com.bt.smart.truck_broker.module.order.view.ConfirmAgreementView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.web.CommonLooksWebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * Presenter requests go out through mPresenter, and their results come back through the
 * ConfirmAgreementView methods below, so every screen update happens inside one of those
 * callbacks.
 */
public class ConfirmAgreementActivity extends BaseActivitys<ConfirmAgreementPresenter> implements ConfirmAgreementView{


    @BindView(R.id.tv_order_driver_agreement_agreementLabel)
    TextView tvOrderDriverAgreementAgreementLabel;
    @BindView(R.id.tv_order_driver_agreement_looksContract)
    TextView tvOrderDriverAgreementLooksContract;

    @BindView(R.id.tv_order_driver_agreement_agreementNo)
    TextView tvOrderDriverAgreementAgreementNo;
    @BindView(R.id.tv_order_driver_agreement_orderNo)
    TextView tvOrderDriverAgreementOrderNo;
    @BindView(R.id.tv_order_driver_agreement_waybillNo)
    TextView tvOrderDriverAgreementWaybillNo;
    @BindView(R.id.tv_order_driver_agreement_totalAmount)
    TextView tvOrderDriverAgreementTotalAmount;

    @BindView(R.id.tv_order_driver_agreement_actualAmount)
    TextView tvOrderDriverAgreementActualAmount;
    @BindView(R.id.tv_order_driver_agreement_gasCardAmount)
    TextView tvOrderDriverAgreementGasCardAmount;
    @BindView(R.id.tv_order_driver_agreement_consignorMargin)
    TextView tvOrderDriverAgreementConsignorMargin;
    @BindView(R.id.tv_order_driver_agreement_driverMargin)
    TextView tvOrderDriverAgreementDriverMargin;
    @BindView(R.id.tv_order_driver_agreement_latestPayDay)
    TextView tvOrderDriverAgreementLatestPayDay;



    @BindView(R.id.tv_order_driver_agreement_senderAddress)
    TextView tvOrderDriverAgreementSenderAddress;
    @BindView(R.id.tv_order_driver_agreement_receiverAddress)
    TextView tvOrderDriverAgreementReceiverAddress;
    @BindView(R.id.tv_order_driver_agreement_carType_carLength)
    TextView tvOrderDriverAgreementCarTypeCarLength;
    @BindView(R.id.tv_order_driver_agreement_loadUnloadNum)
    TextView tvOrderDriverAgreementLoadUnloadNum;
    @BindView(R.id.tv_order_driver_agreement_cargoName)
    TextView tvOrderDriverAgreementCargoName;

    @BindView(R.id.tv_order_driver_agreement_cargoWeightVolume)
    TextView tvOrderDriverAgreementCargoWeightVolume;
    @BindView(R.id.tv_order_driver_agreement_remark)
    TextView tvOrderDriverAgreementRemark;

    @BindView(R.id.tv_order_driver_agreement_consignorNameLeft)
    TextView tvOrderDriverAgreementConsignorNameLeft;
    @BindView(R.id.tv_order_driver_agreement_consignorName)
    TextView tvOrderDriverAgreementConsignorName;
    @BindView(R.id.tv_order_driver_agreement_consignorPhone)
    TextView tvOrderDriverAgreementConsignorPhone;
    @BindView(R.id.tv_order_driver_agreement_consignorAddr)
    TextView tvOrderDriverAgreementConsignorAddr;
    @BindView(R.id.tv_order_driver_agreement_consignorAgreeTime)
    TextView tvOrderDriverAgreementConsignorAgreeTime;
    /**
     * Has exactly two tabs, added in initTabLayoutCont; position 0 shows consignor details and any
     * other position shows driver details in the same four text views.
     */
    @BindView(R.id.tl_order_driver_agreement)
    TabLayout tablayout;


    /**
     * Gets one inflated row per sender entry from getConfirmAgreementSuc; the unloading container
     * below gets one row per receiver entry.
     */
    @BindView(R.id.ll_order_driver_agreement_fh_container)
    LinearLayout llFhContainer;
    @BindView(R.id.ll_order_driver_agreement_xh_container)
    LinearLayout llXhContainer;

    /**
     * These two margin labels keep their layout text unless the agreement's consignor type is "1".
     */
    @BindView(R.id.tv_order_driver_agreement_consignorMargin_left)
    TextView tv_order_driver_agreement_consignorMargin_left;
    @BindView(R.id.tv_order_driver_agreement_driverMargin_left)
    TextView tv_order_driver_agreement_driverMargin_left;
    @BindView(R.id.tv_order_driver_agreement_tips)
    TextView tvOrderDriverAgreementTips;
    /**
     * Gets its click listener only after the agreement loads successfully, so until then tapping
     * it does nothing from this class.
     */
    @BindView(R.id.tv_order_driver_agreement_true)
    TextView tvOrderDriverAgreementTrue;
    UserLoginBiz  mUserLoginBiz;
    /**
     * Null until getConfirmAgreementSuc runs; the tab handler reads it for every switch after
     * that.
     */
    private ConfirmAgreementBean dataInfos;
    /**
     * Comes straight from the launching intent and is used for every presenter request and
     * forwarded to whichever page comes next.
     */
    private String orderId;
    /**
     * Never read here except to forward it to OrderPayActivity.
     */
    private String intentType;
    /**
     * Tab titles in display order; list index i becomes tab position i, which the tab handler
     * tests.
     */
    private List<String> contsList;

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is what lets the event 117 posted after a direct submit, or by another
        // screen, reach onEventMainThread and close this page.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("货物运输协议");
        orderId = getIntent().getStringExtra("orderId");
        intentType = getIntent().getStringExtra("intentType");
        // Tabs are built before the details request is sent, so the default selection at the end
        // of setup runs while dataInfos is still null.
        initTabLayoutCont();
        // SafeClickListener wraps the click; each accepted click sends a fresh request for the
        // contract URL, which opens in getConfirmAgreementDriverContractUrlSuc.
        tvOrderDriverAgreementLooksContract.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initConfirmAgreementDriverContractUrlInterFace();
            }
        });
        initConfirmAgreementInterFace();

    }


    private void  initConfirmAgreementDriverContractUrlInterFace() {

        // The user id comes from the stored login info, and the request is paired with the current
        // order id.
        mPresenter.getConfirmAgreementDriverContractUrlDate(mUserLoginBiz.readUserInfo().getUserId(),orderId);
    }

    /**
     * 加载协议详情
     */
    private void initConfirmAgreementInterFace() {

        mPresenter.getConfirmAgreementDate(orderId);
    }
    private void initTabLayoutCont() {
        contsList = new ArrayList<>();
        contsList.add("发货方");
        contsList.add("承运方");


        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#18C349"));
        tablayout.setTabTextColors(Color.parseColor("#9E9E9E"), Color.parseColor("#18C349"));
        // A new tab is added, then fetched back by the same index to set its title, so the list
        // order fixes both titles and positions.
        for (int i = 0; i < contsList.size(); i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(contsList.get(i));
        }
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (dataInfos == null) {
                    return;
                }
                // Position 0 is the consignor; the else branch covers position 1, the only other
                // tab.
                if(tab.getPosition()==0){
                    tvOrderDriverAgreementConsignorNameLeft.setText("发货方");
                    // dataInfos is assigned only in getConfirmAgreementSuc, and this handler returns
                    // early while it is still null.
                    tvOrderDriverAgreementConsignorName.setText(dataInfos.getConsingorInfo().getConsignorName());
                    tvOrderDriverAgreementConsignorPhone.setText(dataInfos.getConsingorInfo().getConsignorPhone());
                    tvOrderDriverAgreementConsignorAddr.setText(dataInfos.getConsingorInfo().getConsignorAddr());
                    if(!StringUtils.isEmpty(dataInfos.getConsingorInfo().getConsignorAgreeTime())){
                        tvOrderDriverAgreementConsignorAgreeTime.setText(dataInfos.getConsingorInfo().getConsignorAgreeTime());
                    }else{
                        // An empty or missing agree time shows a pending placeholder instead of a
                        // blank field.
                        tvOrderDriverAgreementConsignorAgreeTime.setText("待确认");
                    }
                }else{
                    tvOrderDriverAgreementConsignorNameLeft.setText("承接方");
                    tvOrderDriverAgreementConsignorName.setText(dataInfos.getDriverInfo().getDriverName());
                    tvOrderDriverAgreementConsignorPhone.setText(dataInfos.getDriverInfo().getDriverPhone());
                    tvOrderDriverAgreementConsignorAddr.setText(dataInfos.getDriverInfo().getDriverAddr());
                    if(!StringUtils.isEmpty(dataInfos.getDriverInfo().getDriverAgreeTime())){
                        tvOrderDriverAgreementConsignorAgreeTime.setText(dataInfos.getDriverInfo().getDriverAgreeTime());
                    }else{
                        tvOrderDriverAgreementConsignorAgreeTime.setText("待确认");
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {



            }
        });
        //默认选中第一个
        tablayout.getTabAt(0).select();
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
    protected void initWindowLoaded() {

    }

    @Override
    public void getConfirmAgreementSuc(ConfirmAgreementBean dateInfo) {
        // Stored so later tab switches can rebuild the party section without another request.
        this.dataInfos = dateInfo;
        tvOrderDriverAgreementAgreementNo.setText(dateInfo.getAgreementNo());
        tvOrderDriverAgreementAgreementLabel.setText(dateInfo.getLabel());
        tvOrderDriverAgreementOrderNo.setText(dateInfo.getOrderNo());
        tvOrderDriverAgreementWaybillNo.setText(dateInfo.getWaybillNo());
        // Each amount gets a currency sign in front; for example, a total of 1200 shows as ¥1200.
        tvOrderDriverAgreementTotalAmount.setText("¥"+dateInfo.getTotalAmount()+"");
        tvOrderDriverAgreementActualAmount.setText("¥"+dateInfo.getActualAmount()+"");
        tvOrderDriverAgreementGasCardAmount.setText("¥"+dateInfo.getGasCardAmount()+"");
        tvOrderDriverAgreementConsignorMargin.setText("¥"+dateInfo.getConsignorMargin()+"");
        tvOrderDriverAgreementDriverMargin.setText("¥"+dateInfo.getDriverMargin()+"");
        tvOrderDriverAgreementLatestPayDay.setText(dateInfo.getLatestPayDay());
        tvOrderDriverAgreementSenderAddress.setText(dateInfo.getSenderAddress());
        tvOrderDriverAgreementReceiverAddress.setText(dateInfo.getReceiverAddress());
        // Car type and length are joined with a full-width comma, so "Van" and "9.6" display as
        // "Van，9.6".
        tvOrderDriverAgreementCarTypeCarLength.setText(dateInfo.getCarType()+"，"+dateInfo.getCarLength());
        tvOrderDriverAgreementLoadUnloadNum.setText(dateInfo.getLoadUnloadNum());
        tvOrderDriverAgreementCargoName.setText(dateInfo.getCargoName());
        tvOrderDriverAgreementCargoWeightVolume.setText(dateInfo.getCargoWeightVolume());
        tvOrderDriverAgreementRemark.setText(dateInfo.getRemark());

        // Fills the party section for tab 0 directly, because the earlier default selection ran
        // before data existed. Here the agree time is written as received, and the pending
        // placeholder is used only when a tab is selected.
        tvOrderDriverAgreementConsignorNameLeft.setText("发货方");
        tvOrderDriverAgreementConsignorName.setText(dateInfo.getConsingorInfo().getConsignorName());
        tvOrderDriverAgreementConsignorPhone.setText(dateInfo.getConsingorInfo().getConsignorPhone());
        tvOrderDriverAgreementConsignorAddr.setText(dateInfo.getConsingorInfo().getConsignorAddr());
        tvOrderDriverAgreementConsignorAgreeTime.setText(dateInfo.getConsingorInfo().getConsignorAgreeTime());



        // Rows are added only when both lists are present; if either is null, neither container
        // gets rows.
        if (dateInfo.getSenderInfos() != null && dateInfo.getReceiverInfos() != null) {

            // Type 0 gives loading labels; the receiver loop passes 1 for unloading labels.
            for (ConfirmAgreementBean.SenderInfosBean senderInfo : dateInfo.getSenderInfos()) {
                llFhContainer.addView(getZhXhView(senderInfo.getSenderAddress(), senderInfo.getShowPlanLoadTime(), 0));
            }
            for (ConfirmAgreementBean.ReceiverInfosBean receiverInfo : dateInfo.getReceiverInfos()) {
                llXhContainer.addView(getZhXhView(receiverInfo.getReceiverAddress(), receiverInfo.getShowPlanUnloadTime(), 1));
            }
        }
        // Only consignor type "1" renames the margin labels; every other type keeps the layout's
        // labels.
        if("1".equals(dateInfo.getConsignorType())){
            tv_order_driver_agreement_driverMargin_left.setText("司机保证金");
            tv_order_driver_agreement_consignorMargin_left.setText("货主承诺保证金");
        }

        // Set after the bean arrives, so the click handler sees the loaded agreement through the
        // captured dateInfo.
        tvOrderDriverAgreementTrue.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                // Three outcomes: type "1" with pay flag "1" opens the payment page; type "1" with
                // any other flag submits at once; any other type opens the payment page.
                if("1".equals(dateInfo.getConsignorType())){
                    //货主类型为 1：已付保证金则去支付页，否则直接提交
                    if("1".equals(dateInfo.getDriverPayMarginFlag())){
                        Intent intent  =new Intent(ConfirmAgreementActivity.this,OrderPayActivity.class);
                        intent.putExtra("orderId",orderId);
                        intent.putExtra("intentType",intentType);
                        startActivity(intent);
                        finish();
                    }else{
                        // The third argument is an empty string; the result arrives in
                        // getCompanyQySuc or getCompanyQyFail.
                        mPresenter.getCompanyQyDate(orderId,mUserLoginBiz.readUserInfo().getUserId(),"");
                    }

                }else{
                    Intent intent  =new Intent(ConfirmAgreementActivity.this,OrderPayActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("intentType",intentType);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void getConfirmAgreementFail(String msg) {
        showToast(msg);
    }

    @Override
    protected int getResViewId() {
        return  R.layout.act_order_driver_agreement;
    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean dateInfo) {

    }

    @Override
    public void getLooksSignContractFail(String msg) {
    }

    @Override
    public void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean dateInfo) {
        // Opens the shared web page with a fixed title and the URL returned by the presenter.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "查看合同").putExtra("url", dateInfo.getUrl()));
    }

    @Override
    public void getConfirmAgreementDriverContractUrlFail(String msg) {
        showToast(msg);

    }

    @Override
    public void getCompanyQySuc(String msg) {

        // The server message is shown only when it is non-empty; navigation happens either way.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        // Status 117 reaches every registered subscriber, including this activity's
        // onEventMainThread, which also calls finish.
        EventBus.getDefault().post(new LoginEventBean((byte) 117));
        // The success page gets only the order id, unlike the payment page, which also gets
        // intentType.
        Intent intent = new Intent(mContext, PayBzjSuccessActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void getCompanyQyFail(String msg) {
        showToast(msg);
    }

    /**
     * Builds one address-and-time row. Type 0 labels it as loading and any other value as
     * unloading; the address and time text are set the same way for both.
     */
    private View getZhXhView(String addr, String time, int type) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the root's layout params are not applied; the match-parent
        // width is set explicitly before returning.
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact_new, null);

        TextView tvzhLabel = (TextView) view.findViewById(R.id.tv_zh_label);
        TextView tvShowMessage_zhTimeLabel = (TextView) view.findViewById(R.id.tv_zh_time_label);

        TextView tv_zh_address = (TextView) view.findViewById(R.id.tv_zh_address);
        TextView tv_zh_time = (TextView) view.findViewById(R.id.tv_zh_time);

        tv_zh_address.setText(addr);
        tv_zh_time.setText(time);
        if (type == 0) {
            tvzhLabel.setText("装货地址：");
            tvShowMessage_zhTimeLabel.setText("装货时间：");
        } else {
            tvzhLabel.setText("卸货地址：");
            tvShowMessage_zhTimeLabel.setText("卸货时间：");
        }
        view.setLayoutParams(params);
        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only status 117 closes this screen; every other login event is ignored here.
        if (loginEventBean.getLoginStatus() == 117) {
            finish();
        }
    }
}
