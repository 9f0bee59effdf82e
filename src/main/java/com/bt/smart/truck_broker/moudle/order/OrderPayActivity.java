/*
 * Lets a driver pay the fee for one order after the order is loaded from the server. initView
 * links four payment radio buttons so that checking one clears the others, and it lets the pay
 * button act only when the driver's pay status is "1". It then calls initOrderData, whose
 * successful load stores orderInfo and only after that asks the presenter for the wallet balance.
 * The presenter answers through the OrderPayView callbacks below: the wallet result fills money
 * and may preselect the bank card option, and the card list result fills noteData and opens a card
 * picker. Balance payment opens OrderPayPasswordActivity and closes this screen when it returns,
 * bank card payment opens OrderBankCardApayActivity, and WeChat Pay waits for a MessageEvent on
 * the EventBus before opening the success screen.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.MessageEvent;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.messageInfo.OrderOnlyInfo;
import com.bt.smart.truck_broker.messageInfo.WXOrderResultInfo;
import com.bt.smart.truck_broker.moudle.mine.MineAddBankCardActivity;
import com.bt.smart.truck_broker.moudle.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.moudle.order.bean.UsableBankCardBean;
import com.bt.smart.truck_broker.moudle.order.presenter.OrderPayPresenter;
import com.bt.smart.truck_broker.moudle.order.view.OrderPayView;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.MyTextUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivitys<OrderPayPresenter> implements OrderPayView {

    @BindView(R.id.radio_weixin)
    RadioButton radioWeixin;
    @BindView(R.id.radio_alipay)
    RadioButton radioAlipay;//支付宝
    @BindView(R.id.radio_bank_card_apay)
    RadioButton radioBankCardApay;//快捷支付
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.radio_yue)
    RadioButton radioYue;
    /**
     * Set only by a successful response in initOrderData; the pay paths and getMyWatchWalletSuc
     * read it, so they rely on the order having loaded first.
     */
    OrderInfoBean orderInfo;
    /**
     * Created in toWXPay with the app id returned by the server, then used from the worker thread
     * that sends the pay request.
     */
    private IWXAPI iwxapi;

    private UserLoginBiz mUserLoginBiz;
    private CosService ossService;
    /**
     * Rebuilt each time the card picker opens; its item click handler calls upDataList to redraw
     * the selection marks.
     */
    CommonAdapter<UsableBankCardBean> noteAdapter;
    /**
     * Shared by the card picker adapter, its item click handler and its confirm button, so all
     * three see the same isSelect flags; getUsableBankCardSuc replaces its contents.
     */
    private List<UsableBankCardBean> noteData = new ArrayList<>();
    /**
     * Wallet balance as text from getMyWatchWalletSuc; it stays empty until that callback runs,
     * and while empty the balance check before paying is skipped.
     */
    private String money="";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        // Closes this screen when a LoginEventBean with status 117 arrives; the handler runs on
        // the main thread, so calling finish here is allowed.
        if (bean.getLoginStatus() == 117) {
            finish();
        }
    }

    /**
     * Supplies the presenter bound to this view, whose results come back through the OrderPayView
     * methods further down.
     */
    @Override
    protected OrderPayPresenter getPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("在线支付运费");
        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());

        // Registers this activity so both @Subscribe methods (the login status event and the
        // WeChat payment result) receive events.
        EventBus.getDefault().register(this);
        // The four options are separate RadioButtons rather than one group, so each click listener
        // clears the other three by hand to keep at most one checked.
        radioYue.setOnClickListener(v -> {
            radioWeixin.setChecked(false);
            radioAlipay.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioWeixin.setOnClickListener(v -> {
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioAlipay.setOnClickListener(v -> {
            radioYue.setChecked(false);
            radioWeixin.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioBankCardApay.setOnClickListener(v -> {
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioWeixin.setChecked(false);
        });
        // SafeClickListener wraps the pay button so payment is started through safeClick; the
        // checked radio button picks the flow.
        tvPay.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Pay status "1" opens the payment flows; any other value shows a popup that
                // offers the real-name authentication screen instead.
                if ("1".equals(mUserLoginBiz.readUserInfo().getRegisterDriver().getPaystatus())) {
                    // Options are tested in a fixed order: WeChat, Alipay, bank card, and the
                    // balance path is used when none of those three is checked.
                    if (radioWeixin.isChecked()) {
                        weixinPay();
                    } else if (radioAlipay.isChecked()) {
                        aliPay();
                    } else if (radioBankCardApay.isChecked()) {//银行卡支付
                        // Bank card payment does not start here: the list request goes to the
                        // presenter, and getUsableBankCardSuc then opens the picker.
                        initUsableBankCardListInterFace();
                    } else {
                        if (StringUtils.isEmpty(money)) {

                        } else if (Double.valueOf(orderInfo.getDbz_ffee()) > Double.valueOf(money)) {
                            ToastUtils.showToast("可用余额不足，请选择其他支付方式");
                            return;
                        }
                        //余额支付
                        Intent intent = new Intent(OrderPayActivity.this, OrderPayPasswordActivity.class);
                        // These extras pass the order id, order number, driver order id, order
                        // time and fee to the password screen, with payType "0" sent as a fixed
                        // value.
                        intent.putExtra("orderId", orderInfo.getId());
                        intent.putExtra("orderNo", orderInfo.getOrderno());
                        intent.putExtra("driverOrderId",orderInfo.getDriverorderid());
                        intent.putExtra("orderTime", orderInfo.getFaddtime());
                        intent.putExtra("ffee", orderInfo.getDbz_ffee());
                        intent.putExtra("payType", "0");
                        // Request code 1001 is matched in onActivityResult, which closes this
                        // screen when the password screen returns.
                        startActivityForResult(intent, 1001);
                    }
                } else {
                    // Inflated fresh on each press; both buttons dismiss it, and only the confirm
                    // button goes on to the authentication screen.
                    View nocertification = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                    PopupWindow popunocertification = PopWindowUtil.getInstance().showPopupWindow(OrderPayActivity.this, nocertification);

                    //取消
                    nocertification.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> {
                        popunocertification.dismiss();
                    });
                    nocertification.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
                        popunocertification.dismiss();
                        //账号实名认证
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                }
            }
        });

        initOrderData();
    }

    /*获取可用银行卡列表*/
    private void initUsableBankCardListInterFace() {
        // Sends the stored token and driver id; the reply arrives in getUsableBankCardSuc or
        // getUsableBankCardFail.
        mPresenter.getUsableBankCardDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
    }

    /*选择银行卡弹窗*/
    private void initBankCardSelectDialog() {
        // Called from getUsableBankCardSuc, so noteData already holds the latest card list when
        // the sheet is built.
        View view = View.inflate(mContext, R.layout.pop_order_pay_bank_card_select, null);
        // showBottomWindow displays the sheet right away; the handlers below only close it.
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, view);

        // The adapter is attached before the buttons are wired, so the list shows noteData as soon
        // as the sheet opens.
        ScrollListView noteLv = (ScrollListView) view.findViewById(R.id.sl_order_pay_bank_card_select);
        initBankCardSelectData(noteLv);
        TextView tvPopOrderPayBankCardSelectBack = (TextView) view.findViewById(R.id.tv_pop_order_pay_bank_card_select_back);
        TextView tvPopOrderPayBankCardSelectSure = (TextView) view.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure);
        tvPopOrderPayBankCardSelectBack.setOnClickListener(v -> popupWindow.dismiss());
        LinearLayout llOrderPayBankCardAdd = (LinearLayout) view.findViewById(R.id.ll_order_pay_bank_card_add);

        /**
         * 跳转添加银行卡
         */
        llOrderPayBankCardAdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the add-card screen and closes the sheet, so a new card appears only after
                // paying again reloads the list.
                startActivity(MineAddBankCardActivity.class);
                popupWindow.dismiss();
            }
        });
        // Confirm reads the selection from the isSelect flags in noteData rather than from the
        // ListView.
        tvPopOrderPayBankCardSelectSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The loop keeps the last flagged index; because the item handler leaves only one
                // card flagged, that is the card the user tapped.
                int isIndex = -1;
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        isIndex = i;
                    }
                }
                // No flagged card, including an empty list, stops here with a toast and leaves the
                // sheet open.
                if (isIndex == -1) {
                    showToast("请选择银行卡");
                    return;
                }
                // The bundle carries the order fields, the chosen card's phone, logo, id and full
                // number, plus fixed status "0" and payType "0", to the bank card payment screen.
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", orderInfo.getId());
                mBundle.putString("orderNo", orderInfo.getOrderno());
                mBundle.putString("orderTime",orderInfo.getFaddtime());
                // The fee is read from tvPayNumber, which initOrderData filled with the same
                // getDbz_ffee value used by the balance path.
                mBundle.putString("ffee", MyTextUtils.getTvTextContent(tvPayNumber));
                mBundle.putString("sjffee", orderInfo.getSjffee());
                mBundle.putString("fstatus", orderInfo.getFstatus());
                mBundle.putString("driverorderid", orderInfo.getDriverorderid());
                mBundle.putString("phone", noteData.get(isIndex).getFmobile());
                mBundle.putString("bankcardLogo", noteData.get(isIndex).getBanklogo());
                //取银行卡后四位
                String bankcardNo = noteData.get(isIndex).getOriginalfcardno().substring(noteData.get(isIndex).getOriginalfcardno().length() - 4);
                // The label joins the bank name with the last four characters of the card number,
                // e.g. a number ending in 6789 gives "bankname(6789)".
                mBundle.putString("bankcard", noteData.get(isIndex).getBankname() + "(" + bankcardNo + ")");
                mBundle.putString("bankCardNumber", noteData.get(isIndex).getId());
                mBundle.putString("bankCardNumberZs", noteData.get(isIndex).getOriginalfcardno());
                mBundle.putString("registerpdf", orderInfo.getDriverpdf());
                mBundle.putString("status", "0");
                mBundle.putString("payType", "0");
                startActivity(OrderBankCardApayActivity.class, mBundle);
                popupWindow.dismiss();
            }
        });
    }

    private void initBankCardSelectData(ScrollListView noteLv) {
        // Binds each UsableBankCardBean to a row, showing the bank name with the last four card
        // digits, and showing the check mark only when isSelect is true.
        noteAdapter = new CommonAdapter<UsableBankCardBean>(this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            @Override
            public void convert(ComViewHolder holder, UsableBankCardBean note) {
                ImageView ivItemBankCardSelect = (ImageView) holder.getView(R.id.iv_item_bank_card_select);//银行卡logo
                TextView ivItemBankCardTitle = (TextView) holder.getView(R.id.iv_item_bank_card_title);//标题
                ImageView ivItemBankCardSelectXz = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);//选中标志
                //取银行卡后四位
                String bankcardNo = note.getOriginalfcardno().substring(note.getOriginalfcardno().length() - 4);
                // Uses the same name plus last-four format as the confirm handler, so the row text
                // matches the label sent on.
                ivItemBankCardTitle.setText(note.getBankname() + "(" + bankcardNo + ")");
                if (note.getIsSelect()) {
                    ivItemBankCardSelectXz.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the mark's space, so rows keep the same
                    // layout whether or not they are selected.
                    ivItemBankCardSelectXz.setVisibility(View.INVISIBLE);
                }
            }
        };
        noteLv.setAdapter(noteAdapter);
        noteLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting the tapped one keeps a single selection; e.g.
                // tapping row 2 after row 0 leaves only row 2 flagged.
                for (int i = 0; i < noteData.size(); i++) {
                    noteData.get(i).setIsSelect(false);
                }
                noteData.get(position).setIsSelect(true);
                // Redraws the rows so only the tapped card shows its check mark.
                noteAdapter.upDataList(noteData);
            }
        });

    }


    /**
     * 根据资源id  为当前控件的文字赋值
     *
     * @param viewId
     * @param msg
     */
    private void setText(int viewId, String msg) {
        ((TextView) findViewById(viewId)).setText(msg);
    }

    /**
     * Loads the order named by the "orderId" and "driverorderid" intent extras and fills the
     * screen; a failed request closes the screen.
     */
    private void initOrderData() {
        String orderId = getIntent().getStringExtra("orderId");
        //请求头
        RequestParamsFM mHttpParams = new RequestParamsFM();
        // The login token goes in the X-AUTH-TOKEN header, while driver and order ids are sent as
        // query parameters.
        mHttpParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("driver_id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        params.put("orderid", orderId);
        params.put("driverorderid", getIntent().getStringExtra("driverorderid"));
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.DRIVER_ORDER, mHttpParams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("订单信息获取失败");
                finish();
            }

            @Override
            public void onSuccess(int code, String url) {
                // Only code 200 with an ok body fills the screen. Other codes, and onError, show a
                // toast and close the screen.
                switch (code) {
                    default:
                        ToastUtils.showToast("订单信息获取失败");
                        finish();
                        break;
                    case 200:
                        // The response body, passed as the second argument, is parsed with Gson
                        // into OrderOnlyInfo; isOk decides whether its data is used.
                        OrderOnlyInfo oi = new Gson().fromJson(url, OrderOnlyInfo.class);
                        // A 200 reply whose body is not ok sets nothing and leaves the screen open
                        // with orderInfo still unset.
                        if (oi.isOk()) {
                            orderInfo = oi.getData();
                            setText(R.id.tv_place_fh, MyTextUtils.getPlace(orderInfo.getCfd()));
                            setText(R.id.tv_place_sh, MyTextUtils.getPlace(orderInfo.getMdd()));
                            setText(R.id.tv_fh_time, TimeUtil.changeFormatTime2ShowTime(orderInfo.getZhtime()));
                            setText(R.id.tv_sh_time, TimeUtil.changeFormatTime2ShowTime(orderInfo.getXhtime()));
                            setText(R.id.tv_order_no, orderInfo.getOrderno());
                            setText(R.id.tv_bzj, orderInfo.getDbz_ffee() + "");
                            setText(R.id.tv_order_no, orderInfo.getOrderno());
                            setText(R.id.tv_time, orderInfo.getFaddtime());
                            setText(R.id.tv_pay_number, orderInfo.getDbz_ffee());
                            setText(R.id.tv_hzName, orderInfo.getCompany_lxr());
                            setText(R.id.tv_hzPhone, orderInfo.getFmobile());
                            setText(R.id.tv_sjName, orderInfo.getSjfname());
                            setText(R.id.tv_sjPhone, orderInfo.getSjfmobile());
                            ImageView imgHzHead = (ImageView) OrderPayActivity.this.findViewById(R.id.img_hzHead);
                            GlideLoaderUtil.showImgWithIcon(OrderPayActivity.this, CosService.getInstance(OrderPayActivity.this).getUrl(orderInfo.getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgHzHead);
                            ImageView imgSjHead = (ImageView) OrderPayActivity.this.findViewById(R.id.img_sjHead);
                            GlideLoaderUtil.showImgWithIcon(OrderPayActivity.this, CosService.getInstance(OrderPayActivity.this).getUrl(orderInfo.getFphoto()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgSjHead);


                            // The wallet request is made only after orderInfo is set, because
                            // getMyWatchWalletSuc compares the order fee with the balance.
                            mPresenter.getMyWatchWalletData(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getRegisterDriver().getId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the password screen closes this one, whatever the result code.
        if (requestCode == 1001) {
            finish();
        }
    }

    /**
     * 使用微信支付进行网络请求
     */
    private void weixinPay() {
        // Asks the server for a WeChat prepaid order; the token goes in the header and the fields
        // below go in a JSON body.
        RequestParamsFM mHttpParams = new RequestParamsFM();
        mHttpParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("systemid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
        // The ip field is sent as a fixed address literal rather than one read from the device.
        params.put("ip", "203.0.113.205");
        params.put("fee", orderInfo.getDbz_ffee());
        // attach is the literal prefix "DDYJ" joined to the order id, e.g. order id 42 gives
        // "DDYJ42".
        params.put("attach", "DDYJ" + orderInfo.getId());
        params.put("orderno", orderInfo.getOrderno());
        // Makes RequestParamsFM send these fields as a JSON body instead of form fields.
        params.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.WX, mHttpParams, params, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onSuccess(int code, String url) {
                if (code == 200) {
                    // The raw body is searched for the text "result_code":"FAIL" before parsing,
                    // so a failed order shows a toast and never reaches the SDK.
                    if (url.contains("\"result_code\":\"FAIL\"")) {
                        ToastUtils.showToast("订单异常");
                        return;
                    }
                    // The parsed reply carries the SDK fields: app id, partner id, prepay id,
                    // nonce, timestamp and signature.
                    WXOrderResultInfo wxOrderResultInfo = new Gson().fromJson(url, WXOrderResultInfo.class);
                    String code_ = wxOrderResultInfo.getReturn_code();
                    wxOrderResultInfo.getReturn_msg();
                    // Only a return_code of "SUCCESS" goes on to WeChat; any other value ends
                    // without a message.
                    if (code_.equals("SUCCESS")) {
                        // 去调起微信支付的操作
                        String appid = wxOrderResultInfo.getAppId();
                        String partnerId = wxOrderResultInfo.getPartnerId();
                        String prepayId = wxOrderResultInfo.getPrepayId();
                        String nonceStr = wxOrderResultInfo.getNonceStr();
                        int timeStamp = wxOrderResultInfo.getTimeStamp();
                        String sign = wxOrderResultInfo.getSign();
                        // The fields are handed on unchanged; toWXPay only builds and sends the
                        // SDK request.
                        toWXPay(appid, partnerId, prepayId, nonceStr, timeStamp, sign);
                    }
                } else {
                    ToastUtils.showToast("下单失败");
                }
            }

            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("下单失败");
            }
        });
    }


    /**
     * 唤起微信支付
     *
     * @param appid
     * @param partnerId
     * @param prepayId
     * @param nonceStr
     * @param timeStamp
     * @param sign
     */
    private void toWXPay(final String appid, final String partnerId, final String prepayId, final String nonceStr, final int timeStamp, final String sign) {
        // The WeChat API instance is created and registered with the app id from the server reply
        // before any request is sent.
        iwxapi = WXAPIFactory.createWXAPI(this, appid);
        iwxapi.registerApp(appid);

        // The PayReq is filled and sent on a new thread; the result comes back later as the
        // MessageEvent that wxPaySuccess handles.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = appid;
                req.partnerId = partnerId;
                // 预支付码
                req.prepayId = prepayId;
                req.packageValue = "Sign=WXPay";//扩展字段,暂填写固定值 Sign=WXPay
                req.nonceStr = nonceStr;
                // PayReq takes the timestamp as a String, so the int from the server is converted
                // here, e.g. 1700000000 becomes "1700000000".
                req.timeStamp = String.valueOf(timeStamp);//时间戳转字符串
                req.sign = sign;//签名
                iwxapi.sendReq(req);
            }
        };
        // A new thread is started for each payment; nothing here waits for it or keeps a reference
        // to it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(MessageEvent messageEvent) {
        // Only the exact message "WX支付成功" opens the success screen; other MessageEvents are
        // ignored.
        if ("WX支付成功".equals(messageEvent.getMessage())) {
            Intent intent = new Intent(this, PayBzjSuccessActivity.class);
            // The ids come from this screen's intent, not from orderInfo, so the success screen
            // gets the same ids used to load the order.
            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
            intent.putExtra("driverOrderId", getIntent().getStringExtra("driverorderid"));
            startActivity(intent);
            // Result code 0 is set before finish so that any caller waiting for a result gets that
            // value.
            setResult(0);
            finish();
        }
    }

    /**
     * 支付宝支付，暂未实现
     */
    private void aliPay() {
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_order_pay;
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
    public void getRoundRobinStatusSuc(RoundRobinStatusBean mRoundRobinStatusBean) {

    }

    @Override
    public void getRoundRobinStatusFail(String msg) {

    }

    /**
     * Called after the card list request from the pay button; the picker opens even if the list is
     * null or empty.
     */
    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> mUsableBankCardBean) {
        // A null or empty list leaves noteData as it was, so cards from an earlier load (and their
        // selection flags) stay in the picker.
        if (mUsableBankCardBean != null) {
            if (mUsableBankCardBean.size() > 0) {
                noteData.clear();
                noteData.addAll(mUsableBankCardBean);
            }
        }
        // Opening the picker here, after noteData is updated, means its adapter starts with the
        // current list.
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getBankCardPayCodeSuc(String msg) {

    }

    @Override
    public void getBankCardPayCodeFail(String msg) {

    }

    @Override
    public void getBankCardPaySuc(String msg) {

    }

    @Override
    public void getBankCardPayFail(String msg) {

    }

    @Override
    public void getMineInfoSuccess(MineBean user) {

    }

    @Override
    public void getMineInfoFail(String msg) {

    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean mMyWatchWalletBean) {
        // The balance text is stored for the check in the pay button and shown in tv_yue, e.g.
        // "120.5" shows as "可用余额120.5元".
        money=mMyWatchWalletBean.getAmount();
        setText(R.id.tv_yue, "可用余额"+money+"元") ;
        // The comparison runs only when both the fee and the balance are non-empty, because
        // Double.valueOf cannot parse an empty string.
        if(StringUtils.isEmpty(orderInfo.getDbz_ffee())){

        }else if(StringUtils.isEmpty(money)){

        }else if(Double.valueOf(orderInfo.getDbz_ffee())>Double.valueOf(money)){
            // When the fee is larger than the balance, e.g. 300 against 120.5, the bank card
            // option is preselected and the other three are cleared; otherwise the selection is
            // left as it is.
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioWeixin.setChecked(false);
            radioBankCardApay.setChecked(true);
        }

    }

    @Override
    public void getMyWatchWalletFail(String msg) {
        showToast(msg);
    }

}
