/*
 * Declares the callbacks an order-exception screen implements for the whole exception flow. That
 * flow covers submitting an exception, listing abnormal orders, loading exception types and the
 * order's info, applying to the platform, agreeing, rejecting, revoking and loading details. Every
 * request has a success callback and a failure callback, and each failure carries only a message
 * string.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.view

import com.bt.smart.truck_broker.base.kotlin.IBaseViewKt
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean

interface OrderExceptionViewKt : IBaseViewKt {

    /**
     * The older submit path returns an OrderExceptionBean, while the new submit path returns only
     * a String.
     */
    fun getSubmitOrderExceptionSuc(info: OrderExceptionBean)
    fun getSubmitOrderExceptionFail(msg:String)
    /**
     * The abnormal-order data type comes from the mine bean package, while the other result types
     * come from the order package.
     */
    fun getMineAbnormalOrderSuc(mineAbnormalOrderBean: MineAbnormalOrderDataBean)
    fun getMineAbnormalOrderFail(msg:String)
    /**
     * Exception types arrive as a List, which may be empty.
     */
    fun getOrderExceptionTypeSuc(info: List<OrderExceptionTypeListBean>)
    fun getOrderExceptionTypeFail(msg:String)
    fun getOrderExceptionOrderInfoSuc(info: OrderExceptionOrderInfoBean)
    fun getOrderExceptionOrderInfoFail(msg:String)
    fun getNewSubmitOrderExceptionSuc(info: String)
    fun getNewSubmitOrderExceptionFail(msg:String)
    /**
     * Apply, agree, reject and revoke all report success as a plain String, so the new state has
     * to be obtained from a separate details request.
     */
    fun getApplyPlatformSuc(info: String)
    fun getApplyPlatformFail(msg:String)
    fun getAgreeExceptionSuc(info: String)
    fun getAgreeExceptionFail(msg:String)
    fun getRejectExceptionSuc(info: String)
    fun getRejectExceptionFail(msg:String)
    fun getRevocationExceptionSuc(info: String)
    fun getRevocationExceptionFail(msg:String)
    fun getOrderExceptionDetailsSuc(info: OrderExceptionDetailsBean)
    fun getOrderExceptionDetailsFail(msg:String)
}
