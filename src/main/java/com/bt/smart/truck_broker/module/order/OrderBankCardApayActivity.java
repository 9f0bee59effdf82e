/*
 * Runs the bank-card payment confirmation screen for an order: it reads order and card details
 * from the launching Intent, asks OrderPayPresenter to send an SMS code, then submits the typed
 * code with the returned serial number and polls the payment status until it succeeds or six ticks
 * pass. The presenter reports back through the OrderPayView callbacks, which drive every UI change
 * here. State shared across callbacks: serialNumber is set when a code is sent and is read by the
 * confirm button and the poller; isQh blocks the card picker while the resend countdown runs;
 * noteData backs the card picker list. The source tag sent with code and pay requests is "fastCar"
 * when orderType is "2" or "3" and "SF" when orderType is empty. Finishing a payment posts a
 * LoginEventBean with status 117, the same status this screen listens for to close itself.
 */
package com.bt.smart.truck_broker.module.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.module.mine.MineAddBankCardActivity;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.OrderPayInfoBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.module.order.presenter.OrderPayPresenter;
import com.bt.smart.truck_broker.module.order.view.OrderPayView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.utils.pop.PopWindowUtil;
import com.bt.smart.truck_broker.widget.ComViewHolder;
import com.bt.smart.truck_broker.widget.CommonAdapter;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bumptech.glide.Glide;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the OrderPayView for its own OrderPayPresenter; only the payee-info, card-list, code,
 * pay and status callbacks do work, the mine-info, wallet and order-pay-info callbacks are empty.
 */
public class OrderBankCardApayActivity extends BaseActivitys<OrderPayPresenter> implements OrderPayView {
    @BindView(R.id.iv_bank_card_pay_bank_logo)
    ImageView ivBankCardPayBankLogo;
    @BindView(R.id.tv_bank_card_pay_number)
    TextView tvBankCardPayNumber;
    @BindView(R.id.tv_bank_card_pay_phone)
    TextView tvBankCardPayPhone;
    @BindView(R.id.tv_bank_card_pay_skf)
    TextView tvBankCardPaySkf;
    @BindView(R.id.tv_bank_card_pay_skf_title)
    TextView tvBankCardPaySkfTitle;
    @BindView(R.id.tv_bank_card_pay_tgfee)
    TextView tvBankCardPayTgfee;
    @BindView(R.id.tv_bank_card_pay_tgfee_title)
    TextView tvBankCardPayTgfeeTitle;
    @BindView(R.id.tv_bank_card_pay_time)
    TextView tvBankCardPayTime;
    @BindView(R.id.tv_bank_card_pay_order_no)
    TextView tvBankCardPayOrderNo;
    @BindView(R.id.tv_bank_card_pay_ffee)
    TextView tvBankCardPayFfee;
    @BindView(R.id.tv_bank_card_pay_second_get_code)
    TextView tvBankCardPaySecondGetCode;
    @BindView(R.id.et_bank_card_pay_second_code)
    EditText etBankCardPaySecondCode;
    @BindView(R.id.tv_bank_card_pay_second_sure)
    TextView tvBankCardPaySecondSure;
    @BindView(R.id.iv_shipments_bank_card_pay_bank_card_select)
    ImageView iv_shipments_bank_card_pay_bank_card_select;
    @BindView(R.id.tv_bank_card_pay_title)
    TextView tvBankCardPayTitle;
    @BindView(R.id.ll_shipments_bank_card_pay_bank_card_select)
    LinearLayout llShipmentsBankCardPayBankCardSelect;

