/*
 * Base fragment that builds its content lazily, the first time it is both visible and attached to
 * a created activity. It also offers shared helpers for toasts, a loading dialog, starting
 * activities, empty-state views and a forced re-login. Subclasses supply the layout id, a
 * presenter and initView. onActivityCreated and setUserVisibleHint both lead into load, which runs
 * initView once; onDestroy resets the flags and has the presenter release its view, model and
 * subscriptions. The loading dialog helper is created only in load, so startProgressDialog depends
 * on load having run.
 */
package com.bt.smart.truck_broker.base.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient

import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.LoadingDialogUtil
import com.bt.smart.truck_broker.module.login.LoginActivity
import com.bt.smart.truck_broker.utils.LogUtil
import com.bt.smart.truck_broker.utils.NoDataViewUtil
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

abstract class BaseFragmentKt<P : BasePresenterKt<*, *>> : Fragment(), IBaseViewKt {

    /**
     * Lazy-load flags: isPrepared turns true once the activity is created, isViewVisiable follows
     * setUserVisibleHint, and isDataAdd keeps initView from running a second time.
     */
    private var isPrepared: Boolean = false
    private var isViewVisiable: Boolean = false
    private var isDataAdd: Boolean = false

    /**
     * Assigned in attach; reading it before onAttach throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context

    private var mApp: BaseApplication? = null
    private var mToast: Toast? = null
    private var mLoadingDialogUtil: LoadingDialogUtil? = null
    private var mNoDataViewUtil: NoDataViewUtil? = null


    protected abstract fun getGetPresenter(): P


    protected abstract fun getViewResId(): Int

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        attach(context!!)
    }

    override fun onAttach(context: Activity?) {
        super.onAttach(context)
        attach(context!!)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("11111111fragment", "onPause")
        // Closes any loading dialog when the page leaves the foreground so it does not stay on
        // screen.
        stopProgressDialog()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.e("11111111fragment", "onStop")
        stopProgressDialog()
    }

    private var mRootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is cached, so a recreated view reuses the same widgets and state.
        if (mRootView == null) {
            mRootView = inflater.inflate(getViewResId(), container, false)
        }
        // Detaching the cached view from its old parent is needed because adding a view that
        // already has a parent throws IllegalStateException.
        val parent = mRootView!!.parent as? ViewGroup
        parent?.removeView(mRootView)
        return mRootView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isPrepared = true
        // If the visibility hint arrived before the activity was created, the load waits until
        // here; otherwise setUserVisibleHint starts it.
        if (isViewVisiable && !isDataAdd) {
            load()
        }
    }

    private fun load() {
        // Until this runs, stopProgressDialog does nothing and startProgressDialog hits a null
        // assertion.
        mLoadingDialogUtil = LoadingDialogUtil()
        initView()
        isDataAdd = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isViewVisiable = isVisibleToUser
        if (isViewVisiable && isPrepared && !isDataAdd) {
            load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getGetPresenter().onDestroy()
        // Clearing the flags lets a reused instance load lazily again.
        isPrepared = false
        isViewVisiable = false
        isDataAdd = false
    }

    private fun attach(context: Context) {
        mContext = context
        // Both onAttach overloads lead here; the cast throws ClassCastException unless the
        // application class extends BaseApplication.
        mApp = context.applicationContext as BaseApplication
    }

    fun showToast(msg: String) {
        if (StringUtils.isEmpty(msg)) {
            return
        }
        // One Toast is reused, so a new message replaces the visible text instead of queueing
        // another toast.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT)
        }
        mToast!!.setText(msg)
        mToast!!.duration = Toast.LENGTH_SHORT
        mToast!!.show()
    }

    fun showToastLong(msg: String) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG)
        }
        mToast!!.setText(msg)
        mToast!!.duration = Toast.LENGTH_LONG
        mToast!!.show()
    }

    @JvmOverloads
    fun startProgressDialog(msg: String = "加载中...") {
        mLoadingDialogUtil!!.showDialogForLoading(activity, msg, true)
    }

    fun stopProgressDialog() {
        if (mLoadingDialogUtil != null) {
            mLoadingDialogUtil!!.cancelDialogForLoading()
        }
    }

    fun startActivityForResult(cls: Class<*>, requestCode: Int) {
        startActivityForResult(cls, null, requestCode)
    }

    fun startActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        // The fragment must be attached here, or the assertion on activity throws.
        intent.setClass(activity!!, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    @JvmOverloads
    fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent()
        intent.setClass(activity!!, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * The new-task and clear-task flags give the login screen a fresh task. Local logout, stopping
     * push and the chat logout all run before the login screen is started.
     */
    fun goLogin() {
        showToast("请重新登录")
        val intent = Intent(BaseApplication.getContext(), LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        UserLoginBiz.getInstance(BaseApplication.getContext()).logout()

        // 极光停掉推送服务
        JPushInterface.stopPush(mContext)
        // 极光退出聊天登录
        JMessageClient.logout()
        startActivity(intent)
    }

    /**
     * 初始化View
     */
    protected abstract fun initView()

    fun showNoDataView(view: View,
                       img: Int,
                       message: String,
                       bottomStr: String,
                       onClickListener: View.OnClickListener) {
        // Created on first use and reused for later empty-state calls, which lets hideDynamicBox
        // reach the same helper.
        if (mNoDataViewUtil == null) {
            mNoDataViewUtil = NoDataViewUtil()
        }
        mNoDataViewUtil!!.showDynamicBox(activity!!, view, img, message, bottomStr, onClickListener)
    }

    fun showNoDataView(view: View, img: Int, message: String) {
        if (mNoDataViewUtil == null) {
            mNoDataViewUtil = NoDataViewUtil()
        }
        mNoDataViewUtil!!.showDynamicBox(activity!!, view, img, message)
    }

    fun hideDynamicBox() {
        if (mNoDataViewUtil != null) {
            mNoDataViewUtil!!.hideDynamicBox()
        }
    }

    // 空实现，不做任何处理
    fun setDarkWindow(isDark: Boolean) {
    }
}
