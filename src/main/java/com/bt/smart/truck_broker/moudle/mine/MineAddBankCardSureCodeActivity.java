/*
 * Second step of adding a bank card, reached with the card number and phone from the previous
 * screen. On start it shows both values and runs a card-bin lookup. A successful lookup fills in
 * the bank name and card type, then requests a verification code. A successful code request stores
 * the returned transaction number and runs a 60-second countdown on the resend label. Confirming
 * sends the token, that transaction number and the typed code. On success it posts a refresh event
 * and closes, so the calls must happen in the order lookup, code, confirm.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.moudle.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.truck_broker.moudle.mine.view.MineMyBankCardView;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/*
 * 添加银行卡
 */
public class MineAddBankCardSureCodeActivity extends BaseActivitys<MineMyBankCardPresenter> implements MineMyBankCardView {
    TextView tvAddBankCardSecondName;
    TextView tvAddBankCardSecondNumber;
    TextView tvAddBankCardSecondStatus;
    TextView tvAddBankCardSecondPhone;
    EditText etAddBankCardSecondCode;
    TextView tvAddBankCardSecondGetCode;
    TextView tvAddCardSecondSure;
    UserLoginBiz mUserLoginBiz;
    /**
     * bankCardNo and phone are set only from the intent extras and stay null when there are none.
     * Every later code request reuses both.
     */
    private String bankCardNo;
    private String phone;
    /**
     * Holds the transaction number returned by the code request. The empty default blocks
     * confirmation until a code request has succeeded at least once.
     */
    private String trancenum = "";
    /**
     * The countdown subscription is kept so the tick callback can end it at zero and onDestroy can
     * stop it early.
     */
    private Disposable mDisposable;

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_add_bank_card_sure_code;
    }

    /**
     * This screen reacts only to the bin, code and bind callbacks of the shared view interface.
     * The list, unbind, details and scanning callbacks are left empty.
     */
    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> bean) {

    }

    @Override
    public void getMineMyBankCardFail(String str) {

    }

    @Override
    public void getSureBindBankCardSuccess(String str) {
        showToast("银行卡绑定成功");
        // The event is posted before finish, so subscribers get it while this screen is closing.
        EventBus.getDefault().post(new LoginEventBean((byte) 0x6f));//我的银行卡刷新
        finish();
    }

    @Override
    public void getSureBindBankCardFail(String str) {
        showToast(str);
    }

    @Override
    public void getUnbundlingBankCardSuccess(String str) {

    }

    @Override
    public void getUnbundlingBankCardFail(String str) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("添加银行卡");
        //获取上一个也传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankCardNo = bundle.getString("bankCardNo");
            phone = bundle.getString("phone");
        }
        tvAddBankCardSecondNumber.setText(bankCardNo);
        // The number is shown with a "+86 " prefix. If the extra was missing, this reads "+86
        // null".
        tvAddBankCardSecondPhone.setText("+86 " + phone);
        //卡bin查询
        initBankCardBinInterFace(bankCardNo);


        //确定
        tvAddCardSecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String code = etAddBankCardSecondCode.getText().toString();
                // The checks run in order, so an empty code is reported before a missing
                // transaction number.
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // trancenum becomes non-empty only in getBankCardCodeSuccess, so this catches a
                // confirm tap made before any code arrived.
                if (StringUtils.isEmpty(trancenum)) {
                    showToast("请重新获取验证码");
                    return;
                }
                // The result comes back through getSureBindBankCardSuccess or
                // getSureBindBankCardFail.
                mPresenter.getSureBindBankCardDate(mUserLoginBiz.readUserInfo().getToken(),
                        trancenum, code
                );
            }
        });
        //获取绑定银行卡验证码
        tvAddBankCardSecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The label doubles as state. It reads "重新发送" only after a countdown has reached
                // zero, so taps before the first code arrives, or during a countdown, do nothing.
                if ("重新发送".equals(tvAddBankCardSecondGetCode.getText().toString())) {
                    // This is the same request, with type "0", that getBankCardBinSuccess sends
                    // automatically.
                    initGetBindingBankCardCode(mUserLoginBiz.readUserInfo().getToken(),
                            mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),
                            bankCardNo,
                            phone,
                            "0"
                    );
                }

            }
        });
    }

    /**
     * 银行卡卡bin查询
     *
     * @param bankCardNo
     */
    private void initBankCardBinInterFace(String bankCardNo) {
        // The result arrives in getBankCardBinSuccess or getBankCardBinFail.
        mPresenter.getBankCardBinDate(mUserLoginBiz.readUserInfo().getToken(),
                bankCardNo
        );
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getBankCardBinFail(String str) {
        showToast(str);
    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean bean) {
        tvAddBankCardSecondName.setText(bean.getBankName());
        tvAddBankCardSecondStatus.setText(bean.getCardTypeLabel());
        // The first code request is chained to a successful bin lookup. If the lookup fails, no
        // code is sent until the user can tap resend, and that tap is ignored until a countdown
        // has finished.
        initGetBindingBankCardCode(mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getRegisterDriver().getId(),
                bankCardNo,
                phone,
                "0"
        );
    }

    /**
     * 获取绑定银行卡验证码
     *
     * @param id
     * @param driverId
     * @param bankCardNo
     * @param phoneNo
     * @param type
     */
    private void initGetBindingBankCardCode(String id, String driverId, String bankCardNo, String phoneNo, String type) {
        // Both callers pass the login token as the parameter named id.
        mPresenter.getBankCardCodeDate(id,
                driverId,
                bankCardNo,
                phoneNo,
                type
        );
    }

    @Override
    public void getBankCardCodeFail(String str) {
        showToast(str);
    }

    @Override
    public void getBankCardCodeSuccess(String str) {
        // A later successful request replaces the stored value, so confirmation always uses the
        // newest transaction number.
        trancenum = str;
        //设置不可点击
        tvAddBankCardSecondGetCode.setEnabled(false);
        // 60秒倒计时，结束后可重新发送
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            long count = 60 - aLong;
                            if (count <= 0) {
                                mDisposable.dispose();
                                // Both branches skip UI updates when the view field is null.
                                if (tvAddBankCardSecondGetCode != null) {
                                    tvAddBankCardSecondGetCode.setText("重新发送");
                                    tvAddBankCardSecondGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                                    tvAddBankCardSecondGetCode.setEnabled(true);
                                }

                            } else {
                                if (tvAddBankCardSecondGetCode != null) {
                                    tvAddBankCardSecondGetCode.setText(count + "秒后重新发送");
                                    tvAddBankCardSecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));

                                }
                            }

                        }
                );
    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean bean) {

    }

    @Override
    public void getBankCardDetailsFail(String str) {

    }

    @Override
    public void getBankCardScanningSuccess(String str) {

    }

    @Override
    public void getBankCardScanningFail(String str) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the view fields are null until
        // then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // This stops the countdown so its ticks no longer touch this activity's views or resources
        // after destruction.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
