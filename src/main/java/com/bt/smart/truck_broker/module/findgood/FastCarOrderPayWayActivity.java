/*
 * Lets the user pick how to pay an order amount and starts that payment: from the wallet balance,
 * by quick pay with an already signed bank card, or through one of six bank apps via the Allinpay
 * SDK. initView reads the order extras, wires the three kinds of choice into the shared apyWay
 * selector, builds the bank-app list and asks the presenter for the balance. The Next button
 * dispatches on apyWay: the password screen for balance, the presenter's card list and a bottom
 * card picker for quick pay, or a backend request whose response feeds pay() for a bank app.
 * Bank-app results come back in onActivityResult, which on success broadcasts a LoginEventBean
 * with status 117 and closes this screen.
 */
package com.bt.smart.truck_broker.module.findgood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allinpay.unifypay.sdk.Allinpay;
import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.findgood.bean.OrderPayGetBankCardPayInfoBean;
import com.bt.smart.truck_broker.module.findgood.bean.OrderPayOtherBankCardBean;
import com.bt.smart.truck_broker.module.findgood.bean.OrderRetainageMoneyBean;
import com.bt.smart.truck_broker.module.findgood.presenter.FastCarOrderPayWayPresenter;
import com.bt.smart.truck_broker.module.findgood.view.FastCarOrderPayWayView;
import com.bt.smart.truck_broker.module.mine.MineAddBankCardActivity;
import com.bt.smart.truck_broker.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.module.order.OrderBankCardApayActivity;
import com.bt.smart.truck_broker.module.order.OrderPayPasswordActivity;
import com.bt.smart.truck_broker.module.order.PayBzjSuccessActivity;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pay.EncryptUtil;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.Constant;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the FastCarOrderPayWayView for its presenter, which calls back into the get...Suc,
 * get...Success and get...Fail methods below with balance, card-list and remaining-amount results.
 */
