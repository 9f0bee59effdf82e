/*
 * Runs a two-step bank-card top-up. The caller supplies the card and phone as intent extras. "Get
 * code" checks the amount and asks the presenter to start a recharge, sending token, driver id,
 * card id, amount and "0". On success the returned serial number is stored, isRecharge is set and
 * a 60-second resend countdown begins. "Confirm" then needs that serial, the amount and the typed
 * code before asking the presenter to complete the recharge. On success it opens the success
 * screen with the amount. A LoginEventBean with status 118 closes the screen.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.moudle.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineRechargePresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineRechargeView;
import com.bt.smart.truck_broker.utils.CashierInputFilter;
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

public class MineRechargeActivity extends BaseActivitys<MineRechargePresenter> implements MineRechargeView {

    ImageView ivMineRechargeBankLogo;
    TextView tvMineRechargeTitle;
    EditText etMineRechargeMoney;
    EditText etMineRechargeSecondCode;
    TextView tvMineRechargeGetCode;
    TextView tvMineRechargePhone;
    TextView tvMineRechargeSure;

    /**
     * Defaults are "", but when extras exist every field is overwritten with Bundle.getString,
     * which gives null for any absent key.
     */
    private String bankcardId = "";
    private String type = "";
    private String phone = "";
    private String bankcardLogo = "";
    private String bankcardName = "";
    private String bankCardNumber = "";
    /**
     * Becomes true only in getBankCardRequestRechargeSuc, and it gates the confirm button.
     */
    private boolean isRecharge = false;
    /**
     * Holds the serial number returned by the code request, which confirm sends back to complete
     * the charge.
     */
    private String serialNumber = "";//该次交易流水号
    /**
     * Holds the countdown subscription started after a successful code request.
     */
    private Disposable mDisposable;

    private CosService ossService;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only status 118 closes the screen; other statuses are ignored.
        if (loginEventBean.getLoginStatus() == 118) {
            //退出页面
            finish();
        }
    }

    @Override
    protected MineRechargePresenter getPresenter() {
        return new MineRechargePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("充值");
        // Registers this activity for the LoginEventBean handler above.
        EventBus.getDefault().register(this);
        ossService = new CosService(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankcardId = bundle.getString("bankcardId");
            type = bundle.getString("type");
            phone = bundle.getString("phone");
            bankcardLogo = bundle.getString("bankcardLogo");
            bankcardName = bundle.getString("bankcardName");
            bankCardNumber = bundle.getString("bankCardNumber");
        }

        //充值金额限制
        InputFilter[] filters = {new CashierInputFilter()};
        // CashierInputFilter limits what can be typed into the amount field before Double.valueOf
        // parses it in the click handlers.
        etMineRechargeMoney.setFilters(filters);

        if (!StringUtils.isEmpty(type)) {
            // Only the "bankCard" type fills the phone hint, card name and logo, and only that
            // type lets the confirm button do anything.
            if ("bankCard".equals(type)) {
                tvMineRechargePhone.setText("验证码发送至：" + phone);
                tvMineRechargeTitle.setText(bankcardName);
                // The stored logo key is resolved to a URL by this activity's own CosService
                // instance before Glide loads it.
                Glide.with(this).load(ossService.getPicUrl(bankcardLogo)).into(ivMineRechargeBankLogo);
            }
        }

        tvMineRechargeGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String money = etMineRechargeMoney.getText().toString();
                if (StringUtils.isEmpty(money)) {
                    showToast("请输入充值金额");
                    return;
                } else if (Double.valueOf(money) < 0.01) {
                    showToast("请输入正确的充值金额");
                    return;
                }
                // The literal "0" is the presenter's type argument; it is separate from this
                // activity's type field.
                initBankCardRequestRechargeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getRegisterDriver().getId(), bankcardId, money, "0");
            }
        });
        tvMineRechargeSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (!StringUtils.isEmpty(type)) {
                    if ("bankCard".equals(type)) {
                        // Confirm is refused until a code request has succeeded at least once on
                        // this screen.
                        if (!isRecharge) {
                            showToast("请先获取验证码");
                            return;
                        }
                        String money = etMineRechargeMoney.getText().toString();
                        String verificationCode = etMineRechargeSecondCode.getText().toString();
                        // The amount is validated again here because it can be edited after the
                        // code was requested.
                        if (StringUtils.isEmpty(money)) {
                            showToast("请输入充值金额");
                            return;
                        } else if (Double.valueOf(money) < 0.01) {
                            showToast("请输入正确的充值金额");
                            return;
                        }
                        // The serial can still be empty if the request succeeded with an empty
                        // message.
                        if (StringUtils.isEmpty(serialNumber)) {
                            showToast("请重新获取验证码");
                            return;
                        }
                        // Only emptiness is checked here; the code's length and digits are left to
                        // the server.
                        if (StringUtils.isEmpty(verificationCode)) {
                            showToast("请输入6位数字验证码");
                            return;
                        }
                        initBankCardRechargeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), serialNumber, verificationCode);
                    }
                }
            }
        });
    }

    /**
     * 交易接口
     *
     * @param token
     * @param serialNumber     交易流水号
     * @param verificationCode 验证码
     */
    private void initBankCardRechargeInterFace(String token, String serialNumber, String verificationCode) {
        // Sends the stored serial number, not the amount. The amount was already bound to the
        // serial by the earlier request.
        mPresenter.getBankCardRechargeDate(token, serialNumber, verificationCode);
    }

    /**
     * 交易接口
     *
     * @param token
     * @param driverId   司机id
     * @param bankcardId 银行卡id
     * @param money      充值金额
     * @param type       类型
     */
    private void initBankCardRequestRechargeInterFace(String token, String driverId, String bankcardId, String money, String type) {
        // Asks the presenter to start the recharge; its result arrives in
        // getBankCardRequestRechargeSuc or getBankCardRequestRechargeFail.
        mPresenter.getBankCardRequestRechargeDate(token, driverId, bankcardId, money, type);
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
    public void getSureWithdrawwSuc(String string) {

    }

    @Override
    public void getSureWithdrawFail(String msg) {

    }

    @Override
    public void getBankCardRequestRechargeSuc(String msg) {
        // The success message is taken as the transaction serial number for the later confirm
        // call.
        isRecharge = true;
        serialNumber = msg;
        // The button stays disabled until the countdown reaches zero, which keeps another code
        // request from starting mid-countdown.
        tvMineRechargeGetCode.setEnabled(false);
        // interval ticks 0, 1, 2, ... every second on the main thread, starting at once. time = 60
        // - tick, so the label shows 60, then 59, down to 1. At tick 60 time is 0, the
        // subscription is disposed and the button is reset and re-enabled. The null checks stop
        // the ticks from touching a view that has already been cleared.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long time = 60 - aLong;
                    if (time <= 0) {
                        mDisposable.dispose();
                        if (tvMineRechargeGetCode != null) {
                            tvMineRechargeGetCode.setText("重新发送");
                            tvMineRechargeGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                            tvMineRechargeGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvMineRechargeGetCode != null) {
                            tvMineRechargeGetCode.setText(String.valueOf(time) + "秒后重新发送");
                            tvMineRechargeGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getBankCardRequestRechargeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getBankCardRequestWithdrawSuc(String msg) {

    }

    @Override
    public void getBankCardRequestWithdrawFail(String msg) {

    }

    @Override
    public void getBankCardRechargeSuc(String msg) {
        Bundle bundle = new Bundle();
        // The amount is read from the field when success arrives, so it reflects the field's
        // current text.
        bundle.putString("money", etMineRechargeMoney.getText().toString());
        startActivity(MineRechargeSuccessActivity.class,bundle);
    }

    @Override
    public void getBankCardRechargeFail(String msg) {
        // The error message from the presenter is shown to the user unchanged.
        showToast(msg);
    }

    @Override
    public void getMyWatchWalletFail(String msg) {
    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean myWatchWalletBean) {
    }
}
