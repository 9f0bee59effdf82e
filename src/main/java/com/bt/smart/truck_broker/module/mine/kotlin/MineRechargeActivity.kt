/*
 * Drives a two-step bank-card top-up screen. The card details arrive in the launching intent's
 * extras. A first tap on the get-code button asks the presenter for a receipt serial number, and a
 * second tap submits that serial with the entered code. Presenter results come back through the
 * MineRechargeViewKt callbacks, which store the serial, set isRecharge and start a 60-second
 * resend countdown. The confirm step depends on that order and refuses to submit until
 * getBankCardRequestRechargeSuc has set both isRecharge and serialNumber.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.MineRechargeSuccessActivity
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestRechargeBean
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestWithdrawBean
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineRechargePresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineRechargeViewKt
import com.bt.smart.truck_broker.utils.CashierInputFilter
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
 * 充值
 *
 */

class MineRechargeActivityKt : BaseActivity<MineRechargePresenterKt>(), MineRechargeViewKt {

    /**
     * Left empty, so nothing runs at this hook.
     */
    protected override fun initWindowLoaded() {

    }

    /**
     * 是否获取验证码
     */
    private var isRecharge = false
    /**
     * Holds the countdown subscription so it can be disposed when it reaches zero or when the
     * activity is destroyed; each successful code request replaces it.
     */
    private var mDisposable: Disposable? = null
    /**
     * bankcardId    银行卡Id
     * type       充值方式  （银行卡-- bankCard）
     * phone       符合电话
     * bankcardLogo  银行卡logo
     * bankcardName  银行卡名字
     * bankCardNumber 银行卡号
     * serialNumber 电子回单编码
     */
    private var bankcardId = ""
    private var type = ""
    private var phone = ""
    private var bankcardLogo = ""
    private var bankcardName = ""
    private var bankCardNumber = ""
    /**
     * Stays empty until a code request succeeds; the confirm button refuses to submit while it is
     * empty.
     */
    private var serialNumber = ""


    /**
     * Delivered on the main thread, so finish() can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        // Only status 118 closes the screen; every other status is ignored.
        if (loginEventBean.loginStatus == 118) {
            finish()
        }
    }


    /**
     * The expression body builds a new presenter on each call, so the two request methods below
     * each go through a fresh instance.
     */
    override fun getPresenter(): MineRechargePresenterKt = MineRechargePresenterKt(this)

    override fun getResViewId(): Int {
        return R.layout.act_mine_recharge
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("充值")
        EventBus.getDefault().register(this)
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // When extras exist, all six keys must be present, since each value is forced
            // non-null; without extras the fields stay empty and the bank-card branches below do
            // nothing.
            bankcardId = extras.getString("bankcardId")!!
            type = extras.getString("type")!!
            phone = extras.getString("phone")!!
            bankcardLogo = extras.getString("bankcardLogo")!!
            bankcardName = extras.getString("bankcardName")!!
            bankCardNumber = extras.getString("bankCardNumber")!!

        }
        // CashierInputFilter limits what can be typed into the amount field; the click handlers
        // still validate whatever text the field holds.
        val filter = arrayOf<InputFilter>(CashierInputFilter())
        //绑定InputFilter过滤器
        (findViewById<View>(R.id.et_mine_recharge_money) as EditText).filters = filter

        // Only type "bankCard" fills the phone hint, card name and logo; any other type leaves the
        // layout defaults.
        if (!StringUtils.isEmpty(type)) {
            //银行卡充值
            if ("bankCard".equals(type)) {
                (findViewById<View>(R.id.tv_mine_recharge_phone) as TextView).text ="验证码发送至：$phone"
                (findViewById<View>(R.id.tv_mine_recharge_title) as TextView).text =bankcardName

                Glide.with(this)
                        .load(bankcardLogo)
                        .into(findViewById<View>(R.id.iv_mine_recharge_bank_logo) as ImageView)
            }
        }

        //获取验证码点击事件
        (findViewById<View>(R.id.tv_mine_recharge_get_code) as TextView).setOnClickListener(object : SafeClickListener() {
            // Validates the amount before the first request; the serial number arrives later
            // through getBankCardRequestRechargeSuc.
            override fun safeClick(view: View) {
                val money = (findViewById<View>(R.id.et_mine_recharge_money) as EditText).text.toString()
                if (StringUtils.isEmpty(money)) {
                    showToast("请输入充值金额")
                    return
                }
                // Unparseable text counts as 0.0, so "abc" and "0.005" are both rejected, while
                // "0.01" passes.
                if ((money.toDoubleOrNull() ?: 0.0)<0.01){
                    showToast("请输入正确的充值金额")
                    return
                }
                // The user id comes from the stored login info, not from the extras.
                val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
                val userId = bean.getUserId()
                initBankCardRequestRechargeInterFace(userId,bankcardId,money)
            }
        })

