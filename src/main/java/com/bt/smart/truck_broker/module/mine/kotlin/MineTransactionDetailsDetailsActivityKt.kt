/*
 * Shows the breakdown of a single transaction whose id arrives in the launching intent. initView
 * binds the views, reads the id and sets up the adapter, and only then asks the presenter for the
 * details. The success callback fills in the title and amount and replaces the title/value rows.
 * The screen shares the presenter and view interface with the list screen, so the list callbacks
 * and the loading callbacks stay empty here.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.widget.TextView
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsDetailsBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineTransactionDetailsPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineTransactionDetailsViewKt
import com.bt.smart.truck_broker.widget.ComViewHolder
import com.bt.smart.truck_broker.widget.CommonAdapter
import com.bt.smart.truck_broker.widget.view.ScrollListView

class MineTransactionDetailsDetailsActivityKt : BaseActivity<MineTransactionDetailsPresenterKt>(), MineTransactionDetailsViewKt {
    override fun getPresenter(): MineTransactionDetailsPresenterKt {
        return MineTransactionDetailsPresenterKt(this)
    }

    override fun getResViewId(): Int {
        return R.layout.act_mine_transaction_details_details
    }

    internal var tvMineTransactionDetailsDetailsTopTitle: TextView? = null
    internal var tvMineTransactionDetailsDetailsTopMoney: TextView? = null
    internal var slvMineTransactionDetailsDetails: ScrollListView? = null
    /**
     * Rows backing the adapter. They are replaced wholesale on each successful details response.
     */
    private val listData = ArrayList<MineTransactionDetailsDetailsBean.ListBean>()
    private var adapter: CommonAdapter<MineTransactionDetailsDetailsBean.ListBean>? = null
    private var id = ""

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("交易详情")
        tvMineTransactionDetailsDetailsTopTitle = findViewById(R.id.tv_mine_transaction_details_details_top_title)
        tvMineTransactionDetailsDetailsTopMoney = findViewById(R.id.tv_mine_transaction_details_details_top_money)
        slvMineTransactionDetailsDetails = findViewById(R.id.slv_mine_transaction_details_details)
        // The launching screen must put a String extra under "id". Assigning the result to a
        // non-null String throws if the extra is absent.
        id = intent.getStringExtra("id")
        // Runs after the list view is found, because initListView dereferences it with !!. It also
        // runs before the request, because the success callback uses adapter!!.
        initListView()
        presenter.getMineTransactionDetailsDetailsDate(id)
    }

    private fun initListView() {
        adapter = object : CommonAdapter<MineTransactionDetailsDetailsBean.ListBean>(this, listData, R.layout.item_mine_transaction_details_details) {
            override fun convert(holder: ComViewHolder, datas: MineTransactionDetailsDetailsBean.ListBean) {
                var tv_item_mine_transaction_details_details_left: TextView = holder.getView(R.id.tv_item_mine_transaction_details_details_left)
                var tv_item_mine_transaction_details_details_right: TextView = holder.getView(R.id.tv_item_mine_transaction_details_details_right)
                tv_item_mine_transaction_details_details_left.text = datas.title
                // Each row shows one title/value pair from the response list.
                tv_item_mine_transaction_details_details_right.text = datas.value
            }
        }
        slvMineTransactionDetailsDetails!!.adapter = (adapter)
    }

    override fun initWindowLoaded() {
    }

    override fun showLoading(msg: String) {

    }

    override fun stopLoading() {

    }

    override fun getMineTransactionDetailsSuccess(mineTransactionDetailsBean: MineTransactionDetailsBean) {

    }

    override fun getMineTransactionDetailsFail(msg: String) {

    }

    override fun getMineTransactionDetailsDetailsSuccess(mineTransactionDetailsDetailsBean: MineTransactionDetailsDetailsBean) {
        tvMineTransactionDetailsDetailsTopTitle!!.text = mineTransactionDetailsDetailsBean.transactionDesc
        tvMineTransactionDetailsDetailsTopMoney!!.text = mineTransactionDetailsDetailsBean.amount
        // Clearing before addAll means a repeated response replaces the rows rather than
        // duplicating them.
        listData.clear()
        listData.addAll(mineTransactionDetailsDetailsBean.list)
        adapter!!.upDataList(listData)
    }

    override fun getMineTransactionDetailsDetailsFail(msg: String) {
        // On failure only a toast is shown, and the header and rows keep their previous contents.
        showToast(msg)
    }
}
