/*
 * Shows a freight-change confirmation screen for one order, with one action to look at the
 * contract and one to agree to the change. initView reads the order id from the intent, builds a
 * two-tab party switcher and wires both action views, then asks the presenter for the details. The
 * presenter answers through the view callbacks below. On success the bean is stored in dataInfos
 * and the text views and the load/unload rows are filled. dataInfos is the shared state: until it
 * arrives, taps and tab switches do nothing, and a successful confirmation posts an EventBus event
 * and closes the screen.
 */
package com.bt.smart.truck_broker.module.order;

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
import com.bt.smart.truck_broker.module.order.bean.OrderFreightChangeConfirmationInfoBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderFreightChangeConfirmationPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderFreightChangeConfirmationView;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class OrderFreightChangeConfirmationActivity extends BaseActivitys<OrderFreightChangeConfirmationPresenter> implements OrderFreightChangeConfirmationView {
    //协议号
    @BindView(R.id.tv_order_driver_agreement_agreementNo)
    TextView tvOrderDriverAgreementAgreementNo;

    //订单号
    @BindView(R.id.tv_order_driver_agreement_orderNo)
    TextView tvOrderDriverAgreementOrderNo;

    //运单号
    @BindView(R.id.tv_order_driver_agreement_waybillNo)
    TextView tvOrderDriverAgreementWaybillNo;

    //原运费！--就是改掉之前的运费
    @BindView(R.id.tv_order_driver_old_agreement_totalAmount)
    TextView tvOrderDriverOldAgreementTotalAmount;

    //运费总计！--就是改掉之后的运费
    @BindView(R.id.tv_order_driver_agreement_totalAmount)
    TextView tvOrderDriverAgreementTotalAmount;

    //实收运费
    @BindView(R.id.tv_order_driver_agreement_actualAmount)
    TextView tvOrderDriverAgreementActualAmount;

    //油卡
    @BindView(R.id.tv_order_driver_agreement_gasCardAmount)
    TextView tvOrderDriverAgreementGasCardAmount;

    //发货方保证金
    @BindView(R.id.tv_order_driver_agreement_consignorMargin)
    TextView tvOrderDriverAgreementConsignorMargin;

    //承运方保证金
    @BindView(R.id.tv_order_driver_agreement_driverMargin)
    TextView tvOrderDriverAgreementDriverMargin;

    //最迟支付时间
    @BindView(R.id.tv_order_driver_agreement_latestPayDay)
    TextView tvOrderDriverAgreementLatestPayDay;

    //原因
    @BindView(R.id.tv_order_driver_agreement_change_why)
    TextView tvOrderDriverAgreementChangeWhy;

    //起点 发货地址
    @BindView(R.id.tv_order_driver_agreement_senderAddress)
    TextView tvOrderDriverAgreementSenderAddress;

    //终点  收货地址
    @BindView(R.id.tv_order_driver_agreement_receiverAddress)
    TextView tvOrderDriverAgreementReceiverAddress;

    //发货地  整装多个
    @BindView(R.id.llFhContainer)
    LinearLayout llFhContainer;

    //收货地 整装多个
    @BindView(R.id.llXhContainer)
    LinearLayout llXhContainer;

    //车型 / 车长
    @BindView(R.id.tv_order_driver_agreement_carType_carLength)
    TextView tvOrderDriverAgreementCarTypeCarLength;

    //装卸次数
    @BindView(R.id.tv_order_driver_agreement_loadUnloadNum)
    TextView tvOrderDriverAgreementLoadUnloadNum;

    //货物名称
    @BindView(R.id.tv_order_driver_agreement_cargoName)
    TextView tvOrderDriverAgreementCargoName;

    //货物净重 货物体积
    @BindView(R.id.tv_order_driver_agreement_cargoWeightVolume)
    TextView tvOrderDriverAgreementCargoWeightVolume;

    //备注
    @BindView(R.id.tv_order_driver_agreement_remark)
    TextView tvOrderDriverAgreementRemark;

    //合同TabLayout
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    //发货方 ... 承运方
    @BindView(R.id.tv_order_driver_agreement_consignorName_left)
    TextView tvOrderDriverAgreementConsignorNameLeft;

    //名字
    @BindView(R.id.tv_order_driver_agreement_consignorName)
    TextView tvOrderDriverAgreementConsignorName;

    //电话
    @BindView(R.id.tv_order_driver_agreement_consignorPhone)
    TextView tvOrderDriverAgreementConsignorPhone;

    //地址
    @BindView(R.id.tv_order_driver_agreement_consignorAddr)
    TextView tvOrderDriverAgreementConsignorAddr;

    //时间
    @BindView(R.id.tv_order_driver_agreement_consignorAgreeTime)
    TextView tvOrderDriverAgreementConsignorAgreeTime;

    //看合同
    @BindView(R.id.tv_order_driver_agreement_looks_contract)
    TextView tvOrderDriverAgreementLooksContract;

    //属实-同意
    @BindView(R.id.tv_order_driver_agreement_true)
    TextView tvOrderDriverAgreementTrue;

    /**
     * Read once from the "orderId" intent extra in initView (null if the extra is absent) and sent
     * with every presenter request on this screen.
     */
    private String orderId;
    /**
     * Stays null until getOrderFreightChangeConfirmationInfoSuc runs; the click listeners and the
     * tab listener test it before reading waybill or party data.
     */
    private OrderFreightChangeConfirmationInfoBean dataInfos;
    //合同 联动
    private List<String> contsList;

    /**
     * Singleton obtained with the application context rather than the activity, so it does not
     * hold this screen.
     */
    UserLoginBiz mUserLoginBiz;

    /**
     * Builds the presenter with this activity as its view, so its results come back through the
     * get...Suc and get...Fail callbacks below.
     */
    @Override
    protected OrderFreightChangeConfirmationPresenter getPresenter() {
        return new OrderFreightChangeConfirmationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this activity on the default EventBus as soon as the view is set up.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        setTitle("运费变更确认");
        orderId = getIntent().getStringExtra("orderId");
        // The tabs are built before any data exists; their listener returns early until dataInfos
        // is set.
        initTabLayoutCont();
        tvOrderDriverAgreementLooksContract.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (dataInfos != null) {
                    // Passes false for the contract action and true for the agree action below;
                    // the waybill id can only come from loaded details, which is why both
                    // listeners check dataInfos first.
                    mPresenter.getOrderFreightChangeConfirmationDate(orderId, dataInfos.getWaybillId(), false);
                }
            }
        });

        tvOrderDriverAgreementTrue.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (dataInfos != null) {
                    mPresenter.getOrderFreightChangeConfirmationDate(orderId, dataInfos.getWaybillId(), true);
                }
            }
        });
        // The details request is sent last, after the tabs and listeners are in place, so its
        // answer always finds them ready.
        initConfirmAgreementInterFace();
    }

    private void initConfirmAgreementInterFace() {
        mPresenter.getOrderFreightChangeConfirmationInfoDate(orderId);
    }

    private void initTabLayoutCont() {
        contsList = new ArrayList<>();
        contsList.add("发货方");
        contsList.add("承运方");

        // The selected indicator and the selected tab text share one green; unselected tab text is
        // grey.
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#18C349"));
        tablayout.setTabTextColors(Color.parseColor("#9E9E9E"), Color.parseColor("#18C349"));

        // Adds one tab per title, so getTabAt(i) is non-null for i = 0 and 1 when its text is set.
        for (int i = 0; i < contsList.size(); i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(contsList.get(i));
        }

        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // details not loaded yet
                if (dataInfos == null) {
                    return;
                }
                // Position 0 fills the header rows from the consignor info and any other position
                // from the driver info. The agree-time view is not touched here, so it keeps the
                // value set when the details loaded.
                if (tab.getPosition() == 0) {
                    tvOrderDriverAgreementConsignorNameLeft.setText("发货方");
                    tvOrderDriverAgreementConsignorName.setText(dataInfos.getConsingorInfo().getConsignorName());
                    tvOrderDriverAgreementConsignorPhone.setText(dataInfos.getConsingorInfo().getConsignorPhone());
                    tvOrderDriverAgreementConsignorAddr.setText(dataInfos.getConsingorInfo().getConsignorAddr());
                } else {
                    tvOrderDriverAgreementConsignorNameLeft.setText("承接方");
                    tvOrderDriverAgreementConsignorName.setText(dataInfos.getDriverInfo().getDriverName());
                    tvOrderDriverAgreementConsignorPhone.setText(dataInfos.getDriverInfo().getDriverPhone());
                    tvOrderDriverAgreementConsignorAddr.setText(dataInfos.getDriverInfo().getDriverAddr());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs while dataInfos is still null, so no party data is shown yet; the header is filled
        // from the consignor side in getOrderFreightChangeConfirmationInfoSuc instead.
        tablayout.getTabAt(0).select();
    }

    @Override
    public void showLoading(String s) {
        // Loading and stopping both go through the progress dialog of BaseActivitys.
        startProgressDialog(s);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 添加装卸货布局--动态
     */
    private View getZhXhView(String address, String time, int type) {
        // The row is inflated with a null parent, so the layout params of its root are not
        // applied; these full-width, wrap-height params are set on it before it is returned and
        // added to a container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(OrderFreightChangeConfirmationActivity.this).inflate(R.layout.list_item_goods_detail_contact, null);

        TextView tvZhLabel = (TextView) view.findViewById(R.id.tv_zh_label);
        TextView tvZhTimeLabel = (TextView) view.findViewById(R.id.tv_zh_time_label);

        TextView tvZhAddress = (TextView) view.findViewById(R.id.tv_zh_address);
        TextView tvZhTime = (TextView) view.findViewById(R.id.tv_zh_time);
        tvZhAddress.setText(address);
        tvZhTime.setText(time);
        // Type 0 gives loading labels; any other value gives unloading labels. The address and
        // time texts are the same for both.
        if (type == 0) {
            tvZhLabel.setText("装货地址：");
            tvZhTimeLabel.setText("装货时间：");
        } else {
            tvZhLabel.setText("卸货地址：");
            tvZhTimeLabel.setText("卸货时间：");
        }
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void getOrderFreightChangeConfirmationInfoSuc(OrderFreightChangeConfirmationInfoBean data) {
        // Stored first so that later taps and tab switches can use the same bean.
        dataInfos = data;
        tvOrderDriverAgreementOrderNo.setText(data.getOrderNo());
        tvOrderDriverAgreementWaybillNo.setText(data.getWaybillNo());
        // The old total comes from getTotalAmount and the new one from getChangedTotalAmount,
        // giving two figures on screen.
        tvOrderDriverOldAgreementTotalAmount.setText(data.getTotalAmount());
        tvOrderDriverAgreementTotalAmount.setText(data.getChangedTotalAmount());
        tvOrderDriverAgreementActualAmount.setText(data.getActualAmount());
        tvOrderDriverAgreementGasCardAmount.setText(data.getGasCardAmount());
        tvOrderDriverAgreementConsignorMargin.setText(data.getConsignorMargin());
        tvOrderDriverAgreementDriverMargin.setText(data.getDriverMargin());
        tvOrderDriverAgreementLatestPayDay.setText(data.getLatestPayDay());
        tvOrderDriverAgreementChangeWhy.setText(data.getModifyReason());
        tvOrderDriverAgreementSenderAddress.setText(data.getSenderAddress());
        tvOrderDriverAgreementReceiverAddress.setText(data.getReceiverAddress());

        // The two values are joined with a bar: a car type "A" and a length "B" show as "A|B"; a
        // null part is printed as the text "null" by string concatenation.
        tvOrderDriverAgreementCarTypeCarLength.setText(data.getCarType() + "|" + data.getCarLength());
        tvOrderDriverAgreementLoadUnloadNum.setText(data.getLoadUnloadNum());
        tvOrderDriverAgreementCargoName.setText(data.getCargoName());
        tvOrderDriverAgreementCargoWeightVolume.setText(data.getCargoWeightVolume());
        tvOrderDriverAgreementRemark.setText(data.getRemark());

        // Fills the party header from the consignor side, matching tab 0, which is the selected
        // tab.
        tvOrderDriverAgreementConsignorNameLeft.setText("发货方");
        tvOrderDriverAgreementConsignorName.setText(data.getConsingorInfo().getConsignorName());
        tvOrderDriverAgreementConsignorPhone.setText(data.getConsingorInfo().getConsignorPhone());
        tvOrderDriverAgreementConsignorAddr.setText(data.getConsingorInfo().getConsignorAddr());
        tvOrderDriverAgreementConsignorAgreeTime.setText(data.getConsingorInfo().getConsignorAgreeTime());

        //循环添加控件
        if (data.getSenderInfos() != null && data.getReceiverInfos() != null) {
            for (OrderFreightChangeConfirmationInfoBean.SenderInfosBean s : data.getSenderInfos()) {
                llFhContainer.addView(getZhXhView(s.getSenderAddress(), s.getShowPlanLoadTime(), 0));
            }

            for (OrderFreightChangeConfirmationInfoBean.ReceiverInfosBean s : data.getReceiverInfos()) {
                llXhContainer.addView(getZhXhView(s.getReceiverAddress(), s.getShowPlanUnloadTime(), 1));
            }
        }
    }

    @Override
    public void getOrderFreightChangeConfirmationInfoFail(String msg) {
        // dataInfos stays null after a failure, so both action views keep doing nothing.
        showToast(msg);
    }

    @Override
    public void getOrderFreightChangeConfirmationSuc(OrderFreightChangeConfirmationInfoBean data) {
        // Posts a LoginEventBean carrying code 36 before the activity is finished, then closes the
        // screen with its exit animation.
        EventBus.getDefault().post(new LoginEventBean((byte) 36));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getOrderFreightChangeConfirmationFail(String msg) {
        showToast(msg);
    }

    @Override
    protected int getResViewId() {
        // The layout whose ids the bound fields point to.
        return R.layout.act_order_freight_change_confirmation;
    }

    /**
     * Empty: this screen needs nothing after the window loads.
     */
    @Override
    protected void initWindowLoaded() {

    }
}
