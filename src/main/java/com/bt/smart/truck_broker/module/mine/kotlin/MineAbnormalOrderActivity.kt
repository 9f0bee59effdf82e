/*
 * Hosts three tabs of abnormal orders, each a MineAbnormalOrderFragmentKt whose "type" argument is
 * "1", "2" or "3". initView registers with EventBus, sets the title and builds the tabbed pager,
 * and the TabLayout takes its tabs from the pager adapter.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.support.v4.app.Fragment

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityPresenter
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityView
import com.bt.smart.truck_broker.module.mine.adapter.MyOrderFragmentPagerAdapter

import kotlinx.android.synthetic.main.act_mine_abnormal_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的异常订单
 */
class MineAbnormalOrderActivityKt : BaseActivity<DefaultActivityPresenter>(), DefaultActivityView {

    override fun getPresenter(): DefaultActivityPresenter = DefaultActivityPresenter(this)


    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setTitle("异常订单")
        initTabViewPager()
    }

    private fun initTabViewPager() {
        // Titles and fragments are added in matching order, so the first title goes with the type
        // "1" fragment, and so on.
        val fragments = ArrayList<Fragment>()
        val mTitles = ArrayList<String>()
        mTitles.add("我发起的异常")
        mTitles.add("货主发起的异常")
        mTitles.add("已撤销的异常")

        val fragment = MineAbnormalOrderFragmentKt()
        val bundle = Bundle()
        bundle.putString("type", "1")
        fragment.arguments = bundle

        val fragment2 = MineAbnormalOrderFragmentKt()
        val bundle2 = Bundle()
        bundle2.putString("type", "2")
        fragment2.arguments = bundle2

        val fragment3 = MineAbnormalOrderFragmentKt()
        val bundle3 = Bundle()
        bundle3.putString("type", "3")
        fragment3.arguments = bundle3
        fragments.add(fragment)
        fragments.add(fragment2)
        fragments.add(fragment3)

        // A limit of 3 covers every page, so all three fragments stay alive and are not rebuilt
        // when tabs are switched.
        order_viewpager.offscreenPageLimit = fragments.size
        val pagerAdapter = MyOrderFragmentPagerAdapter(
                supportFragmentManager,
                mTitles, fragments)
        order_viewpager.adapter = pagerAdapter
        // Turning off state saving means a recreated pager does not restore its previous page from
        // saved state.
        order_viewpager.isSaveEnabled = false
        // Creates one tab per adapter page, labelled from the adapter's titles, and keeps the tab
        // and page selection in sync.
        order_tablayout.setupWithViewPager(order_viewpager)

    }


    override fun getResViewId(): Int = R.layout.act_mine_abnormal_order

    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }

    override fun initWindowLoaded(){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread() {
    }
}
