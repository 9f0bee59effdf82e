/*
 * Builds request beans for order evaluations and sends them with the user's bearer token. One call
 * fetches the evaluation labels for an evaluation type and user type, and the other posts a
 * finished evaluation. Both calls parse the response as OrderEvaluationLabelBean.
 */
package com.bt.smart.truck_broker.module.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.order.bean.OrderEvaluationLabelBean;
import com.bt.smart.truck_broker.module.order.bean.OrderEvaluationLabelReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.SubmitOrderEvaluationReQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class OrderEvaluationModel extends BaseModel {

    /**
     * Both filter values go into the request body bean rather than being passed to ApiService as
     * separate arguments.
     */
    public Flowable<OrderEvaluationLabelBean> requestOrderEvaluationLabel(String evalType,String userType) {

        OrderEvaluationLabelReQuestBean bean = new OrderEvaluationLabelReQuestBean();
        bean.setEvalType(evalType);
        bean.setUserType(userType);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderEvaluationLabel("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());

    }

    /**
     * orderId is stored as the consignor order id. The raw ArrayList of labels is handed to the
     * bean as given, so the caller decides its element type.
     */
    public Flowable<OrderEvaluationLabelBean> requestSubmitOrderEvaluation(String orderId, String userId,String evalType,String toUserId,ArrayList arrayList,String content) {

        SubmitOrderEvaluationReQuestBean bean = new SubmitOrderEvaluationReQuestBean();
        bean.setConsignorOrderId(orderId);
        bean.setUserId(userId);
        bean.setEvalType(evalType);
        bean.setToUserId(toUserId);
        bean.setLabels(arrayList);
        bean.setContent(content);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSubmitOrderEvaluation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
