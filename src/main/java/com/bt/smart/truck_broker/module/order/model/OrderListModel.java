/*
 * Builds the network requests for a driver's orders: install and unloading lists and details,
 * photo uploads with the device position, the paged order list and its tab counts, order details,
 * quotes, attachments, receipts and the cancellation steps. Every method follows one path. It gets
 * Retrofit from RetrofitFactory, creates the ApiService proxy, passes an Authorization value of
 * "Bearer " plus the stored user's access token, and composes RxSchedulerHepler.handleMyResult()
 * so callers receive a Flowable of the response type. The class holds no fields; the only shared
 * state it reads is the login kept by UserLoginBiz and the static lat and lng in BaseApplication.
 * The methods do not depend on each other, so this class imposes no call order.
 */
package com.bt.smart.truck_broker.module.order.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.order.bean.ApplicationJsonOrderIdReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsConfirmReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UploadUnloadingGoodsImReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.UploadUnloadingGoodsReceiptImgeQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.ArrayList;

/**
 * Each method creates the ApiService proxy anew from RetrofitFactory.getRetrofit() instead of
 * keeping it in a field, so whatever instance the factory returns is picked up on the next call.
 */
public class OrderListModel extends BaseModel {

    /**
     * 获取所有待安装,已安装货单列表
     */
    public Flowable<OrderInstallGoodsListInfoBean> requestGetInstallGoodsList(String orderId) {
        // The token is read when this method runs, not when the Flowable is subscribed, so a
        // Flowable built before a token refresh still carries the old token. readUserInfo() is
        // used with no null check here, so a stored login has to exist before any method in this
        // class is called.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getGetInstallGoodsList("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 获取所有待卸货,已安装货单列表
     */
    public Flowable<OrderUnloadingGoodsListInfoBean> requestGetUnloadingGoodsList(String orderId) {
        // The bean type in the signature has to agree with what handleMyResult() yields for
        // getGetUnloadingGoodsList, or this line does not compile.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getGetUnloadingGoodsList("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 查询安装单信息
     */
    public Flowable<InstallGoodsDetailsBean> requestInstallGoodsDetails(String orderId) {
        // orderId goes through as a separate argument; nothing here checks it for null or empty.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getInstallGoodsDetails("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 获取卸货单详情
     */
    public Flowable<UnloadingGoodsDetailsBean> requestUnloadingGoodsDetails(String orderId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUnloadingGoodsDetails("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 获取卸货单回执详情
     */
    public Flowable<UnloadingGoodsReceiptDetailsBean> requestUnloadingGoodsReceiptDetails(String id) {
        // Takes the id of a receipt record rather than an order id and forwards it as the only
        // argument after the Authorization value.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUnloadingGoodsReceiptDetails("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), id)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 确认提交安装信息
     */
    public Flowable<OrderInstallGoodsListInfoBean> requestInstallGoodsConfirm(String userId, String loadingInfoId, ArrayList pics) {
        // A new bean is filled on every call, so no field carries over from an earlier upload.
        InstallGoodsConfirmReQuestBean requestBean=new InstallGoodsConfirmReQuestBean();
        requestBean.setUserId(userId);
        requestBean.setLoadingInfoId(loadingInfoId);
        // pics is a raw ArrayList handed on as is; its element type is whatever the caller put in
        // and is not checked here.
        requestBean.setPics(pics);
        // Only a position above zero is sent: with BaseApplication.lat at 30.67 the field becomes
        // "30.67", while a lat of 0 or any value below it becomes an empty string. The next line
        // applies the same rule to lng.
        requestBean.setUploadLat(BaseApplication.lat>0?BaseApplication.lat+"":"");
        requestBean.setUploadLng(BaseApplication.lng>0?BaseApplication.lng+"":"");
        // The whole bean goes as one argument, unlike the list and detail requests above, which
        // pass ids separately.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getInstallGoodsConfirm("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), requestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 确认提交卸货单信息
     */
    public Flowable<OrderUnloadingGoodsListInfoBean> requestUploadUnloadingGoodsImg(String userId,String unloadingInfoId,ArrayList pics) {
        // Same steps as the install confirmation: a fresh bean, the caller's pics list, and the
        // position filtered by the same above-zero rule.
        UploadUnloadingGoodsImReQuestBean requestBean=new UploadUnloadingGoodsImReQuestBean();
        requestBean.setUserId(userId);
        requestBean.setUnloadingInfoId(unloadingInfoId);
        requestBean.setPics(pics);
        requestBean.setUploadLat(BaseApplication.lat>0?BaseApplication.lat+"":"");
        requestBean.setUploadLng(BaseApplication.lng>0?BaseApplication.lng+"":"");
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUploadUnloadingGoodsImg("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), requestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 确认提交卸货回执单信息
     */
    public Flowable<OrderUnloadingGoodsListInfoBean> requestUploadUnloadingGoodsReceiptImg(String userId,String unloadingInfoReceiptId,ArrayList pics) {
        UploadUnloadingGoodsReceiptImgeQuestBean requestBean=new UploadUnloadingGoodsReceiptImgeQuestBean();
        requestBean.setUserId(userId);
        requestBean.setUnloadingInfoId(unloadingInfoReceiptId);
        requestBean.setPics(pics);
        // lat and lng are read when the method is called, so the position sent is whatever
        // BaseApplication holds at that moment.
        requestBean.setUploadLat(BaseApplication.lat>0?BaseApplication.lat+"":"");
        requestBean.setUploadLng(BaseApplication.lng>0?BaseApplication.lng+"":"");
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUploadUnloadingGoodsReceiptImg("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), requestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /*--------------------------------------------------------------------运单通用---------------------------------------------------------*/
    /**
     * 获取司机订单列表
     */
    public Flowable<OrderListInfoBean> requestOrderList(String driverId, String listType, String pageNo, String pageSize) {
        // The request has two levels: driverId and listType go into the nested DataBean, while
        // pageNo and pageSize sit on the outer bean. The paging values are Strings, so the caller
        // formats the numbers before passing them.
        OrderListReQuestBean orderListReQuestBean=new OrderListReQuestBean();
        OrderListReQuestBean.DataBean dataBean=new OrderListReQuestBean.DataBean();
        dataBean.setDriverId(driverId);
        dataBean.setListType(listType);
        orderListReQuestBean.setData(dataBean);
        orderListReQuestBean.setPageNo(pageNo);
        orderListReQuestBean.setPageSize(pageSize);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderList("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderListReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 司机订单列表-订单导航栏未完成数量查询
     */
    public Flowable<OrderListStatusNumBean> requestOrderListStatusNum(String driverId) {
        // Only driverId is sent, wrapped in its own bean rather than passed as a separate
        // argument.
        OrderListStatusNumQuestBean orderListStatusNumQuestBean=new OrderListStatusNumQuestBean();
        orderListStatusNumQuestBean.setDriverId(driverId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderListStatusNum("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderListStatusNumQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 订单详情
     */
    public Flowable<OrderDetailsBean> requestOrderDetails(String orderId, String driverId) {
        OrderDetailsQuestBean orderDetailsQuestBean=new OrderDetailsQuestBean();
        orderDetailsQuestBean.setOrderId(orderId);
        orderDetailsQuestBean.setDriverId(driverId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderDetails("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderDetailsQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 已成交司机查看运输协议URL(司机)
     */
    public Flowable<ConfirmAgreementDriverContractUrlBean> requestConfirmAgreementDriverContractUrl(String orderId, String driverId) {
        // orderId and driverId are separate String arguments, so their order must match the
        // ApiService declaration; swapping them would still compile.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getConfirmAgreementDriverContractUrl("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 查看回单
     */
    public Flowable<OrderReceiptImgLooksBean> requestOrderReceiptImgLooks(String orderId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderReceiptImgLooks("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 未竞价成功_领完运单时_撤销报价
     */
    public Flowable<String> requestUndoQuote(String orderId, String driverId) {
        // The element type is String, so callers get no parsed bean. This and
        // requestDriverOfferRepeal take the same two ids but call different ApiService methods.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUndoQuote("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 未成交司机_撤销报价
     */
    public Flowable<String> requestDriverOfferRepeal(String orderId, String driverId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDriverOfferRepeal("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 更新报价
     */
    public Flowable<String> requestUpdateQuote(String orderId, String driverId, String price, String freight, String effectiveTime,String remark) {

        // Six Strings go through in the order orderId, driverId, price, freight, effectiveTime,
        // remark. Since all are Strings, a reordering against the ApiService declaration still
        // compiles. price and freight are forwarded as text, so any formatting or rounding is up
        // to the caller.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUpdateQuote("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId,price,freight,effectiveTime,remark)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 未成交司机_修改报价
     */
    public Flowable<String> requestDriverOfferUpdate(String orderId, String driverId, String price, String freight, String remark) {

        // Like requestUpdateQuote but without effectiveTime: five Strings in the order orderId,
        // driverId, price, freight, remark.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDriverOfferUpdate("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId,price,freight,remark)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 已成交查看运单附件列表(司机)
     */
    public Flowable<OrderDetailsConsignorFileLooksBean> requestOrderDetailsConsignorFileLooks(String orderId, String driverId) {

        // Both ids are passed as separate arguments, in the order ApiService declares them.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderDetailsConsignorFileLooks("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 运输中取消申请,点击取消运单查询运单取消次数和逆回源点(司机)
     */
    public Flowable<CancelOrderArgsBean> requestCancelOrderArgs(String orderId, String driverId) {
        // In the cancel flow, this query, requestCancelCompensation and requestCancelAgree each
        // build their own bean, so this class lets them be called independently and in any order.
        CancelOrderArgsReQuestBean cancelOrderArgsReQuestBean=new CancelOrderArgsReQuestBean();
        cancelOrderArgsReQuestBean.setOrderId(orderId);
        cancelOrderArgsReQuestBean.setDriverId(driverId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCancelOrderArgs("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), cancelOrderArgsReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 点击取消运单计算取消违约金
     */
    public Flowable<CancelCompensationBean> requestCancelCompensation(String orderId) {
        // Only orderId goes into this body; the driver is not part of it.
        CancelCompensationReQuestBean cancelCompensationReQuestBean=new CancelCompensationReQuestBean();
        cancelCompensationReQuestBean.setOrderId(orderId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCancelCompensation("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), cancelCompensationReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 点击同意取消运单
     */
    public Flowable<CancelAgreeBean> requestCancelAgree(String orderId, String driverId) {
        CancelAgreeReQuestBean cancelAgreeReQuestBean=new CancelAgreeReQuestBean();
        cancelAgreeReQuestBean.setOrderId(orderId);
        cancelAgreeReQuestBean.setDriverId(driverId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCancelAgree("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), cancelAgreeReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 运输中取消运单
     */
    public Flowable<String> requestFastCarCancelOrder(String orderId, String driverId) {
        // A fixed fourth argument "2" is always sent after the two ids. Callers cannot choose it,
        // and changing it affects every cancellation made through this method.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getFastCarCancelOrder("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId,"2")
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 判断当前运单签收或着收货 是否需要上传回单
     */
    public Flowable<String> requestQueryNeedUpload(String orderId) {
        // Uses the generic order-id bean for a body that needs only orderId; the answer comes back
        // as a String, not a parsed bean.
        ApplicationJsonOrderIdReQuestBean applicationJsonOrderIdReQuestBean=new ApplicationJsonOrderIdReQuestBean();
        applicationJsonOrderIdReQuestBean.setOrderId(orderId);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getQueryNeedUpload("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), applicationJsonOrderIdReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 关闭未成交弹框
     */
    public Flowable<String> requestWatchFaillDriverOffer(String orderId, String driverId) {

        // Both ids are passed separately, and only a String result comes back.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getWatchFaillDriverOffer("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
