/*
 * Callback contract for the waybill list and its actions, grouped as Suc/Fail pairs: listing
 * orders and per-status counts, loading details, quote operations, the cancellation steps, loading
 * and unloading confirmation with photo and receipt uploads, and contract or file lookups. A
 * presenter calls the success method with a bean or message and the failure method with a message
 * string, so an implementing screen must handle both halves of every pair.
 */
package com.bt.smart.truck_broker.module.order.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;

/**
 * 运单列表接口
 */
public interface OrderListView extends IBaseView {

    void getOrderListSuc(OrderListInfoBean orderListInfoBean);
    void getOrderListFail(String msg);

    void getOrderListStatusNumSuc(OrderListStatusNumBean orderListStatusNumBean);
    void getOrderListStatusNumFail(String msg);

    void getOrderDetailsSuc(OrderDetailsBean orderDetailsBean);
    void getOrderDetailsFail(String msg);

    /**
     * The offer and quote pairs through getUpdateQuote carry only a message string back, with no
     * updated order data.
     */
    void getDriverOfferUpdateSuc(String msg);
    void getDriverOfferUpdateFail(String msg);

    void getDriverOfferRepealSuc(String msg);
    void getDriverOfferRepealFail(String msg);

    void getWatchFaillDriverOfferSuc(String msg);
    void getWatchFaillDriverOfferFail(String msg);

    void getUndoQuoteSuc(String msg);
    void getUndoQuoteFail(String msg);

    void getUpdateQuoteSuc(String msg);
    void getUpdateQuoteFail(String msg);

    /**
     * Cancellation is split across four pairs: the cancel arguments, the quick-car cancel result,
     * the compensation bean and the agree bean.
     */
    void getCancelOrderArgsSuc(CancelOrderArgsBean cancelOrderArgsBean);
    void getCancelOrderArgsFail(String msg);

    void getFastCarCancelOrderSuc(String msg);
    void getFastCarCancelOrderFail(String msg);

    void getCancelCompensationSuc(CancelCompensationBean cancelCompensationBean);
    void getCancelCompensationFail(String msg);

    void getCancelAgreeSuc(CancelAgreeBean cancelAgreeBean);
    void getCancelAgreeFail(String msg);

    /**
     * 装货
     */
    void getInstallGoodsDetailsSuc(InstallGoodsDetailsBean installGoodsDetailsBean);
    /**
     * Load confirmation returns the same OrderInstallGoodsListInfoBean type as the loading list
     * request.
     */
    void getInstallGoodsDetailsFail(String msg);
    void getGetInstallGoodsListSuc(OrderInstallGoodsListInfoBean orderInstallGoodsListInfoBean);
    void getGetInstallGoodsListFail(String msg);
    void getInstallGoodsConfirmSuc(OrderInstallGoodsListInfoBean orderInstallGoodsListInfoBean);
    void getInstallGoodsConfirmFail(String msg);
    void getOrderDetailsConsignorFileLooksSuc(OrderDetailsConsignorFileLooksBean orderDetailsConsignorFileLooksBean);
    void getOrderDetailsConsignorFileLooksFail(String msg);
    /**
     * This pair uses the Success suffix instead of Suc, so implementations must match that
     * spelling exactly.
     */
    void getOrderReceiptImgLooksSuccess(OrderReceiptImgLooksBean bean);
    void getOrderReceiptImgLooksFail(String err);
    /**
     * 卸货
     */
    void getUnloadingGoodsDetailsSuc(UnloadingGoodsDetailsBean unloadingGoodsDetailsBean);
    void getUnloadingGoodsDetailsFail(String msg);
    void getGetUnloadingGoodsListSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean);
    void getGetUnloadingGoodsListFail(String msg);
    /**
     * Both upload pairs, for unloading photos and receipt photos, return the same bean type as the
     * unloading list request.
     */
    void getUploadUnloadingGoodsImgSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean);
    void getUploadUnloadingGoodsImgFail(String msg);
    void getUnloadingGoodsReceiptDetailsSuc(UnloadingGoodsReceiptDetailsBean unloadingGoodsReceiptDetailsBean);
    void getUnloadingGoodsReceiptDetailsFail(String msg);
    void getUploadUnloadingGoodsReceiptImgSuc(OrderUnloadingGoodsListInfoBean orderUnloadingGoodsListInfoBean);
    void getUploadUnloadingGoodsReceiptImgFail(String msg);


    /**
     * The same pair is declared in ConfirmAgreementView, so a class implementing both interfaces
     * satisfies it with one method pair.
     */
    void getConfirmAgreementDriverContractUrlSuc(ConfirmAgreementDriverContractUrlBean bean);
    void getConfirmAgreementDriverContractUrlFail(String err);
    /**
     * The success value is a String despite its parameter name.
     */
    void getQueryNeedUploadSuccess(String bean);
    void getQueryNeedUploadFail(String err);
}
