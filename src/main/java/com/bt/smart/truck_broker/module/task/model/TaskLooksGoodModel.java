/*
 * Builds two requests as Flowables from ApiService: a filtered, paged cargo listing and a
 * grab-order call. Both methods read the stored access token into a bearer header, create the
 * service from the Retrofit instance that RetrofitFactory returns, and pass the result through
 * handleMyResult before returning it. Nothing is kept between calls.
 */
package com.bt.smart.truck_broker.module.task.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodReQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class TaskLooksGoodModel extends BaseModel {
    //查看好货列表接口

    public Flowable<TaskLooksGoodBean> requestTaskLooksGood(ArrayList senderCityCodes, ArrayList receiverCityCodes, String sortRule, ArrayList loadingTypes, ArrayList cargoWeights, ArrayList carTypes, ArrayList carLengths, ArrayList cargoTypes, String driverId, String lng, String lat, String pageNo, String pageSize) {
        // The filters and the driver's position go into the nested DataBean, while paging (pageNo
        // and pageSize) sits on the outer request. The raw ArrayLists are passed on without any
        // element type check.
        TaskLooksGoodReQuestBean taskLooksGoodReQuestBean = new TaskLooksGoodReQuestBean();
        TaskLooksGoodReQuestBean.DataBean dataBean = new TaskLooksGoodReQuestBean.DataBean();
        dataBean.setSenderCityCodes(senderCityCodes);
        dataBean.setReceiverCityCodes(receiverCityCodes);
        dataBean.setSortRule(sortRule);
        dataBean.setLoadingTypes(loadingTypes);
        dataBean.setCargoWeights(cargoWeights);
        dataBean.setCarTypes(carTypes);
        dataBean.setCarLengths(carLengths);
        dataBean.setCargoTypes(cargoTypes);
        dataBean.setDriverId(driverId);
        dataBean.setLng(lng);
        dataBean.setLat(lat);
        taskLooksGoodReQuestBean.setData(dataBean);
        taskLooksGoodReQuestBean.setPageNo(pageNo);
        taskLooksGoodReQuestBean.setPageSize(pageSize);
        // The token is read when this method runs, not when the Flowable is subscribed, so a
        // Flowable kept across a re-login still sends the old token.
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getTaskLooksGood(authorization, taskLooksGoodReQuestBean).compose(RxSchedulerHepler.<TaskLooksGoodBean>handleMyResult());
    }
    //看好货抢单接口

    public Flowable<FastCarGrabSingleBean> requestFastCarGrabSingle(String driverId, String orderId) {
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The service receives orderId before driverId, the reverse of this method's parameter
        // order.
        return servicsExpand.getFastCarGrabSingle(authorization, orderId, driverId).compose(RxSchedulerHepler.<FastCarGrabSingleBean>handleMyResult());
    }

}
