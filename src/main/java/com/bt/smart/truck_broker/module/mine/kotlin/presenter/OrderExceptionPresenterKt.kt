/*
 * Turns order-exception actions into network requests and sends their results back to a view. The
 * constructor pairs the given view with a new OrderExceptionModelKt through setVM. Each public
 * method then asks the model for one request, subscribes a CommonSubscriber to it and passes that
 * subscriber to addSubscribe. Every subscriber shows the same loading message in startLoading,
 * stops loading when the request ends, and calls one view method on success or another with the
 * error message on failure. The methods share only mView and mModel from BasePresenterKt, and none
 * of them needs another to run first.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.presenter

import com.bt.smart.truck_broker.base.kotlin.BasePresenterKt
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean
import com.bt.smart.truck_broker.module.mine.kotlin.model.OrderExceptionModelKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.OrderExceptionViewKt
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber

import java.util.ArrayList

/**
 * The view argument is used only as the argument to setVM, and the callbacks read mView instead.
 */
class OrderExceptionPresenterKt(view: OrderExceptionViewKt) : BasePresenterKt<OrderExceptionViewKt, OrderExceptionModelKt>() {
    init {
        // One model instance is created per presenter and passed to setVM together with the view.
        setVM(view, OrderExceptionModelKt())
    }

    /**
     * Passes the list of exception types for code to getOrderExceptionTypeSuc. onSuccess does no
     * check, so an empty list reaches the view unchanged.
     */
    fun getOrderExceptionTypeDate(code: String) {
        // mModel!! throws a NullPointerException before any request starts if mModel is null. The
        // same holds in every method below.
        val subscriber = mModel!!.requestOrderExceptionType(code)
                .subscribeWith(object : CommonSubscriber<List<OrderExceptionTypeListBean>>() {
                    override fun startLoading() {
                        // The safe call skips the view update when mView is null, so a callback
                        // that arrives with no view does nothing instead of crashing.
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: List<OrderExceptionTypeListBean>) {
                        // Loading stops before the result is delivered, so the view receives the
                        // data after the indicator is gone.
                        mView?.stopLoading()
                        mView?.getOrderExceptionTypeSuc(info)
                    }

                    override fun onFail(msg: String) {
                        // On failure the fail callback runs first and stopLoading runs second.
                        // Every method below keeps this order except getMineAbnormalOrderDate,
                        // which reverses it.
                        mView?.getOrderExceptionTypeFail(msg)
                        mView?.stopLoading()
                    }
                })
        // Each method passes its subscriber to the base class's addSubscribe right after
        // subscribing.
        addSubscribe(subscriber)
    }

