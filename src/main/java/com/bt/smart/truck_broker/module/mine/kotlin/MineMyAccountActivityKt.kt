/*
 * Runs the wallet screen. It loads the balance and bank-card count through the presenter, lets the
 * user mask or unmask the balance, and sends recharge and withdraw through a bank-card picker. The
 * presenter answers through the view callbacks near the end of the class, so each button only
 * starts a request and the callback does the rest. A recharge click sets rechargeOrWithdraw and
 * fetches usable cards. getUsableBankCardSuc fills noteData and opens the popup. Confirming there
 * starts the recharge or withdraw screen with the selected card. Withdraw first checks contract
 * status, and unsigned users are sent to a web page instead.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.MineAddBankCardActivity
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.bean.WithdrawalExpressStatusBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineMyAccountPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineMyAccountViewKt
import com.bt.smart.truck_broker.utils.SpUtils
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.utils.pop.PopWindowUtilKt
import com.bt.smart.truck_broker.widget.ComViewHolder
import com.bt.smart.truck_broker.widget.CommonAdapter
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bt.smart.truck_broker.widget.view.ScrollListView
import com.bt.smart.truck_broker.widget.web.WithdrawalExpressWebActivity
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the view interface whose success and failure methods the presenter calls after each
 * request.
 */
class MineMyAccountActivityKt : BaseActivity<MineMyAccountPresenterKt>(), MineMyAccountViewKt {

    /**
     * Rebuilt every time the popup opens, always backed by the same noteData list.
     */
    private var noteAdapter: CommonAdapter<MineMyBankCardBean>? = null
    /**
     * Shared by the popup adapter, its item clicks and the confirm handler; the selected card is
     * marked by a flag on each bean rather than stored as an index here.
     */
    private val noteData = ArrayList<MineMyBankCardBean>()
    /**
     * Either "Recharge" or "Withdraw" once a button has been used. It must be set before the card
     * list is requested, because the popup title and the confirm branch read it only after the
     * callback arrives.
     */
    private var rechargeOrWithdraw: String = ""
    /**
     * Last non-empty balance from the server, used to restore the text when unmasking; it stays
     * empty until the first successful load.
     */
    private var money = ""
    /**
     * Receives events on the main thread after the EventBus registration in initView, and reloads
     * the account only for the four listed status codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        //这些状态下刷新账户信息
        if (loginEventBean.loginStatus == 118
            || loginEventBean.loginStatus == 121
            || loginEventBean.loginStatus == 111
            || loginEventBean.loginStatus == 119) {
            initMyAccountInterFace()
        }

    }
    /**
     * Each call constructs a new presenter bound to this activity, and this class calls
     * getPresenter() directly before every request.
     */
    override fun getPresenter(): MineMyAccountPresenterKt {
        return MineMyAccountPresenterKt(this)
    }

    override fun initWindowLoaded() {

    }

    override fun getResViewId(): Int {
        return R.layout.act_mine_my_account
    }

    /**
     * Registers for events first, then wires every click, and ends by requesting the account data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setTitle("我的钱包")

        findViewById<ImageView>(R.id.iv_my_account_hidden).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The stored masking flag, not the current text, decides which way the toggle
                // goes.
                val userLoginBean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()

                if (userLoginBean.isMoneyHidden) {
                    // Shows the cached money, which is empty if no balance has loaded yet.
                    findViewById<TextView>(R.id.tv_my_account_number).text = money
                    //显示
                    val userInfo = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
                    userInfo.setMoneyHidden(false)
                    // The flag is written both to SpUtils under "MoneyHidden" and to the saved
                    // user info. Code 16 is not one this screen reloads on, so posting it does not
                    // trigger a refresh here.
                    SpUtils.putBoolean(this@MineMyAccountActivityKt, "MoneyHidden", false)
                    UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(userInfo)
                    EventBus.getDefault().post(LoginEventBean(16))
                } else {
                    findViewById<TextView>(R.id.tv_my_account_number).text = "****"
                    //隐藏
                    val userInfo = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
                    userInfo.setMoneyHidden(true)
                    SpUtils.putBoolean(this@MineMyAccountActivityKt, "MoneyHidden", true)
                    UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(userInfo)
                    EventBus.getDefault().post(LoginEventBean(16))
                }

            }
        })
        findViewById<LinearLayout>(R.id.ll_my_account_cz).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The mode is set before the request because the popup reads it only once the card
                // list comes back.
                rechargeOrWithdraw = "Recharge"
                initUsableBankCardListInterFace()
            }

        })

        findViewById<TextView>(R.id.tv_my_account_tx).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Withdraw does not fetch cards directly; getWithdrawalExpressStatusSuccess
                // decides whether the card list or the contract page comes next.
                getPresenter().getWithdrawalExpressStatusDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
            }

        })

        findViewById<TextView>(R.id.tv_my_account_zd).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                ActivityUtils.startActivity(MineTransactionDetailsActivityKt::class.java)
            }

        })

        findViewById<LinearLayout>(R.id.ll_my_account_yhk).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                ActivityUtils.startActivity(MineMyBankCardActivityKt::class.java)
            }

        })

        findViewById<LinearLayout>(R.id.ll_my_account_coupons).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                showToast("敬请期待...")
            }

        })

        findViewById<LinearLayout>(R.id.ll_my_account_integral).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                showToast("敬请期待...")
            }

        })
        initMyAccountInterFace()
    }

    /**
     * The result arrives at getMineMyAccountSuc or getMineMyAccountFail.
     */
    private fun initMyAccountInterFace() {
        getPresenter().getMineMyAccountDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
    }

