/*
 * Shows the logged-in user's transaction history as a paged list with pull-to-refresh and
 * load-more, and opens a details screen for some entries. The activity creates its presenter,
 * which reports results back through the view callbacks. Both request methods send the user id,
 * the current page and the page size as strings. The page field is the shared state. Refresh
 * resets it to 1, load-more increments it and a failure rolls it back. The success callback uses
 * it to decide whether to replace or append to listData, which the adapter renders.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsListBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineTransactionDetailsPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineTransactionDetailsViewKt
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.ComViewHolder
import com.bt.smart.truck_broker.widget.CommonAdapter
import com.bt.smart.truck_broker.widget.view.ScrollListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineTransactionDetailsActivityKt : BaseActivity<MineTransactionDetailsPresenterKt>(), MineTransactionDetailsViewKt {
    override fun getPresenter(): MineTransactionDetailsPresenterKt {
        return MineTransactionDetailsPresenterKt(this)
    }
    /**
     * Created in initListView and backed by listData. It stays null until then, which is why the
     * success callback checks it before use.
     */
    private var listAdapter: CommonAdapter<MineTransactionDetailsListBean>? = null
    override fun getResViewId(): Int {
        return R.layout.act_mine_transaction_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setTitle("交易明细")
        // The adapter must exist before the first request so that the success callback has a list
        // to update.
        initListView()
        initInterFaceOnce()
        findViewById<SmartRefreshLayout>(R.id.transactionDetailsRefresh).setEnableLoadMore(true)
        // Each gesture closes its own indicator at once and then issues a request. The result
        // arrives later through the view callbacks, not here.
        findViewById<SmartRefreshLayout>(R.id.transactionDetailsRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.transactionDetailsRefresh).finishRefresh()
                // Resetting to 1 makes the success callback clear listData instead of appending to
                // it.
                page = 1
                initInterFace()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.transactionDetailsRefresh).finishLoadMore()
                // Moves to the next page before requesting it. getMineTransactionDetailsFail
                // undoes this step if the request fails.
                page++
                initInterFace()
            }
        })
    }

    private val listData = ArrayList<MineTransactionDetailsListBean>()
    private var page = 1
    /**
     * String concatenation uses the counter's toString, so every request sends "10" as the page
     * size.
     */
    private val pageSize = AtomicInteger(10)

    override fun initWindowLoaded() {
    }

    private fun initInterFace() {
        presenter.getMineTransactionDetailsDate(UserLoginBiz.getInstance(BaseApplication.getContext())
                .readUserInfo().userId, "" + page, "" + pageSize)
    }

    /**
     * Issued once from initView with page 1. It calls a different presenter method from the one
     * the refresh and load-more gestures use.
     */
    private fun initInterFaceOnce() {
        presenter.getMineTransactionDetailsOneDate(UserLoginBiz.getInstance(BaseApplication.getContext())
                .readUserInfo().userId, "" + page, "" + pageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread() {

    }

    private fun initListView() {
        listAdapter = object : CommonAdapter<MineTransactionDetailsListBean>(this, listData, R.layout.item_withdrawalrecord_list) {
            override fun convert(holder: ComViewHolder, datas: MineTransactionDetailsListBean) {
                var item_tcjl_tv_title: TextView = holder.getView(R.id.item_tcjl_tv_title)
                var item_tcjl_tv_time: TextView = holder.getView(R.id.item_tcjl_tv_time)
                var item_tcjl_tv_money: TextView = holder.getView(R.id.item_tcjl_tv_money)
                var item_tcjl_tv_order_num: TextView = holder.getView(R.id.item_tcjl_tv_order_num)
                var item_tcjl_tv_money_status: TextView = holder.getView(R.id.item_tcjl_tv_money_status)

                item_tcjl_tv_title.text = datas.transactionDesc
                item_tcjl_tv_order_num.text = datas.orderNo
                item_tcjl_tv_time.text = datas.payDatetime
                item_tcjl_tv_money.text = datas.amount
                item_tcjl_tv_money_status.setTextColor(Color.parseColor("#FF586D"))
                item_tcjl_tv_money_status.text = datas.statusDesc
                // transactionType only sets the amount color. Values other than "1" and "2" leave
                // the color unchanged.
                when (datas.transactionType) {
                    "1" -> {
                        item_tcjl_tv_money.setTextColor(Color.parseColor("#FF6F00"))
                    }
                    "2" -> {
                        item_tcjl_tv_money.setTextColor(Color.parseColor("#17C348"))
                    }
                }
                item_tcjl_tv_money_status.text = datas.statusDesc
                // Status "1" hides the status label. Status "0" and "-1" show it, and "-1" uses
                // plain red.
                when (datas.status) {
                    "0" -> {
                        item_tcjl_tv_money_status.visibility = View.VISIBLE
                        item_tcjl_tv_money_status.setTextColor(Color.parseColor("#FF586D"))
                    }
                    "1" -> {
                        item_tcjl_tv_money_status.visibility = View.GONE
                        item_tcjl_tv_money_status.setTextColor(Color.parseColor("#FF586D"))
                    }
                    "-1" -> {
                        item_tcjl_tv_money_status.visibility = View.VISIBLE
                        item_tcjl_tv_money_status.setTextColor(Color.RED)
                    }
                }
                // Checked last so that pay type "15" overrides both the amount color chosen by
                // transactionType and the status visibility chosen above. These are the same
                // entries that the click handler opens.
                if (!StringUtils.isEmpty(datas.payType)) {
                    if ("15" == datas.payType) {
                        item_tcjl_tv_money.setTextColor(Color.parseColor("#409EFF"))
                        item_tcjl_tv_money_status.visibility = View.GONE
                    }
                }
            }
        }
        val slvMineRecordBills: ScrollListView = findViewById(R.id.mine_record_details_lists)
        slvMineRecordBills.adapter = (listAdapter)
        val mine_record_details_lists: ScrollListView = findViewById(R.id.mine_record_details_lists)
        mine_record_details_lists.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only entries with pay type "15" open a details page
                if ("15" == listData[position].payType) {
                    var intent = Intent(this@MineTransactionDetailsActivityKt, MineTransactionDetailsDetailsActivityKt::class.java)
                    // The id is sent as a string under "id", which
                    // MineTransactionDetailsDetailsActivityKt reads back with getStringExtra.
                    intent.putExtra("id", "" + listData[position].id)
                    startActivity(intent)
                }
            }
        }
    }

    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    override fun getMineTransactionDetailsSuccess(mineTransactionDetailsBean: MineTransactionDetailsBean) {
        // Page 1 replaces the list: after a refresh, the rows already shown are cleared before the
        // new ones are added. An empty first page shows the no-data view, and a non-empty one
        // hides it.
        if (page == 1) {
            listData.clear()
            if (StringUtils.isListEmpty(mineTransactionDetailsBean.data)) {
                showNoDataView(findViewById<SmartRefreshLayout>(R.id.transactionDetailsRefresh), R.mipmap.ic_none_exchange, "您还没有交易记录！")
            } else {
                hideDynamicBox()
            }
        }
        // Later pages append. For example, 10 entries on page 2 after 10 on page 1 gives 20 rows.
        // An empty later page adds nothing and leaves the list as it was.
        if (!StringUtils.isListEmpty(mineTransactionDetailsBean.data)) {
            listData.addAll(mineTransactionDetailsBean.data)
        }
        if (listAdapter != null) {
            listAdapter!!.upDataList(listData)
        }
    }

    override fun getMineTransactionDetailsFail(msg: String) {
        // Rolls back the load-more increment so the next load-more asks for the same page again.
        // For example, a failed page 3 sets page to 2, and the next gesture requests 3 again. Page
        // 1 is never decremented.
        if (page > 1) page--
        showToast(msg)
    }

    /**
     * The details callbacks belong to the shared view interface, and this screen leaves them
     * empty.
     */
    override fun getMineTransactionDetailsDetailsFail(msg: String) {

    }

    override fun getMineTransactionDetailsDetailsSuccess(mineTransactionDetailsDetailsBean: MineTransactionDetailsDetailsBean) {

    }
}
