/*
 * Second step of adding a bank card: it shows the card number and phone passed in, looks up the
 * card's BIN, then asks the backend to send an SMS code. The flow is a chain of presenter
 * callbacks. BIN success stores the card BIN and requests the code. Code success stores the trace
 * number and starts a 60-second resend countdown. The confirm button sends the trace number and
 * the typed code. Bind success posts a LoginEventBean to EventBus and closes the screen; the
 * countdown is disposed in onDestroy.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardBinBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardCodeBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineMyBankCardPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineMyBankCardViewKt
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the view for MineMyBankCardPresenterKt, so it must implement every callback of
 * MineMyBankCardViewKt; callbacks this screen does not use are left empty.
 */
class MineAddBankCardSureCodeActivityKt: BaseActivity<MineMyBankCardPresenterKt>(), MineMyBankCardViewKt {

    override fun getPresenter(): MineMyBankCardPresenterKt {
        // Builds a new presenter bound to this view on every call, including the direct
        // getPresenter() call made by the confirm click.
        return MineMyBankCardPresenterKt(this)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    override fun getUnbundlingBankCardFail(msg: String) {

    }

    override fun getUnbundlingBankCardSuccess(mineBankCardDetailsBean: String) {

    }

    override fun getBankCardBinSuccess(mineBankCardBinBean: MineBankCardBinBean) {
        findViewById<TextView>(R.id.tv_add_bank_card_second_name).text = mineBankCardBinBean.bankName
        findViewById<TextView>(R.id.tv_add_bank_card_second_status).text = mineBankCardBinBean.cardTypeLabel
        // Kept so the resend click can request a new code without querying the BIN again.
        carBin = mineBankCardBinBean.cardBin
        // Code sending only starts after the BIN lookup succeeds; the logged-in user's userId is
        // passed as the fourth argument.
        initGetBindingBankCardCode(bankCardNo, phone, mineBankCardBinBean.cardBin, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
    }

    override fun getMineMyBankCardFail(msg: String) {

    }

    override fun getMineMyBankCardSuccess(mineMyBankCardBean: List<MineMyBankCardBean>) {

    }

    override fun getBankCardBinFail(msg: String) {
        showToast(msg)
    }

    override fun getBankCardCodeFail(msg: String) {
        showToast(msg)
    }

    override fun getBankCardCodeSuccess(mineBankCardCodeBean: MineBankCardCodeBean) {
        // The confirm click refuses to submit until this trace number is non-empty, so a code can
        // only be confirmed after a send succeeded.
        trancenum = mineBankCardCodeBean.tranceNum
        findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).isEnabled=false
        // Initial delay is 0, so the first tick arrives at once with value 0, and one tick follows
        // per second on the main thread.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(aLong: Long?) {
                    // Tick 0 gives 60, tick 59 gives 1, and tick 60 gives 0, which ends the
                    // countdown after about 60 seconds.
                    val time = 60 - aLong!!
                    if (time <= 0) {
                        // Stops the interval first so no further ticks relabel the button after it
                        // is re-enabled.
                        mDisposable?.dispose()
                        if (findViewById<TextView>(R.id.tv_add_bank_card_second_get_code)!=null){
                            // This exact text is what the resend click compares against, so both
                            // strings must stay identical.
                            findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).text = "重新发送"
                            findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).setTextColor(resources.getColor(R.color.themeColor))
                            findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).isEnabled=true
                        }
                    } else {
                        if (findViewById<TextView>(R.id.tv_add_bank_card_second_get_code)!=null){
                            findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).text = "${time}秒后重新发送"
                            findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).setTextColor(resources.getColor(R.color.gray_8))
                        }

                    }

                }
            })
    }

    override fun getBankCardDetailsSuccess(mineBankCardDetailsBean: MineBankCardDetailsBean) {

    }

    override fun getBankCardDetailsFail(msg: String) {

    }

    override fun getBankCardScanningSuccess(mineBankCardScanningBean: String) {
    }

    override fun getBankCardScanningFail(msg: String) {

    }

    override fun getSureBindBankCardSuccess(mineBankCardCodeBean: String) {
        showToast(mineBankCardCodeBean)
        // Event code 111 is posted for other EventBus subscribers before this screen finishes.
        EventBus.getDefault().post(LoginEventBean(111))
        finish()
    }

    override fun getSureBindBankCardFail(msg: String) {
        showToast(msg)
    }

    /**
     * Filled from intent extras in initView; stays empty if the intent carries no extras.
     */
    private var bankCardNo=""
    private var phone=""
    /**
     * Trace number returned by the code request; required for the confirm call.
     */
    private var trancenum=""
    /**
     * Card BIN from the lookup; empty until getBankCardBinSuccess runs.
     */
    private var carBin=""
    /**
     * Countdown subscription; it is replaced on each successful code send and disposed in
     * onDestroy.
     */
    private var mDisposable: Disposable? = null

    override fun getResViewId(): Int {
        return R.layout.act_mine_add_bank_card_sure_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus needs at least one @Subscribe method to register, which the handler at the end
        // of the class supplies.
        EventBus.getDefault().register(this)
        setTitle("添加银行卡")
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            bankCardNo = extras.getString("bankCardNo")
            phone = extras.getString("phone")
        }
        findViewById<TextView>(R.id.tv_add_bank_card_second_number).text = bankCardNo
        // The phone is always shown with a +86 prefix; the stored value has no prefix.
        findViewById<TextView>(R.id.tv_add_bank_card_second_phone).text = "+86 $phone"
        initBankCardBinInterFace(bankCardNo)
        findViewById<TextView>(R.id.tv_add_card_second_sure).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                val code=findViewById<EditText>(R.id.et_add_bank_card_second_code).text.toString()
                // Checks run in order: an empty code is reported first, then a missing trace
                // number.
                if (StringUtils.isEmpty(code)){
                    showToast("请输入验证码")
                    return
                }
                if (StringUtils.isEmpty(trancenum)){
                    showToast("请重新获取验证码")
                    return
                }
                getPresenter().getSureBindBankCardDate(trancenum,code)
            }
        })
        findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Resending works only when the label shows the resend text; during the countdown
                // the button is also disabled.
                if ("重新发送" == findViewById<TextView>(R.id.tv_add_bank_card_second_get_code).text.toString()){
                    // If the BIN lookup failed, carBin is still empty when passed here.
                    initGetBindingBankCardCode(bankCardNo,phone,carBin,UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
                }
            }
        })

    }

    /**
     * 查询卡
     */
    private fun initBankCardBinInterFace(bankCardNo:String) {
        getPresenter().getBankCardBinDate(bankCardNo)
    }

    /**
     * 添加银行卡，发送验证码
     */
    private fun initGetBindingBankCardCode(bankCardNo:String, phone:String, carBin:String, regPhones:String) {
        getPresenter().getBankCardCodeDate(bankCardNo,phone,carBin,regPhones)
    }

    override fun initWindowLoaded() {
    }

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its ticks no longer touch this activity's views after
        // destroy.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }
    /**
     * Receives LoginEventBean on the main thread, including the one this screen posts; the body
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {

    }
}
