/*
 * Fetches evaluation lists and evaluation details as Flowables. Each method copies its arguments
 * into a request bean, sends it with the stored access token as a Bearer header, and passes the
 * result through RxSchedulerHepler.handleMyResult().
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageReQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineEvaluationManageModel extends BaseModel {
    /**
     * 评价管理
     */
    public Flowable<MineEvaluationManageNewBean> requestMineEvaluationManage(String userId, String type, String orderType) {
        // orderType fills evalType and type fills type, so callers pass type before orderType even
        // though the bean sets evalType first.
        MineEvaluationManageReQuestBean mineEvaluationManageReQuestBean = new MineEvaluationManageReQuestBean();
        mineEvaluationManageReQuestBean.setEvalType(orderType);
        mineEvaluationManageReQuestBean.setType(type);
        mineEvaluationManageReQuestBean.setUserId(userId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineEvaluationManage("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mineEvaluationManageReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 评价管理详情
     */
    public Flowable<MineEvaluationDetailsBean> requestMineEvaluationDetails(String orderId, String evaluatorId, String byEvaluatorId, String type) {
        // evaluatorId is sent as userId, byEvaluatorId as toUserId and type as detailType,
        // alongside orderId.
        MineEvaluationDetailsReQuestBean mineEvaluationDetailsReQuestBean = new MineEvaluationDetailsReQuestBean();
        mineEvaluationDetailsReQuestBean.setOrderId(orderId);
        mineEvaluationDetailsReQuestBean.setUserId(evaluatorId);
        mineEvaluationDetailsReQuestBean.setToUserId(byEvaluatorId);
        mineEvaluationDetailsReQuestBean.setDetailType(type);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineEvaluationDetails("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mineEvaluationDetailsReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
