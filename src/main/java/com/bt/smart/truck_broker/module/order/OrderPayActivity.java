/*
 * Shows the freight payment details of one order and lets the user pay by wallet balance or by
 * bank-card quick pay. On start it asks the presenter for the order's pay info. It also posts a
 * user-status request that refreshes the wallet flags kept in the stored login info. When the pay
 * info arrives it is kept in dataInfoBean and the wallet balance is requested; a balance below the
 * freight amount switches the selection to bank card. The pay button checks the wallet flag, then
 * either loads usable cards into a bottom picker that opens OrderBankCardApayActivity, or opens
 * OrderPayPasswordActivity for balance payment.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.bean.MineUserStatusBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.mine.MineAddBankCardActivity;
import com.bt.smart.truck_broker.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.OrderPayInfoBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderPayPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderPayView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe： 运单在线支付运费
 **/
public class OrderPayActivity extends BaseActivitys<OrderPayPresenter> implements OrderPayView {

    @Override
    protected OrderPayPresenter getPresenter() {
        // The presenter is built with this view, so its results come back through the OrderPayView
        // callbacks further down.
        return new OrderPayPresenter(this);
    }

    @BindView(R.id.tv_order_pay_order_no)
    TextView tvOrderPayOrderNo;//订单号
    @BindView(R.id.tv_order_pay_create_time)
    TextView tvOrderPayCreateTime;//发单时间
    @BindView(R.id.tv_order_pay_sender_addr)
    TextView tvOrderPaySenderAddr;//发货地址
    @BindView(R.id.tv_order_pay_min_plan_load_time)
    TextView tvOrderPayMinPlanLoadTime;//发货时间
    @BindView(R.id.tv_order_pay_eceiver_addr)
    TextView tvOrderPayEceiverAddr;//收货地址
    @BindView(R.id.tv_order_pay_max_plan_un_load_time)
    TextView tvOrderPayMaxPlanUnLoadTime;//收货时间
    @BindView(R.id.tv_order_pay_margin_amount)
    TextView tvOrderPayMarginAmount;//订单运费
    @BindView(R.id.riv_order_pay_consignor_avatar)
    RoundedImageView rivOrderPayConsignorAvatar;//委托人头像
    @BindView(R.id.tv_order_pay_consignor_name)
    TextView tvOrderPayConsignorName;//委托人名字
    @BindView(R.id.tv_order_pay_consignor_phone)
    TextView tvOrderPayConsignorPhone;//委托人电话
    @BindView(R.id.riv_order_pay_driver_avatar)
    RoundedImageView rivOrderPayDriverAvatar;//司机头像
    @BindView(R.id.tv_order_pay_driver_name)
    TextView tvOrderPayDriverName;//司机名字
    @BindView(R.id.tv_order_pay_driver_phone)
    TextView tvOrderPayDriverPhone;//司机电话
    @BindView(R.id.tv_order_pay_driver_car_no)
    TextView tvOrderPayDriverCarNo;//司机车牌号
    @BindView(R.id.tv_order_pay_pay_number)
    TextView tvOrderPayPayNumber;//支付金额
    @BindView(R.id.rb_order_pay_y_e_b)
    RadioButton radioYue;//余额
    @BindView(R.id.tv_order_pay_y_e_e)
    TextView tvOrderPayYue;//可用余额
    @BindView(R.id.rb_order_pay_weixin)
    RadioButton radioWeixin;//微信
    @BindView(R.id.rb_order_pay_alipay)
    RadioButton radioAlipay;//支付宝
    @BindView(R.id.rb_order_pay_bank_card_apay)
    RadioButton radioBankCardApay;//快捷支付
    @BindView(R.id.tv_pay_go_pay)
    TextView tvOrderPayGoPay;//去支付

    @BindView(R.id.iv_shipments_head_member)
    ImageView iv_shipments_head_member;

    /**
     * Stored login info; the pay click reads the wallet status from it, and the presenter requests
     * use its user id.
     */
    private UserLoginBiz mUserLoginBiz;//登陆池
    /**
     * Null until getOrderPayInfoSuc runs; the pay button, the card picker and the balance check
     * all read the order id, number, time and amount from it.
     */
    private OrderPayInfoBean dataInfoBean;
    /**
     * Backing list for the card picker; each bean carries its own selection flag, and the list is
     * replaced only when a non-empty card list arrives.
     */
    private List<MineMyBankCardBean> noteData = new ArrayList<>();
    CommonAdapter<MineMyBankCardBean> noteAdapter;
    /**
     * Wallet balance as text, set by getMyWatchWalletSuc; while it is still empty, the pay click
     * skips the balance comparison and goes straight to the password screen.
     */
    private String money = "";
    /**
     * Taken from the "orderId" extra; getStringExtra gives null when the extra is absent, and that
     * value is then sent to the presenter.
     */
    String orderId = "";
    /**
     * Read from the launching intent and only forwarded unchanged to the next payment screens.
     */
    private String intentType;