public class FastCarOrderPayWayActivity extends BaseActivitys<FastCarOrderPayWayPresenter>
        implements FastCarOrderPayWayView {

    /**
     * Holds the amount to pay; it starts as the depositPrice extra, and the balance check, the
     * password screen and the card payment screen all read their amount back from this text rather
     * than from a field.
     */
    @BindView(R.id.tv_order_pay_way_money)
    TextView tvOrderPayWayMoney;
    @BindView(R.id.iv_order_pay_way_select_yue)
    ImageView ivOrderPayWayYue;
    @BindView(R.id.tv_order_pay_way_account_num)
    TextView tvOrderPayWayYue;
    @BindView(R.id.iv_order_pay_way_select_apay_bank_card)
    ImageView ivOrderPayWayApayBnakCard;
    @BindView(R.id.ll_order_pay_way_yue)
    LinearLayout llOrderPayWayYePay;
    @BindView(R.id.ll_order_pay_way_kj)
    LinearLayout llOrderPayWayKjPay;
    @BindView(R.id.sl_order_pay_way_list)
    ScrollListView slvOrderPayWayList;
    @BindView(R.id.ll_order_pay_way_more)
    LinearLayout llOrderPayWayMore;
    @BindView(R.id.iv_ll_order_pay_way_more)
    ImageView ivLlOrderPayWayMore;
    //下一步继续还款
    @BindView(R.id.tv_add_card_one_next)
    TextView tvAddCardOneNext;


/**
 * Closes this screen when any sender posts a LoginEventBean with status 117; onActivityResult
 * posts that same status after a successful bank-app payment, so this screen and any other
 * subscriber close together.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onEventMainThread(LoginEventBean loginEvent){
    if (loginEvent.getLoginStatus() == 117) {
        finish();
    }
}

    @Override
    protected FastCarOrderPayWayPresenter getPresenter() {
        return new FastCarOrderPayWayPresenter(this);
    }


    /**
     * Order details copied from the launching Intent in initView and forwarded unchanged to the
     * next payment screens; getStringExtra returns null for a missing extra, so these may become
     * null despite the empty defaults.
     */
    private String orderId = "";
    private String orderNo = "";
    private String orderTime = "";
    private String depositPrice = "";
    private String totalPrice = "";
    private String orderType = "";

    /**
     * Signed bank cards shown in the quick-pay picker; it is filled by getUsableBankCardSuc and
     * its isSelect flags record which card the user picked.
     */
    private List<MineMyBankCardBean> noteData = new ArrayList<>();
    /**
     * Wallet balance as text, set only once the presenter returns a non-empty balance; while it is
     * empty the balance-sufficiency check on Next is skipped.
     */
    private String myCountNum = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付方式");
        // Registration is needed for onEventMainThread to receive the status-117 close event.
        EventBus.getDefault().register(this);

        // mUserLoginBiz must be set before any click or presenter call below, since they all read
        // the user id, token and wallet status from it.
        mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());

        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");
        orderTime = getIntent().getStringExtra("orderTime");
        depositPrice = getIntent().getStringExtra("depositPrice");
        totalPrice = getIntent().getStringExtra("totalPrice");
        orderType = getIntent().getStringExtra("orderType");

        // Shows the deposit price first; getOrderRetainageMoneySuccess can later replace it with
        // the remaining amount.
        tvOrderPayWayMoney.setText(depositPrice);


        //余额支付
        llOrderPayWayYePay.setOnClickListener(view -> {
            // Choosing balance pay checks its row, unchecks quick pay and clears every bank-app
            // selection so only one method looks selected.
            ivOrderPayWayYue.setImageResource(R.mipmap.apay_check_select);
            ivOrderPayWayApayBnakCard.setImageResource(R.mipmap.apay_check_nomal);
            for (int i = 0; i < listOtherBankCardPay.size(); i++) {
                listOtherBankCardPay.get(i).setSelect(false);
            }
            adapter.upDataList(listOtherBankCardPay);

            // apyWay 0 means balance, 1 means quick pay with a signed card, and 2 to 7 mean the
            // bank app at list position 0 to 5.
            apyWay = 0;
        });

        //快捷支付
        llOrderPayWayKjPay.setOnClickListener(view -> {
            // Choosing quick pay mirrors the balance handler but sets apyWay to 1.
            ivOrderPayWayYue.setImageResource(R.mipmap.apay_check_nomal);
            ivOrderPayWayApayBnakCard.setImageResource(R.mipmap.apay_check_select);
            for (int i = 0; i < listOtherBankCardPay.size(); i++) {
                listOtherBankCardPay.get(i).setSelect(false);
            }
            adapter.upDataList(listOtherBankCardPay);

            apyWay = 1;
        });


        //默认快捷支付
        ivOrderPayWayYue.setImageResource(R.mipmap.apay_check_nomal);
        // Quick pay is preselected when the screen opens, so pressing Next without touching
        // anything goes to the signed-card flow.
        ivOrderPayWayApayBnakCard.setImageResource(R.mipmap.apay_check_select);
        apyWay = 1;


        // otherPay tracks whether the bank-app list is expanded (1) or collapsed (0); it starts
        // collapsed with the down arrow.
        otherPay = 0;
        slvOrderPayWayList.setVisibility(View.GONE);
        ivLlOrderPayWayMore.setImageResource(R.mipmap.apay_down);
        //更多支付方式
        llOrderPayWayMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Each click flips between showing the list with the up arrow and hiding it with
                // the down arrow.
                if (otherPay == 0) {
                    otherPay = 1;
                    slvOrderPayWayList.setVisibility(View.VISIBLE);
                    ivLlOrderPayWayMore.setImageResource(R.mipmap.apay_top);
                } else {
                    otherPay = 0;
                    slvOrderPayWayList.setVisibility(View.GONE);
                    ivLlOrderPayWayMore.setImageResource(R.mipmap.apay_down);
                }
            }
        });


        //下一步继续还款
        tvAddCardOneNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                //判断钱包认证
                String walletStatus = mUserLoginBiz.readUserInfo().getWalletStatus();
                //"0":未开户  "1":已开户
                if ("1".equals(walletStatus)) {
                    // Quick pay does not pay yet: it loads the signed cards, and the picker opens
                    // in getUsableBankCardSuc.
                    if (apyWay == 1) {//快捷支付 选择银行卡
                        initUsableBankCardListInterFace();
                    } else if (apyWay == 0) {//余额支付
                        //判断金额是否充足
                        if (!StringUtils.isEmpty(myCountNum) && !StringUtils.isEmpty(tvOrderPayWayMoney.getText().toString()) && Double.valueOf(tvOrderPayWayMoney.getText().toString()) > Double.valueOf(myCountNum)) {
                            // Reached only when both the amount and the balance are non-empty and
                            // the amount is larger, for example an amount of 120.5 against a
                            // balance of 100; if the balance has not loaded yet the check is
                            // skipped and the flow continues.
                            ToastUtils.showToast("可用余额不足，请选择其他支付方式");
                            return;
                        } else {
                            // Balance payment continues on the password screen with request code
                            // 1001; onActivityResult below only acts on code 2001, so this result
                            // is not handled here.
                            Intent intent =
                                    new Intent(FastCarOrderPayWayActivity.this, OrderPayPasswordActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("orderNo", orderNo);
                            intent.putExtra("orderTime", orderTime);
                            intent.putExtra("ffee",
                                    tvOrderPayWayMoney.getText().toString());
                            // status "1" marks the balance route, while the quick-pay route in the
                            // card picker sends status "0"; both send payType "1".
                            intent.putExtra("status", "1");
                            intent.putExtra("payType", "1");
                            intent.putExtra("orderType", orderType + "");
                            startActivityForResult(intent, 1001);
                        }
                    } else {//其他银行
                        // Any apyWay other than 0 or 1 is a bank-app choice, which first fetches
                        // signed payment parameters from the backend for this order.
                        initGetBankCardPayInterFace(orderId);
                        return;
                    }
                } else {
                    // The prompt offers a cancel button that just closes it and an OK button that
                    // opens real-name authentication.
                    View popView_wfk = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                    PopupWindow popupWindow_wfk = PopWindowUtil.getInstance().showPopupWindow(FastCarOrderPayWayActivity.this, popView_wfk);
                    popView_wfk.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> {
                        popupWindow_wfk.dismiss();
                    });
                    popView_wfk.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                        popupWindow_wfk.dismiss();
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                }

            }
        });

        // The bank-app list is built only after the click handlers are set, but those handlers use
        // adapter only when clicked, by which time it exists.
        initOtherBankCardList();
        initMineMyAcountInterFace();
    }


    //获取银行卡快捷支付验证码
    private void initGetBankCardPayInterFace(String orderId) {
        // Posts the order and chosen bank app to the backend; on success the response carries the
        // signed Allinpay parameters and pay() launches the bank app with them.
        RequestParamsFM fm = new RequestParamsFM();
        // The access token travels as a Bearer Authorization header, separate from the form
        // parameters.
        fm.put("Authorization", "Bearer " + mUserLoginBiz.readUserInfo().getAccess_token());
        RequestParamsFM fm_ = new RequestParamsFM();
        fm_.put("orderId", orderId);
        fm_.put("userId", mUserLoginBiz.readUserInfo().getUserId());
        // Fixed payType, payMethod and schemeType values identify this request type to the
        // backend; bankAppType is the code paired with the selected bank row.
        fm_.put("payType", "3");
        fm_.put("payMethod", "6");
        fm_.put("schemeType", "1");
        // Empty when no bank row was clicked during this screen's lifetime.
        fm_.put("bankAppType", selectBankPayType);

        HttpOkhUtils.getInstance().doPostWithHeader(Constant.BANK_APP_ORDER_SEND_CODE, fm,
                fm_, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(int code, String data) {
                        // A non-200 HTTP status shows the code in a toast and stops before
                        // parsing.
                        if (200 != code) {
                            ToastUtils.showToast("网络错误" + code);
                            return;
                        }
                        OrderPayGetBankCardPayInfoBean orderPayGetBankCardPayInfoBean = new Gson().fromJson(data,
                                OrderPayGetBankCardPayInfoBean.class);
                        // Only a business code of "1" counts as success; any other code shows the
                        // server message.
                        if ("1".equals(orderPayGetBankCardPayInfoBean.getCode())) {
                            appid = orderPayGetBankCardPayInfoBean.getData().getAppid();
                            // The static Allinpay credentials are replaced with the values from
                            // this order's response, while orgid is cleared; pay() itself reads
                            // every parameter straight from the response.
                            orgid = "";
                            cusid = orderPayGetBankCardPayInfoBean.getData().getCusid();
                            key = orderPayGetBankCardPayInfoBean.getData().getKey();
                            // The bank code is passed again so pay() can use it as the Allinpay
                            // paytype.
                            pay(selectBankPayType, orderPayGetBankCardPayInfoBean);
                        } else {
                            ToastUtils.showToast(orderPayGetBankCardPayInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络连接错误");
                    }
                });
    }


    /**
     * Adapter for the bank-app list; it stays null until initOtherBankCardList runs at the end of
     * initView.
     */
    private CommonAdapter<OrderPayOtherBankCardBean> adapter = null;
    private List<OrderPayOtherBankCardBean> listOtherBankCardPay = new ArrayList<>();
    private int apyWay = 0;
    /**
     * Bank code of the clicked bank row, taken from bankPayType at that row's position.
     */
    private String selectBankPayType = "";
    private int otherPay = 0;

    /**
     * Builds one row per bank from the parallel titles, imgs and bankPayType arrays, which must
     * stay the same length and order because they are read by the same index.
     */
    private void initOtherBankCardList() {
        Allinpay.debug();
        appid = "YOUR_ALLINPAY_APPID";
        orgid = "";
        cusid = "YOUR_ALLINPAY_CUSID";
        key = "YOUR_ALLINPAY_MD5_KEY";

        // Rows start unselected, so a bank-app choice exists only after a row is clicked.
        for (int i = 0; i < titles.length; i++) {
            OrderPayOtherBankCardBean bean = new OrderPayOtherBankCardBean();
            bean.setImg(imgs[i]);
            bean.setTitle(titles[i]);
            bean.setSelect(false);
            bean.setBankPayType(bankPayType[i]);
            listOtherBankCardPay.add(bean);
        }

        adapter = new CommonAdapter<OrderPayOtherBankCardBean>(this, listOtherBankCardPay,
                R.layout.item_order_pay_other_bank) {
            @Override
            public void convert(ComViewHolder holder, OrderPayOtherBankCardBean bean) {
                ImageView iv_item_order_pay_other_bank_logo =
                        (ImageView) holder.getView(R.id.iv_item_order_pay_other_bank_logo);
                TextView tv_item_order_pay_other_bank_title =
                        (TextView) holder.getView(R.id.tv_item_order_pay_other_bank_title);
                ImageView iv_item_order_pay_other_bank_select =
                        (ImageView) holder.getView(R.id.iv_item_order_pay_other_bank_select);

                iv_item_order_pay_other_bank_logo.setImageResource(bean.getImg());
                tv_item_order_pay_other_bank_title.setText(bean.getTitle());
                // The check icon follows the row's select flag, so calling upDataList after
                // changing the flags redraws the marks.
                if (bean.isSelect()) {
                    iv_item_order_pay_other_bank_select.setImageResource(R.mipmap.apay_check_select);
                } else {
                    iv_item_order_pay_other_bank_select.setImageResource(R.mipmap.apay_check_nomal);
                }
            }
        };
        slvOrderPayWayList.setAdapter(adapter);
        slvOrderPayWayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a bank row unchecks both the balance and quick-pay rows and leaves only
                // this row selected.
                ivOrderPayWayYue.setImageResource(R.mipmap.apay_check_nomal);
                ivOrderPayWayApayBnakCard.setImageResource(R.mipmap.apay_check_nomal);
                for (int i = 0; i < listOtherBankCardPay.size(); i++) {
                    listOtherBankCardPay.get(i).setSelect(false);
                }
                listOtherBankCardPay.get(position).setSelect(true);
                adapter.upDataList(listOtherBankCardPay);


                // Maps the list position to apyWay, for example position 1 gives 3; a position
                // beyond 5 would keep the previous apyWay.
                switch (position) {

                    case 0:
                        apyWay = 2;
                        break;
                    case 1:
                        apyWay = 3;
                        break;
                    case 2:
                        apyWay = 4;
                        break;
                    case 3:
                        apyWay = 5;
                        break;
                    case 4:
                        apyWay = 6;
                        break;
                    case 5:
                        apyWay = 7;
                        break;
                }


                // Stores the bank code for the row, for example position 2 reads index 2 of
                // bankPayType.
                selectBankPayType = listOtherBankCardPay.get(position).getBankPayType();
            }
        });


    }

    /**
     * Bank names shown in the list; index i pairs with imgs[i] and bankPayType[i].
     */
    private String[] titles = {"中国银行", "招商银行", "工商银行", "建设银行", "平安口袋银行", "农业银行"};
    private int[] imgs = {R.mipmap.order_pay_logo_zg_bank, R.mipmap.order_pay_logo_zs_bank,
            R.mipmap.order_pay_logo_gs_bank, R.mipmap.order_pay_logo_js_bank, R.mipmap.order_pay_logo_pa_bank,
            R.mipmap.order_pay_logo_ny_bank};

    /**
     * Codes sent as bankAppType to the backend and as paytype to Allinpay, one per bank in the
     * same order as titles.
     */
    private String[] bankPayType = {"0104", "0308", "0102", "0105", "0307", "0103"};

    //获取订单尾款
    private void initOrderRetainageMoneyInterFace() {
        // Asks the presenter for the remaining amount of this order; the answer arrives in
        // getOrderRetainageMoneySuccess or getOrderRetainageMoneyFail.
        mPresenter.getOrderRetainageMoneyData(orderId);
    }

    //获取全部签约银行卡
    private void initUsableBankCardListInterFace() {
        // Asks the presenter for the user's signed cards; the answer arrives in
        // getUsableBankCardSuc or getUsableBankCardFail.
        mPresenter.getUsableBankCardDate(mUserLoginBiz.readUserInfo().getUserId());
    }

    @Override
    public void getUsableBankCardSuc(List<MineMyBankCardBean> cardList) {
        // A null or empty result leaves noteData as it was, so cards from an earlier load can
        // still appear in the picker.
        if (cardList != null && cardList.size() > 0) {
            noteData.clear();
            noteData.addAll(cardList);

            // The first card is preselected so the picker can be confirmed without a tap; flags on
            // earlier cards are not reset because the list is replaced.
            if (noteData.size() > 0) {
                noteData.get(0).setIsSelect(true);
            }
        }

        // The picker opens even with no cards, leaving only the add-card entry usable.
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String msg) {
        showToast(msg);
    }


    //初始化用户余额
    private void initMineMyAcountInterFace() {
        // The balance arrives in gettMineMyAcountSuccess and enables the balance-sufficiency
        // check.
        mPresenter.getMineMyAcountData(mUserLoginBiz.readUserInfo().getUserId());
    }

    @Override
    public void gettMineMyAcountSuccess(MyWatchWalletBean myWatchWalletBean) {
        //余额显示
        if (!StringUtils.isEmpty(myWatchWalletBean.getBalance())) {
            // A blank balance keeps the previous myCountNum and label.
            this.myCountNum = myWatchWalletBean.getBalance();
            tvOrderPayWayYue.setText("可用余额" + myWatchWalletBean.getBalance() + "元");
        }

    }

    @Override
    public void gettMineMyAcountFail(String msg) {
        showToast(msg);
    }


    //获取订单尾款
    @Override
    public void getOrderRetainageMoneySuccess(OrderRetainageMoneyBean orderRetainageMoneyBean) {
        // A blank remaining amount keeps the amount already shown.
        if (!StringUtils.isEmpty(orderRetainageMoneyBean.getRetainageAmount())) {
            tvOrderPayWayMoney.setText(orderRetainageMoneyBean.getRetainageAmount());
        }
    }

    @Override
    public void getOrderRetainageMoneyFail(String msg) {
        showToast(msg);
    }


    /**
     * Adapter of the card picker; it is recreated each time the picker opens and is kept as a
     * field so the item click handler can refresh it.
     */
    CommonAdapter<MineMyBankCardBean> noteAdapter;

    /**
     * Shows the signed-card picker as a bottom popup; confirming packages the order and chosen
     * card into a Bundle for OrderBankCardApayActivity.
     */
    private void initBankCardSelectDialog() {
        View popView_sex_select_bank_card = View.inflate(mContext, R.layout.pop_order_pay_bank_card_select, null);
        PopupWindow popupWindow_bank_card_select_xz =
                PopWindowUtil.getInstance().showBottomWindow(this, popView_sex_select_bank_card);

        ScrollListView sc_select_bank_card = popView_sex_select_bank_card.findViewById(R.id.sl_order_pay_bank_card_select);
        //填充银行卡列表
        initBankCardSelectData(sc_select_bank_card);

        TextView tv_back = (TextView) popView_sex_select_bank_card.findViewById(R.id.tv_pop_order_pay_bank_card_select_back);
        TextView tv_sure = (TextView) popView_sex_select_bank_card.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure);
        LinearLayout ll_add_bankcard = (LinearLayout) popView_sex_select_bank_card.findViewById(R.id.ll_order_pay_bank_card_add);

        //添加银行卡
        ll_add_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Adding a card opens a separate screen; the picker list is not reloaded here when
                // the user returns.
                startActivity(MineAddBankCardActivity.class);
            }
        });


        //取消选择银行卡
        tv_back.setOnClickListener(v -> {
            //弹框dismiss
            popupWindow_bank_card_select_xz.dismiss();
        });

        //确定选择银行卡
        tv_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //选中的银行卡
                int selectBanKCardId = -1;
                // Keeps the last selected index; the item click handler leaves at most one card
                // selected.
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        selectBanKCardId = i;
                    }
                }
                // -1 remains only when noteData is empty or no card is flagged.
                if (selectBanKCardId == -1) {
                    showToast("请选择银行卡");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("orderTime", orderTime);
                    bundle.putString("ffee", tvOrderPayWayMoney.getText().toString());
                    // Card id, number, phone, logo and a display label such as bank name plus tail
                    // number are sent so the next screen needs no lookup.
                    bundle.putString("bankCardId", noteData.get(selectBanKCardId).getId());
                    bundle.putString("bankCardNumber", noteData.get(selectBanKCardId).getCardNo());
                    bundle.putString("phone", noteData.get(selectBanKCardId).getPhone());
                    bundle.putString("bankcardLogo", noteData.get(selectBanKCardId).getBankColorLogo());
                    bundle.putString("bankcard",
                            noteData.get(selectBanKCardId).getBankName() + "(" + noteData.get(selectBanKCardId).getTailNum() + ")");
                    // status "0" marks the quick-pay route, unlike the "1" sent on the balance
                    // route.
                    bundle.putString("status", "0");
                    bundle.putString("payType", "1");
                    bundle.putString("orderType", orderType + "");
                    startActivity(OrderBankCardApayActivity.class, bundle);
                    //弹框dismiss
                    popupWindow_bank_card_select_xz.dismiss();
                }
            }
        });

    }

    /**
     * Binds noteData to the picker list; each row shows the bank logo loaded with Glide, the name
     * with tail number, and a check mark that is visible only for the selected card.
     */
    private void initBankCardSelectData(ScrollListView sc_select_bank_card) {
        noteAdapter =
                new CommonAdapter<MineMyBankCardBean>(this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
                    @Override
                    public void convert(ComViewHolder holder, MineMyBankCardBean mBean) {

                        ImageView iv_item_bank_card_select = (ImageView) holder.getView(R.id.iv_item_bank_card_select);
                        TextView iv_item_bank_card_title = (TextView) holder.getView(R.id.iv_item_bank_card_title);
                        ImageView iv_item_bank_card_select_xz = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);

                        Glide.with(FastCarOrderPayWayActivity.this).load(mBean.getBankColorLogo()).into(iv_item_bank_card_select);
                        iv_item_bank_card_title.setText(mBean.getBankName() + "(" + mBean.getTailNum() + ")");
                        //判断选中
                        if (mBean.getIsSelect()) {
                            iv_item_bank_card_select_xz.setVisibility(View.VISIBLE);
                        } else {
                            iv_item_bank_card_select_xz.setVisibility(View.INVISIBLE);
                        }
                    }
                };
        sc_select_bank_card.setAdapter(noteAdapter);
        sc_select_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-select: every flag is cleared before the tapped card is set, then the
                // list is redrawn.
                for (int i = 0; i < noteData.size(); i++) {
                    noteData.get(i).setIsSelect(false);
                }
                noteData.get(position).setIsSelect(true);
                noteAdapter.upDataList(noteData);
            }
        });
    }


    /**
     * Private key that signParam uses when the parameters ask for RSA signing.
     */
    public static final String SYB_RSACUSPRIKEY = "YOUR_RSA_PRIVATE_KEY";

    // ---------------------------- 交易参数按实际更改如下：
    // 可以动态传入的参数
    private static String key; // MD5签名密钥
    /**
     * These credentials are static, so their values are shared by every instance of this screen;
     * initOtherBankCardList sets them and a successful backend response overwrites appid, cusid
     * and key.
     */
    private static String orgid; // 交易组织机构号
    private static String appid; // 应用Appid
    private static String cusid; // 商户号


    /**
     * Fills the Allinpay request map from the backend response and hands it to
     * Allinpay.createPayment; the signature comes ready-made from the response, so nothing is
     * signed locally here.
     */
    public void pay(String payType, OrderPayGetBankCardPayInfoBean data) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("trxamt", "1");
        // The literal "0.01" is never empty, so the first trxamt value is always replaced by the
        // amount in the response.
        if (!TextUtils.isEmpty("0.01")) {
            params.put("trxamt", data.getData().getTrxamt());
        }

        // Any non-empty limitpay in the response is sent as "no_credit", whatever its actual
        // value.
        if (!StringUtils.isEmpty(data.getData().getLimitpay())) {
            params.put("limitpay", "no_credit");//是否支持信用卡
        }
        // The backend's request number becomes reqsn, tying the Allinpay transaction to this
        // order's backend record.
        params.put("reqsn", data.getData().getReqPayInterfaceNo());
        params.put("subject", data.getData().getSubject());
        params.put("trxreserve", data.getData().getTrxreserve());
        params.put("validtime", data.getData().getValidtime());
        // 支付完成后跳回本应用的地址
        params.put("schemeurl", "allinpaysdk://com.bt.smart.cargo_owner/result");
        // appid, orgid and cusid are read from the response, not from the static fields, and
        // signtype is fixed to RSA to match the supplied sign.
        params.put("notifyurl", data.getData().getNotifyurl());
        params.put("appid", data.getData().getAppid());
        params.put("orgid", data.getData().getOrgid());
        params.put("cusid", data.getData().getCusid());// 商户号
        params.put("signtype", "RSA");

        String sign = data.getData().getSign();
        params.put("sign", sign);
        // An empty bank code falls back to "0308", the code paired with the second bank in the
        // list.
        params.put("paytype", TextUtils.isEmpty(payType) ? "0308" : payType);
        Allinpay.createPayment(FastCarOrderPayWayActivity.this, params, true);
    }

    /**
     * 支付控件返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 2001 and RESULT_OK are examined; others, including the
        // 1001 password-screen result, are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            // retCode defaults to 10001 when absent, so a missing code goes to the error-toast
            // branch.
            int retCode = data.getIntExtra("retCode", 10001);
            String retErrmsg = data.getStringExtra("retErrmsg");

            if (TextUtils.isEmpty(retErrmsg)) {
                retErrmsg = "";
            }
            // retCode 10000 means the result was returned, but only trxStatus "0000" is treated as
            // paid; any other status neither toasts nor closes the screen.
            if (retCode == 10000) {
                String orderId = data.getStringExtra("orderId");
                String trxStatus = data.getStringExtra("trxStatus");
                String trxErrmsg = data.getStringExtra("trxErrmsg");
                if ("0000".equals(trxStatus)) {
                    // Order types "2" and "3" also open the deposit-success screen, passing this
                    // screen's orderId field rather than the orderId read from the result.
                    if ("2".equals(orderType)||"3".equals(orderType)){
                        Intent intent = new Intent(mContext, PayBzjSuccessActivity.class);
                        intent.putExtra("orderId",this.orderId);
                        startActivity(intent);
                    }
                    // Broadcasting status 117 closes this screen through its own subscriber as
                    // well as other screens listening for it, and finish() then closes it
                    // directly.
                    EventBus.getDefault().post(new LoginEventBean((byte)117));
                    finish();
                }
            } else {
                // Shows the SDK message, or an empty toast when none was returned.
                ToastUtils.showToast(retErrmsg);
            }
        }
    }


    @Override
    protected int getResViewId() {
        // Layout that holds every @BindView id used above.
        return R.layout.act_fast_car_order_pay_way;
    }

    @Override
    protected void initWindowLoaded() {

    }

    private UserLoginBiz mUserLoginBiz;

    @Override
    public void showLoading(String loadingTip) {

    }

    @Override
    public void stopLoading() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Connects the @BindView fields to views in the layout after the base class has handled
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * @param param 待签名参数
     * @return 签名，失败时为null
     */
    private String signParam(HashMap<String, String> param) {
        // RSA signing builds the signing string from the map and signs it with SYB_RSACUSPRIKEY;
        // any other signtype adds key to the map for an MD5 over the UTF-8 string, then removes it
        // so the caller's map does not keep the key; any exception yields null.
        try {
            String signType = param.get("signtype");
            String sign = null;
            if (!TextUtils.isEmpty(signType) && "RSA".equals(signType)) {// RSA签名
                String signStr = EncryptUtil.getSignStr(param, null, true);
                sign = EncryptUtil.rsa(signStr, SYB_RSACUSPRIKEY);
            } else {// 不传默认MD5加密
                param.put("key", key);
                String signStr = EncryptUtil.getSignStr(param, null, true);
                sign = EncryptUtil.md5(signStr.getBytes(StandardCharsets.UTF_8));
                param.remove("key");
            }
            return sign;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
