/*
 * Shows the certified user's name and ID number read from the stored login info, then validates
 * the typed card number and bank phone before passing them to the code-confirmation screen. No
 * presenter or network call is involved here. The only shared state is the EventBus, through which
 * a later screen can close this one.
 */
package com.bt.smart.truck_broker.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.kotlin.MineAddBankCardSureCodeActivityKt;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加银行卡, first step: the card holder is the certified user (name and ID number shown), the
 * card number and the bank's phone number are typed and handed to
 * MineAddBankCardSureCodeActivityKt as "bankCardNo" and "phone". That screen posts 111 once the
 * card is bound, which closes this one too.
 */
public class MineAddBankCardActivity extends BaseActivitys {
    private EditText etAddBankCardNumber;
    private EditText etAddBankCardPhone;

    /**
     * Runs on the main thread because it calls finish(); any other login status value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 111) {
            finish();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_add_bank_card_first;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration comes before any view work, so an event posted while the next screen is
        // open reaches this activity.
        EventBus.getDefault().register(this);
        setTitle("添加银行卡");
        UserLoginBiz mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext());
        ((TextView) findViewById(R.id.tv_add_bank_card_first_name)).setText(mUserLoginBiz.readUserInfo().getName());
        ((TextView) findViewById(R.id.tv_add_bank_card_first_id_card)).setText(mUserLoginBiz.readUserInfo().getIdCard());
        etAddBankCardNumber = findViewById(R.id.et_add_bank_card_first_number);
        etAddBankCardPhone = findViewById(R.id.et_add_bank_card_first_phone);
        findViewById(R.id.tv_add_bank_card_first_next).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Spaces are stripped so grouped input such as "6222 0000 1111 2222" becomes 16
                // digits and passes the pattern; other separators such as hyphens are not removed
                // and make it fail.
                String bankCardNo = etAddBankCardNumber.getText().toString().replace(" ", "");
                String phone = etAddBankCardPhone.getText().toString();
                // Checks stop at the first failure: card number present, card number digits,
                // phone present, phone format.
                if (StringUtils.isEmpty(bankCardNo)) {
                    showToast("请完善银行卡号信息");
                    return;
                }
                // matches requires the whole string to be 12 to 19 digits, so an 11-digit or
                // 20-digit number, or any letter, shows the error.
                if (!bankCardNo.matches("\\d{12,19}")) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showToast("请填写银行预留手机号");
                    return;
                }
                // Only reached with a non-empty phone, so an empty field shows the fill-in message
                // rather than the format one.
                if (!StringUtils.isMobile(phone)) {
                    showToast("请填写正确的银行预留手机号");
                    return;
                }
                // The two keys are how the next screen receives the values, so renaming one here
                // breaks that hand-off.
                Bundle bundle = new Bundle();
                bundle.putString("bankCardNo", bankCardNo);
                bundle.putString("phone", phone);
                startActivity(MineAddBankCardSureCodeActivityKt.class, bundle);
            }
        });
    }

    /**
     * The loading hooks are empty because this screen starts no request.
     */
    public void showLoading(String msg) {

    }

    public void stopLoading() {

    }
}
