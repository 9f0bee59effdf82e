/*
 * Builds requests for a user's paged transaction list and for one transaction's details. The list
 * request packs the user id and paging values into a TransactionDetailsBodyBean and sends it as
 * the request body. The details request passes the transaction id directly. Both add the stored
 * access token with the "Bearer " prefix and compose RxSchedulerHepler.handleMyResult() onto the
 * returned Flowable.
 */
package com.bt.smart.truck_broker.module.mine.kotlin.model

import com.bt.smart.truck_broker.base.ApiService
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.RetrofitFactory
import com.bt.smart.truck_broker.base.kotlin.BaseModelKt
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsDetailsBean
import com.bt.smart.truck_broker.module.mine.bean.TransactionDetailsBodyBean
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz

import io.reactivex.Flowable

class MineTransactionDetailsModelKt : BaseModelKt {
    /**
     * The page and pageSize values stay strings and are copied into the body unchanged, so page
     * "2" with pageSize "10" goes out as "2" and "10"; no range check is made here.
     */
    fun requestMineTransactionDetails(userId: String, page: String, pageSize: String): Flowable<MineTransactionDetailsBean> {
        val bean = TransactionDetailsBodyBean()
        // The user id goes in a nested DataBean while the paging fields sit on the outer bean.
        // Without the assignment to bean.data, the body would carry no user id.
        val data = TransactionDetailsBodyBean.DataBean()
        data.setUserId(userId)
        bean.data = data
        bean.pageNo = page
        bean.pageSize = pageSize
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getMineTransactionDetails(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token,
                        bean
                ).compose(RxSchedulerHepler.handleMyResult())
    }


    fun requestMineTransactionDetailsDetails(transactionId: String): Flowable<MineTransactionDetailsDetailsBean> {
        return RetrofitFactory.getRetrofit().create(ApiService::class.java)
                .getMineTransactionDetailsDetails(
                        "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().access_token,
                        transactionId
                ).compose(RxSchedulerHepler.handleMyResult())
    }


}