    @Override
    protected void initWindowLoaded() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to the views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("在线支付运费");
        // Registration lets onEventMainThread receive LoginEventBean posts on the main thread.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        intentType = getIntent().getStringExtra("intentType");
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        // Each payment option's listener clears the other three, so only the option just tapped
        // stays checked.
        radioYue.setOnClickListener(view -> {
            radioWeixin.setChecked(false);
            radioAlipay.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioWeixin.setOnClickListener(view -> {
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioAlipay.setOnClickListener(view -> {
            radioYue.setChecked(false);
            radioWeixin.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioBankCardApay.setOnClickListener(view -> {
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioWeixin.setChecked(false);
        });
        tvOrderPayGoPay.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only wallet status "1" allows payment; this is the stored value, which
                // initUserStatusInterFace may have refreshed. Any other value, including null,
                // shows the certification popup.
                if ("1".equals(mUserLoginBiz.readUserInfo().getWalletStatus())) {
                    if (radioWeixin.isChecked() || radioAlipay.isChecked()) {
                        // 微信、支付宝支付不做处理
                    } else if (radioBankCardApay.isChecked()) {
                        // Only requests the card list; the picker itself opens in
                        // getUsableBankCardSuc once the cards arrive.
                        initUsableBankCardListInterFace();
                    } else {
                        // With no order info loaded yet, the tap only requests it again, and the
                        // user has to tap pay once more after it arrives.
                        if (null == dataInfoBean || StringUtils.isEmpty(dataInfoBean.getOrderId())) {
                            initInterFace();
                        } else {
                            // Compares freight with balance as doubles, e.g. amount "120.50" and
                            // balance "100" gives 120.5 > 100, so a toast appears and nothing is
                            // opened.
                            if (!StringUtils.isEmpty(money)
                                    && Double.valueOf(dataInfoBean.getMarginAmount()) > Double.valueOf(money)) {
                                ToastUtils.showToast("可用余额不足，请选择其他支付方式");
                            } else {
                                // Balance payment goes on in the password screen, with payType "1"
                                // and the order fields passed as extras.
                                Intent i = new Intent(OrderPayActivity.this, OrderPayPasswordActivity.class);
                                i.putExtra("orderId", dataInfoBean.getOrderId());
                                i.putExtra("orderNo", dataInfoBean.getOrderNo());
                                i.putExtra("orderTime", dataInfoBean.getCreateTime());
                                i.putExtra("ffee", dataInfoBean.getMarginAmount());
                                i.putExtra("payType", "1");
                                i.putExtra("intentType", intentType);
                                // Started for a result with request code 1001.
                                startActivityForResult(i, 1001);
                            }
                        }
                    }

                } else {
                    // Without an opened wallet, a popup offers to go to the real-name
                    // authentication screen instead of paying.
                    View view1 = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                    PopupWindow window = PopWindowUtil.getInstance().showPopupWindow(OrderPayActivity.this, view1);
                    TextView title_tv = view1.findViewById(R.id.pop_tv_message);
                    title_tv.setText("请先完成钱包账户认证");
                    view1.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> window.dismiss());
                    view1.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                        window.dismiss();
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                }
            }
        });
        //获取订单支付 信息
        initInterFace();
        // Runs alongside the order-info request; it only updates the stored flags that the pay
        // click reads later.
        initUserStatusInterFace();
    }

    private void initInterFace() {
        // The result comes back in getOrderPayInfoSuc or getOrderPayInfoFail.
        mPresenter.getOrderPayInfoDate(orderId);
    }

    private void initUserStatusInterFace() {
        RequestParamsFM stringParamsFM = new RequestParamsFM();
        // The stored access token goes in a Bearer Authorization header; the form body carries the
        // user id and userType "1".
        stringParamsFM.put("Authorization", "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("userId", "" + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
        paramsFM.put("userType", "1");
        // Sent directly through HttpOkhUtils rather than the presenter, so no loading dialog is
        // shown for it.
        HttpOkhUtils.getInstance().doPostWithHeader(Constant.userStatus, stringParamsFM, paramsFM, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                //网络连接错误
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String msg) {
                // Only HTTP 200 is parsed; respCode "1" copies the wallet, real-name, company and
                // broadcast flags into the stored login info and saves it with updataSuccess.
                // Other respCodes change nothing and show nothing.
                if (200 == code) {
                    MineUserStatusBean bean = new Gson().fromJson(msg, MineUserStatusBean.class);
                    if ("1".equals(bean.getRespCode())) {
                        LoginBean mLoginInfo = mUserLoginBiz.readUserInfo();
                        mLoginInfo.setWalletStatus(bean.getData().getWalletStatus());//是否开通了钱包
                        mLoginInfo.setRealNameVerified(bean.getData().getRealNameVerified());//是否已实名
                        mLoginInfo.setCompanyStatus(bean.getData().getCompanyStatus());
                        mLoginInfo.setBroadcastStatus(bean.getData().getBroadcastStatus());
                        mUserLoginBiz.updataSuccess(mLoginInfo);
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }

    private void initUsableBankCardListInterFace() {
        // The card list comes back in getUsableBankCardSuc, which opens the picker, or in
        // getUsableBankCardFail, which shows a toast.
        mPresenter.getUsableBankCardDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    //银行卡选择弹出框
    private void initBankCardSelectDialog() {
        View view = View.inflate(mContext, R.layout.pop_order_pay_bank_card_select, null);
        // Bottom popup; the list, the cancel, add-card and confirm controls are all wired up
        // before the user can tap them.
        PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(this, view);
        ScrollListView selectBankCard = view.findViewById(R.id.sl_order_pay_bank_card_select);//银行卡列表
        TextView tvBack = view.findViewById(R.id.tv_pop_order_pay_bank_card_select_back);//取消
        TextView tvSure = view.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure);//确认
        initBankCardSelectData(selectBankCard);
        tvBack.setOnClickListener(v -> window.dismiss());
        // Adding a card opens MineAddBankCardActivity and closes the picker.
        view.findViewById(R.id.ll_order_pay_bank_card_add).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivity(MineAddBankCardActivity.class);
                window.dismiss();
            }
        });
        tvSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {//确认弹框里面的确定银行卡支付
                // The scan keeps the last selected index; because onItemClick leaves exactly one
                // card selected, this is the tapped card, and an empty list leaves -1.
                int selectNum = -1;
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        selectNum = i;
                    }
                }
                if (selectNum == -1) {
                    showToast("请选择银行卡");
                } else {
                    // The order fields come from dataInfoBean and the card fields from the chosen
                    // bean. The label is bank name plus tail number, e.g. name "X" and tail "1234"
                    // give "X(1234)".
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", dataInfoBean.getOrderId());
                    bundle.putString("orderNo", dataInfoBean.getOrderNo());
                    bundle.putString("orderTime", dataInfoBean.getCreateTime());
                    bundle.putString("ffee", dataInfoBean.getMarginAmount());
                    bundle.putString("bankCardId", noteData.get(selectNum).getId());
                    bundle.putString("bankCardNumber", noteData.get(selectNum).getCardNo());
                    bundle.putString("phone", noteData.get(selectNum).getPhone());
                    bundle.putString("bankcardLogo", noteData.get(selectNum).getBankColorLogo());
                    bundle.putString("bankcard", noteData.get(selectNum).getBankName() + "(" + noteData.get(selectNum).getTailNum() + ")");
                    bundle.putString("status", "0");
                    bundle.putString("payType", "1");
                    bundle.putString("intentType", intentType);
                    startActivity(OrderBankCardApayActivity.class, bundle);
                    window.dismiss();
                }
            }
        });
    }

    //弹框里的银行卡列表
    private void initBankCardSelectData(ScrollListView selectBankCard) {
        // The adapter is built on the same noteData list object, so changing selection flags on
        // its beans and calling upDataList redraws the picker.
        noteAdapter = new CommonAdapter<MineMyBankCardBean>(OrderPayActivity.this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            @Override
            public void convert(ComViewHolder holder, MineMyBankCardBean itemDta) {
                ImageView view = (ImageView) holder.getView(R.id.iv_item_bank_card_select);
                TextView textView = (TextView) holder.getView(R.id.iv_item_bank_card_title);
                ImageView viewSelect = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);
                Glide.with(OrderPayActivity.this).load(itemDta.getBankColorLogo()).into(view);
                textView.setText(itemDta.getBankName() + "(" + itemDta.getTailNum() + ")");
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                // check mark shows.
                if (itemDta.getIsSelect()) {
                    viewSelect.setVisibility(View.VISIBLE);
                } else {
                    viewSelect.setVisibility(View.INVISIBLE);
                }
            }

        };
        selectBankCard.setAdapter(noteAdapter);
        selectBankCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clears every flag before setting the tapped one, so at most one card is selected
                // at a time.
                for (int i = 0; i < noteData.size(); i++) {
                    noteData.get(i).setIsSelect(false);
                }
                noteData.get(position).setIsSelect(true);
                noteAdapter.upDataList(noteData);
            }
        });
    }

    @Override
    public void showLoading(String loadingMsg) {
        startProgressDialog(loadingMsg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOrderPayInfoSuc(OrderPayInfoBean dataInfoBean) {
        // Kept before filling the views because the pay button, the card picker and
        // getMyWatchWalletSuc read it later.
        this.dataInfoBean = dataInfoBean;
        tvOrderPayOrderNo.setText(dataInfoBean.getOrderNo());
        tvOrderPayCreateTime.setText(dataInfoBean.getCreateTime());
        tvOrderPaySenderAddr.setText(dataInfoBean.getSenderAddr());
        tvOrderPayMinPlanLoadTime.setText(dataInfoBean.getMinPlanLoadTime());
        tvOrderPayEceiverAddr.setText(dataInfoBean.getReceiverAddr());
        tvOrderPayMaxPlanUnLoadTime.setText(dataInfoBean.getMaxPlanUnLoadTime());
        tvOrderPayMarginAmount.setText("¥" + dataInfoBean.getMarginAmount());
        GlideLoaderUtil.showImgWithIcon(this, dataInfoBean.getConsignorAvatar(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, rivOrderPayConsignorAvatar);
        // The member badge is changed only when a consignor type is present: "1" shows it, any
        // other value hides it, and an empty type leaves its layout default.
        if (!StringUtils.isEmpty(dataInfoBean.getConsignorType())) {
            if ("1".equals(dataInfoBean.getConsignorType())) {
                iv_shipments_head_member.setVisibility(View.VISIBLE);
            } else {
                iv_shipments_head_member.setVisibility(View.INVISIBLE);
            }
        }
        tvOrderPayConsignorName.setText(dataInfoBean.getConsignorName());
        tvOrderPayConsignorPhone.setText(dataInfoBean.getConsignorPhone());
        GlideLoaderUtil.showImgWithIcon(this, dataInfoBean.getDriverAvatar(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, rivOrderPayDriverAvatar);
        tvOrderPayDriverName.setText(dataInfoBean.getDriverName());
        tvOrderPayDriverPhone.setText(dataInfoBean.getDriverPhone());
        tvOrderPayDriverCarNo.setText(dataInfoBean.getDriverCarNo());
        tvOrderPayPayNumber.setText(dataInfoBean.getMarginAmount());
        // The balance is requested only after the order info is stored, because
        // getMyWatchWalletSuc compares the balance with dataInfoBean's amount.
        mPresenter.getMyWatchWalletData(mUserLoginBiz.readUserInfo().getUserId());
    }

    @Override
    public void getOrderPayInfoFail(String code) {
        showToast(code);
    }

    @Override
    public void getMineInfoSuccess(MineBean bean) {

    }

    @Override
    public void getMineInfoFail(String code) {

    }

    @Override
    public void getUsableBankCardSuc(List<MineMyBankCardBean> datalist) {
        // A null or empty result keeps the previous cards. The picker still opens, and with no
        // cards the confirm button only asks the user to choose a card.
        if (null != datalist && datalist.size() > 0) {
            noteData.clear();
            noteData.addAll(datalist);
            if (noteData.size() > 0) {
                // The first card is preselected, so confirming straight away pays with it.
                noteData.get(0).setIsSelect(true);
            }
        }
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String code) {
        showToast(code);
    }

    @Override
    public void getApayRemitteeInfoSuc(List<ApayRemitteeInfoBean> datalist) {

    }

    @Override
    public void getApayRemitteeInfoFail(String code) {

    }

    @Override
    public void getBankCardPayCodeSuc(BankCardApayBean bean) {

    }

    @Override
    public void getBankCardPayCodeFail(String code) {

    }

    @Override
    public void getBankCardPaySuc(String infoId) {

    }

    @Override
    public void getBankCardPayFail(String code) {

    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean bean) {

    }

    @Override
    public void getRoundRobinStatusFail(String code) {

    }

    @Override
    public void getMyWatchWalletSuc(MineMyAccountBean bean) {
        // Stored for the balance check made when pay is tapped.
        money = bean.getBalance();
        tvOrderPayYue.setText("可用余额" + money + "元");
        // When both values are present and the freight is larger, e.g. 150 against a balance of
        // 80, the selection moves to bank card. Otherwise the current choice is left as it is.
        if (!StringUtils.isEmpty(dataInfoBean.getMarginAmount()) && !StringUtils.isEmpty(money)) {
            if (Double.valueOf(dataInfoBean.getMarginAmount()) > Double.valueOf(money)) {
                radioYue.setChecked(false);
                radioAlipay.setChecked(false);
                radioWeixin.setChecked(false);
                radioBankCardApay.setChecked(true);
            }
        }

    }

    @Override
    public void getMyWatchWalletFail(String code) {
        showToast(code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean mLoginEventBean) {
        // Login status 117 closes this screen.
        if (mLoginEventBean.getLoginStatus() == 117) {
            finish();
        }
    }
}
