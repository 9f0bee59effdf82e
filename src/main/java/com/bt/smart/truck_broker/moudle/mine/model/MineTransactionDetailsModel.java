/*
 * Requests the details of one transaction record by id, authenticating with the token passed as
 * auth. The result comes back as a Flowable of MineTransactionDetailsBean after handleMyResult.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.truck_broker.moudle.mine.bean.TransactionDetailsBodyBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptions: 交易记录详情
 */

public class MineTransactionDetailsModel extends BaseModel {
    public Flowable<MineTransactionDetailsBean> requestMineTransactionDetails(String auth, String id) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-AUTH-TOKEN", auth);
        TransactionDetailsBodyBean body = new TransactionDetailsBodyBean();
        body.setId(id);
        // Only auth and id reach the endpoint call. An empty or null id is passed through
        // unchanged, since nothing here checks it.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineTransactionDetails(auth, id)
                .compose(RxSchedulerHepler.<MineTransactionDetailsBean>handleMyResult());
    }
}
