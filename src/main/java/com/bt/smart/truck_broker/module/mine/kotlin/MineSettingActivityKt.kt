/*
 * Shows the settings screen and connects each row to an action: opening a page, clearing the
 * cache, checking for upgrades, loading agreement text or logging out. Network work goes through
 * the presenter, which reports back through the MineSettingViewKt callbacks lower down. The
 * login-password and payment-password rows only get click handlers once the user-status request
 * succeeds. agreementType is the one piece of state shared between a click and its later response,
 * and it picks the page title. EventBus login events with certain statuses re-run the user-status
 * request.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient

import com.blankj.utilcode.util.ActivityUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean
import com.bt.smart.truck_broker.module.login.LoginActivity
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.mine.MinePersonalInformationActivity
import com.bt.smart.truck_broker.module.mine.MineTongLianRealNameAuthenticationActivity
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineSettingPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineSettingViewKt
import com.bt.smart.truck_broker.utils.FileUtil
import com.bt.smart.truck_broker.utils.LogUtil
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.UserCertificationUtilsKt
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.utils.pop.PopWindowUtilKt
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bt.smart.truck_broker.widget.web.HetmlActivity

import com.tencent.bugly.beta.Beta

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des:我的 - 设置
 */
class MineSettingActivityKt : BaseActivity<MineSettingPresenterKt>(), MineSettingViewKt {
    override fun getResViewId(): Int = R.layout.act_layout_mine_setting

    override fun initWindowLoaded() {

    }

    /**
     * Set just before each agreement request and read when the response arrives. The value at
     * response time picks the title, and 0 opens nothing.
     */
    private var agreementType: Int = 0//0:默认 1：用户协议 2：隐私政策

