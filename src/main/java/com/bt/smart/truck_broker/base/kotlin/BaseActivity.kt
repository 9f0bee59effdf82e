/*
 * Base screen for the app's activities, built on a swipe-back activity. onCreate fixes portrait
 * mode, keeps the screen on, colours the status bar, registers with JMessageClient and
 * ActivityManager, inflates the subclass layout, builds its presenter and then calls initView;
 * initWindowLoaded runs later, on first focus. EventBus and JMessage events surface as a top popup
 * or a forced re-login popup. While the re-login popup is showing, touch and key input is blocked.
 * The class also offers shared helpers for the toolbar, toasts, loading dialog, dim overlay,
 * empty-state view and navigation.
 */
package com.bt.smart.truck_broker.base.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.event.LoginStateChangeEvent

import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.LoadingDialogUtil
import com.bt.smart.truck_broker.module.findgood.FindGoodsDetailActivity
import com.bt.smart.truck_broker.module.home.bean.MainVoiceTransmissionBean
import com.bt.smart.truck_broker.module.login.LoginActivity
import com.bt.smart.truck_broker.utils.ActivityManager
import com.bt.smart.truck_broker.utils.LogUtil
import com.bt.smart.truck_broker.utils.NoDataViewUtil
import com.bt.smart.truck_broker.utils.StatusBarUtil
import com.bt.smart.truck_broker.utils.StatusBarUtils
import com.bt.smart.truck_broker.utils.StatusBarUtils2
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.utils.pop.PopWindowUtilKt
import com.bt.smart.truck_broker.widget.click.SafeClickListener

import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply the layout id, the presenter and the two init hooks. The presenter's onDestroy
 * is called when the activity is destroyed.
 */
