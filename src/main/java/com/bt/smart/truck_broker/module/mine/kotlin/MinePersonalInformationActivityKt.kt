/*
 * Shows the signed-in user's profile screen. On creation it wires the row clicks and, if a user is
 * stored, asks the presenter for profile data, account status and address. Results come back
 * through the LoginViewKt callbacks, which fill the text views and merge non-empty profile fields
 * into the user record kept by UserLoginBiz. EventBus posts of LoginEventBean either rerun the
 * same three requests or refresh the phone number, depending on the status code. Most rows open
 * another screen only after a UserCertificationUtilsKt check passes.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseActivity
import com.bt.smart.truck_broker.module.home.bean.LoginBean
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean
import com.bt.smart.truck_broker.module.login.kotlin.presenter.LoginPresenterKt
import com.bt.smart.truck_broker.module.login.kotlin.presenter.LoginViewKt
import com.bt.smart.truck_broker.module.mine.MineCertificateActivity
import com.bt.smart.truck_broker.module.mine.MineIdInformationActivity
import com.bt.smart.truck_broker.module.mine.MineMyAddressActivity
import com.bt.smart.truck_broker.module.mine.MineNetworkFreightCertificationActivity
import com.bt.smart.truck_broker.module.mine.MineUpdateHeadActivity
import com.bt.smart.truck_broker.module.mine.MineVehicleInformationActivity
import com.bt.smart.truck_broker.module.mine.bean.MineBean
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean
import com.bt.smart.truck_broker.utils.GlideLoaderUtil
import com.bt.smart.truck_broker.utils.UserCertificationUtilsKt
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean

import kotlinx.android.synthetic.main.act_mine_personal_information.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own LoginViewKt, so the presenter built in getPresenter reports its results
 * straight back to this screen.
 */
class MinePersonalInformationActivityKt : BaseActivity<LoginPresenterKt>(), LoginViewKt {
    /**
     * Events arrive on the main thread, so the handler may touch views directly. It receives them
     * only after initView has registered this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginBean: LoginEventBean) {
        when (loginBean.loginStatus.toInt()) {
            // Statuses 34 and 127 rerun the three profile requests, but only while UserLoginBiz
            // still reports a logged-in user; otherwise nothing changes.
            34, 127 -> {
                if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
                    val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
                    val userId = bean.userId
                    initMineInterFace(userId)
                }
            }
            // refresh the shown phone number from the stored user info
            104 -> if (!StringUtils.isEmpty(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().phone)) {
                tv_mine_per_inform_phone_number.text = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().phone
            } else {
                tv_mine_per_inform_phone_number.text = ""
            }
            else -> {
            }
        }
    }

    override fun getPresenter(): LoginPresenterKt {
        // Each call constructs a new presenter bound to this view.
        return LoginPresenterKt(this)
    }

    override fun getResViewId(): Int {
        return R.layout.act_mine_personal_information
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration comes first so that events posted while the screen is open reach
        // onEventMainThread.
        EventBus.getDefault().register(this)
        setTitle("个人资料")
        // These are declared without a value. Kotlin allows this because they are assigned and
        // read only inside the logged-in branch further down.
        val bean: LoginBean
        val userId: String
        ll_mine_per_inform_head.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The header row, the avatar image and the ID card row use the face certification
                // check. When it returns false the tap is dropped and no screen opens.
                if (!UserCertificationUtilsKt.getInstance().certificationStatusFace(this@MinePersonalInformationActivityKt)) {
                    return
                }
                startActivity(MineUpdateHeadActivity::class.java)
            }
        })
        img_mine_per_inform_head.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                if (!UserCertificationUtilsKt.getInstance().certificationStatusFace(this@MinePersonalInformationActivityKt)) {
                    return
                }
                startActivity(MineUpdateHeadActivity::class.java)
            }
        })
        ll_mine_per_inform_phone_number.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
            }
        })
        ll_mine_per_inform_id_card.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                if (!UserCertificationUtilsKt.getInstance().certificationStatusFace(this@MinePersonalInformationActivityKt)) {
                    return
                }
                ActivityUtils.startActivity(MineIdInformationActivity::class.java)
            }
        })
        ll_mine_per_vehicle_information.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // The vehicle, certificate, certificate info and address rows use the plain
                // certification check instead, while the network freight row at the end opens with
                // no check at all.
                if (!UserCertificationUtilsKt.getInstance().certificationStatus(this@MinePersonalInformationActivityKt)) {
                    return
                }
                ActivityUtils.startActivity(MineVehicleInformationActivity::class.java)
            }
        })
        ll_mine_per_inform_certificate.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                if (!UserCertificationUtilsKt.getInstance().certificationStatus(this@MinePersonalInformationActivityKt)) {
                    return
                }
                ActivityUtils.startActivity(MineCertificateActivity::class.java)
            }
        })
        ll_mine_per_inform_certificate_info.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                if (!UserCertificationUtilsKt.getInstance().certificationStatus(this@MinePersonalInformationActivityKt)) {
                    return
                }
                ActivityUtils.startActivity(MineCertificateActivity::class.java)
            }
        })
        // Without a stored login no request is sent, and the fields keep whatever the layout
        // shows.
        if (UserLoginBiz.getInstance(BaseApplication.getContext()).detectUserLoginStatus()) {
            bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
            userId = bean.userId
            initMineInterFace(userId)
        }
        ll_mine_per_inform_my_address.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                if (!UserCertificationUtilsKt.getInstance().certificationStatus(this@MinePersonalInformationActivityKt)) {
                    return
                }
                ActivityUtils.startActivity(MineMyAddressActivity::class.java)
            }
        })
        ll_mine_per_inform_wlhy.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                ActivityUtils.startActivity(MineNetworkFreightCertificationActivity::class.java)
            }
        })
    }

    private fun initMineInterFace(userId: String) {
        getPresenter()?.getMineData(userId, "1")
        // The status request reads the user id from storage again rather than using the argument.
        // Both callers read that same stored id just before calling, so the ids match.
        getPresenter()?.getGetUserStatusData(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId, "1")
        getPresenter()?.getMyAddressData(userId)
    }

    /**
     * The presenter drives the base activity's progress dialog through these two callbacks.
     */
    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    override fun getMineSuccess(mineBean: MineBean) {
        //缓存用户重要信息
        val bean = UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        GlideLoaderUtil.showImgWithIcon(this, mineBean.avatar, 1, R.mipmap.ic_default_head, img_mine_per_inform_head)
        // Labels are cleared when the server value is empty, so no stale text from an earlier
        // response stays on screen.
        if (!StringUtils.isEmpty(mineBean.phone)) {
            tv_mine_per_inform_phone_number.text = mineBean.phone
        } else {
            tv_mine_per_inform_phone_number.text = ""
        }
        if (!StringUtils.isEmpty(mineBean.name)) {
            tv_mine_per_inform_nick_name.text = mineBean.name
        } else {
            tv_mine_per_inform_nick_name.text = ""
        }
        if (!StringUtils.isEmpty(mineBean.carPlateNo)) {
            tv_car_no.text = mineBean.carPlateNo
        } else {
            tv_car_no.text = ""
        }
        // Cached fields are overwritten only with non-empty values. For example, a response with
        // phone "" blanks the phone label above but keeps the old stored phone.
        if (!StringUtils.isEmpty(mineBean.name)) {
            bean.name = mineBean.name
        }
        if (!StringUtils.isEmpty(mineBean.phone)) {
            bean.phone = mineBean.phone
        }
        if (!StringUtils.isEmpty(mineBean.idCard)) {
            bean.idCard = mineBean.idCard
        }
        if (!StringUtils.isEmpty(mineBean.avatar)) {
            bean.avatar = mineBean.avatar
        }
        if (!StringUtils.isEmpty(mineBean.carPlateNo)) {
            bean.carPlateNo = mineBean.carPlateNo
        }
        if (!StringUtils.isEmpty(mineBean.carLength)) {
            bean.carLength = mineBean.carLength
        }
        if (!StringUtils.isEmpty(mineBean.carType)) {
            bean.carType = mineBean.carType
        }
        // The merged record goes to UserLoginBiz in a single call, after every field has been
        // checked.
        UserLoginBiz.getInstance(BaseApplication.getContext()).updataSuccess(bean)
    }

