/*
 * Gathers the network calls for order exceptions. These list exception types, report a new
 * exception or edit one, read an exception or its order info, act on an exception by id, and page
 * the user's abnormal orders. Each method either fills a request bean or passes ids directly,
 * calls the matching ApiService endpoint with "Bearer " plus the access token read from
 * UserLoginBiz, and composes RxSchedulerHepler.handleMyResult. The class holds no fields, so its
 * calls share no state.
 */
package com.bt.smart.truck_broker.module.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderListReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.AgreeExceptionReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.bean.SubmitOrderExceptionReQuestBean;
import com.bt.smart.truck_broker.utils.StringUtils;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class OrderExceptionModel extends BaseModel {


    /**
     * userType is the only filter, and the response is parsed as a list with one
     * OrderExceptionTypeListBean per type.
     */
    public Flowable<List<OrderExceptionTypeListBean>> requestOrderExceptionType(String userType) {

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderExceptionType("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),userType)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Posts to getSubmitOrderException with the image list as exImg. Unlike
     * requestNewOrderExceptionSubmit, it sends no phone and has no update branch.
     */
    public Flowable<OrderExceptionBean> requestSubmitOrderException(String orderId, String userId,String toUserId,String content,String exType,ArrayList arrayList) {

        SubmitOrderExceptionReQuestBean bean = new SubmitOrderExceptionReQuestBean();
        bean.setConsignorOrderId(orderId);
        bean.setUserId(userId);
        bean.setToUserId(toUserId);
        bean.setContent(content);
        bean.setExType(exType);
        bean.setExImg(arrayList);

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSubmitOrderException("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * Looks up by order id alone, passed as a direct argument rather than in a bean.
     */
    public Flowable<OrderExceptionOrderInfoBean> requestOrderExceptionOrderInfo(String orderId) {

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderExceptionOrderInfo("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * All three ids travel together in the request body bean rather than as separate ApiService
     * arguments.
     */
    public Flowable<OrderExceptionDetailsBean> requestOrderExceptionDetails(String orderId, String userId,String exceptionId) {
        OrderExceptionDetailsReQuestBean bean = new OrderExceptionDetailsReQuestBean();
        bean.setExceptionId(exceptionId);
        bean.setOrderId(orderId);
        bean.setUserId(userId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderExceptionDetails("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * Chooses between creating and editing an exception by exceptionId. When StringUtils.isEmpty
     * reports it empty, the new-exception endpoint receives the order id and target user;
     * otherwise the update endpoint receives the exception id instead. For example, exceptionId ""
     * leads to getNewOrderExceptionSubmit, while "E7" leads to getNewOrderExceptionUpdate and
     * ignores the orderId and toUserId arguments.
     */
    public Flowable<String> requestNewOrderExceptionSubmit(String orderId, String userId,String toUserId,String content,String exType,ArrayList arrayList,String phone,String exceptionId) {
        if (StringUtils.isEmpty(exceptionId)){
            // Create path: consignor order id, target user, content, type, images and phone are
            // all set, and exceptionId is left unset.
            SubmitOrderExceptionReQuestBean bean = new SubmitOrderExceptionReQuestBean();
            bean.setConsignorOrderId(orderId);
            bean.setUserId(userId);
            bean.setToUserId(toUserId);
            bean.setContent(content);
            bean.setExType(exType);
            bean.setExImg(arrayList);
            bean.setPhone(phone);

            return RetrofitFactory.getRetrofit().create(ApiService.class)
                    .getNewOrderExceptionSubmit("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                    .compose(RxSchedulerHepler.handleMyResult());
        }else {
            // Update path: only the exception id and the editable fields are set, so this call
            // cannot change the order or the target user.
            SubmitOrderExceptionReQuestBean bean = new SubmitOrderExceptionReQuestBean();
            bean.setExceptionId(exceptionId);
            bean.setUserId(userId);
            bean.setContent(content);
            bean.setExType(exType);
            bean.setExImg(arrayList);
            bean.setPhone(phone);
            return RetrofitFactory.getRetrofit().create(ApiService.class)
                    .getNewOrderExceptionUpdate("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                    .compose(RxSchedulerHepler.handleMyResult());
        }


    }

    /**
     * Agree, reject, platform application and revocation all send the same
     * AgreeExceptionReQuestBean holding exceptionId and userId, and only the ApiService endpoint
     * differs. A new action of this kind needs just another endpoint call with the same bean.
     */
    public Flowable<String> requestAgreeException(String exceptionId, String userId) {

        AgreeExceptionReQuestBean bean = new AgreeExceptionReQuestBean();
        bean.setExceptionId(exceptionId);
        bean.setUserId(userId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAgreeException("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Same body as requestAgreeException; the rejection is carried by the getRejectException
     * endpoint alone.
     */
    public Flowable<String> requestRejectException(String exceptionId, String userId) {
        AgreeExceptionReQuestBean bean = new AgreeExceptionReQuestBean();
        bean.setExceptionId(exceptionId);
        bean.setUserId(userId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRejectException("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Uses getApplyPlatform with the same two-field body as the agree and reject calls.
     */
    public Flowable<String> requestApplyPlatform(String exceptionId, String userId) {
        AgreeExceptionReQuestBean bean = new AgreeExceptionReQuestBean();
        bean.setExceptionId(exceptionId);
        bean.setUserId(userId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getApplyPlatform("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Revocation also identifies the exception only by exceptionId and userId.
     */
    public Flowable<String> requestRevocationException(String exceptionId, String userId) {
        AgreeExceptionReQuestBean bean = new AgreeExceptionReQuestBean();
        bean.setExceptionId(exceptionId);
        bean.setUserId(userId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRevocationException("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Paging values are passed through as strings without checks, so page numbering and size
     * limits are whatever the server applies. listType is also forwarded unchanged.
     */
    public Flowable<MineAbnormalOrderDataBean> requestMineAbnormalOrder(String userId, String listType,String pageNo,String pageSize) {
        MineAbnormalOrderListReQuestBean bean  = new MineAbnormalOrderListReQuestBean();
        bean.setUserId(userId);
        bean.setListType(listType);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineAbnormalOrder("Bearer "+UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),bean)
                .compose(RxSchedulerHepler.handleMyResult());

    }
}