abstract class BaseActivity<P : BasePresenterKt<*, *>> : SwipeBackActivity(), IBaseViewKt {
    private var mDialogView: View? = null
    private var mNoDataViewUtil: NoDataViewUtil? = null
    private var mExitTime: Long = 0
    private var mTasot: Toast? = null
    protected lateinit var mActivity: Activity
    protected lateinit var mContext: Context
    private var imgToolbar: ImageView? = null
    protected lateinit var llToolbarLeft: LinearLayout
    protected lateinit var tvToolbarTitle: TextView
    private var mLoadingDialogUtil: LoadingDialogUtil? = null
    private var mPresenter: P? = null
    @get:JvmName("presenter")
    protected val presenter: P get() = mPresenter!!
    private var popupWindowLogin: PopupWindow? = null
    /**
     * Every BaseActivity instance that receives this event runs the handler, but only the one
     * ActivityManager reports as current shows the popup, so it appears once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: MainVoiceTransmissionBean) {
        //通知栏弹出
        //判断哪个页面最前显示的页面正在使用
        if (ActivityManager.getAppManager().currentActivity() === this) {
            getNotificationShow(data)
        }
    }
    /**
     * Starts true and is cleared on the first focus gain, so later focus changes such as returning
     * from a dialog do not rerun the hook.
     */
    private var isFirst = true//仅在首次获得焦点时调用 initWindowLoaded()
    override fun onRestart() {
        super.onRestart()
        LogUtil.e("11111111", "onRestart")
        // Closing the loading dialog here and in onPause stops a dialog from staying on screen
        // after the user leaves and comes back.
        stopProgressDialog()
    }
    override fun onPause() {
        super.onPause()
        LogUtil.e("11111111", "onPause")
        stopProgressDialog()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //强制竖屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //应用运行时，保持屏幕高亮，不锁屏
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        //增加通过jmessage登录相关结果回应接口回调
        JMessageClient.registerEventReceiver(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The inner call's return value is passed as the second argument to the outer call.
            StatusBarUtils2.StatusBarLightMode(this, StatusBarUtils2.StatusBarLightMode(this, true), true)//染色状态栏
        } else {
            setStatusBearColor(Color.parseColor("#ffffff"))
        }
        StatusBarUtil.setColorNoTranslucent(this, 0)
        mContext = this
        // The layout is set before the presenter and initView, so both can already find their
        // views.
        setContentView(getResViewId())
        mPresenter = getPresenter()
        ActivityManager.getAppManager().addActivity(this)
        mActivity = this
        initSwipeBack()
        // Created before initView, so a subclass may call startProgressDialog from initView; the
        // dialog helpers rely on this non-null value.
        mLoadingDialogUtil = LoadingDialogUtil()
        initView(savedInstanceState)
        LogUtil.e("11111111Base", "onCreate")
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFirst) {
            isFirst = false
            LogUtil.e("11111111Base", "onWindowFocusChanged limian")
            initWindowLoaded()
        }
        LogUtil.e("11111111Base", "onWindowFocusChanged waimian")
    }


    /**
     * 通知栏点击弹出
     */
    private fun getNotificationShow(data: MainVoiceTransmissionBean) {
        //弹出屏幕顶部
        val showTop = View.inflate(mContext, R.layout.custom_toast_succ, null)
        // The popup instance is kept so the click handler can dismiss it after navigating.
        val pop = PopWindowUtilKt.getInstance().showTopWindow(this, showTop)
        val tvToastContent = showTop.findViewById<View>(R.id.tvToastContent) as TextView
        val llToastBig = showTop.findViewById<LinearLayout>(R.id.llToastBig)
        tvToastContent.text = data.msgInfo
        llToastBig!!.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(view: View) {
                // Only types "2" and "6" open the goods detail screen and close the popup; for any
                // other type a click does nothing.
                if ("2" == data.type || "6" == data.type) {
                    val intent =
                        Intent(mActivity, FindGoodsDetailActivity::class.java)
                    // String concatenation turns a null orderId into the text "null" instead of
                    // failing.
                    intent.putExtra("orderId", "" + data.orderId)
                    startActivity(intent)
                    pop.dismiss()
                }
            }
        })
    }
    override fun onDestroy() {
        JMessageClient.unRegisterEventReceiver(this)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The presenter is null if onCreate failed before getPresenter ran, hence the check.
        if (mPresenter != null) {
            mPresenter!!.onDestroy()
        }
        ActivityManager.getAppManager().finishActivity(this)
    }
    fun windowsAdjustPan() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> titleFindViewId(resId: Int): T {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is used.
        return super.findViewById<View>(resId) as T
    }
    /**
     * The current layout must contain all three toolbar ids. llToolbarLeft and tvToolbarTitle are
     * lateinit and only set here, so reading them before setTitle throws
     * UninitializedPropertyAccessException.
     */
    fun setTitle(title: String) {
        imgToolbar = titleFindViewId(R.id.img_toolbar)
        llToolbarLeft = titleFindViewId(R.id.ll_toolbar_left)
        tvToolbarTitle = titleFindViewId(R.id.tv_toolbar_title)
        // An empty title leaves the text defined in the layout unchanged.
        if (!StringUtils.isEmpty(title)) {
            tvToolbarTitle.text = title
        }
        llToolbarLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }
    /**
     * 不跟随系统字号变化
     *
     * @return Resources
     */
    override fun getResources(): Resources {
        // Every call resets the configuration to defaults, which sets fontScale back to 1, so text
        // ignores the system font size setting.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // The argument is ignored; true is always passed, so the task moves back even when this
        // activity is not its root.
        return super.moveTaskToBack(true)
    }
    /**
     * 设置状态栏颜色
     *
     * @param color
     */
    private fun setStatusBearColor(color: Int) {
        StatusBarUtils.setWindowStatusBarColor(this, color)
    }
    /**
     * 初始化侧滑返回
     */
    private fun initSwipeBack() {
        //是否启用滑动返回功能
        setSwipeBackEnable(true)
        // 允许滑动退出。
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
    }
    /**
     * finish动画
     */
    fun fininshActivityAnim() {
        overridePendingTransition(
            R.anim.bga_sbl_activity_backward_enter,
            R.anim.bga_sbl_activity_backward_exit
        )
    }
    /**
     * close swipe back
     */
    protected fun closeSwipeBack() {
        // Turns off the edge swipe that initSwipeBack enabled; subclasses call it for screens
        // where swiping must not close the page.
        setSwipeBackEnable(false)
    }
    /**
     * 无入参startActivityForResult
     */
    fun startActivityForResult(cls: Class<*>, requestCode: Int) {
        // Passes a null bundle, so no extras are added.
        startActivityForResult(cls, null, requestCode)
    }
    fun startActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }
    /**
     * activity跳转
     */
    fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent()
        intent.setClass(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
    /**
     * 遮盖背景
     */
    fun setDarkWindow(isDark: Boolean) {
        // The overlay is created once, added on top of the content FrameLayout as black at 0.6
        // alpha, and reused. Later calls only toggle between VISIBLE and GONE.
        if (mDialogView == null) {
            mDialogView = View(this)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            mDialogView!!.layoutParams = params
            mDialogView!!.visibility = View.VISIBLE
            mDialogView!!.setBackgroundColor(resources.getColor(R.color.black))
            mDialogView!!.alpha = 0.6f
            val window = window
            val view = window.decorView
            val content = view.findViewById<View>(android.R.id.content) as FrameLayout
            content.addView(mDialogView)
        }
        if (isDark) {
            mDialogView!!.visibility = View.VISIBLE
        } else {
            mDialogView!!.visibility = View.GONE
        }
    }
    fun showNoDataView(view: View, img: Int, message: String, bottomStr: String, onClickListener: View.OnClickListener) {
        // One NoDataViewUtil is created lazily and shared by both overloads and by hideDynamicBox.
        if (mNoDataViewUtil == null) {
            mNoDataViewUtil = NoDataViewUtil()
        }
        mNoDataViewUtil!!.showDynamicBox(this, view, img, message, bottomStr, onClickListener)
    }
    fun showNoDataView(view: View, img: Int, message: String) {
        if (mNoDataViewUtil == null) {
            mNoDataViewUtil = NoDataViewUtil()
        }
        mNoDataViewUtil!!.showDynamicBox(this, view, img, message)
    }
    fun hideDynamicBox() {
        // Does nothing if no empty-state view was ever shown.
        if (mNoDataViewUtil != null) {
            mNoDataViewUtil!!.hideDynamicBox()
        }
    }
    /**
     * 展示土司
     */
    fun showToast(msg: String) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        // A single Toast is reused and its text replaced, so quick repeated calls update one toast
        // instead of queueing several.
        if (mTasot == null) {
            mTasot = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT)
        }
        mTasot!!.setText(msg)
        mTasot!!.duration = Toast.LENGTH_SHORT
        mTasot!!.show()
    }
    /**
     * 间隔两秒退出应用
     */
    protected fun exit() {
        // Example: mExitTime is 0 and the first press comes at 10000 ms; the gap 10000 > 2000
        // shows the hint and stores 10000. A press at 11500 gives a gap of 1500, so the app exits.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showToast("再按一次返回键退出应用")
            mExitTime = System.currentTimeMillis()
        } else {
            finish()
            // Ends the whole process, not just this activity.
            System.exit(0)
        }
    }
    fun startProgressDialog(title: String = "正在加载数据，请稍候...") {
        // Depends on onCreate having created mLoadingDialogUtil; calling it earlier throws.
        mLoadingDialogUtil!!.showDialogForLoading(this, title, true)
    }
    fun stopProgressDialog() {
        mLoadingDialogUtil!!.cancelDialogForLoading()
    }
    /**
     * Receives login state events through the JMessageClient registration made in onCreate.
     */
    fun onEventMainThread(event: LoginStateChangeEvent) {
        val reason = event.reason
        if (reason == null) {
            return
        }
        when (reason) {
            // Only user_logout is handled; every other reason is ignored.
            cn.jpush.im.android.api.event.LoginStateChangeEvent.Reason.user_logout -> {
                //这里应该清除掉相关与极光相关的数据
                UserLoginBiz.getInstance(BaseApplication.getContext()).logout()
                LogUtil.e("极光IM", "您已在其他设备登录")
                val inflate = View.inflate(this, R.layout.login_pop_login_out, null)
                popupWindowLogin =
                    PopWindowUtilKt.getInstance().showPopupWindowNoTouch(this, inflate)
                val tvOK =
                    inflate.findViewById<View>(R.id.pop_tv_ok) as TextView
                tvOK.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View) {
                        val intent = Intent(
                            BaseApplication.getContext(),
                            LoginActivity::class.java
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        JPushInterface.stopPush(mContext)
                        JMessageClient.logout()
                        LogUtil.e("极光IM", "退出成功")
                        startActivity(intent)
                        finish()
                    }
                })
            }
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false without dispatching means no view in the activity gets touches while the
        // re-login popup is up.
        return if (popupWindowLogin != null) {
            if (popupWindowLogin!!.isShowing) {
                false
            } else super.dispatchTouchEvent(ev)
        } else {
            super.dispatchTouchEvent(ev)
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key presses, including back, are not handled while the popup is showing, so the user
        // cannot leave without tapping OK.
        return if (popupWindowLogin != null) {
            if (popupWindowLogin!!.isShowing) {
                false
            } else super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
    /**
     * 重新登录
     */
    fun goLogin() {
        showToast("请重新登录")
        val intent = Intent(BaseApplication.getContext(), LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        UserLoginBiz.getInstance(BaseApplication.getContext()).logout()
        JPushInterface.stopPush(mContext)
        JMessageClient.logout()
        startActivity(intent)
    }
    /**
     * Layout id passed to setContentView in onCreate.
     */
    protected abstract fun getResViewId(): Int
    /**
     * Called once, on the first window focus gain, after the layout has been drawn.
     */
    protected abstract fun initWindowLoaded()
    /**
     * Called at the end of onCreate, once the layout, presenter and loading helper exist.
     */
    protected abstract fun initView(saved: Bundle?)
    protected abstract fun getPresenter(): P
}
