/*
 * Runs the balance-withdrawal screen. It reads the chosen bank card from the intent extras, shows
 * it, and asks the presenter for the user's balance at startup. Withdrawing then takes two steps:
 * request an SMS code for an amount, then confirm with the returned serial number and the typed
 * code. Presenter callbacks store the serial number and the balance in fields that the confirm
 * button reads later. On success it posts a LoginEventBean with status 121 and finishes; the
 * activity also listens for that status and finishes on it. The recharge callbacks of the shared
 * view interface are left empty here.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestRechargeBean
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestWithdrawBean
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineRechargePresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineRechargeViewKt
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 余额提现页面
 */
class MineWithdrawActivityKt : BaseActivity<MineRechargePresenterKt>(), MineRechargeViewKt {

    override fun getResViewId(): Int {
        return R.layout.act_mine_withdraw
    }

    override fun getPresenter(): MineRechargePresenterKt {
        return MineRechargePresenterKt(this)
    }

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * Set to true once the withdrawal code request succeeds.
     */
    private var isRecharge = false
    /**
     * Holds the countdown subscription so it can be disposed when the count reaches zero and again
     * in onDestroy, stopping ticks from touching views after the screen closes.
     */
    private var mDisposable: Disposable? = null
    private var bankcardId: String = ""
    private var type: String = ""
    private var phone: String = ""
    private var bankcardLogo: String = ""
    private var bankcardName: String = ""
    private var bankCardNumber: String = ""
    /**
     * Empty until getBankCardRequestWithdrawSuc stores it; the confirm button sends whatever value
     * it holds at that moment.
     */
    private var serialNumber: String = ""
    /**
     * Balance string from getMineMyAccountSuc; while it is empty, the confirm button skips the
     * balance check.
     */
    private var withdrawMoney: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("余额提现")
        // Registers so that onEventMainThread receives LoginEventBean posts.
        EventBus.getDefault().register(this)