        //充值点击
        (findViewById<View>(R.id.tv_mine_recharge_sure) as TextView).setOnClickListener(object : SafeClickListener() {
            // Does nothing at all when type is not "bankCard".
            override fun safeClick(view: View) {
                //bankCard

                if ("bankCard".equals(type)) {
                    //银行卡充值
                    if (isRecharge){
                        // The amount is checked again because it may have been edited after the
                        // code was requested; the confirm call itself sends only the serial number
                        // and the code.
                        val money = (findViewById<View>(R.id.et_mine_recharge_money) as EditText).text.toString()
                        val second_code = (findViewById<View>(R.id.et_mine_recharge_second_code) as EditText).text.toString()
                        if (StringUtils.isEmpty(money)) {
                            showToast("请输入充值金额")
                            return
                        }
                        if ((money.toDoubleOrNull() ?: 0.0)<0.01){
                            showToast("请输入正确的充值金额")
                            return
                        }
                        // Catches a successful request that returned an empty serial.
                        if (StringUtils.isEmpty(serialNumber)){
                            showToast("请重新获取验证码")
                            return
                        }
                        // The message asks for six digits, but only emptiness is checked here.
                        if (StringUtils.isEmpty(second_code)){
                            showToast("请输入6位数字验证码")
                            return
                        }
                        initBankCardRechargeInterFace(serialNumber ,second_code)
                    }else{
                        showToast("请先获取验证码")
                    }
                }
            }
        })
    }

    /**
     * 获取充值成功
     */
    private fun initBankCardRechargeInterFace(serialNumber: String, code: String) {
            // The result comes back in getBankCardRechargeSuc or getBankCardRechargeFail.
            getPresenter().getBankCardRechargeDate(serialNumber,code)
    }

    /**
     * 获取电子回单编码
     */
    private fun initBankCardRequestRechargeInterFace(userid: String, cardid: String, orderAmount: String) {
        // Success arrives in getBankCardRequestRechargeSuc with the serial number; failure only
        // shows a toast.
        getPresenter().getBankCardRequestRechargeDate(userid,cardid, orderAmount)
    }

    /**
     * Maps the view's loading callbacks onto the base activity's progress dialog.
     */
    override fun showLoading(tag: String) {
        startProgressDialog(tag)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * Unlocks the confirm step, keeps the serial for it, and disables the get-code button until
     * the countdown ends.
     */
    override fun getBankCardRequestRechargeSuc(info: BankCardRequestRechargeBean) {
        isRecharge = true
        serialNumber = info.getSerialNumber()
        (findViewById<View>(R.id.tv_mine_recharge_get_code) as TextView).setEnabled(false)
        // An initial delay of 0 emits 0 at once and then one value per second on the main thread,
        // so the views can be updated directly.
        mDisposable = (Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(aLong: Long?) {
                        // Emission 0 shows "60秒后重新发送", emission 59 shows 1, and emission 60 gives
                        // 0 and ends the countdown, about 60 seconds after the request succeeded.
                        val t_minute = 60 - aLong!!//返回值就是倒计时的时间
                        if (t_minute <= 0) {
                            if (mDisposable != null) {
                                mDisposable!!.dispose()//销毁订阅者
                            }
                            // The null checks skip the label update if the view can no longer be
                            // found.
                            if (findViewById<View>(R.id.tv_mine_recharge_get_code) != null) {
                                (findViewById<View>(R.id.tv_mine_recharge_get_code) as TextView).setText("重新发送")
                                (findViewById<View>(R.id.tv_mine_recharge_get_code) as TextView).setTextColor(Color.parseColor("#18C349"))
                                (findViewById<View>(R.id.tv_mine_recharge_get_code) as TextView).setEnabled(true)

                            }
                        } else {//更新倒计时
                            if (findViewById<View>(R.id.tv_mine_recharge_get_code) != null) {
                                (findViewById<View>(R.id.tv_mine_recharge_get_code) as TextView).setText(t_minute.toString() + "秒后重新发送")
                                (findViewById<View>(R.id.tv_mine_recharge_get_code) as TextView).setTextColor(Color.parseColor("#888888"))

                            }
                        }
                    }
                }))

    }

    /**
     * isRecharge and serialNumber keep their previous values on failure, so an earlier serial can
     * still be confirmed.
     */
    override fun getBankCardRequestRechargeFail(msg: String) {
        showToast(msg)
    }

    /**
     * Passes the amount as currently shown in the field to the success screen under the key
     * "money"; this activity itself stays open.
     */
    override fun getBankCardRechargeSuc(info: String) {
        val bundle = Bundle()
        bundle.putString("money", (findViewById<View>(R.id.et_mine_recharge_money) as EditText).text.toString())

        startActivity(MineRechargeSuccessActivity::class.java,bundle)
    }

    override fun getBankCardRechargeFail(msg: String) {
        showToast(msg)
    }

    /**
     * The withdraw and account callbacks belong to the shared view interface and are left empty on
     * this screen.
     */
    override fun getSureWithdrawwSuc(info: String) {

    }

    override fun getSureWithdrawFail(msg: String) {

    }

    override fun getBankCardRequestWithdrawSuc(info: BankCardRequestWithdrawBean){

    }

    override fun getBankCardRequestWithdrawFail(msg: String) {

    }

    override fun getMineMyAccountSuc(myWatchWalletBean: MyWatchWalletBean) {

    }

    override fun getMineMyAccountFail(msg: String) {

    }

    /**
     * Disposes the countdown so its ticks stop once the screen is destroyed.
     */
    override fun onDestroy() {
        mDisposable?.dispose()
        super.onDestroy()
    }
}
