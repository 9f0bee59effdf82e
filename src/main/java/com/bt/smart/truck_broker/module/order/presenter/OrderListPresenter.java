/*
 * Sends order requests to OrderListModel and passes each outcome to OrderListView. Every request
 * method follows the same path: it calls a model request method with its arguments unchanged and
 * attaches a CommonSubscriber through subscribeWith. It then registers that subscriber with
 * addSubscribe from BasePresenter. A result goes to a method-specific view callback ending in Suc
 * or Success, and a failure goes to the matching Fail callback as a message string. Some requests
 * show a loading message and dismiss it on either outcome, while the rest update the view with no
 * indicator. The only shared state is the inherited mModel and mView.
 */
package com.bt.smart.truck_broker.module.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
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
import com.bt.smart.truck_broker.module.order.model.OrderListModel;
import com.bt.smart.truck_broker.module.order.view.OrderListView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.ArrayList;

/**
 * The type arguments bind mModel to OrderListModel and mView to OrderListView. Every request and
 * callback name used below must therefore exist on those two types. The class declares no fields
 * of its own.
 */
public class OrderListPresenter extends BasePresenter<OrderListModel, OrderListView> {

    /**
     * Hands the view to initPresenter in BasePresenter. The request methods below dereference
     * mView and mModel without null checks, so they depend on that setup having run before any of
     * them is called.
     */
    public OrderListPresenter(OrderListView view) {
        initPresenter(view);
    }

    /**
     * 创建model
     */
    @Override
    protected OrderListModel createModel() {
        // Builds a new OrderListModel on each call. createModel is not called in this class, so
        // the base class decides when the model instance is made.
        return new OrderListModel();
    }

    /**
     * Fetches the install-goods list for one order with no loading indicator. The view sees
     * nothing until either the bean or the failure message arrives.
     */
    public void getGetInstallGoodsListDate(String orderId) {
        // subscribeWith returns the same CommonSubscriber instance it was given, and that instance
        // is what addSubscribe receives. The model's stream itself is not kept anywhere in this
        // class.
        addSubscribe(mModel.requestGetInstallGoodsList(orderId)
                .subscribeWith(new CommonSubscriber<OrderInstallGoodsListInfoBean>() {
                    // Empty override, so this request never calls showLoading, unlike the detail
                    // requests further down.
                    @Override
                    protected void startLoading() {

                    }

                    // The bean reaches the view exactly as delivered, with no null check or
                    // transformation in the presenter.
                    @Override
                    protected void onSuccess(OrderInstallGoodsListInfoBean bean) {
                        mView.getGetInstallGoodsListSuc(bean);
                    }

                    // Only the message string reaches the view, and no retry is attempted here.
                    @Override
                    protected void onFail(String message) {
                        mView.getGetInstallGoodsListFail(message);
                    }
                }));
    }

    /**
     * Follows the same no-indicator pattern as the install-goods list, but asks for the
     * unloading-goods list of the order and reports through the unloading callbacks.
     */
    public void getGetUnloadingGoodsListDate(String orderId) {
        addSubscribe(mModel.requestGetUnloadingGoodsList(orderId)
                .subscribeWith(new CommonSubscriber<OrderUnloadingGoodsListInfoBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(OrderUnloadingGoodsListInfoBean bean) {
                        mView.getGetUnloadingGoodsListSuc(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getGetUnloadingGoodsListFail(message);
                    }
                }));
    }

    /**
     * Submits the install-goods confirmation. jsonList is a raw ArrayList forwarded unchanged, so
     * its element type and contents are not checked here. The response is typed as
     * OrderInstallGoodsListInfoBean, the same type as the list fetch, but it goes to the separate
     * confirm callbacks.
     */
    public void getInstallGoodsConfirmDate(String orderId, String userId, ArrayList jsonList) {
        addSubscribe(mModel.requestInstallGoodsConfirm(orderId, userId, jsonList)
                .subscribeWith(new CommonSubscriber<OrderInstallGoodsListInfoBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(OrderInstallGoodsListInfoBean bean) {
                        mView.getInstallGoodsConfirmSuc(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getInstallGoodsConfirmFail(message);
                    }
                }));
    }