    /**
     * Rebuilt each time the picker opens, always over the same noteData list.
     */
    CommonAdapter<MineMyBankCardBean> noteAdapter;
    String cardNumber = "";
    /**
     * bankCardId, cardNumber, phone, bankcardLogo and bankcard start from the Intent and are
     * replaced when the user confirms a different card in the picker.
     */
    String bankCardId = "";
    String bankcard = "";
    String bankcardLogo = "";
    String status = "";
    String phone = "";
    String orderId = "";
    String orderNo = "";
    String orderTime = "";
    String ffee = "";
    String payType = "";
    String orderType = "";
    String intentType = "";
    /**
     * Stays empty until getBankCardPayCodeSuc stores a serial; the confirm button refuses to
     * submit while it is empty.
     */
    String serialNumber = "";
    /**
     * mDisposable drives the 60-second resend countdown and mDisposable1 drives status polling;
     * onDestroy disposes both.
     */
    private Disposable mDisposable;
    private Disposable mDisposable1;
    /**
     * True when the card picker may open; false from a successful code request until the countdown
     * ends or a code request fails.
     */
    private boolean isQh = true;
    private List<MineMyBankCardBean> noteData = new ArrayList<>();

    /**
     * Any event carrying status 117 closes this screen, including the one this screen posts itself
     * after payment while it is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        if (eventBean.getLoginStatus() == 117) {
            finish();
        }
    }


    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected OrderPayPresenter getPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("确认支付");
        // With no extras every field keeps its "" default; with extras, a missing key makes
        // getString return null, which then shows as the text "null" in the concatenated labels.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("orderId");
            orderNo = extras.getString("orderNo");
            orderTime = extras.getString("orderTime");
            ffee = extras.getString("ffee");
            bankCardId = extras.getString("bankCardId");
            cardNumber = extras.getString("bankCardNumber");
            phone = extras.getString("phone");
            bankcardLogo = extras.getString("bankcardLogo");
            bankcard = extras.getString("bankcard");
            status = extras.getString("status");
            payType = extras.getString("payType");
            orderType = extras.getString("orderType");
            intentType = extras.getString("intentType");
        }
        tvBankCardPayOrderNo.setText(orderNo);
        tvBankCardPayTime.setText(orderTime);
        tvBankCardPayFfee.setText("¥" + ffee);

        tvBankCardPayNumber.setText(cardNumber);
        // These texts stay only until getApayRemitteeInfoSuc overwrites them with the server's
        // payee rows.
        tvBankCardPaySkf.setText("示例运输服务商");
        tvBankCardPayPhone.setText("验证码发送至：" + phone);
        tvBankCardPayTgfee.setText("放空保证金");
        tvBankCardPayTitle.setText(bankcard);
        Glide.with(this).load(bankcardLogo).into(ivBankCardPayBankLogo);
        tvBankCardPaySecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Acts only when the label shows the resend text, which is set once the countdown
                // ends or a code request fails; during the countdown the label shows remaining
                // seconds and is disabled.
                if ("重新发送".equals(tvBankCardPaySecondGetCode.getText().toString())) {
                    // Source rule: orderType "2" or "3" sends "fastCar", an empty orderType sends
                    // "SF", and any other non-empty value sends no request at all.
                    if (!StringUtils.isEmpty(orderType)) {
                        if ("2".equals(orderType) || "3".equals(orderType)) {
                            initBankCardGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, bankCardId, "fastCar");
                        }
                    } else {
                        initBankCardGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, bankCardId, "SF");
                    }

                }
            }
        });
        tvBankCardPaySecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Checks run in order: an empty code is reported first, then a missing serial
                // number from the code request.
                String code = etBankCardPaySecondCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(serialNumber)) {
                    showToast("请获取验证码");
                    return;
                }
                if (!StringUtils.isEmpty(orderType)) {
                    if ("2".equals(orderType) || "3".equals(orderType)) {
                        initSureBankCardPayInterFace(serialNumber, code, "fastCar");
                    }
                } else {
                    initSureBankCardPayInterFace(serialNumber, code, "SF");
                }

            }
        });
        // Payee info and the first SMS code are both requested as soon as the screen opens, so the
        // countdown starts without any tap.
        mPresenter.getApayRemitteeInfoDate("payeeInfo");
        if (!StringUtils.isEmpty(orderType)) {
            if ("2".equals(orderType) || "3".equals(orderType)) {
                initBankCardGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, bankCardId, "fastCar");
            }
        } else {
            initBankCardGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, bankCardId, "SF");
        }

        llShipmentsBankCardPayBankCardSelect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // While the countdown runs isQh is false, so taps on the card row do nothing; the
                // card list reply opens the picker in getUsableBankCardSuc.
                if (isQh)
                    initUsableBankCardListInterFace();
            }
        });
    }

    private void initUsableBankCardListInterFace() {
        mPresenter.getUsableBankCardDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId());
    }

    private void initSureBankCardPayInterFace(String req, String sms, String type) {
        mPresenter.getBankCardPayDate(req, sms, type);
    }

    /**
     * payType goes in as the pay class and the fixed value "2" is always passed alongside it; the
     * reply comes back in getBankCardPayCodeSuc or getBankCardPayCodeFail.
     */
    private void initBankCardGetCodeInterFace(String orderId, String userId, String payClass, String bankId, String sourcess) {
        mPresenter.getBankCardPayCodeDate(orderId, userId, payClass, "2", bankId, sourcess);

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
    public void getApayRemitteeInfoSuc(List<ApayRemitteeInfoBean> list) {
        // Row 0 is shown only when its name equals the payee label text; row 1, if present, is
        // shown under whatever name it carries.
        if (list != null && list.size() > 0) {
            if ("收款方".equals(list.get(0).getName())) {
                tvBankCardPaySkfTitle.setText(list.get(0).getName());
                tvBankCardPaySkf.setText(list.get(0).getValue());
            }
            if (list.size() > 1) {
                tvBankCardPayTgfeeTitle.setText(list.get(1).getName());
                tvBankCardPayTgfee.setText(list.get(1).getValue());
            }
        }
    }

    @Override
    public void getApayRemitteeInfoFail(String error) {
        showToast(error);
    }

    @Override
    public void getUsableBankCardSuc(List<MineMyBankCardBean> list) {
        // A null or empty reply leaves noteData as it was and still opens the picker; otherwise
        // the list is replaced and the first card preselected, which initBankCardSelectDialog
        // overrides when the current card is in the list.
        if (list != null && list.size() > 0) {
            noteData.clear();
            noteData.addAll(list);
            if (noteData.size() > 0) {
                noteData.get(0).setIsSelect(true);
            }
        }
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String error) {
        showToast(error);
    }

    @Override
    public void getMineInfoSuccess(MineBean bean) {

    }

    @Override
    public void getMineInfoFail(String error) {

    }

    @Override
    public void getMyWatchWalletSuc(MineMyAccountBean bean) {

    }

    @Override
    public void getMyWatchWalletFail(String error) {

    }

    @Override
    public void getBankCardPayCodeSuc(BankCardApayBean bean) {
        // A new code request overwrites the serial, so confirm always submits with the serial of
        // the most recent code sent.
        serialNumber = bean.getSerialNumber();
        isQh = false;
        iv_shipments_bank_card_pay_bank_card_select.setVisibility(View.INVISIBLE);

        tvBankCardPaySecondGetCode.setEnabled(false);
        // 60-second countdown before the code can be requested again
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong ->
                {
                    // interval(0, …) fires tick 0 at once, so the label reads 60 seconds
                    // immediately; tick 60 gives time 0, which stops the timer and restores the
                    // resend label, about 60 seconds later.
                    long time = (60 - aLong);
                    if (time <= 0) {
                        mDisposable.dispose();
                        // The view check guards ticks that land after the bound views are cleared.
                        if (tvBankCardPaySecondGetCode != null) {
                            tvBankCardPaySecondGetCode.setText("重新发送");
                            tvBankCardPaySecondGetCode.setTextColor(Color.parseColor("#18C349"));
                            tvBankCardPaySecondGetCode.setEnabled(true);
                            isQh = true;
                            iv_shipments_bank_card_pay_bank_card_select.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tvBankCardPaySecondGetCode != null) {
                            tvBankCardPaySecondGetCode.setText(time + "秒后重新发送");
                            tvBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });

    }

    @Override
    public void getBankCardPayCodeFail(String error) {
        // Restores the same state as the end of the countdown so the user can resend or change
        // card; serialNumber keeps any earlier value.
        tvBankCardPaySecondGetCode.setText("重新发送");
        tvBankCardPaySecondGetCode.setTextColor(Color.parseColor("#18C349"));
        tvBankCardPaySecondGetCode.setEnabled(true);
        isQh = true;
        iv_shipments_bank_card_pay_bank_card_select.setVisibility(View.VISIBLE);
        showToast(error);
    }

    @Override
    public void getBankCardPaySuc(String msg) {
        // This dialog stays up until a successful status reply, a failed status reply, or the
        // final polling tick closes it.
        startProgressDialog("等待支付完成...");
        initlRoundRobinInterFace(serialNumber);
    }

    // Polls the payment status once per second for up to 6 seconds
    private void initlRoundRobinInterFace(String serialNumber) {
        // Tick 0 polls one second in, so ticks 0 to 5 send six status requests and tick 6 ends polling.
        // If no reply reported success by then, the success screen still opens when intentType is
        // "1001" or "1002" or orderType is "2" or "3", and this screen closes.
        mDisposable1 = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong ->
                {
                    long time = (6 - aLong);
                    if (time <= 0) {
                        mDisposable1.dispose();
                        stopProgressDialog();
                        // Concatenating with "" turns a null orderId into the text "null", while
                        // the "1002" branch passes orderId unchanged; if both intentType and
                        // orderType match, the success screen is started twice.
                        if ("1001".equals(intentType) || "2".equals(orderType) || "3".equals(orderType)) {
                            Intent intent = new Intent(mContext, PayBzjSuccessActivity.class);
                            intent.putExtra("orderId", "" + orderId);
                            startActivity(intent);
                        }
                        if ("1002".equals(intentType)) {
                            Intent intent = new Intent(mContext, PayBzjSuccessActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        }
                        // Posting status 117 closes any registered screen that handles it this
                        // way, and finish() closes this one regardless.
                        EventBus.getDefault().post(new LoginEventBean((byte) 117));
                        finish();
                    } else {
                        // Each status reply is handled in getRoundRobinStatusSuc, which can stop
                        // polling before the last tick.
                        mPresenter.getRoundRobinStatusDate(serialNumber);
                    }
                });
    }

    @Override
    public void getBankCardPayFail(String error) {
        showToast(error);
    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean bean) {
        // Replies that are not ok are ignored and polling goes on; an ok reply stops dialog and
        // polling, then status "0" opens the success screen, status "1" just closes, and any other
        // status does neither.
        if (bean.isOk()) {
            stopProgressDialog();
            mDisposable1.dispose();
            if ("0".equals(status)) {
                Intent intent = new Intent(this, PayBzjSuccessActivity.class);
                intent.putExtra("orderId", "" + orderId);
                startActivity(intent);
                // No finish() here; this screen closes through its own handler for the posted
                // status 117.
                EventBus.getDefault().post(new LoginEventBean((byte) 117));
            } else if ("1".equals(status)) {
                EventBus.getDefault().post(new LoginEventBean((byte) 117));
                finish();
            }
        }
    }

    @Override
    public void getRoundRobinStatusFail(String error) {
        // Only the dialog is stopped; polling keeps running, so later ticks keep asking and the
        // last tick still runs the completion branch.
        stopProgressDialog();
        showToast(error);
    }

    @Override
    public void getOrderPayInfoSuc(OrderPayInfoBean bean) {

    }

    @Override
    public void getOrderPayInfoFail(String error) {

    }


    @Override
    protected int getResViewId() {
        return R.layout.act_shipments_bank_card_apay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks from touching views or starting screens after the activity is
        // gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mDisposable1 != null && !mDisposable1.isDisposed()) {
            mDisposable1.dispose();
        }
    }

    private void initBankCardSelectDialog() {
        // The last card whose id matches bankCardId wins; if none matches, the current flags in
        // noteData are kept as they are.
        int isSelectId = -1;
        for (int i = 0; i < noteData.size(); i++) {
            if (noteData.get(i).getId().equals(bankCardId)) {
                isSelectId = i;
            }
        }
        if (isSelectId != -1) {
            for (int i = 0; i < noteData.size(); i++) {
                noteData.get(i).setIsSelect(false);
            }
            noteData.get(isSelectId).setIsSelect(true);
        }
        View view = View.inflate(mContext, R.layout.pop_order_pay_bank_card_select, null);
        // A new popup and adapter are created on every open; nothing is reused between openings.
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(OrderBankCardApayActivity.this, view);
        ScrollListView listView = view.findViewById(R.id.sl_order_pay_bank_card_select);
        initBankCardSelectData(listView);
        TextView select_back = view.findViewById(R.id.tv_pop_order_pay_bank_card_select_back);
        TextView select_sure = view.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure);
        select_back.setOnClickListener(v -> popupWindow.dismiss());
        LinearLayout llOrderPayBankCardAdd = view.findViewById(R.id.ll_order_pay_bank_card_add);
        llOrderPayBankCardAdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivity(MineAddBankCardActivity.class);
                popupWindow.dismiss();
            }
        });
        select_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Item clicks keep a single card flagged, so the loop finds that one; b stays -1
                // only when no card is flagged, e.g. after an empty card list.
                int b = -1;
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        b = i;
                    }
                }
                if (b == -1) {
                    showToast("请选择银行卡");
                    return;
                }
                // A new SMS code is requested only when the chosen card differs, using the same
                // source rule and the new card id before bankCardId is updated; the card fields
                // below are set either way.
                if (!noteData.get(b).getId().equals(bankCardId)) {
                    if (!StringUtils.isEmpty(orderType)) {
                        if ("2".equals(orderType) || "3".equals(orderType)) {
                            initBankCardGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, noteData.get(b).getId(), "fastCar");
                        }
                    } else {
                        initBankCardGetCodeInterFace(orderId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getUserId(), payType, noteData.get(b).getId(), "SF");
                    }

                }
                bankCardId = noteData.get(b).getId();
                cardNumber = noteData.get(b).getCardNo();
                phone = noteData.get(b).getPhone();
                bankcardLogo = noteData.get(b).getBankColorLogo();
                // For example bank name "X" with tail number "1234" gives the title "X(1234)", the
                // same format the list rows use.
                bankcard = noteData.get(b).getBankName() + "(" + noteData.get(b).getTailNum() + ")";
                tvBankCardPayTitle.setText(bankcard);
                Glide.with(OrderBankCardApayActivity.this).load(bankcardLogo).into(ivBankCardPayBankLogo);
                popupWindow.dismiss();
            }
        });
    }

    private void initBankCardSelectData(ScrollListView listView) {
        // The adapter wraps noteData itself, so flag changes made in the click listener show once
        // upDataList redraws the rows.
        noteAdapter = new CommonAdapter<MineMyBankCardBean>(this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            @Override
            public void convert(ComViewHolder holder, MineMyBankCardBean item) {
                ImageView ivItemBankCardSelect = (ImageView) holder.getView(R.id.iv_item_bank_card_select);
                TextView ivItemBankCardTitle = (TextView) holder.getView(R.id.iv_item_bank_card_title);
                ImageView ivItemBankCardSelectXz = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);
                Glide.with(OrderBankCardApayActivity.this).load(item.getBankColorLogo()).into(ivItemBankCardSelect);
                ivItemBankCardTitle.setText(item.getBankName() + "(" + item.getTailNum() + ")");
                if (item.getIsSelect()) {
                    ivItemBankCardSelectXz.setVisibility(View.VISIBLE);
                } else {
                    ivItemBankCardSelectXz.setVisibility(View.INVISIBLE);
                }

            }
        };
        listView.setAdapter(noteAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps single selection: every flag is cleared, then only the clicked position i
                // is set, and i indexes noteData directly because the adapter shows it in order.
                for (int k = 0; k < noteData.size(); k++) {
                    noteData.get(k).setIsSelect(false);
                }
                noteData.get(i).setIsSelect(true);
                noteAdapter.upDataList(noteData);
            }
        });
    }


}
