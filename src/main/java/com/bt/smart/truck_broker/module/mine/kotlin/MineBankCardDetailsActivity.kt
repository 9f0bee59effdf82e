/*
 * Shows one bank card's details and lets the user unbind it. initView copies six values from the
 * launching Intent into fields, fills the card header from them, then asks the presenter for the
 * card's limits by bankCardId. The presenter answers through getBankCardDetailsSuccess or
 * getBankCardDetailsFail. The remove button opens a password popup whose input is sent, together
 * with the same bankCardId, as an unbind request. A successful unbind posts a LoginEventBean and
 * closes the screen. The other callbacks of the shared view interface are left empty.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.adapter.PassValitationPopwindow
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardBinBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardCodeBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineMyBankCardPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineMyBankCardViewKt
import com.bt.smart.truck_broker.utils.GlideLoaderUtil
import com.bt.smart.truck_broker.utils.LogUtil
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineBankCardDetailsActivityKt : BaseActivity<MineMyBankCardPresenterKt>(), MineMyBankCardViewKt {

    /**
     * Stays "" when the Intent has no extras, and is then sent unchanged to both the details and
     * the unbind requests.
     */
    private var bankCardId: String = ""
    private var bankCardBgImg: String = ""
    private var bankCardBgLogo: String = ""
    private var bankCardBgTitle: String = ""
    private var bankCardBgStatus: String = ""
    private var bankCardBgNumber: String = ""

    /**
     * Builds the presenter with this activity as its view, so the presenter's results come back
     * through the overrides below.
     */
    override fun getPresenter(): MineMyBankCardPresenterKt {
        return MineMyBankCardPresenterKt(this)
    }

    override fun getResViewId(): Int {
        return R.layout.act_mine_bank_card_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registers on the default bus; the @Subscribe method at the end of this class is its
        // handler.
        EventBus.getDefault().register(this)
        setTitle("我的银行卡")
        val intent = intent
        // Extras are read only when a Bundle exists, but then each of the six keys must hold a
        // string, because the !! on a missing key throws.
        if (null != intent.extras) {
            bankCardId = intent.extras!!.getString("bankCardId")!!
            bankCardBgImg = intent.extras!!.getString("bankCardBgImg")!!
            bankCardBgLogo = intent.extras!!.getString("bankCardBgLogo")!!
            bankCardBgTitle = intent.extras!!.getString("bankCardBgTitle")!!
            bankCardBgStatus = intent.extras!!.getString("bankCardBgStatus")!!
            bankCardBgNumber = intent.extras!!.getString("bankCardBgNumber")!!
        }
        // Writes the background image address to the log under a fixed tag.
        LogUtil.e("11111bankcard", "" + bankCardBgImg)
        //1.卡背景
        GlideLoaderUtil.showImgWithIconBankCard(this, bankCardBgImg, R.mipmap.bank_card_big_background, R.mipmap.bank_card_big_background, findViewById(R.id.iv_bank_card_details_big_background))
        //2.卡背景logo
        Glide.with(this).load(bankCardBgLogo).into(findViewById<ImageView>(R.id.iv_bank_card_details_logo))
        // The title, number and status come only from the Intent; the server response fills just
        // the two limit fields.
        val tv_bank_card_details_title = findViewById<TextView>(R.id.tv_bank_card_details_title)
        tv_bank_card_details_title.text = bankCardBgTitle
        val tv_bank_card_details_number = findViewById<TextView>(R.id.tv_bank_card_details_number)
        tv_bank_card_details_number.text = bankCardBgNumber
        val tv_bank_card_details_status = findViewById<TextView>(R.id.tv_bank_card_details_status)
        tv_bank_card_details_status.text = bankCardBgStatus
        // Runs after the fields are set, because the request needs bankCardId.
        initInterFace()
        findViewById<View>(R.id.tv_bank_card_details_remove).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Dims the window before showing the popup; the dismiss listener undoes this, so
                // any way of closing the popup restores the window.
                setDarkWindow(true)
                val passValitationPopwindow = PassValitationPopwindow(this@MineBankCardDetailsActivityKt, findViewById<TextView>(R.id.tv_bank_card_details_remove), object : PassValitationPopwindow.OnInputNumberCodeCallback {
                    override fun onSuccess(mInputCode: String) {
                        // The code typed in the popup goes with the card id; the outcome arrives
                        // in getUnbundlingBankCardSuccess or getUnbundlingBankCardFail.
                        presenter.getUnbundlingBankCardDate(bankCardId, mInputCode)
                    }
                })
                passValitationPopwindow.setOnDismissListener { setDarkWindow(false) }
            }
        })
    }

    /**
     * 获取详情接口
     */
    private fun initInterFace() {
        // Uses the bankCardId that initView has already read.
        presenter.getBankCardDetailsDate(bankCardId)
    }

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * The parameter is the server's message text, shown as a toast; a LoginEventBean carrying byte
     * 119 then goes to the default bus for its subscribers, and the screen closes.
     */
    override fun getUnbundlingBankCardSuccess(mineBankCardDetailsBean: String) {
        showToast(mineBankCardDetailsBean)
        EventBus.getDefault().post(LoginEventBean(119.toByte()))
        finish()
    }

    override fun getUnbundlingBankCardFail(msg: String) {
        showToast(msg)
    }

    override fun getBankCardDetailsSuccess(mineBankCardDetailsBean: MineBankCardDetailsBean) {
        val tv_bank_card_details_db_xe = findViewById<TextView>(R.id.tv_bank_card_details_db_xe)
        // Puts a yuan sign in front of singleLimit as it is, so a singleLimit of 5000 shows as
        // "¥5000"; dailyLimit below follows the same pattern.
        tv_bank_card_details_db_xe.text = "¥" + mineBankCardDetailsBean.singleLimit
        val tv_bank_card_details_day_xe = findViewById<TextView>(R.id.tv_bank_card_details_day_xe)
        tv_bank_card_details_day_xe.text = "¥" + mineBankCardDetailsBean.dailyLimit
    }

    /**
     * Only shows a toast; the limit views keep whatever text the layout gives them.
     */
    override fun getBankCardDetailsFail(msg: String) {
        showToast(msg)
    }

    /**
     * From here on the list, code, bind, BIN and scanning callbacks do nothing on this screen.
     */
    override fun getMineMyBankCardSuccess(mineMyBankCardBean: List<MineMyBankCardBean>) {

    }

    override fun getMineMyBankCardFail(msg: String) {

    }

    override fun getBankCardCodeSuccess(mineBankCardCodeBean: MineBankCardCodeBean) {

    }

    override fun getBankCardCodeFail(msg: String) {

    }

    override fun getSureBindBankCardSuccess(mineBankCardCodeBean: String) {

    }

    override fun getSureBindBankCardFail(msg: String) {

    }

    override fun getBankCardBinSuccess(mineBankCardBinBean: MineBankCardBinBean) {

    }

    override fun getBankCardBinFail(msg: String) {

    }

    override fun getBankCardScanningSuccess(mineBankCardScanningBean: String) {

    }

    override fun getBankCardScanningFail(msg: String) {

    }

    /**
     * Nothing to do once the window has loaded.
     */
    override fun initWindowLoaded() {}

    /**
     * Runs on the main thread; its body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread() {

    }
}
