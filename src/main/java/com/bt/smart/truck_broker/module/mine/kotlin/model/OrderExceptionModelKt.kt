/*
 * Builds the network requests for order exceptions: loading exception type options, viewing an
 * exception's source order and details, submitting or resubmitting an exception, agreeing to,
 * rejecting, escalating or revoking one, and paging the user's abnormal orders. Each method copies
 * its arguments into a request bean, creates an ApiService from RetrofitFactory's Retrofit
 * instance, and reads the stored login info. It then passes the bean or ids with a "Bearer "
 * access-token header to one ApiService call, runs the result through
 * RxSchedulerHepler.handleMyResult(), and returns the Flowable for the caller to subscribe to. The
 * class holds no fields, so nothing is shared between calls.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.home.bean.LoginBean
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderListReQuestBean
import com.bt.smart.truck_broker.module.order.bean.AgreeExceptionReQuestBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsReQuestBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean
import com.bt.smart.truck_broker.module.order.bean.SubmitOrderExceptionReQuestBean
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

import java.util.ArrayList

/**
 * Stateless: every method builds its own ApiService and reads the login info again, so a token
 * saved after login or refresh is used by the next call without further setup.
 */
class OrderExceptionModelKt : BaseModelKt {

    /**
     * 异常选项
     */
    fun requestOrderExceptionType(code: String): Flowable<List<OrderExceptionTypeListBean>> {
        // The login info is read inside the method, not cached, so each request carries whatever
        // token is stored at the moment it is built.
        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // The header value is the bearer scheme followed by the token, for example "Bearer
        // abc123". The code is passed through to the server unchanged.
        return apiService.getOrderExceptionType("Bearer " + userInfo.access_token, code)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 别人的运单提交异常信息
     */
    fun requestSubmitOrderException(
        consignorOrderId: String, userId: String,
        toUserId: String, content: String, exType: String,
        exImg: ArrayList<String>
    ): Flowable<OrderExceptionBean> {
        // Used when the exception concerns another party's waybill. It carries the order, sender,
        // recipient, text, type and image list, but no phone or exceptionId, unlike
        // requestNewOrderExceptionSubmit.
        val requestBean = SubmitOrderExceptionReQuestBean()
        requestBean.consignorOrderId = consignorOrderId
        requestBean.userId = userId
        requestBean.toUserId = toUserId
        requestBean.content = content
        requestBean.exType = exType
        // The image list is assigned as given, so the bean refers to the caller's ArrayList rather
        // than a copy made here.
        requestBean.exImg = exImg

        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return apiService.getSubmitOrderException("Bearer " + userInfo.access_token, requestBean)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 获取异常订单的货源信息
     */
    fun requestOrderExceptionOrderInfo(orderId: String): Flowable<OrderExceptionOrderInfoBean> {
        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return apiService.getOrderExceptionOrderInfo("Bearer " + userInfo.access_token, orderId)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 货主异常信息详情
     */
    fun requestOrderExceptionDetails(
        orderId: String,
        userId: String,
        exceptionId: String
    ): Flowable<OrderExceptionDetailsBean> {
        // The details are found by the triple of order, user and exception id. All three go in the
        // body, and only the token goes in the header.
        val requestBean = OrderExceptionDetailsReQuestBean()
        requestBean.exceptionId = exceptionId
        requestBean.orderId = orderId
        requestBean.userId = userId

        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return apiService.getOrderExceptionDetails("Bearer " + userInfo.access_token, requestBean)
            .compose(RxSchedulerHepler.handleMyResult())
    }


    /**
     *货主发起新异常
     */
    fun requestNewOrderExceptionSubmit(
        consignorOrderId: String, userId: String,
        toUserId: String, content: String, exType: String,
        exImg: ArrayList<String>,
        phone: String,
        exceptionId: String
    ): Flowable<String> {
        // An empty exceptionId means no exception exists yet, so a first submission is sent.
        // Otherwise the existing exception is updated. For example, "" takes the first branch and
        // "E1" takes the second.
        if (StringUtils.isEmpty(exceptionId)) {
            val requestBean = SubmitOrderExceptionReQuestBean()
            requestBean.consignorOrderId = consignorOrderId
            requestBean.userId = userId
            requestBean.toUserId = toUserId
            requestBean.content = content
            requestBean.exType = exType
            requestBean.exImg = exImg
            requestBean.phone = phone

            //异常1次提交
            val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
            val userInfo: LoginBean =
                UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
            // A first submission names the order and the receiving user (consignorOrderId,
            // toUserId), because there is no exceptionId yet to identify the case.
            return apiService.getNewOrderExceptionSubmit(
                "Bearer " + userInfo.access_token,
                requestBean
            )
                .compose(RxSchedulerHepler.handleMyResult())
        } else {

            //再次提交
            val requestBean = SubmitOrderExceptionReQuestBean()
            // A resubmission identifies the case by exceptionId alone. consignorOrderId and
            // toUserId are left unset in this bean, and only the editable fields and phone are
            // sent again.
            requestBean.exceptionId = exceptionId
            requestBean.userId = userId
            requestBean.content = content
            requestBean.exType = exType
            requestBean.exImg = exImg
            requestBean.phone = phone

            val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
            val userInfo: LoginBean =
                UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
            // This is a different endpoint from the first-submission branch, though both return
            // Flowable<String> after the same transformer.
            return apiService.getNewOrderExceptionUpdate(
                "Bearer " + userInfo.access_token,
                requestBean
            )
                .compose(RxSchedulerHepler.handleMyResult())
        }
    }


    /**
     *同意异常
     */
    fun requestAgreeException(exceptionId: String, userId: String): Flowable<String> {
        // Agree, reject, apply-to-platform and revoke all send this same two-field bean
        // (exceptionId, userId). They differ only in which ApiService method is called.
        val requestBean = AgreeExceptionReQuestBean()
        requestBean.exceptionId = exceptionId
        requestBean.userId = userId

        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return apiService.getAgreeException("Bearer " + userInfo.access_token, requestBean)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    /**
     * 驳回异常
     */
    fun requestRejectException(exceptionId: String, userId: String): Flowable<String> {
        // Same body as requestAgreeException. Only getRejectException distinguishes the action, so
        // the server tells the two apart by endpoint alone.
        val requestBean = AgreeExceptionReQuestBean()
        requestBean.exceptionId = exceptionId
        requestBean.userId = userId

        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return apiService.getRejectException("Bearer " + userInfo.access_token, requestBean)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    //申请平台处理
    fun requestApplyPlatform(exceptionId: String, userId: String): Flowable<String> {
        // Escalation reuses the agree/reject bean, so no extra reason or text is sent with it.
        val requestBean = AgreeExceptionReQuestBean()
        requestBean.exceptionId = exceptionId
        requestBean.userId = userId

        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return apiService.getApplyPlatform("Bearer " + userInfo.access_token, requestBean)
            .compose(RxSchedulerHepler.handleMyResult())
    }


    //撤销异常
    fun requestRevocationException(exceptionId: String, userId: String): Flowable<String> {
        // Revocation sends the same exceptionId and userId pair as the other three actions and
        // goes to getRevocationException.
        val requestBean = AgreeExceptionReQuestBean()
        requestBean.exceptionId = exceptionId
        requestBean.userId = userId

        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        return apiService.getRevocationException("Bearer " + userInfo.access_token, requestBean)
            .compose(RxSchedulerHepler.handleMyResult())
    }

    //获取异常订单列表根据listType
    fun requestMineAbnormalOrder(
        userId: String,
        listType: String,
        pageNo: String,
        pageSize: String
    ): Flowable<MineAbnormalOrderDataBean> {
        // Paging values are passed as strings exactly as the caller gives them, with no parsing or
        // range check here. For example, pageNo "1" and pageSize "10" are sent verbatim.
        val requestBean = MineAbnormalOrderListReQuestBean()
        requestBean.userId = userId
        // listType selects which group of abnormal orders the server returns. This method does not
        // check its value.
        requestBean.listType = listType
        requestBean.pageNo = pageNo
        requestBean.pageSize = pageSize

        val apiService: ApiService = RetrofitFactory.getRetrofit().create(ApiService::class.java)
        val userInfo: LoginBean =
            UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo()
        // The transformer's output, a MineAbnormalOrderDataBean, is the page the caller receives.
        return apiService.getMineAbnormalOrder("Bearer " + userInfo.access_token, requestBean)
            .compose(RxSchedulerHepler.handleMyResult())
    }
}