    /**
     * Each call builds a new presenter bound to this view, because every getPresenter() call in
     * this class goes through this override.
     */
    override fun getPresenter(): MineSettingPresenterKt {
        return MineSettingPresenterKt(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setTitle("设置")
        // Read once here for the version request; the other handlers fetch the instance again when
        // they run.
        val mUserLoginBiz = UserLoginBiz.getInstance(BaseApplication.getContext())
        //个人信息
        findViewById<LinearLayout>(R.id.ll_mine_setting_personal_information).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                //先判断是否认证

                if (!UserCertificationUtilsKt.getInstance().certificationStatusFace(this@MineSettingActivityKt)) return
                ActivityUtils.startActivity(MinePersonalInformationActivity::class.java)
            }
        })
        //清除缓存
        findViewById<LinearLayout>(R.id.ll_mine_setting_clear_cache).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                outClearCacheDialog()
            }
        })
        //版本更新
        findViewById<LinearLayout>(R.id.ll_mine_setting_version_update).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Set before checkUpgrade so the setting applies to this manual check.
                Beta.strToastYourAreTheLatestVersion = ""
                Beta.checkUpgrade()
            }
        })
        //关于我们
        findViewById<LinearLayout>(R.id.ll_mine_setting_about_us).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                ActivityUtils.startActivity(MineAboutUsActivityKt::class.java)
            }
        })
        //用户协议
        findViewById<LinearLayout>(R.id.ll_mine_setting_user_agreement).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                agreementType = 1
                // The type is recorded before the request so getAgreementSuccess knows which title
                // to use for the returned content.
                getPresenter().getAgreementDate("A0003")
            }
        })
        //隐私政策
        findViewById<LinearLayout>(R.id.ll_mine_setting_privacy_policy).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                agreementType = 2
                getPresenter().getAgreementDate("A0020")
            }
        })
        //退出登录
        findViewById<TextView>(R.id.tv_mine_setting_log_out).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                loginExitDialog()
            }
        })
        // Starts the user-status request whose success callback attaches the password-row
        // listeners.
        initSettingInterFace()
        //用户版本信息
        getPresenter().getParamVersionData(mUserLoginBiz.readUserInfo().userId)

        //当前缓存
        findViewById<TextView>(R.id.tv_mine_setting_cache).text = FileUtil.getCacheSize()
    }

    /**
     * 初始化网络数据
     */
    private fun initSettingInterFace() {
        // Sends the current user id with the fixed second argument "1". It is called at startup
        // and again from the login-event handler.
        getPresenter().getMineSettingDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId, "1")

    }

    /**
     * 清除缓存弹出框
     */
    private fun outClearCacheDialog() {
        PopWindowUtilKt.getInstance().showPopupWindow(this, "确定清除缓存吗？", object : PopWindowUtilKt.OnCountersignListener {
            override fun countersign() {
                // Both cleanup calls run only after the user confirms. The label is then set to
                // "0KB" directly rather than measured again.
                FileUtil.clearDiskCache(application)
                FileUtil.cleanAll(application)
                findViewById<TextView>(R.id.tv_mine_setting_cache).text = "0KB"
                showToast("清除成功")
            }
        })
    }

    private fun loginExitDialog() {
        PopWindowUtilKt.getInstance().showPopupWindow(this, "确定退出登录吗？", object : PopWindowUtilKt.OnCountersignListener {
            override fun countersign() {
                // The logout request is sent first, while readUserInfo still returns the user id,
                // because logout() below clears the stored login.
                getPresenter().getUserLoginOutData(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
                val intent = Intent(this@MineSettingActivityKt, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                // LoginActivity starts as its only screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                showToast("您已退出登录")
                //删除登录信息
                UserLoginBiz.getInstance(BaseApplication.getContext()).logout()
                //退出极光推送登录
                JPushInterface.stopPush(mContext)
                //退出极光IM登录
                JMessageClient.logout()
                LogUtil.e("极光IM", "退出成功")
                // The screen does not wait for the logout response; it navigates, posts the logout
                // event and finishes straight away.
                startActivity(intent)
                //发送退出登录事件
                EventBus.getDefault().post(LoginEventBean(48))
                finish()
            }
        })

    }

    override fun showLoading(msg: String) {

    }

    override fun stopLoading() {
    }

    override fun getMineSettingSuccess(mineSettingBean: MineGetUserStatusBean) {
        // A listener is attached on every success, replacing the previous one, so each click reads
        // the most recent bean.
        findViewById<LinearLayout>(R.id.ll_mine_setting_login_password).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                if(!UserCertificationUtilsKt.getInstance().certificationStatus(this@MineSettingActivityKt)) return
                //判断是否有登陆密码
                if ("1" == mineSettingBean.hasPassword) {
                    val intent = Intent(this@MineSettingActivityKt, MineChangeLoginPassWordActivityKt::class.java)
                    intent.putExtra("login_password", "1")
                    startActivity(intent)
                } else {
                    val intent = Intent(this@MineSettingActivityKt, MineChangeLoginPassWordActivityKt::class.java)
                    intent.putExtra("login_password", "0")
                    startActivity(intent)
                }
            }
        })
        //支付密码
        findViewById<LinearLayout>(R.id.ll_mine_setting_pay_password).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                if(!UserCertificationUtilsKt.getInstance().certificationStatus(this@MineSettingActivityKt)) return
                //判断是否设置支付密码
                if ("1" != mineSettingBean.walletStatus) {
                    ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity::class.java)
                } else {
                    ActivityUtils.startActivity(MinePaymentManagementActivityKt::class.java)
                }
            }
        })

    }

    override fun getMineSettingFail(msg: String) {
        showToast(msg)
    }

    override fun getAgreementSuccess(signPlatformBean: SignPlatformBean) {
        // The title comes from agreementType as it stands when the response arrives. If two
        // agreement rows are tapped quickly, the later tap decides the title.
        if (agreementType == 1)
            HetmlActivity.startGoActivity(this, signPlatformBean.content, "用户协议")
        else if (agreementType == 2)
            HetmlActivity.startGoActivity(this, signPlatformBean.content, "隐私政策")
    }

    override fun getAgreementFail(msg: String) {
        showToast(msg)
    }

    //当前版本
    override fun getParamVersionSuc(mineGetUserStatusBean: MineParamVersionBean) {
        // adv must hold integer text, since toInt throws on anything else. For example, adv "12"
        // against version code 10 gives 12 > 10, so the status label is hidden; adv "10" keeps it
        // visible.
        if (!StringUtils.isEmpty(mineGetUserStatusBean.adv)) {
            if (mineGetUserStatusBean.adv.toInt() > getVerName()) {
                findViewById<TextView>(R.id.tv_mine_setting_version_status).visibility = View.INVISIBLE
            } else {
                findViewById<TextView>(R.id.tv_mine_setting_version_status).visibility = View.VISIBLE
            }
        }

    }

    override fun getParamVersionFail(msg: String) {
        showToast(msg)
    }

    //获取当前版本号
    fun getVerName(): Int {
        // Returns the package versionCode, not the version name, and falls back to 0 if the
        // package lookup fails.
        var verCode = 0
        var info: PackageInfo? = null
        try {
            info = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (info != null) {
            verCode = info.versionCode
        }
        return verCode
    }
    //登录状态变化时刷新设置数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        // Only statuses 102 and 39 reload the settings data; any other status, including the 48
        // posted on logout, is ignored here.
        if (loginEventBean.loginStatus == 102 || loginEventBean.loginStatus == 39) {
            initSettingInterFace()
        }
    }

    /**
     * Logout results are ignored because the screen has already moved to LoginActivity and
     * finished.
     */
    override fun getUserLoginOutSuccess(info: String) {
    }

    override fun getUserLoginOutFail(msg: String) {
    }

    override fun getChangePaymentPasswordSuccess(info: String) {
    }

    override fun getChangePaymentPasswordFail(msg: String) {
    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {
    }

    override fun getForGotPassWordGetCodeFail(msg: String) {
    }

    override fun getRetrievePaymentPasswordSuccess(info: String) {
    }

    override fun getRetrievePaymentPasswordFail(msg: String) {
    }


}