    /**
     * A failed profile or address request shows the message as a toast and leaves the current
     * fields as they are.
     */
    override fun getMineFail(msg: String) {
        showToast(msg)
    }

    /**
     * This override and the other empty ones below are required by LoginViewKt. This screen gives
     * those results no behaviour.
     */
    override fun getAgreementSuccess(info: SignPlatformBean) {

    }

    override fun getAgreementFail(msg: String) {

    }

    override fun getMyAddressSuccess(info: MineMyAddressBean) {
        // Unlike the labels in getMineSuccess, an empty region name leaves the address text that
        // is already shown.
        if (!StringUtils.isEmpty(info.regionName)) {
            tv_mine_per_inform_my_address.text = info.regionName
        }
    }

    override fun getMyAddressFail(msg: String) {
        showToast(msg)
    }

    override fun getAddMyAddressSuccess(info: String) {

    }

    override fun getAddMyAddressFail(msg: String) {

    }

    override fun getGetCodeSuccess(info: String) {

    }

    override fun getGetCodeFail(msg: String) {

    }

    override fun getRegisterSuccess(info: String) {

    }

    override fun getRegisterFail(msg: String) {

    }

    override fun getloginFail(msg: String) {

    }

    override fun getForGotPassWordGetCodeSuccess(info: String) {

    }

    override fun getForGotPassWordGetCodeFail(msg: String) {

    }

    override fun getForGotPassWordSuccess(info: String) {

    }

    override fun getForGotPassWordFail(msg: String) {

    }

    override fun getLoginSuccess(mineBean: LoginBean) {

    }

    override fun getGetUserStatusSuc(mineGetUserStatusBean: MineGetUserStatusBean) {
        // Only the exact string "0" shows the two freight-certification views. Any other value,
        // including null, hides them with GONE so they take no space in the layout.
        if ("0" == mineGetUserStatusBean.internetFreightVerified) {
            tv_mine_per_inform_wlhy_bottom_info.visibility = View.VISIBLE
            tv_mine_per_inform_wlhy_status.visibility = View.VISIBLE
        } else {
            tv_mine_per_inform_wlhy_bottom_info.visibility = View.GONE
            tv_mine_per_inform_wlhy_status.visibility = View.GONE
        }
    }

    /**
     * A failed status request changes nothing, so both views keep their current visibility.
     */
    override fun getGetUserStatusFail(msg: String) {

    }

    override fun initWindowLoaded() {

    }

    override fun getQuickLoginSendCodeSuc(info: String) {

    }

    override fun getQuickLoginSendCodeFail(msg: String) {

    }

    override fun getQuickLoginCheckCodeSuc(info: String) {

    }

    override fun getQuickLoginCheckCodeFail(msg: String) {

    }

    override fun getQuickLoginGoLoginSuc(info: LoginBean) {

    }

    override fun getQuickLoginGoLoginFail(msg: String) {

    }
}