    /**
     * Sends consignorOrderId, userId, toUserId, content, exType and the exImg list to the model as
     * they are. The resulting OrderExceptionBean goes to getSubmitOrderExceptionSuc.
     */
    fun getSubmitOrderExceptionDate(consignorOrderId: String, userId: String, toUserId: String, content: String, exType: String, exImg: ArrayList<String>) {
        val subscriber = mModel!!.requestSubmitOrderException(consignorOrderId, userId, toUserId, content, exType, exImg)
                .subscribeWith(object : CommonSubscriber<OrderExceptionBean>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: OrderExceptionBean) {
                        mView?.stopLoading()
                        mView?.getSubmitOrderExceptionSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getSubmitOrderExceptionFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    /**
     * Requests an OrderExceptionOrderInfoBean for orderId and hands it to
     * getOrderExceptionOrderInfoSuc.
     */
    fun getOrderExceptionOrderInfoDate(orderId: String) {
        val subscriber = mModel!!.requestOrderExceptionOrderInfo(orderId)
                .subscribeWith(object : CommonSubscriber<OrderExceptionOrderInfoBean>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: OrderExceptionOrderInfoBean) {
                        mView?.stopLoading()
                        mView?.getOrderExceptionOrderInfoSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getOrderExceptionOrderInfoFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    /**
     * The three ids go to the model unchanged. The OrderExceptionDetailsBean result goes to
     * getOrderExceptionDetailsSuc.
     */
    fun getOrderExceptionDetailsDate(orderId: String, userId: String, exceptionId: String) {
        val subscriber = mModel!!.requestOrderExceptionDetails(orderId, userId, exceptionId)
                .subscribeWith(object : CommonSubscriber<OrderExceptionDetailsBean>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: OrderExceptionDetailsBean) {
                        mView?.stopLoading()
                        mView?.getOrderExceptionDetailsSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getOrderExceptionDetailsFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    /**
     * Differs from getSubmitOrderExceptionDate in two ways: it also sends phone and exceptionId,
     * and its success value is a plain String passed to getNewSubmitOrderExceptionSuc instead of a
     * bean.
     */
    fun getNewOrderExceptionSubmitDate(consignorOrderId: String, userId: String, toUserId: String, content: String, exType: String, exImg: ArrayList<String>, phone: String, exceptionId: String) {
        val subscriber = mModel!!.requestNewOrderExceptionSubmit(consignorOrderId, userId, toUserId, content, exType, exImg, phone, exceptionId)
                .subscribeWith(object : CommonSubscriber<String>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: String) {
                        mView?.stopLoading()
                        mView?.getNewSubmitOrderExceptionSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getNewSubmitOrderExceptionFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    /**
     * The agree, reject, apply-platform and revocation methods share one shape. Each takes
     * exceptionId and userId, gets a String result, and sends it to its own pair of view
     * callbacks.
     */
    fun getAgreeExceptionDate(exceptionId: String, userId: String) {
        val subscriber = mModel!!.requestAgreeException(exceptionId, userId)
                .subscribeWith(object : CommonSubscriber<String>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: String) {
                        mView?.stopLoading()
                        mView?.getAgreeExceptionSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getAgreeExceptionFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    /**
     * Same flow as getAgreeExceptionDate, but it goes through requestRejectException and the
     * reject callbacks.
     */
    fun getRejectExceptionDate(exceptionId: String, userId: String) {
        val subscriber = mModel!!.requestRejectException(exceptionId, userId)
                .subscribeWith(object : CommonSubscriber<String>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: String) {
                        mView?.stopLoading()
                        mView?.getRejectExceptionSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getRejectExceptionFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    fun getApplyPlatformDate(exceptionId: String, userId: String) {
        val subscriber = mModel!!.requestApplyPlatform(exceptionId, userId)
                .subscribeWith(object : CommonSubscriber<String>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: String) {
                        mView?.stopLoading()
                        mView?.getApplyPlatformSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getApplyPlatformFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    fun getRevocationExceptionDate(exceptionId: String, userId: String) {
        val subscriber = mModel!!.requestRevocationException(exceptionId, userId)
                .subscribeWith(object : CommonSubscriber<String>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    override fun onSuccess(info: String) {
                        mView?.stopLoading()
                        mView?.getRevocationExceptionSuc(info)
                    }

                    override fun onFail(msg: String) {
                        mView?.getRevocationExceptionFail(msg)
                        mView?.stopLoading()
                    }
                })
        addSubscribe(subscriber)
    }

    /**
     * pageNo and pageSize are Strings passed through unparsed, so the model receives exactly what
     * the caller gives, for example "1" and "10".
     */
    fun getMineAbnormalOrderDate(userId: String, listType: String, pageNo: String, pageSize: String) {
        val subscriber = mModel!!.requestMineAbnormalOrder(userId, listType, pageNo, pageSize)
                .subscribeWith(object : CommonSubscriber<MineAbnormalOrderDataBean>() {
                    override fun startLoading() {
                        mView?.showLoading("正在加载，请稍候...")
                    }

                    // The whole MineAbnormalOrderDataBean goes to the view. Any paging or list
                    // handling is left to getMineAbnormalOrderSuc.
                    override fun onSuccess(mineAbnormalOrderBean: MineAbnormalOrderDataBean) {
                        mView?.stopLoading()
                        mView?.getMineAbnormalOrderSuc(mineAbnormalOrderBean)
                    }

                    override fun onFail(errorMsg: String) {
                        // Unlike the other failure handlers, this one stops loading before the
                        // fail callback, so the indicator is already gone when the view handles
                        // errorMsg.
                        mView?.stopLoading()
                        mView?.getMineAbnormalOrderFail(errorMsg)
                    }


                })
        // Each call, including a repeat call for another page, passes its own new subscriber to
        // addSubscribe.
        addSubscribe(subscriber)
    }

}
