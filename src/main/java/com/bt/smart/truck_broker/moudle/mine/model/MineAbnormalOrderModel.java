/*
 * Fetches the abnormal-order list through ApiService and passes the Retrofit Flowable through
 * RxSchedulerHepler.handleMyResult.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineAbnormalOrderBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的异常订单 model
 */
public class MineAbnormalOrderModel extends BaseModel {

    public Flowable<List<MineAbnormalOrderBean>> requestMineAbnormalOrder(String token, String userId,String consignorId,String goodId,String viewPager){
        // A new ApiService proxy is created on each call, and the request only runs when the
        // returned Flowable is subscribed. All five String arguments, viewPager included, are
        // passed through unchanged.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineAbnormalOrder(token,userId,consignorId,goodId,viewPager).compose(RxSchedulerHepler.<List<MineAbnormalOrderBean>>handleMyResult());
    }
}
