/*
 * Shows an about screen with the installed app's version name. initView registers with EventBus,
 * sets the title and fills tv_versions from getVerName, and onViewClicked shows a toast for the
 * agreement row and closes the screen from the toolbar's left item.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityPresenter
import com.bt.smart.truck_broker.base.kotlin.DefaultActivityView
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import kotlinx.android.synthetic.main.act_mine_about_us.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关于我们
 */
class MineAboutUsActivityKt : BaseActivity<DefaultActivityPresenter>(), DefaultActivityView {


    override fun getPresenter(): DefaultActivityPresenter = DefaultActivityPresenter(this)

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    fun onViewClicked(view: View){
        when(view.id){
            R.id.ll_agreement-> showToast("敬请期待...")
            R.id.ll_toolbar_left-> finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setTitle("关于我们")
        tv_versions.text=getVerName()
    }



    /**
     * Reads versionName from PackageManager for this app's own package; on NameNotFoundException
     * it prints the stack trace and returns the initial empty value.
     */
    fun getVerName(): String {

        var verName = ""
        try {

            verName = this.getPackageManager().getPackageInfo(packageName, 0).versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    override fun getResViewId(): Int = R.layout.act_mine_about_us

    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }

    override fun initWindowLoaded(){

    }

    /**
     * Receives LoginEventBean posts on the main thread; the body takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
    }
}
