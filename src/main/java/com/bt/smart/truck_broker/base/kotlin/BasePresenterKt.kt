/*
 * Base presenter that holds its view, its model and a CompositeDisposable created on first use for
 * Rx subscriptions. Subclasses call setVM when constructed and register streams with addSubscribe.
 * onDestroy drops both references and disposes every registered subscription.
 */
package com.bt.smart.truck_broker.base.kotlin

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenterKt<V : IBaseViewKt, M : BaseModelKt> {

    protected var mView: V? = null
    protected var mModel: M? = null
    protected var mDisposable: CompositeDisposable? = null

    protected fun setVM(v: V, m: M) {
        this.mView = v
        this.mModel = m
        onStart()
    }

    /**
     * 销毁释放资源
     */
    protected fun unSubscribe() {
        // Once the composite is disposed, it is not recreated, and RxJava disposes any Disposable
        // added later right away instead of tracking it.
        if (mDisposable != null) {
            mDisposable!!.clear()
            mDisposable!!.dispose()
        }
    }

    /**
     * 添加Disposable
     *
     * @param subscription
     */
    protected fun addSubscribe(subscription: Disposable) {
        if (mDisposable == null) {
            mDisposable = CompositeDisposable()
        }
        mDisposable!!.add(subscription)
    }

    protected fun onStart() {}
    /**
     * 页面销毁时调用
     */
    fun onDestroy() {
        if (mModel != null) {
            mModel = null
        }
        if (mView != null) {
            mView = null
        }
        unSubscribe()
    }
}