    private fun initUsableBankCardListInterFace() {
        getPresenter().getUsableBankCardDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
    }

    /**
     * Creates a fresh bottom popup on each call, with its list bound to noteData.
     */
    private fun initBankCardSelectDialog() {
        val popView = View.inflate(mContext, R.layout.pop_cz_way_select, null)
        val pop = PopWindowUtilKt.getInstance().showBottomWindow(this, popView)
        val slOrderPayBankCardSelect: ScrollListView = popView.findViewById(R.id.sl_pop_cz_way_select_select)
        initBankCardSelectData(slOrderPayBankCardSelect)
        val tvOrderPayWayBack: TextView = popView.findViewById(R.id.tv_pop_cz_way_select_back)
        val tvOrderPayWaySure: TextView = popView.findViewById(R.id.tv_pop_cz_way_select_sure)
        val tvOrderPayWayTitle: TextView = popView.findViewById(R.id.tv_pop_cz_way_select_title)
        if("Recharge" == rechargeOrWithdraw){
            tvOrderPayWayTitle.text = "选择充值银行卡"
        }else{
            tvOrderPayWayTitle.text = "选择提现银行卡"
        }
        popView.findViewById<LinearLayout>(R.id.ll_pop_cz_way_select_add).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Opening the add-card screen leaves this popup and its list unchanged.
                startActivity(MineAddBankCardActivity::class.java)
            }
        })
        tvOrderPayWayBack.setOnClickListener { pop.dismiss() }
        tvOrderPayWaySure.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The loop keeps the last selected index, and -1 means none. For example, with
                // cards A, B, C and only B flagged, the result is 1. Flags survive between popups
                // unless a non-empty fetch replaces the beans.
                var isSelectBankCard = -1
                for(i in 0 until noteData.size){
                    val bankCardInfo = noteData[i]
                    if(bankCardInfo.getIsSelect()){
                        isSelectBankCard = i
                    }
                }

                if(isSelectBankCard==-1){
                    showToast("请选择银行卡")
                }else{
                    if("Recharge" == rechargeOrWithdraw){
                        pop.dismiss()
                        val bundle = Bundle()
                        bundle.putString("bankcardId", noteData[isSelectBankCard].id)
                        bundle.putString("type", "bankCard")
                        bundle.putString("phone", noteData[isSelectBankCard].phone)
                        bundle.putString("bankcardLogo", noteData[isSelectBankCard].bankColorLogo)
                        // The label is bank name plus tail number, so "X" with "1234" becomes
                        // "X(1234)", the same text the list rows show.
                        bundle.putString("bankcardName", noteData[isSelectBankCard].bankName + "(" + noteData[isSelectBankCard].tailNum +")")
                        bundle.putString("bankCardNumber", noteData[isSelectBankCard].id)

                        startActivity(MineRechargeActivityKt::class.java, bundle)
                    } else if("Withdraw" == rechargeOrWithdraw){
                        pop.dismiss()
                        val bundle = Bundle()
                        bundle.putString("bankcardId", noteData[isSelectBankCard].id)
                        bundle.putString("type", "bankCard")
                        bundle.putString("phone", noteData[isSelectBankCard].phone)
                        bundle.putString("bankcardLogo", noteData[isSelectBankCard].bankColorLogo)
                        bundle.putString("bankcardName", noteData[isSelectBankCard].bankName + "(" + noteData[isSelectBankCard].tailNum +")")
                        bundle.putString("bankCardNumber", noteData[isSelectBankCard].id)

                        startActivity(MineWithdrawActivityKt::class.java, bundle)
                    }

                }
            }
        })
    }

    private fun initBankCardSelectData(slOrderPayBankCardSelect: ScrollListView) {
        // Each row shows the logo through Glide and the same label format. The check mark uses
        // INVISIBLE rather than GONE, so rows keep the same width.
        noteAdapter = object : CommonAdapter<MineMyBankCardBean>(this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            override fun convert(holder: ComViewHolder, datas: MineMyBankCardBean) {
                val ivItemBankCardSelect = holder.getView<ImageView>(R.id.iv_item_bank_card_select)
                val tvItemBankCardTitle = holder.getView<TextView>(R.id.iv_item_bank_card_title)
                val ivItemBankCardXz = holder.getView<ImageView>(R.id.iv_item_bank_card_select_xz)
                Glide.with(this@MineMyAccountActivityKt).load(datas.bankColorLogo).into(ivItemBankCardSelect)
                tvItemBankCardTitle.text = datas.bankName + "(" + datas.tailNum+")"

                if(datas.getIsSelect()){
                    ivItemBankCardXz.visibility = View.VISIBLE
                }else{
                    ivItemBankCardXz.visibility = View.INVISIBLE
                }
            }
        }
        slOrderPayBankCardSelect.setAdapter(noteAdapter)
        // Clearing every flag before setting the clicked one keeps at most one card selected, and
        // upDataList redraws the checks.
        slOrderPayBankCardSelect.setOnItemClickListener{parent, view, position, id ->

            for (index in 0 until noteData.size){
                noteData[index].setIsSelect(false)
            }
            noteData[position].setIsSelect(true)
            noteAdapter?.upDataList(noteData)
        }
    }

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * An empty balance leaves both the text and the money cache untouched.
     */
    override fun getMineMyAccountSuc(myWatchWalletBean: MineMyAccountBean) {
        if(!StringUtils.isEmpty(myWatchWalletBean.balance)){
            val userInfo = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()

            if(!userInfo.isMoneyHidden){
                findViewById<TextView>(R.id.tv_my_account_number).text = myWatchWalletBean.balance
            }else{
                findViewById<TextView>(R.id.tv_my_account_number).text = "****"
            }
            // Saved even while masked, so unmasking later can show it.
            money = myWatchWalletBean.balance!!

        }
        if(!StringUtils.isEmpty(myWatchWalletBean.carNums)){
            // A count of "0" shows the no-card text, while "3" becomes "共有3张银行卡".
            if("0" != myWatchWalletBean.carNums){
                findViewById<TextView>(R.id.tv_my_account_yhk).text = "共有"+myWatchWalletBean.carNums+"张银行卡"
            }else{
                findViewById<TextView>(R.id.tv_my_account_yhk).text = "暂无绑定银行卡"
            }

        }
    }

    override fun getMineMyAccountFail(msg: String) {
        showToast(msg)
    }

    /**
     * An empty result keeps the previous cards, and the popup opens either way. An empty first
     * fetch therefore shows only the add-card entry.
     */
    override fun getUsableBankCardSuc(usableBankCardBean: List<MineMyBankCardBean>) {
        if(usableBankCardBean.isNotEmpty()){
            noteData.clear()
            noteData.addAll(usableBankCardBean)
        }
        initBankCardSelectDialog()
    }

    override fun getUsableBankCardFail(msg: String) {
        showToast(msg)
    }

    override fun getWithdrawalExpressStatusSuccess(info: WithdrawalExpressStatusBean) {
        // Any value other than "1", including null, opens the contract page. Coming back from it
        // does not re-check the status by itself.
        if ("1" == info.contractStatus) {//已签署
            rechargeOrWithdraw = "Withdraw"
            initUsableBankCardListInterFace()
        } else {
            startActivity(
                Intent(mContext, WithdrawalExpressWebActivity::class.java)
                    .putExtra("title", "提现须知")
                    .putExtra("url", info.contractUrl)
            )
        }
    }

    override fun getWithdrawalExpressStatusFail(msg: String) {
        showToast(msg)
    }


}
