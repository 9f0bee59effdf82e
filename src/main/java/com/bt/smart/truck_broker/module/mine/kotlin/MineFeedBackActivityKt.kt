/*
 * Shows the feedback screen by inflating act_mine_feed_back with a default presenter, and adds no
 * view setup or behaviour of its own.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityPresenter
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityView

/**
 *  @description:意见反馈
 */
class MineFeedBackActivityKt : BaseActivity<DefaultActivityPresenter>(), DefaultActivityView {
    override fun getResViewId(): Int {
        return R.layout.act_mine_feed_back
    }

    override fun getPresenter(): DefaultActivityPresenter = DefaultActivityPresenter(this)
    override fun initWindowLoaded() {}
    override fun initView(savedInstanceState: Bundle?) {}
    /**
     * Both loading callbacks are empty, so nothing is displayed while loading.
     */
    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }
}