    /**
     * Uploads unloading-goods images for the order. It forwards the raw jsonList untouched and
     * shows no loading indicator.
     */
    public void getUploadUnloadingGoodsImgDate(String orderId, String userId, ArrayList jsonList) {
        addSubscribe(mModel.requestUploadUnloadingGoodsImg(orderId, userId, jsonList)
                .subscribeWith(new CommonSubscriber<OrderUnloadingGoodsListInfoBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(OrderUnloadingGoodsListInfoBean bean) {
                        mView.getUploadUnloadingGoodsImgSuc(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUploadUnloadingGoodsImgFail(message);
                    }
                }));
    }

    /**
     * Takes the same arguments and response type as the unloading image upload above, but calls a
     * different model request and different view callbacks. The view can tell a receipt upload
     * from a goods upload only by which callback fires.
     */
    public void getUploadUnloadingGoodsReceiptImgDate(String orderId, String userId, ArrayList jsonList) {
        addSubscribe(mModel.requestUploadUnloadingGoodsReceiptImg(orderId, userId, jsonList)
                .subscribeWith(new CommonSubscriber<OrderUnloadingGoodsListInfoBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(OrderUnloadingGoodsListInfoBean result) {
                        mView.getUploadUnloadingGoodsReceiptImgSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUploadUnloadingGoodsReceiptImgFail(message);
                    }
                }));
    }

    /**
     * First of the requests that show a loading message. Every method that overrides startLoading
     * with showLoading repeats this exact three-callback pattern.
     */
    public void getInstallGoodsDetailsDate(String orderId) {
        addSubscribe(mModel.requestInstallGoodsDetails(orderId)
                .subscribeWith(new CommonSubscriber<InstallGoodsDetailsBean>() {
                    @Override
                    protected void startLoading() {
                        // The message text is the same literal in all loading requests of this
                        // presenter.
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(InstallGoodsDetailsBean result) {
                        // stopLoading runs before the result is delivered, so the indicator is
                        // already dismissed when the view's success callback executes.
                        mView.stopLoading();
                        mView.getInstallGoodsDetailsSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        // On failure the order is reversed: the view receives the message while
                        // the indicator is still showing, and stopLoading runs afterwards.
                        mView.getInstallGoodsDetailsFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Loads unloading-goods details for the order. It uses the same loading sequence as the
     * install-goods details: show, then stop-before-report on success and report-before-stop on
     * failure.
     */
    public void getUnloadingGoodsDetailsDate(String orderId) {
        addSubscribe(mModel.requestUnloadingGoodsDetails(orderId)
                .subscribeWith(new CommonSubscriber<UnloadingGoodsDetailsBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(UnloadingGoodsDetailsBean result) {
                        mView.stopLoading();
                        mView.getUnloadingGoodsDetailsSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUnloadingGoodsDetailsFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Loads the unloading receipt details for the order. The loading sequence is the same as in
     * the other detail requests.
     */
    public void getUnloadingGoodsReceiptDetailsDate(String orderId) {
        addSubscribe(mModel.requestUnloadingGoodsReceiptDetails(orderId)
                .subscribeWith(new CommonSubscriber<UnloadingGoodsReceiptDetailsBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(UnloadingGoodsReceiptDetailsBean result) {
                        mView.stopLoading();
                        mView.getUnloadingGoodsReceiptDetailsSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUnloadingGoodsReceiptDetailsFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Fetches one page of orders for a user and type. page, pageSize and type are strings passed
     * through as given, so no numeric parsing or range check happens here. It runs without a
     * loading indicator.
     */
    public void getOrderListDate(String page, String pageSize, String userId, String type) {
        addSubscribe(mModel.requestOrderList(page, pageSize, userId, type)
                .subscribeWith(new CommonSubscriber<OrderListInfoBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(OrderListInfoBean result) {
                        mView.getOrderListSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderListFail(message);
                    }
                }));
    }

    /**
     * Identical to getOrderListDate: it uses the same model request, arguments and view callbacks.
     * The view therefore cannot tell which of the two methods produced a result.
     */
    public void getOrderListDateOnce(String page, String pageSize, String userId, String type) {
        addSubscribe(mModel.requestOrderList(page, pageSize, userId, type)
                .subscribeWith(new CommonSubscriber<OrderListInfoBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(OrderListInfoBean result) {
                        mView.getOrderListSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderListFail(message);
                    }
                }));
    }

    /**
     * Fetches per-status order counts for the user without an indicator and reports to the
     * status-number callbacks.
     */
    public void getOrderListStatusNumDate(String userId) {
        addSubscribe(mModel.requestOrderListStatusNum(userId)
                .subscribeWith(new CommonSubscriber<OrderListStatusNumBean>() {
                    @Override
                    protected void startLoading() {

                    }

                    @Override
                    protected void onSuccess(OrderListStatusNumBean result) {
                        mView.getOrderListStatusNumSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderListStatusNumFail(message);
                    }
                }));
    }

    /**
     * Loads full order details for orderId and userId behind the loading message. Both ids are
     * forwarded without checks.
     */
    public void getOrderDetailsDate(String orderId, String userId) {
        addSubscribe(mModel.requestOrderDetails(orderId, userId)
                .subscribeWith(new CommonSubscriber<OrderDetailsBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderDetailsBean result) {
                        mView.stopLoading();
                        mView.getOrderDetailsSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderDetailsFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Requests the ConfirmAgreementDriverContractUrlBean for the order and user behind the loading
     * message. The bean is handed to the view unchanged.
     */
    public void getConfirmAgreementDriverContractUrlDate(String orderId, String userId) {
        addSubscribe(mModel.requestConfirmAgreementDriverContractUrl(orderId, userId)
                .subscribeWith(new CommonSubscriber<ConfirmAgreementDriverContractUrlBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(ConfirmAgreementDriverContractUrlBean result) {
                        mView.stopLoading();
                        mView.getConfirmAgreementDriverContractUrlSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getConfirmAgreementDriverContractUrlFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Requests the receipt image data for the order. Its success callback ends in Success rather
     * than Suc, so it does not follow the naming of most neighbours.
     */
    public void getOrderReceiptImgLooksDate(String orderId) {
        addSubscribe(mModel.requestOrderReceiptImgLooks(orderId)
                .subscribeWith(new CommonSubscriber<OrderReceiptImgLooksBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderReceiptImgLooksBean result) {
                        mView.stopLoading();
                        mView.getOrderReceiptImgLooksSuccess(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderReceiptImgLooksFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Sends the undo-quote request for an offer. The response is a plain String handed to the view
     * as is, so any meaning in it is read by the view, not here.
     */
    public void getUndoQuoteDate(String offerId, String userId) {
        addSubscribe(mModel.requestUndoQuote(offerId, userId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.stopLoading();
                        mView.getUndoQuoteSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUndoQuoteFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Takes the same arguments and String response as getUndoQuoteDate, but calls
     * requestDriverOfferRepeal and reports through its own callbacks.
     */
    public void getDriverOfferRepealDate(String offerId, String userId) {
        addSubscribe(mModel.requestDriverOfferRepeal(offerId, userId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.stopLoading();
                        mView.getDriverOfferRepealSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getDriverOfferRepealFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Updates a quote using priceTon, earnestPrice, comment and jsonTicket. All of these are
     * strings forwarded without validation, and the String response goes straight to the view.
     */
    public void getUpdateQuoteDate(String offerId, String userId, String priceTon, String earnestPrice, String comment, String jsonTicket) {
        addSubscribe(mModel.requestUpdateQuote(offerId, userId, priceTon, earnestPrice, comment, jsonTicket)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.stopLoading();
                        mView.getUpdateQuoteSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUpdateQuoteFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Differs from getUpdateQuoteDate in two ways: it takes no jsonTicket and calls
     * requestDriverOfferUpdate with its own pair of callbacks.
     */
    public void getDriverOfferUpdateDate(String offerId, String userId, String priceTon, String earnestPrice, String comment) {
        addSubscribe(mModel.requestDriverOfferUpdate(offerId, userId, priceTon, earnestPrice, comment)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.stopLoading();
                        mView.getDriverOfferUpdateSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getDriverOfferUpdateFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Loads the consignor file data for the order and user behind the loading message, passing the
     * bean through unchanged.
     */
    public void getOrderDetailsConsignorFileLooksDate(String orderId, String userId) {
        addSubscribe(mModel.requestOrderDetailsConsignorFileLooks(orderId, userId)
                .subscribeWith(new CommonSubscriber<OrderDetailsConsignorFileLooksBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderDetailsConsignorFileLooksBean result) {
                        mView.stopLoading();
                        mView.getOrderDetailsConsignorFileLooksSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderDetailsConsignorFileLooksFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Fetches a CancelOrderArgsBean for the order and user behind the loading message and hands it
     * to the view unchanged.
     */
    public void getCancelOrderArgsDate(String orderId, String userId) {
        addSubscribe(mModel.requestCancelOrderArgs(orderId, userId)
                .subscribeWith(new CommonSubscriber<CancelOrderArgsBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(CancelOrderArgsBean result) {
                        mView.stopLoading();
                        mView.getCancelOrderArgsSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getCancelOrderArgsFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Calls requestWatchFaillDriverOffer with offerId and userId behind the loading message, then
     * forwards the String result raw.
     */
    public void getWatchFaillDriverOfferDate(String offerId, String userId) {
        addSubscribe(mModel.requestWatchFaillDriverOffer(offerId, userId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.stopLoading();
                        mView.getWatchFaillDriverOfferSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getWatchFaillDriverOfferFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Unlike the other cancel requests, this one takes only orderId with no userId and returns a
     * CancelCompensationBean.
     */
    public void getCancelCompensationDate(String orderId) {
        addSubscribe(mModel.requestCancelCompensation(orderId)
                .subscribeWith(new CommonSubscriber<CancelCompensationBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(CancelCompensationBean result) {
                        mView.stopLoading();
                        mView.getCancelCompensationSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getCancelCompensationFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Sends the cancel-agree request for the order and user behind the loading message. The
     * CancelAgreeBean result is passed to the view unchanged.
     */
    public void getCancelAgreeDate(String orderId, String userId) {
        addSubscribe(mModel.requestCancelAgree(orderId, userId)
                .subscribeWith(new CommonSubscriber<CancelAgreeBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(CancelAgreeBean result) {
                        mView.stopLoading();
                        mView.getCancelAgreeSuc(result);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getCancelAgreeFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Runs with no indicator, like the list requests: startLoading is empty and neither callback
     * calls stopLoading. A caller must not expect the loading state to change as a result of this
     * request.
     */
    public void getFastCarCancelOrderDate(String orderId, String userId) {
        addSubscribe(mModel.requestFastCarCancelOrder(orderId, userId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.getFastCarCancelOrderSuc(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getFastCarCancelOrderFail(message);
                    }
                }));
    }

    /**
     * 查询是否需要上传
     */
    public void getQueryNeedUpload(String orderId) {
        // Shows the loading message, then forwards the raw String answer to
        // getQueryNeedUploadSuccess. As in the other loading requests, a failure message reaches
        // the view before the indicator is dismissed.
        addSubscribe(mModel.requestQueryNeedUpload(orderId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.stopLoading();
                        mView.getQueryNeedUploadSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getQueryNeedUploadFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
