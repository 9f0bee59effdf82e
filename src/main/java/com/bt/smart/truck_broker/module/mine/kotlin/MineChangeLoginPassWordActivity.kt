/*
 * Serves both setting a first login password and changing an existing one; the "login_password"
 * extra picks the mode, with "0" meaning set and any other value meaning change. initView stores
 * that mode, sets the title and shows only the matching input group. The confirm button then
 * checks that group's fields in a fixed order and stops at the first failed check with a toast.
 * When all checks pass, initLoginPassWordInterFace sends the user id and three password strings
 * through the presenter. The presenter reports back through getModifyLoginPassWordSuc, which posts
 * a LoginEventBean and closes the screen, or through getModifyLoginPassWordFail, which only shows
 * a toast.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.blankj.utilcode.util.StringUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.MineChangeLoginPassWordPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.MineChangeLoginPassWordViewKt
import com.bt.smart.truck_broker.utils.ToastUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import org.greenrobot.eventbus.EventBus

class MineChangeLoginPassWordActivityKt : BaseActivity<MineChangeLoginPassWordPresenterKt>(), MineChangeLoginPassWordViewKt {
    /**
     * Set once in initView; initView and the click handler both read it, so the fields checked
     * always belong to the group that is visible.
     */
    private var isLoginPassword: String = ""
    override fun getPresenter(): MineChangeLoginPassWordPresenterKt {
        return MineChangeLoginPassWordPresenterKt(this)
    }

    override fun getResViewId(): Int {
        return R.layout.act_mine_change_login_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The extra must be present, since !! throws on null; any value other than "0", including
        // "", selects change mode.
        isLoginPassword = intent.getStringExtra("login_password")!!
        if ("0" == isLoginPassword) {//设置登录密码
            setTitle("设置登录密码")
            val ll_login_password_change = findViewById<LinearLayout>(R.id.ll_login_password_change)
            // Hides the old-password group, so only the new and confirm fields of set mode appear.
            ll_login_password_change.visibility = View.GONE
            val ll_login_password_new_password = findViewById<LinearLayout>(R.id.ll_login_password_new_password)
            ll_login_password_new_password.visibility = View.VISIBLE
        } else {//修改登录密码
            setTitle("修改登录密码")
            val ll_login_password_change = findViewById<LinearLayout>(R.id.ll_login_password_change)
            ll_login_password_change.visibility = View.VISIBLE
            val ll_login_password_new_password = findViewById<LinearLayout>(R.id.ll_login_password_new_password)
            ll_login_password_new_password.visibility = View.GONE
        }
        findViewById<View>(R.id.tv_login_password_sure).setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The same test as in initView, so the fields read here match the visible group.
                if ("0" == isLoginPassword) {//设置登录密码
                    val et_login_password_new_password = findViewById<EditText>(R.id.et_login_password_new_password)
                    val mNewPassWord = et_login_password_new_password.text.toString()
                    val et_login_password_new_sure = findViewById<EditText>(R.id.et_login_password_new_sure)
                    val mSurePassWord = et_login_password_new_sure.text.toString()
                    // Checks run in this order: new password empty, length, confirm empty, match,
                    // then the letter-digit rule; the first failure shows a toast and sends
                    // nothing.
                    if (StringUtils.isEmpty(mNewPassWord)) {
                        ToastUtils.showToast("密码不能为空")
                        return
                    }
                    // The allowed length is 6 to 16 inclusive: "abc12" (5 characters) fails and
                    // "abc123" (6 characters) passes.
                    if (mNewPassWord.length < 6 || mNewPassWord.length > 16) {
                        ToastUtils.showToast("请输入6-16位密码")
                        return
                    }
                    if (StringUtils.isEmpty(mSurePassWord)) {
                        ToastUtils.showToast("确认密码不能为空")
                        return
                    }
                    val et_login_password_new_sure2 = findViewById<EditText>(R.id.et_login_password_new_sure)
                    // Reads the confirm field again; the value is the same as mSurePassWord.
                    if (mNewPassWord != et_login_password_new_sure2.text.toString()) {
                        ToastUtils.showToast("两次输入密码不一致")
                        return
                    }
                    // Uses the project's own StringUtils, not the blankj StringUtils that is
                    // imported, for the rule described by the toast text.
                    if (!com.bt.smart.truck_broker.utils.StringUtils.isLetterDigit(mNewPassWord)) {
                        ToastUtils.showToast("密码必须包含字母和数字")
                        return
                    }
                    val et_login_password_new_sure1 = findViewById<EditText>(R.id.et_login_password_new_sure)
                    // Set mode sends "" as the original password, because that mode shows no
                    // old-password field.
                    initLoginPassWordInterFace("", mNewPassWord, et_login_password_new_sure1.text.toString())
                } else {//验证原密码
                    val et_login_password_old = findViewById<EditText>(R.id.et_login_password_old)
                    val et_login_password_old1 = et_login_password_old.text.toString()
                    val et_login_password_new = findViewById<EditText>(R.id.et_login_password_new)
                    val et_login_password_new1 = et_login_password_new.text.toString()
                    val et_login_password_sure = findViewById<EditText>(R.id.et_login_password_sure)
                    val et_login_password_sure1 = et_login_password_sure.text.toString()
                    // In change mode the old password only has to be non-empty; the length and
                    // letter-digit rules apply to the new password alone.
                    if (StringUtils.isEmpty(et_login_password_old1)) {
                        ToastUtils.showToast("原密码不能为空")
                        return
                    }
                    if (StringUtils.isEmpty(et_login_password_new1)) {
                        ToastUtils.showToast("新密码不能为空")
                        return
                    }
                    if (et_login_password_new1.length < 6 || et_login_password_new1.length > 16) {
                        ToastUtils.showToast("请输入6-16位密码")
                        return
                    }
                    if (StringUtils.isEmpty(et_login_password_sure1)) {
                        ToastUtils.showToast("确认密码不能为空")
                        return
                    }
                    // Requires an exact string match, so "abc123" against "abc124" is rejected.
                    if (et_login_password_sure1 != et_login_password_new1) {
                        ToastUtils.showToast("两次输入密码不一致")
                        return
                    }
                    if (!com.bt.smart.truck_broker.utils.StringUtils.isLetterDigit(et_login_password_new1)) {
                        ToastUtils.showToast("密码必须包含字母和数字")
                        return
                    }
                    initLoginPassWordInterFace(et_login_password_old1, et_login_password_new1, et_login_password_sure1)
                }
            }
        })
    }

    /**
     * @param password     原密码
     * @param password1    新密码
     * @param password2    确认密码
     */
    private fun initLoginPassWordInterFace(password: String, password1: String, password2: String) {
        // The user id comes from the stored login info and must not be null (!!); the last
        // argument is always "1".
        presenter.getModifyLoginPassWordDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId!!,password, password1, password2, "1")
    }


    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * The parameter is the server's message text, shown as a toast; a LoginEventBean carrying byte
     * 39 then goes to the default bus, and the screen closes.
     */
    override fun getModifyLoginPassWordSuc(modifyLoginPassWordBean: String) {
        showToast(modifyLoginPassWordBean)
        EventBus.getDefault().post(LoginEventBean(39.toByte()))
        finish()
    }

    /**
     * The screen stays open, so the user can edit the fields and submit again.
     */
    override fun getModifyLoginPassWordFail(msg: String) {
        showToast(msg)
    }

    /**
     * Nothing to do once the window has loaded.
     */
    override fun initWindowLoaded() {}
}
