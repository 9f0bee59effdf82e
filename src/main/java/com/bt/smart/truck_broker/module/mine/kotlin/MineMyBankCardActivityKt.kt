/*
 * Lists the signed-in user's bank cards in a pull-to-refresh list and opens a details screen for a
 * tapped card. initInterFace requests the cards with the stored user id in three cases: at
 * start-up, on each pull-to-refresh, and when a LoginEventBean with status 111 or 119 arrives over
 * EventBus. getMineMyBankCardSuccess copies the cards into listData, which the adapter shares, and
 * switches between the list and the empty layout; getMineMyBankCardFail shows a toast. The title
 * bar's right text opens the add-card screen, and every other bank-card callback of the view
 * interface does nothing here.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.MineAddBankCardActivity
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardBinBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardCodeBean
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineMyBankCardPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineMyBankCardViewKt
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.ComViewHolder
import com.bt.smart.truck_broker.widget.CommonAdapter
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import kotlinx.android.synthetic.main.act_mine_my_bank_bcard.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：我的银行卡页面
 */
class MineMyBankCardActivityKt : BaseActivity<MineMyBankCardPresenterKt>(), MineMyBankCardViewKt {
    /**
     * The list the adapter is built on and that item clicks index by position, so it must hold
     * exactly the rows on screen.
     */
    private val listData = ArrayList<MineMyBankCardBean>()
    /**
     * Null until initListView runs, which is why updates go through a safe call.
     */
    private var adapter: CommonAdapter<MineMyBankCardBean>? = null
    //刷新 更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        // Only these two status codes trigger a reload; any other LoginEventBean is ignored.
        if (loginEventBean.getLoginStatus() == 111 || loginEventBean.getLoginStatus() == 119) {
            val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
            val userId = bean.userId
            // The `!!` throws if the stored user id is null, unlike the start-up call in initView.
            initInterFace(userId!!)
        }
    }


    /**
     * The presenter is handed this activity as its view.
     */
    override fun getPresenter(): MineMyBankCardPresenterKt {
        return MineMyBankCardPresenterKt(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registering is what lets onEventMainThread receive LoginEventBean posts on the main
        // thread.
        EventBus.getDefault().register(this)
        setTitle("我的银行卡")
        tv_titlebar_right.visibility = View.VISIBLE
        tv_titlebar_right.text = "添加银行卡"
        tv_titlebar_right.textSize = 14f
        tv_titlebar_right.setTextColor(Color.parseColor("#FF18C349"))
        tv_titlebar_right.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                startActivity(Intent(this@MineMyBankCardActivityKt, MineAddBankCardActivity::class.java))
            }
        })
        // The adapter is built before the first request, so a success callback always finds a list
        // to update.
        initListView()

        // Load-more is off, and onLoadMore below only closes its indicator, because the whole card
        // list comes back in one request.
        bankCardRefresh.setEnableLoadMore(false)
        bankCardRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                bankCardRefresh.finishLoadMore()
            }

            // The indicator is closed before the request is sent, so it does not wait for the new
            // data.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                bankCardRefresh.finishRefresh()
                val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
                val userId = bean.userId
                initInterFace(userId!!)
            }
        })
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // String concatenation turns a null user id into the text "null" instead of throwing.
        initInterFace("" + bean.userId)
    }


    private fun initListView() {
        // Each row is bound from one card: the background and logo images load through Glide, and
        // the name, number and card type are set as text.
        adapter = object : CommonAdapter<MineMyBankCardBean>(this, listData, R.layout.item_bank_card) {
            override fun convert(holder: ComViewHolder, datas: MineMyBankCardBean) {
                val iv_item_bank_card_big_background = holder.getView<ImageView>(R.id.iv_item_bank_card_big_background)
                val iv_item_bank_card_logo = holder.getView<ImageView>(R.id.iv_item_bank_card_logo)
                val tv_item_bank_card_title = holder.getView<TextView>(R.id.tv_item_bank_card_title)
                val tv_item_bank_card_status = holder.getView<TextView>(R.id.tv_item_bank_card_status)
                val tv_item_bank_card_number = holder.getView<TextView>(R.id.tv_item_bank_card_number)
                //设置图片
                Glide.with(this@MineMyBankCardActivityKt).load(datas.background).into(iv_item_bank_card_big_background)
                //设置图片
                Glide.with(this@MineMyBankCardActivityKt).load(datas.bankLogo).into(iv_item_bank_card_logo)
                //设置银行卡名称
                tv_item_bank_card_title.text = datas.bankName
                //设置卡号
                tv_item_bank_card_number.text = datas.cardNo
                //设置银行卡类型
                tv_item_bank_card_status.text = datas.cardType
            }
        }
        lv_bank_card.adapter = adapter
        lv_bank_card.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val bundle = Bundle()
            // Each value is concatenated to "", so a null field is sent as the text "null". These
            // key names are what MineBankCardDetailsActivityKt is given to read.
            bundle.putString("bankCardId", "" + listData[position].id)
            bundle.putString("bankCardBgImg", "" + listData[position].background)
            bundle.putString("bankCardBgLogo", "" + listData[position].bankLogo)
            bundle.putString("bankCardBgTitle", "" + listData[position].bankName)
            bundle.putString("bankCardBgStatus", "" + listData[position].cardType)
            bundle.putString("bankCardBgNumber", "" + listData[position].cardNo)
            startActivity(MineBankCardDetailsActivityKt::class.java, bundle)
        }
    }

    /**
     * All three request triggers go through this one method.
     */
    private fun initInterFace(userId: String) {
        presenter.getMineMyBankCardDate(userId)
    }


    //=================================================      请求数据成功的返回      =========================================================================
    //请求我的银行卡成功
    override fun getMineMyBankCardSuccess(mineMyBankCardBean: List<MineMyBankCardBean>) {
        // An empty result hides the list and shows the no-data layout. Any other result does the
        // reverse.
        if (mineMyBankCardBean.isEmpty()) {
            ll_bank_card_no_data.visibility = View.VISIBLE
            lv_bank_card.visibility = View.GONE
        } else {
            ll_bank_card_no_data.visibility = View.GONE
            lv_bank_card.visibility = View.VISIBLE
        }
        // Clearing and refilling the same list keeps the adapter and the click handler indexing
        // identical data. For example, a response of 2 cards replaces whatever was shown, and
        // position 1 then maps to the second card.
        listData.clear()
        listData.addAll(mineMyBankCardBean)
        adapter?.upDataList(listData)
    }


    //请求银行卡Bin值信息成功
    override fun getBankCardBinSuccess(mineBankCardBinBean: MineBankCardBinBean) {

    }

    // 请求银行卡信息成功
    override fun getBankCardDetailsSuccess(mineBankCardDetailsBean: MineBankCardDetailsBean) {

    }

    override fun getBankCardScanningSuccess(mineBankCardScanningBean: String) {

    }

    override fun getSureBindBankCardSuccess(mineBankCardCodeBean: String) {

    }

    override fun getBankCardCodeSuccess(mineBankCardCodeBean: MineBankCardCodeBean) {

    }

    //===================        默认接口      ==============
    override fun stopLoading() {}
    override fun initWindowLoaded() {}
    override fun getMineMyBankCardFail(msg: String) {
        // This is the only failure callback here that tells the user anything.
        showToast(msg)

    }

    /**
     * This screen only lists cards, so the bind, scan, code and unbind callbacks below are left
     * empty.
     */
    override fun getBankCardBinFail(msg: String) {}
    override fun getBankCardDetailsFail(msg: String) {}
    override fun getBankCardScanningFail(msg: String) {}
    override fun getSureBindBankCardFail(msg: String) {}
    override fun getBankCardCodeFail(msg: String) {}
    override fun getUnbundlingBankCardSuccess(mineBankCardDetailsBean: String) {}
    override fun getUnbundlingBankCardFail(msg: String) {}
    override fun getResViewId(): Int {
        return R.layout.act_mine_my_bank_bcard
    }

    /**
     * The loading message is shown through the base activity's progress dialog.
     */
    override fun showLoading(msg: String) {
        startProgressDialog(msg)

    }
}