        val intent = this.intent
        val extras = intent.extras
        if (extras != null) {
            bankcardId = extras.getString("bankcardId")
            type = extras.getString("type")
            // The phone number comes from the stored login info, not from the extras.
            val accountInfo = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
            phone = accountInfo.phone
            bankcardLogo = extras.getString("bankcardLogo")
            bankcardName = extras.getString("bankcardName")
            bankCardNumber = extras.getString("bankCardNumber")
        }
        val et_withdraw_money = findViewById<EditText>(R.id.et_withdraw_money)
        et_withdraw_money.addTextChangedListener(textWatcher)
        // The phone label, card name and logo are filled only when type is "bankCard"; otherwise
        // the layout's own content stays.
        if (!StringUtils.isEmpty(type) && "bankCard" == type) {
            val tv_withdraw_bank_card_pay_phone = findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_phone)
            tv_withdraw_bank_card_pay_phone.text = "验证码发送至：$phone"
            val tv_withdraw_bank_card_pay_title = findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_title)
            tv_withdraw_bank_card_pay_title.text = bankcardName
            val iv_withdraw_bank_card_pay_bank_logo = findViewById<ImageView>(R.id.iv_withdraw_bank_card_pay_bank_logo)
            Glide.with(this)
                    .load(bankcardLogo)
                    .into(iv_withdraw_bank_card_pay_bank_logo)
        }
        val tvGetCode = findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_get_code)
        tvGetCode.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                val editText = findViewById<EditText>(R.id.et_withdraw_money)
                val moneyStr = editText.text.toString()
                if (StringUtils.isEmpty(moneyStr)) {
                    showToast("请输入提现金额")
                    return
                }
                // Text that cannot be parsed, such as ".", becomes 0.0 and fails the minimum.
                // "0.00" is rejected and "0.01" passes, and the typed string is what gets sent,
                // not num.
                val num = moneyStr.toDoubleOrNull() ?: 0.0
                if (num < 0.01) {
                    showToast("请输入正确的提现金额")
                    return
                }
                val accountInfo = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
                var userId = accountInfo.userId
                // User id and card id are sent with the amount; the serial number needed for
                // confirming arrives in getBankCardRequestWithdrawSuc.
                initBankCardRequestWithdrawInterFace(userId, bankcardId, moneyStr)
            }
        })

        val tvSure = findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_sure)
        tvSure.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                val editText = findViewById<EditText>(R.id.et_withdraw_bank_card_pay_second_code)
                val code = editText.text.toString()
                val editText1 = findViewById<EditText>(R.id.et_withdraw_money)
                val money = editText1.text.toString()
                if (StringUtils.isEmpty(money)) {
                    showToast("请输入要提现的金额！")
                    return
                }
                // Example: balance "100.50" with money "120" gives 100.5 < 120, so a toast appears
                // and nothing is sent. Money that cannot be parsed counts as 0.0 and passes this
                // check.
                if (!StringUtils.isEmpty(withdrawMoney)) {
                    if (withdrawMoney.toDouble() < (money.toDoubleOrNull() ?: 0.0)) {
                        showToast("请输入不大于" + withdrawMoney + "的提现金额")
                        return
                    }
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码")
                    return
                }
                // If no code was requested, serialNumber is still empty and is sent as it is.
                getPresenter().getSureWithdrawDate(serialNumber, code)
            }
        })
        // The balance query runs last in initView; its result arrives later through
        // getMineMyAccountSuc or getMineMyAccountFail.
        val accountInfo = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        var userId = accountInfo.userId
        getPresenter().getMineMyAccountDate(userId)
    }


    //请求提现申请请求短信验证码
    private fun initBankCardRequestWithdrawInterFace(userId: String, bankcardId: String, amount: String) {
        getPresenter().getBankCardRequestWithdrawDate(userId, bankcardId, amount)
    }

    //获取提现申请验证码 成功
    override fun getBankCardRequestWithdrawSuc(info: BankCardRequestWithdrawBean) {
        isRecharge = true
        serialNumber = info.serialNumber
        val tv_withdraw_bank_card_pay_second_get_code = findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_get_code)
        // The get-code button stays disabled until the countdown reaches zero, so a second code
        // request cannot start mid-countdown.
        tv_withdraw_bank_card_pay_second_get_code.isEnabled = false
        // 60秒倒计时，在主线程上每秒触发一次
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    // aLong counts ticks from 0 and the first tick fires at once, so the label
                    // shows "60秒后重新发送" at once, then 59, and so on. Tick 60 ends the countdown.
                    override fun accept(aLong: Long) {
                        if (60 - aLong <= 0) {// 倒计时完毕恢复按钮
                            if (mDisposable != null) {
                                mDisposable!!.dispose()
                            }

                            // The view lookup is checked for null before the button text, colour
                            // and enabled state are restored.
                            if (findViewById<View?>(R.id.tv_withdraw_bank_card_pay_second_get_code) != null) {
                                findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_get_code).text = "重新发送"
                                findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_get_code)
                                        .setTextColor(Color.parseColor("#18C349"))
                                findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_get_code).isEnabled = true
                            }
                        } else {// 更新倒计时显示
                            if (findViewById<View>(R.id.tv_withdraw_bank_card_pay_second_get_code) != null) {
                                findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_get_code).text = (60 - aLong).toString() + "秒后重新发送"
                                findViewById<TextView>(R.id.tv_withdraw_bank_card_pay_second_get_code)
                                        .setTextColor(Color.parseColor("#888888"))
                            }
                        }
                    }
                })
    }

    //获取提现申请验证码 失败
    override fun getBankCardRequestWithdrawFail(msg: String) {
        // Shows the presenter's message; the button stays enabled because the countdown never
        // started.
        showToast(msg)
    }

    //确认提现 成功
    override fun getSureWithdrawwSuc(info: String) {
        showToast("提现申请已提交")
        // Status 121 is the value onEventMainThread matches, so this activity receives its own
        // post as well as finishing here.
        EventBus.getDefault().post(LoginEventBean(121.toByte()))
        finish()
    }

    //确认提现 失败
    override fun getSureWithdrawFail(msg: String) {
        // Shows the presenter's message and keeps the screen open so the code or amount can be
        // retyped.
        showToast(msg)
    }

    //查询用户余额 成功
    override fun getMineMyAccountSuc(myWatchWalletBean: MyWatchWalletBean) {
        if (!StringUtils.isEmpty(myWatchWalletBean.balance)) {
            // An empty balance from the server leaves withdrawMoney as it was.
            withdrawMoney = myWatchWalletBean.balance
        }
    }

    //查询用户余额 失败
    override fun getMineMyAccountFail(msg: String) {
        // On failure withdrawMoney stays empty, so confirming later skips the balance check.
        showToast(msg)
    }

    //绑定后充值 失败
    override fun getBankCardRechargeFail(msg: String) {
    }

    //绑定后充值 成功
    override fun getBankCardRechargeSuc(info: String) {
    }

    //未绑定充值申请 失败
    override fun getBankCardRequestRechargeFail(msg: String) {
    }

    //未绑定充值申请 成功
    override fun getBankCardRequestRechargeSuc(info: BankCardRequestRechargeBean) {
    }

    override fun initWindowLoaded() {
    }

    override fun onDestroy() {
        // Disposes the interval if it is still running, so no tick fires after destruction.
        mDisposable?.dispose()
        super.onDestroy()
    }


    //监听 限制输入框小数点后两位
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Runs after every edit, removing at most one character per pass; the deletion changes the
        // text again, which re-runs the watcher until two decimals remain.
        override fun afterTextChanged(editable: Editable) {
            val temp = editable.toString()
            // 删除字符串首尾的空白字符。
            val s = temp.trim { it <= ' ' }
            // Only the first dot is considered; text without a dot is left as typed.
            var posDot = s.indexOf(".")
            if (posDot < 0) {
                return
            }
            var length = s.length
            // Example: "12.345" has posDot 2 and length 6, so 6-2-1=3 > 2 and the character at
            // index 5 is deleted, leaving "12.34".
            if (length - posDot - 1 > 2) {
                editable.delete(posDot + 3, posDot + 4)
            }
        }
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        //提现申请已提交 后 操作
        if (loginEventBean.loginStatus == 121) {
            finish()
        }
    }
}
