/*
 * Shows the payment-password management screen, which has two rows. One opens the change-password
 * screen. The other opens the retrieve-password screen with "apay_password" set to "1". It uses
 * the default presenter and view, so it requests no data. The EventBus subscriber is registered
 * but its handler is empty.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityPresenter
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityView
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import kotlinx.android.synthetic.main.act_mine_apay_manage.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：支付管理
 */
class MinePaymentManagementActivityKt : BaseActivity<DefaultActivityPresenter>(), DefaultActivityView {
    override fun getPresenter(): DefaultActivityPresenter {
        return DefaultActivityPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration needs the @Subscribe method below to exist.
        EventBus.getDefault().register(this)
        setTitle("支付密码")
        ll_mine_apay_manage_update.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Starts the change screen through ActivityUtils, with no extras.
                ActivityUtils.startActivity(MineChangePaymentPasswordActivityKt::class.java)
            }
        })
        ll_mine_apay_manage_back.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                val intent = Intent(this@MinePaymentManagementActivityKt, MineRetrievePaymentPasswordActivityKt::class.java)
                // The retrieve screen receives "1" under this key.
                intent.putExtra("apay_password", "1")
                startActivity(intent)
            }
        })
    }

    override fun getResViewId(): Int {
        return R.layout.act_mine_apay_manage
    }

    override fun initWindowLoaded() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {

    }

    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }
}
