/*
 * Lets the user withdraw wallet balance to a bank card in two steps. The get-code button checks
 * the entered amount and asks the presenter to open a withdrawal; that request's success callback
 * keeps the returned serial number and starts a 60-second resend countdown. The confirm button
 * checks the amount against the balance fetched at start-up and sends the serial number with the
 * SMS code. Presenter results come back through the MineRechargeView callbacks, which fill fields
 * both click handlers read. A confirmed withdrawal posts a LoginEventBean with status 121, which
 * closes this screen and any other instance subscribed to it.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineRechargePresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineRechargeView;
import com.bt.smart.truck_broker.utils.MyNumUtils;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额提现 界面
 */
public class WithdrawActivity extends BaseActivitys<MineRechargePresenter> implements MineRechargeView {

    private static String TAG = "WithdrawActivity";
    EditText etWithdrawMoney;
    ImageView ivWithdrawBankCardPayBankLogo;
    TextView tvWithdrawBankCardPayTitle;
    EditText etWithdrawBankCardPaySecondCode;
    TextView tvWithdrawBankCardPaySecondGetCode;
    TextView tvWithdrawBankCardPayPhone;
    TextView tvWithdrawBankCardPaySecondSure;
    private String bankcardId = "";//银行卡ID
    private String type = "";
    /**
     * Filled from the stored login info, not from the intent extras, so it is set only when extras
     * are present.
     */
    private String phone = "";
    private String bankcardLogo = "";
    private String bankcardName = "";
    private String bankCardNumber = "";
    private boolean isRecharge = false;
    private CosService ossService;//网络服务
    /**
     * Serial number returned by the withdrawal request, sent back together with the SMS code on
     * confirm.
     */
    private String serialNumber = "";
    /**
     * Wallet balance as text; it stays empty until getMyWatchWalletSuc runs, and the confirm
     * button refuses to submit while it is empty.
     */
    private String WithdrawMoney = "";
    /**
     * Countdown subscription; it is disposed when the countdown reaches zero or the activity is
     * destroyed.
     */
    private Disposable mDisposable;
    /**
     * edittext的事件监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Keeps at most two digits after the dot by deleting the third one as soon as it is typed;
        // for example, "12.345" has its dot at 2, and 6 - 2 - 1 = 3 > 2, so delete(5, 6) leaves
        // "12.34".
        @Override
        public void afterTextChanged(Editable editable) {
            String temp = editable.toString().trim();
            int posDot = temp.indexOf(".");
            if (posDot < 0) {//这里可有可无，不过还是判断一下比较保险
                return;
            }
            //小数后的内容的长度
            if ((temp.length() - posDot - 1) > 2) {  //起始位置默认为0,所以有一个1
                //删除字符串中的内容，包括起始位置，但是不包括结束位置，所以起始位置加一
                editable.delete(posDot + 3, posDot + 4);
            }
        }
    };

    @Override
    protected int getResViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected MineRechargePresenter getPresenter() {
        return new MineRechargePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("余额提现");
        EventBus.getDefault().register(this);

        ossService = new CosService(this);
        // Without extras every card field keeps its "" default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankcardId = bundle.getString("bankcardId");
            type = bundle.getString("type");
            phone = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getFmobile();
            bankcardLogo = bundle.getString("bankcardLogo");
            bankcardName = bundle.getString("bankcardName");
            bankCardNumber = bundle.getString("bankCardNumber");
        }
        //限制小数点只能是两位数
        etWithdrawMoney.addTextChangedListener(textWatcher);
        // Only the "bankCard" type fills in the card name, logo and phone hint; any other type
        // leaves those views as the layout defines them.
        if (!StringUtils.isEmpty(type) && "bankCard".equals(type)) {
            tvWithdrawBankCardPayPhone.setText("验证码发送至：" + phone);
            tvWithdrawBankCardPayTitle.setText(bankcardName);
            Glide.with(WithdrawActivity.this).load(ossService.getPicUrl(bankcardLogo)).into(ivWithdrawBankCardPayBankLogo);
        }

        tvWithdrawBankCardPaySecondGetCode.setOnClickListener(new SafeClickListener() {

            @Override
            public void safeClick(View view) {
                // An empty amount or one below 0.01 is rejected before any request is sent, so
                // "0.00" shows the error toast.
                String bankcardMoney = etWithdrawMoney.getText().toString();
                if (StringUtils.isEmpty(bankcardMoney)) {
                    showToast("请输入提现金额");
                } else {
                    Double bankcardMoneyDouble = MyNumUtils.getDoubleNum(bankcardMoney);
                    if (bankcardMoneyDouble < 0.01) {
                        showToast("请输入正确的提现金额");
                    } else {
                        // Token and driver id are read from the stored login info on every click;
                        // the selected card id and the raw amount text are passed through
                        // unchanged.
                        initBankCardRequestWithdrawInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), bankcardId, bankcardMoney, "0");
                    }
                }
            }
        });

        tvWithdrawBankCardPaySecondSure.setOnClickListener(new SafeClickListener() {

            @Override
            public void safeClick(View view) {

                String code = etWithdrawBankCardPaySecondCode.getText().toString();
                String bankcardMoney = etWithdrawMoney.getText().toString();
                if (StringUtils.isEmpty(bankcardMoney)) {
                    showToast("请输入要提现的金额！");
                } else if (StringUtils.isEmpty(WithdrawMoney)) {
                    showToast("余额获取中，请稍后重试");
                    mPresenter.getMyWatchWalletData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());
                } else {
                    Double bankcardMoneyDouble;
                    try {
                        // Parsed here with a catch, so text that is not a number shows a toast
                        // instead of throwing.
                        bankcardMoneyDouble = Double.valueOf(bankcardMoney);
                    } catch (NumberFormatException e) {
                        showToast("请输入正确的提现金额");
                        return;
                    }
                    // An amount equal to the balance passes; for example, a balance of "100.50"
                    // with 120 entered shows the "not greater than 100.50" toast.
                    if (Double.valueOf(WithdrawMoney) < bankcardMoneyDouble) {
                        showToast("请输入不大于" + WithdrawMoney + "的提现金额");
                    } else {
                        //提现验证码接口
                        mPresenter.getSureWithdrawDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), serialNumber, code);
                    }
                }

            }
        });

        // 我的钱包
        mPresenter.getMyWatchWalletData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId());


    }

    /**
     * Thin wrapper that hands all five arguments to the presenter; the reply arrives in
     * getBankCardRequestWithdrawSuc or getBankCardRequestWithdrawFail.
     */
    private void initBankCardRequestWithdrawInterFace(String token, final String fdriverid, final String bankCode, final String fmoney, final String type) {
        //银行卡申请提现接口
        mPresenter.getBankCardRequestWithdrawDate(token, fdriverid, bankCode, fmoney, type);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its lambda no longer updates views after the screen is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getBankCardRechargeSuc(String result) {


    }

    @Override
    public void getBankCardRechargeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getBankCardRequestRechargeSuc(String result) {


    }

    @Override
    public void getBankCardRequestRechargeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getBankCardRequestWithdrawSuc(String result) {
        // The result string becomes the serial number that the confirm button sends with the code.
        isRecharge = true;
        serialNumber = result;
        // Disabled so no second withdrawal request can start during the countdown.
        tvWithdrawBankCardPaySecondGetCode.setEnabled(false);
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // interval emits 0 at once, so the label reads 60, then 59, and so on; at the
                    // 60th tick time is 0, and the subscription is disposed and the button
                    // re-enabled.
                    long time = 60 - aLong;
                    if (time <= 0) {
                        mDisposable.dispose();
                        // The null checks guard against ticks that arrive after the view fields
                        // have been cleared.
                        if (tvWithdrawBankCardPaySecondGetCode != null) {
                            tvWithdrawBankCardPaySecondGetCode.setText("重新发送");
                            tvWithdrawBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                            tvWithdrawBankCardPaySecondGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvWithdrawBankCardPaySecondGetCode != null) {
                            tvWithdrawBankCardPaySecondGetCode.setText(String.valueOf(time) + "秒后重新发送");
                            tvWithdrawBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getBankCardRequestWithdrawFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSureWithdrawwSuc(String result) {
        showToast("提现申请已提交");
        // Status 121 also reaches this activity's own onEventMainThread, so any other open
        // WithdrawActivity closes as well.
        EventBus.getDefault().post(new LoginEventBean((byte) 121));
        finish();
    }

    @Override
    public void getSureWithdrawFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean result) {
        //账户余额
        WithdrawMoney = result.getAmount();
    }

    @Override
    public void getMyWatchWalletFail(String msg) {
        showToast(msg);
    }

    /**
     * 收到状态为121的事件时关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Other LoginEventBean statuses are ignored here.
        if (event.getLoginStatus() == 121) {
            finish();
        }
    }
}
