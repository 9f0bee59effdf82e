/*
 * Declares the app's server endpoints as Retrofit methods, grouped by path prefix: api-user,
 * api-order, api-dict, api-journey and api-gps. Retrofit turns each method into a request: @Query
 * arguments go into the URL, @Body objects pass through the converter, and the Authorization
 * argument becomes a header. The paths have no leading slash, so they resolve below the base URL's
 * own path when that base ends in "/". A Flowable sends its request only when subscribed, and each
 * subscription sends it again.
 */
package com.bt.smart.truck_broker.base;

import com.bt.smart.truck_broker.activity.map.bean.MapTruckRouteBean;
import com.bt.smart.truck_broker.module.findgood.bean.AddressSearchListBean;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindDoodsDetailIsNeedApayBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsNewBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindgoodsReQuestBean;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataBean;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataInfoBean;
import com.bt.smart.truck_broker.module.findgood.bean.OrderRetainageMoneyBean;
import com.bt.smart.truck_broker.module.findgood.bean.ReQuestHomePageNewsListBean;
import com.bt.smart.truck_broker.module.findgood.bean.ShipmentsOrderDeleteWhyBean;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.home.bean.DriverSendListBean;
import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailsBean;
import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailsReQuestBean;
import com.bt.smart.truck_broker.module.home.bean.HomePageBean;
import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.bt.smart.truck_broker.module.home.bean.MainAddressInfoBean;
import com.bt.smart.truck_broker.module.home.bean.MainCarLengthTypeBean;
import com.bt.smart.truck_broker.module.home.bean.MainListCodeBean;
import com.bt.smart.truck_broker.module.home.bean.MineAmountControlBean;
import com.bt.smart.truck_broker.module.home.bean.MineParamVersionBean;
import com.bt.smart.truck_broker.module.home.bean.QueryVoiceIsOpenReQuestBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestRechargeBean;
import com.bt.smart.truck_broker.module.mine.bean.BankCardRequestWithdrawBean;
import com.bt.smart.truck_broker.module.mine.bean.CancelMineAbnormalOrderReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDetailsReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderListReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardCodeBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineBean;
import com.bt.smart.truck_broker.module.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.truck_broker.module.mine.bean.MineDiverCertificateInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationDetailsReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageNewBean;
import com.bt.smart.truck_broker.module.mine.bean.MineEvaluationManageReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineFeedBackBean;
import com.bt.smart.truck_broker.module.mine.bean.MineFeedBackListBean;
import com.bt.smart.truck_broker.module.mine.bean.MineGetUserStatusBean;
import com.bt.smart.truck_broker.module.mine.bean.MineH5CarInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineIdInformationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAddressBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationImgInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationMainInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareCountVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareListVipInvitationReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitDetailBean;
import com.bt.smart.truck_broker.module.mine.bean.MineShareReferrerSubmitInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineSubmitAuditBean;
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MineTransactionDetailsDetailsBean;
import com.bt.smart.truck_broker.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.truck_broker.module.mine.bean.RequestMineShareListNovipInvitationBean;
import com.bt.smart.truck_broker.module.mine.bean.RequestNetworkFreightCertificationImgReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.RequestNetworkFreightChangeTrailerBean;
import com.bt.smart.truck_broker.module.mine.bean.TransactionDetailsBodyBean;
import com.bt.smart.truck_broker.module.mine.bean.UploadSupplementReQuestBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.WithdrawalExpressStatusBean;
import com.bt.smart.truck_broker.module.order.bean.AgreeExceptionReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.ApplicationJsonOrderIdReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.CancelAbnormalBean;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeBean;
import com.bt.smart.truck_broker.module.order.bean.CancelAgreeReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationBean;
import com.bt.smart.truck_broker.module.order.bean.CancelCompensationReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsBean;
import com.bt.smart.truck_broker.module.order.bean.CancelOrderArgsReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementBean;
import com.bt.smart.truck_broker.module.order.bean.ConfirmAgreementDriverContractUrlBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsConfirmReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.InstallGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.LooksSignContracBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsConsignorFileLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderDetailsQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderEvaluationLabelBean;
import com.bt.smart.truck_broker.module.order.bean.OrderEvaluationLabelReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean;
import com.bt.smart.truck_broker.module.order.bean.OrderFreightChangeConfirmationInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderInstallGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumBean;
import com.bt.smart.truck_broker.module.order.bean.OrderListStatusNumQuestBean;
import com.bt.smart.truck_broker.module.order.bean.OrderPayInfoBean;
import com.bt.smart.truck_broker.module.order.bean.OrderReceiptImgLooksBean;
import com.bt.smart.truck_broker.module.order.bean.OrderUnloadingGoodsListInfoBean;
import com.bt.smart.truck_broker.module.order.bean.RequestOrderFreightChangeConfirmationBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.module.order.bean.SubmitOrderEvaluationReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.SubmitOrderExceptionReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UnloadingGoodsReceiptDetailsBean;
import com.bt.smart.truck_broker.module.order.bean.UploadUnloadingGoodsImReQuestBean;
import com.bt.smart.truck_broker.module.order.bean.UploadUnloadingGoodsReceiptImgeQuestBean;
import com.bt.smart.truck_broker.module.route.bean.MapReQuestBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodReQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskReturnLineListQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseReQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server calls. Each reply is the envelope BaseResponse (code "1" for success, msg, data),
 * which RxSchedulerHepler.handleMyResult() unwraps; Call&lt;ResponseBody&gt; calls are read raw.
 */
public interface ApiService {
    /**
     * The server address is a setting (system property "truck.server").
     */
    String BASE_URL = System.getProperty("truck.server", "http://127.0.0.1:18080/");

    /**
     * The OCR service's app id, a setting like the server address.
     */
    String APPIDS = System.getProperty("truck.ocr.appid", "YOUR_APP_ID_HERE");

    @POST("api-user/contact/add_mine_common_contact_list_info")
    Flowable<BaseResponse<String>> getAddMineCommonContactListInfo(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("contactName") String contactName, @Query("mobile") String mobile, @Query("company") String company, @Query("companyProx") String companyProx, @Query("contactAddr") String contactAddr);

    /**
     * The request bean goes through the converter as the body; a null bean makes Retrofit throw
     * IllegalArgumentException before anything is sent. getUpdateTaskOftenLine uses the same
     * request and reply types, so only the path separates adding from updating.
     */
    @POST("api-journey/driver_journey/add_task_often_line")
    Flowable<BaseResponse<TaskAddTaskOftenLineBean>> getAddTaskOftenLine(@Header("Authorization") String authorization, @Body TaskAddTaskOftenLineQuestBean taskAddTaskOftenLineQuestBean);

    /**
     * Return-line form of getAddTaskOftenLine. It shares its request and reply types with
     * getUpdateTaskReturnLine, so changing TaskAddTaskReturnLineQuestBean changes both requests.
     */
    @POST("api-journey/driver_journey/add_task_return_line")
    Flowable<BaseResponse<TaskAddTaskReturnLineBean>> getAddTaskReturnLine(@Header("Authorization") String authorization, @Body TaskAddTaskReturnLineQuestBean taskAddTaskReturnLineQuestBean);

    /**
     * Sends a token query value besides the Authorization header, as getAmountControl,
     * getCarLengthType and getListCode also do. The data is a list of MainAddressInfoBean, which a
     * caller should expect may be empty.
     */
    @POST("api-dict/dict/address_info")
    Flowable<BaseResponse<List<MainAddressInfoBean>>> getAddressInfo(@Header("Authorization") String authorization, @Query("token") String token);

    /**
     * POST whose only input is cityName in the query. With a null cityName, Retrofit drops the
     * parameter and the request carries just the header.
     */
    @POST("api-dict/dict/address_search")
    Flowable<BaseResponse<List<AddressSearchListBean>>> getAddressSearch(@Header("Authorization") String authorization, @Query("cityName") String cityName);

    /**
     * One of four calls with an AgreeExceptionReQuestBean body, along with getApplyPlatform,
     * getRejectException and getRevocationException. Because the bean is shared, the path alone
     * picks the action, and a field added to the bean goes out on all four.
     */
    @POST("api-order/exception/agree_exception")
    Flowable<BaseResponse<String>> getAgreeException(@Header("Authorization") String authorization, @Body AgreeExceptionReQuestBean bean);

    /**
     * GET with no Authorization argument, keyed only on id. It returns SignPlatformBean, the same
     * type as getSignPlatform, which keys on driverId instead.
     */
    @GET("api-user/agreement/agreement")
    Flowable<BaseResponse<SignPlatformBean>> getAgreement(@Query("id") String id);

    /**
     * Takes only userId, sent as a query value, and replies with a String in the envelope's data.
     */
    @POST("api-user/message/all_watch")
    Flowable<BaseResponse<String>> getAllWatch(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET keyed on the token query value; the data is a single MineAmountControlBean, not a list.
     */
    @GET("api-dict/dict/amount_control")
    Flowable<BaseResponse<MineAmountControlBean>> getAmountControl(@Header("Authorization") String authorization, @Query("token") String token);

    /**
     * Looks up by walletNo and returns a list of ApayRemitteeInfoBean. A null walletNo is left out
     * of the URL, so the request still goes out, without the key.
     */
    @GET("api-user/wallet/apay_remittee_info")
    Flowable<BaseResponse<List<ApayRemitteeInfoBean>>> getApayRemitteeInfo(@Header("Authorization") String authorization, @Query("walletNo") String walletNo);

    /**
     * Same AgreeExceptionReQuestBean body as getAgreeException; only the path differs, so passing
     * the wrong method sends the same bean to a different action.
     */
    @POST("api-order/exception/apply_platform")
    Flowable<BaseResponse<String>> getApplyPlatform(@Header("Authorization") String authorization, @Body AgreeExceptionReQuestBean bean);

    /**
     * GET sending cardNo in the query. getBankCardCode uses the same cardNo name but also needs a
     * cardBin string, which the caller supplies separately.
     */
    @GET("api-user/bank_card/bank_card_bin")
    Flowable<BaseResponse<MineBankCardBinBean>> getBankCardBin(@Header("Authorization") String authorization, @Query("cardNo") String cardNo);

    /**
     * Sends cardNo, phone, cardBin and userId as query values and returns MineBankCardCodeBean.
     * getSureBindBankCard takes lower-case trancenum and smscode, names that differ from the
     * smsCode of the pay calls.
     */
    @POST("api-user/bank_card/bank_card_code")
    Flowable<BaseResponse<MineBankCardCodeBean>> getBankCardCode(@Header("Authorization") String authorization, @Query("cardNo") String cardNo, @Query("phone") String phone, @Query("cardBin") String cardBin, @Query("userId") String userId);

    /**
     * GET of one card by id; the data is a single MineBankCardDetailsBean.
     */
    @GET("api-user/bank_card/bank_card_details")
    Flowable<BaseResponse<MineBankCardDetailsBean>> getBankCardDetails(@Header("Authorization") String authorization, @Query("id") String id);

    /**
     * Takes serialNumber and smsCode, the same two query names as getFastCarBankCardPay; the two
     * differ only by path.
     */
    @POST("api-order/pay/bank_card_pay")
    Flowable<BaseResponse<String>> getBankCardPay(@Header("Authorization") String authorization, @Query("serialNumber") String serialNumber, @Query("smsCode") String smsCode);

    /**
     * Carries orderId, userId, payType, payMethod and bankId. This method and
     * getFastCarBankCardPayCode are the only ones here returning BankCardApayBean, and they send
     * the same five query names.
     */
    @POST("api-order/pay/bank_card_pay_code")
    Flowable<BaseResponse<BankCardApayBean>> getBankCardPayCode(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("userId") String userId, @Query("payType") String payType, @Query("payMethod") String payMethod, @Query("bankId") String bankId);

    /**
     * Uses the same query names, serialNumber and code, as getSureWithdraw; no amount is sent in
     * this step.
     */
    @POST("api-user/wallet/bank_card_recharge")
    Flowable<BaseResponse<String>> getBankCardRecharge(@Header("Authorization") String authorization, @Query("serialNumber") String serialNumber, @Query("code") String code);

    /**
     * amount is a String, so the server receives exactly the text the caller builds, for example
     * "100.00". The card goes under bankCardId.
     */
    @POST("api-user/wallet/bank_card_request_recharge")
    Flowable<BaseResponse<BankCardRequestRechargeBean>> getBankCardRequestRecharge(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("bankCardId") String bankCardId, @Query("amount") String amount);

    /**
     * Mirrors the recharge request, but sends the card as cardId rather than bankCardId; amount
     * again passes through as text.
     */
    @POST("api-user/wallet/bank_card_request_withdraw")
    Flowable<BaseResponse<BankCardRequestWithdrawBean>> getBankCardRequestWithdraw(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("cardId") String cardId, @Query("amount") String amount);

    /**
     * The image is a Base64 string sent as a query value, so it is percent-encoded into the URL,
     * and the URL grows with the size of the picture.
     */
    @POST("api-user/bank_card/bank_card_scanning")
    Flowable<BaseResponse<String>> getBankCardScanning(@Header("Authorization") String authorization, @Query("imageBase64") String imageBase64);

    /**
     * One of two methods returning Call<ResponseBody>; the other is getQueryNeedSupplement.
     * Nothing is sent until the caller runs execute() or enqueue(). The body comes back unparsed,
     * with no envelope unwrapping, so the caller must read and close it. There is no Authorization
     * argument.
     */
    @GET("api-dict/banner/banner_ads_list_info")
    Call<ResponseBody> getBannerAdsListInfo(@Query("type") String type);

    /**
     * Body CancelAgreeReQuestBean, reply CancelAgreeBean. A null body makes Retrofit throw
     * IllegalArgumentException while it builds the request.
     */
    @POST("api-order/driver_order/cancel_agree")
    Flowable<BaseResponse<CancelAgreeBean>> getCancelAgree(@Header("Authorization") String authorization, @Body CancelAgreeReQuestBean cancelAgreeReQuestBean);

    /**
     * Same pattern as getCancelAgree, with its own compensation request and reply beans.
     */
    @POST("api-order/driver_order/cancel_compensation")
    Flowable<BaseResponse<CancelCompensationBean>> getCancelCompensation(@Header("Authorization") String authorization, @Body CancelCompensationReQuestBean cancelCompensationReQuestBean);

    /**
     * Cancels through a body bean and returns CancelAbnormalBean, a type no other method here
     * returns.
     */
    @POST("api-order/exception/cancel_mine_abnormal_order")
    Flowable<BaseResponse<CancelAbnormalBean>> getCancelMineAbnormalOrder(@Header("Authorization") String authorization, @Body CancelMineAbnormalOrderReQuestBean cancelMineAbnormalOrderReQuestBean);

    /**
     * Body-driven like the other cancel calls; CancelOrderArgsBean comes back as the data.
     */
    @POST("api-order/driver_order/cancel_order_args")
    Flowable<BaseResponse<CancelOrderArgsBean>> getCancelOrderArgs(@Header("Authorization") String authorization, @Body CancelOrderArgsReQuestBean cancelOrderArgsReQuestBean);

    /**
     * GET keyed on token; the data is one MainCarLengthTypeBean.
     */
    @GET("api-dict/dict/car_length_type")
    Flowable<BaseResponse<MainCarLengthTypeBean>> getCarLengthType(@Header("Authorization") String authorization, @Query("token") String token);

    /**
     * Sends id, oldpaypass, newpaypass, sureNewpaypass and type as query values. Nothing in this
     * interface compares newpaypass with sureNewpaypass before sending.
     */
    @POST("api-user/users/change_payment_password")
    Flowable<BaseResponse<String>> getChangePaymentPassword(@Header("Authorization") String authorization, @Query("id") String id, @Query("oldpaypass") String oldpaypass, @Query("newpaypass") String newpaypass, @Query("sureNewpaypass") String sureNewpaypass, @Query("type") String type);

    /**
     * POST with RequestNetworkFreightChangeTrailerBean as the body and a String as the data.
     */
    @POST("api-user/certification/change_trailer")
    Flowable<BaseResponse<String>> getChangeTrailer(@Header("Authorization") String authorization, @Body RequestNetworkFreightChangeTrailerBean bean);

    /**
     * No Authorization argument; phone and userType go in the query.
     */
    @POST("api-user/login/code_num")
    Flowable<BaseResponse<String>> getCodeNum(@Query("phone") String phone, @Query("userType") String userType);

    /**
     * Takes orderId, userId, signType and signPwd as query values and returns a String.
     */
    @POST("api-order/driver_order/company_qy")
    Flowable<BaseResponse<String>> getCompanyQy(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("userId") String userId, @Query("signType") String signType, @Query("signPwd") String signPwd);

    /**
     * GET by orderId returning ConfirmAgreementBean.
     */
    @GET("api-order/driver_order/confirm_agreement")
    Flowable<BaseResponse<ConfirmAgreementBean>> getConfirmAgreement(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * GET with userId and orderId, returning ConfirmAgreementDriverContractUrlBean.
     */
    @GET("api-order/driver_order/confirm_agreement_driver_contract_url")
    Flowable<BaseResponse<ConfirmAgreementDriverContractUrlBean>> getConfirmAgreementDriverContractUrl(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * Deletes by id alone; userId is not sent, unlike the add and edit contact calls.
     */
    @POST("api-user/contact/delete_mine_common_contact_list_info")
    Flowable<BaseResponse<String>> getDeleteMineCommonContactListInfo(@Header("Authorization") String authorization, @Query("id") String id);

    /**
     * Sends userId together with msgId, both as query values.
     */
    @POST("api-user/message/delete_msg")
    Flowable<BaseResponse<String>> getDeleteMsg(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("msgId") String msgId);

    /**
     * Body TaskDeleteTaskOftenLineQuestBean; getDeleteTaskReturnLine takes the same request type,
     * so changing the bean affects both deletes.
     */
    @POST("api-journey/driver_journey/delete_task_often_line")
    Flowable<BaseResponse<TaskDeleteTaskOftenLineBean>> getDeleteTaskOftenLine(@Header("Authorization") String authorization, @Body TaskDeleteTaskOftenLineQuestBean taskDeleteTaskOftenLineQuestBean);

    /**
     * Takes the often-line delete request type but returns TaskDeleteTaskReturnLineBean; only the
     * path and reply type differ from getDeleteTaskOftenLine.
     */
    @POST("api-journey/driver_journey/delete_task_return_line")
    Flowable<BaseResponse<TaskDeleteTaskReturnLineBean>> getDeleteTaskReturnLine(@Header("Authorization") String authorization, @Body TaskDeleteTaskOftenLineQuestBean taskDeleteTaskOftenLineQuestBean);

    /**
     * GET by userId returning MineDiverCertificateInfoBean.
     */
    @GET("api-user/certification/diver_certificate_info")
    Flowable<BaseResponse<MineDiverCertificateInfoBean>> getDiverCertificateInfo(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * The price is named bidPrice here, price in getDriverOfferUpdate and getUpdateQuote, and
     * expectedPrice in getFindGoodDetailsExpectedPrice. gasCardAmount and marginAmount keep the
     * same names in all four.
     */
    @POST("api-order/goods/driver_offer_bj")
    Flowable<BaseResponse<String>> getDriverOfferBj(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId, @Query("bidPrice") String bidPrice, @Query("gasCardAmount") String gasCardAmount, @Query("marginAmount") String marginAmount);

    /**
     * Sends only userId and orderId, the same query shape as getUndoQuote and
     * getWatchFaillDriverOffer; the path alone tells them apart.
     */
    @POST("api-order/driver_order/driver_offer_repeal")
    Flowable<BaseResponse<String>> getDriverOfferRepeal(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * Posts under api-order/driver_order, whereas getDriverOfferBj posts under api-order/goods;
     * the price field is named price here.
     */
    @POST("api-order/driver_order/driver_offer_update")
    Flowable<BaseResponse<String>> getDriverOfferUpdate(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId, @Query("price") String price, @Query("gasCardAmount") String gasCardAmount, @Query("marginAmount") String marginAmount);

    /**
     * Body QueryVoiceIsOpenReQuestBean; the data is a list of DriverSendListBean.
     */
    @POST("api-dict/home/driver_send_list")
    Flowable<BaseResponse<List<DriverSendListBean>>> getDriverSendList(@Header("Authorization") String authorization, @Body QueryVoiceIsOpenReQuestBean queryVoiceIsOpenReQuestBean);

    /**
     * One of three calls with a Map<String, String> body, along with getFaceCertificationNew and
     * getIdCardInformationCommit. No type fixes the keys, so a misspelt key is sent as written.
     */
    @POST("api-user/certification/driving_license_audit")
    Flowable<BaseResponse<String>> getDrivingLicenseAudit(@Header("Authorization") String authorization, @Body Map<String, String> body);

    /**
     * Same six contact query fields as getAddMineCommonContactListInfo, plus the id of the entry
     * being changed.
     */
    @POST("api-user/contact/edit_mine_common_contact_list_info")
    Flowable<BaseResponse<String>> getEditMineCommonContactListInfo(@Header("Authorization") String authorization, @Query("id") String id, @Query("userId") String userId, @Query("contactName") String contactName, @Query("mobile") String mobile, @Query("company") String company, @Query("companyProx") String companyProx, @Query("contactAddr") String contactAddr);

    /**
     * Map body like getDrivingLicenseAudit; the data is a String.
     */
    @POST("api-user/certification/face_certification")
    Flowable<BaseResponse<String>> getFaceCertificationNew(@Header("Authorization") String authorization, @Body Map<String, String> body);

    /**
     * Fast-car form of getBankCardPay, with the same serialNumber and smsCode query names.
     */
    @POST("api-order/pay/fast_car_bank_card_pay")
    Flowable<BaseResponse<String>> getFastCarBankCardPay(@Header("Authorization") String authorization, @Query("serialNumber") String serialNumber, @Query("smsCode") String smsCode);

    /**
     * Same five query names as getBankCardPayCode, posted under a fast_car path.
     */
    @POST("api-order/pay/fast_car_bank_card_pay_code")
    Flowable<BaseResponse<BankCardApayBean>> getFastCarBankCardPayCode(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("userId") String userId, @Query("payType") String payType, @Query("payMethod") String payMethod, @Query("bankId") String bankId);

    /**
     * Names the driver as driverId, not userId, and adds cancelType.
     */
    @POST("api-order/driver_order/fast_car_cancel_order")
    Flowable<BaseResponse<String>> getFastCarCancelOrder(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("driverId") String driverId, @Query("cancelType") String cancelType);

    /**
     * POST under api-order/goods with orderId and userId; the data is FastCarGrabSingleBean.
     */
    @POST("api-order/goods/fast_car_grab_single")
    Flowable<BaseResponse<FastCarGrabSingleBean>> getFastCarGrabSingle(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("userId") String userId);

    /**
     * Body FindgoodsReQuestBean; the data FindGoodsNewBean is one object, not a list.
     */
    @POST("api-order/goods/find_good")
    Flowable<BaseResponse<FindGoodsNewBean>> getFindGood(@Header("Authorization") String authorization, @Body FindgoodsReQuestBean findgoodsReQuestBean);

    /**
     * GET with goodsId and driverId. The item is called goodsId here but orderId in
     * getFindGoodDetailsExpectedPrice.
     */
    @GET("api-order/goods/find_good_details")
    Flowable<BaseResponse<FindGoodDetailsBean>> getFindGoodDetails(@Header("Authorization") String authorization, @Query("goodsId") String goodsId, @Query("driverId") String driverId);

    /**
     * GET carrying six query values, including priceNegotiation. All are Strings, and any null one
     * is dropped from the URL.
     */
    @GET("api-order/goods/find_good_details_expected_price")
    Flowable<BaseResponse<String>> getFindGoodDetailsExpectedPrice(@Header("Authorization") String authorization, @Query("driverId") String driverId, @Query("orderId") String orderId, @Query("expectedPrice") String expectedPrice, @Query("gasCardAmount") String gasCardAmount, @Query("marginAmount") String marginAmount, @Query("priceNegotiation") String priceNegotiation);

    /**
     * No Authorization argument; phone, validCode, password, password2 and userType all go in the
     * query.
     */
    @POST("api-user/login/for_got_pass_word")
    Flowable<BaseResponse<String>> getForGotPassWord(@Query("phone") String phone, @Query("validCode") String validCode, @Query("password") String password, @Query("password2") String password2, @Query("userType") String userType);

    /**
     * No Authorization argument; phone and userType in the query.
     */
    @POST("api-user/login/for_got_pass_word_get_code")
    Flowable<BaseResponse<String>> getForGotPassWordGetCode(@Query("phone") String phone, @Query("userType") String userType);

    /**
     * GET by orderId; getInstallGoodsConfirm replies with the same OrderInstallGoodsListInfoBean
     * type.
     */
    @GET("api-order/driver_order/get_install_goods_list")
    Flowable<BaseResponse<OrderInstallGoodsListInfoBean>> getGetInstallGoodsList(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * GET by orderId. Both unloading upload calls reply with this OrderUnloadingGoodsListInfoBean
     * type, so changing it affects all three.
     */
    @GET("api-order/driver_order/get_unloading_goods_list")
    Flowable<BaseResponse<OrderUnloadingGoodsListInfoBean>> getGetUnloadingGoodsList(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * Same userId and status query pair as getMine, under a different path and reply type.
     */
    @GET("api-user/users/get_user_status")
    Flowable<BaseResponse<MineGetUserStatusBean>> getGetUserStatus(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("status") String status);

    /**
     * Returns WeiTuoInfoBean, the type getWeiTuoInfo also returns; both key on userId.
     */
    @GET("api-user/certification/gua_kao_info")
    Flowable<BaseResponse<WeiTuoInfoBean>> getGuaKaoInfo(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * Body HomeOwnerDetailsReQuestBean, reply HomeOwnerDetailsBean.
     */
    @POST("api-order/evaluation/home_owner_details")
    Flowable<BaseResponse<HomeOwnerDetailsBean>> getHomeOwnerDetails(@Header("Authorization") String authorization, @Body HomeOwnerDetailsReQuestBean homeOwnerDetailsReQuestBean);

    /**
     * GET with fcardno and flag; getListCode also sends fcardno.
     */
    @GET("api-dict/banner/home_page")
    Flowable<BaseResponse<HomePageBean>> getHomePage(@Header("Authorization") String authorization, @Query("fcardno") String fcardno, @Query("flag") String flag);

    /**
     * Body ReQuestHomePageNewsListBean; getWatchNews returns a HomePageNewsListDataInfoBean for
     * one message.
     */
    @POST("api-user/message/home_page_news_list")
    Flowable<BaseResponse<HomePageNewsListDataBean>> getHomePageNewsList(@Header("Authorization") String authorization, @Body ReQuestHomePageNewsListBean requestBean);

    /**
     * GET with num; the data is a String.
     */
    @GET("api-user/message/home_page_news_list_number")
    Flowable<BaseResponse<String>> getHomePageNewsListNumber(@Header("Authorization") String authorization, @Query("num") String num);

    /**
     * Map body, like the other two certification calls that take Map<String, String>.
     */
    @POST("api-user/certification/id_card_commit")
    Flowable<BaseResponse<String>> getIdCardInformationCommit(@Header("Authorization") String authorization, @Body Map<String, String> body);

    /**
     * Body InstallGoodsConfirmReQuestBean; replies with the same list type as
     * getGetInstallGoodsList.
     */
    @POST("api-order/driver_order/install_goods_confirm")
    Flowable<BaseResponse<OrderInstallGoodsListInfoBean>> getInstallGoodsConfirm(@Header("Authorization") String authorization, @Body InstallGoodsConfirmReQuestBean requestBean);

    /**
     * GET by orderId returning InstallGoodsDetailsBean.
     */
    @GET("api-order/driver_order/install_goods_details")
    Flowable<BaseResponse<InstallGoodsDetailsBean>> getInstallGoodsDetails(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * GET with orderId and driverId; the data is FindDoodsDetailIsNeedApayBean.
     */
    @GET("api-order/pay/is_need_apay")
    Flowable<BaseResponse<FindDoodsDetailIsNeedApayBean>> getIsNeedApay(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("driverId") String driverId);

    /**
     * Carries token and fcardno as query values; the data is a list of MainListCodeBean.
     */
    @POST("api-dict/dict/list_code")
    Flowable<BaseResponse<List<MainListCodeBean>>> getListCode(@Header("Authorization") String authorization, @Query("token") String token, @Query("fcardno") String fcardno);

    /**
     * No Authorization argument; username, password, userType and registrationId go in the query.
     * One of three calls returning LoginBean, with getQuickLoginGoLogin and getUpdataToken.
     */
    @POST("api-user/login/login")
    Flowable<BaseResponse<LoginBean>> getLogin(@Query("username") String username, @Query("password") String password, @Query("userType") String userType, @Query("registrationId") String registrationId);

    /**
     * GET with orderId and waybillId.
     */
    @GET("api-order/driver_order/looks_sign_contract")
    Flowable<BaseResponse<LooksSignContracBean>> getLooksSignContract(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("waybillId") String waybillId);

    /**
     * GET with userId and status, returning MineBean.
     */
    @GET("api-user/users/mine")
    Flowable<BaseResponse<MineBean>> getMine(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("status") String status);

    /**
     * Body MineAbnormalOrderListReQuestBean, reply MineAbnormalOrderDataBean.
     */
    @POST("api-order/exception/mine_abnormal_order")
    Flowable<BaseResponse<MineAbnormalOrderDataBean>> getMineAbnormalOrder(@Header("Authorization") String authorization, @Body MineAbnormalOrderListReQuestBean bean);

    /**
     * Body MineAbnormalOrderDetailsReQuestBean, reply MineAbnormalOrderDetailsBean.
     */
    @POST("api-order/exception/mine_abnormal_order_details")
    Flowable<BaseResponse<MineAbnormalOrderDetailsBean>> getMineAbnormalOrderDetails(@Header("Authorization") String authorization, @Body MineAbnormalOrderDetailsReQuestBean mineAbnormalOrderDetailsReQuestBean);

    /**
     * POST with only userId in the query and no body.
     */
    @POST("api-user/certification/mine_additional_information_certification")
    Flowable<BaseResponse<MineAdditionalInformationCertificationBean>> getMineAdditionalInformationCertification(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET with userId and credentialType.
     */
    @GET("api-user/certification/mine_certificate")
    Flowable<BaseResponse<MineCertificateBean>> getMineCertificate(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("credentialType") String credentialType);

    /**
     * GET with no Authorization argument, sending userId and certificationId.
     */
    @GET("api-user/certification/mine_company_certification_complete")
    Flowable<BaseResponse<MineCompanyCertificationCompleteBean>> getMineCompanyCertificationComplete(@Query("userId") String userId, @Query("certificationId") String certificationId);

    /**
     * Body MineCommonContactListInfoReQuestBean, reply MineCommonContactListInfoBean.
     */
    @POST("api-user/contact/mine_contact_shipments_list_info")
    Flowable<BaseResponse<MineCommonContactListInfoBean>> getMineContactShipmentsListInfo(@Header("Authorization") String authorization, @Body MineCommonContactListInfoReQuestBean mineCommonContactListInfoReQuestBean);

    /**
     * The Java parameter ocrType goes out under the query name ocr_type, because the annotation
     * value sets the name on the wire. consignorId and urlImg are sent alongside it.
     */
    @POST("api-user/certification/mine_enterprise_certification_ocr")
    Flowable<BaseResponse<MineEnterpriseCertificationBean>> getMineEnterpriseCertificationOcr(@Header("Authorization") String authorization, @Query("consignorId") String consignorId, @Query("urlImg") String urlImg, @Query("ocr_type") String ocrType);

    /**
     * Body MineEvaluationDetailsReQuestBean, reply MineEvaluationDetailsBean.
     */
    @POST("api-order/evaluation/mine_evaluation_details")
    Flowable<BaseResponse<MineEvaluationDetailsBean>> getMineEvaluationDetails(@Header("Authorization") String authorization, @Body MineEvaluationDetailsReQuestBean mineEvaluationDetailsReQuestBean);

    /**
     * Body MineEvaluationManageReQuestBean, reply MineEvaluationManageNewBean.
     */
    @POST("api-order/evaluation/mine_evaluation_manage")
    Flowable<BaseResponse<MineEvaluationManageNewBean>> getMineEvaluationManage(@Header("Authorization") String authorization, @Body MineEvaluationManageReQuestBean mineEvaluationManageReQuestBean);

    /**
     * Body MineFeedBackBean; the data is a String.
     */
    @POST("api-user/feedback/mine_feed_back")
    Flowable<BaseResponse<String>> getMineFeedBack(@Header("Authorization") String authorization, @Body MineFeedBackBean bean);

    /**
     * GET with userId and dictType; the data is a list of MineFeedBackListBean.
     */
    @GET("api-user/feedback/mine_feed_back_list")
    Flowable<BaseResponse<List<MineFeedBackListBean>>> getMineFeedBackList(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("dictType") String dictType);

    /**
     * GET by userId. getSubmitMineH5CarInfo sends car values back as separate query fields, not as
     * this bean.
     */
    @GET("api-user/certification/h5_car_info")
    Flowable<BaseResponse<MineH5CarInfoBean>> getMineH5CarInfo(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET with userId and type.
     */
    @GET("api-user/certification/mine_id_information_img")
    Flowable<BaseResponse<MineIdInformationBean>> getMineIdInformationImg(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("type") String type);

    /**
     * GET by userId returning MineMyAccountBean.
     */
    @GET("api-user/wallet/mine_my_account")
    Flowable<BaseResponse<MineMyAccountBean>> getMineMyAccount(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET by userId returning a list of MineMyBankCardBean.
     */
    @GET("api-user/bank_card/mine_my_bank_card")
    Flowable<BaseResponse<List<MineMyBankCardBean>>> getMineMyBankCard(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET by userId returning MineNetworkFreightCertificationMainInfoBean.
     */
    @GET("api-user/certification/mine_network_freight_certification_main_info")
    Flowable<BaseResponse<MineNetworkFreightCertificationMainInfoBean>> getMineNetworkFreightCertificationMainInfo(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET with userId, invitationType and invitationStatus.
     */
    @GET("api-user/share/mine_share")
    Flowable<BaseResponse<MineShareBean>> getMineShare(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("invitationType") String invitationType, @Query("invitationStatus") String invitationStatus);

    /**
     * GET by userId returning MineShareCountVipInvitationBean.
     */
    @GET("api-user/share/mine_share_count_vip_invitation")
    Flowable<BaseResponse<MineShareCountVipInvitationBean>> getMineShareCountVipInvitation(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * Body RequestMineShareListNovipInvitationBean. The request type here starts with Request,
     * while the vip list call's request type ends in ReQuestBean.
     */
    @POST("api-user/share/mine_share_list_novip_invitation")
    Flowable<BaseResponse<MineShareListNovipInvitationBean>> getMineShareListNovipInvitation(@Header("Authorization") String authorization, @Body RequestMineShareListNovipInvitationBean bean);

    /**
     * Body MineShareListVipInvitationReQuestBean, reply MineShareListVipInvitationBean.
     */
    @POST("api-user/share/mine_share_list_vip_invitation")
    Flowable<BaseResponse<MineShareListVipInvitationBean>> getMineShareListVipInvitation(@Header("Authorization") String authorization, @Body MineShareListVipInvitationReQuestBean bean);

    /**
     * POST with only userId in the query.
     */
    @POST("api-user/share/mine_share_referrer_submit_detail")
    Flowable<BaseResponse<MineShareReferrerSubmitDetailBean>> getMineShareReferrerSubmitDetail(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * Same single userId input as the detail call; only the path and reply type differ.
     */
    @POST("api-user/share/mine_share_referrer_submit_invitation")
    Flowable<BaseResponse<MineShareReferrerSubmitInvitationBean>> getMineShareReferrerSubmitInvitation(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * Body TransactionDetailsBodyBean, reply MineTransactionDetailsBean.
     */
    @POST("api-user/wallet/mine_transaction_details")
    Flowable<BaseResponse<MineTransactionDetailsBean>> getMineTransactionDetails(@Header("Authorization") String authorization, @Body TransactionDetailsBodyBean bean);

    /**
     * GET of one entry by transactionId.
     */
    @GET("api-user/wallet/mine_transaction_details_details")
    Flowable<BaseResponse<MineTransactionDetailsDetailsBean>> getMineTransactionDetailsDetails(@Header("Authorization") String authorization, @Query("transactionId") String transactionId);

    /**
     * Sends userId, oldPassword, password, password2 and userType as query values. Nothing here
     * compares the two new values before sending.
     */
    @POST("api-user/users/modify_login_pass_word")
    Flowable<BaseResponse<String>> getModifyLoginPassWord(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("oldPassword") String oldPassword, @Query("password") String password, @Query("password2") String password2, @Query("userType") String userType);

    /**
     * POST with userId returning MineMyAddressBean; gettAddMyAddress posts to add_my_address.
     */
    @POST("api-user/users/my_address")
    Flowable<BaseResponse<MineMyAddressBean>> getMyAddress(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET by userId returning MyWatchWalletBean.
     */
    @GET("api-user/wallet/my_watch_wallet")
    Flowable<BaseResponse<MyWatchWalletBean>> getMyWatchWallet(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * Body SubmitOrderExceptionReQuestBean, shared with getNewOrderExceptionUpdate and
     * getSubmitOrderException. This call and the update reply with a String.
     */
    @POST("api-order/exception/new_order_exception_submit")
    Flowable<BaseResponse<String>> getNewOrderExceptionSubmit(@Header("Authorization") String authorization, @Body SubmitOrderExceptionReQuestBean bean);

    /**
     * Same body type as getNewOrderExceptionSubmit; only the path differs.
     */
    @POST("api-order/exception/new_order_exception_update")
    Flowable<BaseResponse<String>> getNewOrderExceptionUpdate(@Header("Authorization") String authorization, @Body SubmitOrderExceptionReQuestBean bean);

    /**
     * Body OrderDetailsQuestBean, reply OrderDetailsBean.
     */
    @POST("api-order/driver_order/order_details")
    Flowable<BaseResponse<OrderDetailsBean>> getOrderDetails(@Header("Authorization") String authorization, @Body OrderDetailsQuestBean orderDetailsQuestBean);

    /**
     * GET with orderId and driverId.
     */
    @GET("api-order/driver_order/order_details_consignor_file_looks")
    Flowable<BaseResponse<OrderDetailsConsignorFileLooksBean>> getOrderDetailsConsignorFileLooks(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("driverId") String driverId);

    /**
     * Body OrderEvaluationLabelReQuestBean. getSubmitOrderEvaluation returns the same
     * OrderEvaluationLabelBean type.
     */
    @POST("api-order/evaluation/order_evaluation_label")
    Flowable<BaseResponse<OrderEvaluationLabelBean>> getOrderEvaluationLabel(@Header("Authorization") String authorization, @Body OrderEvaluationLabelReQuestBean bean);

    /**
     * Body OrderExceptionDetailsReQuestBean, reply OrderExceptionDetailsBean.
     */
    @POST("api-order/exception/order_exception_details")
    Flowable<BaseResponse<OrderExceptionDetailsBean>> getOrderExceptionDetails(@Header("Authorization") String authorization, @Body OrderExceptionDetailsReQuestBean bean);

    /**
     * GET by orderId returning OrderExceptionOrderInfoBean.
     */
    @GET("api-order/exception/order_exception_order_info")
    Flowable<BaseResponse<OrderExceptionOrderInfoBean>> getOrderExceptionOrderInfo(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * GET by userType; the data is a list of OrderExceptionTypeListBean.
     */
    @GET("api-order/exception/order_exception_type")
    Flowable<BaseResponse<List<OrderExceptionTypeListBean>>> getOrderExceptionType(@Header("Authorization") String authorization, @Query("userType") String userType);

    /**
     * Body RequestOrderFreightChangeConfirmationBean; returns the same type as
     * getOrderFreightChangeConfirmationInfo.
     */
    @POST("api-order/driver_order/order_freight_change_confirmation")
    Flowable<BaseResponse<OrderFreightChangeConfirmationInfoBean>> getOrderFreightChangeConfirmation(@Header("Authorization") String authorization, @Body RequestOrderFreightChangeConfirmationBean bean);

    /**
     * POST keyed on orderId in the query, with no body.
     */
    @POST("api-order/driver_order/order_freight_change_confirmation_info")
    Flowable<BaseResponse<OrderFreightChangeConfirmationInfoBean>> getOrderFreightChangeConfirmationInfo(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * Body OrderListReQuestBean, reply OrderListInfoBean.
     */
    @POST("api-order/driver_order/order_list")
    Flowable<BaseResponse<OrderListInfoBean>> getOrderList(@Header("Authorization") String authorization, @Body OrderListReQuestBean orderListReQuestBean);

    /**
     * Body OrderListStatusNumQuestBean, reply OrderListStatusNumBean.
     */
    @POST("api-order/driver_order/order_list_status_num")
    Flowable<BaseResponse<OrderListStatusNumBean>> getOrderListStatusNum(@Header("Authorization") String authorization, @Body OrderListStatusNumQuestBean orderListStatusNumQuestBean);

    /**
     * GET keyed on fastWaybillId rather than orderId.
     */
    @GET("api-order/pay/order_pay_info")
    Flowable<BaseResponse<OrderPayInfoBean>> getOrderPayInfo(@Header("Authorization") String authorization, @Query("fastWaybillId") String fastWaybillId);

    /**
     * GET by orderId returning OrderReceiptImgLooksBean.
     */
    @GET("api-order/driver_order/order_receipt_img_looks")
    Flowable<BaseResponse<OrderReceiptImgLooksBean>> getOrderReceiptImgLooks(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * GET by orderId returning OrderRetainageMoneyBean.
     */
    @GET("api-order/pay/order_retainage_money")
    Flowable<BaseResponse<OrderRetainageMoneyBean>> getOrderRetainageMoney(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * Body MapReQuestBean, which getOwnerOrderRouteDiverLocation shares.
     */
    @POST("api-gps/order_trail/owner_order_route")
    Flowable<BaseResponse<OwnerOrderRouteBean>> getOwnerOrderRoute(@Header("Authorization") String authorization, @Body MapReQuestBean mapReQuestBean);

    /**
     * Same MapReQuestBean body as getOwnerOrderRoute, with a different path and reply type.
     */
    @POST("api-gps/order_trail/owner_order_route_diver_location")
    Flowable<BaseResponse<OwnerOrderRouteDiverLocationBean>> getOwnerOrderRouteDiverLocation(@Header("Authorization") String authorization, @Body MapReQuestBean mapReQuestBean);

    /**
     * GET with only token and no Authorization argument.
     */
    @GET("api-dict/dict/param_version")
    Flowable<BaseResponse<MineParamVersionBean>> getParamVersion(@Query("token") String token);

    /**
     * GET with type and position; the data is a list of BannerListBean.
     */
    @GET("api-dict/banner/partner_banner_list")
    Flowable<BaseResponse<List<BannerListBean>>> getPartnerBannerList(@Header("Authorization") String authorization, @Query("type") String type, @Query("position") String position);

    /**
     * Raw Call<ResponseBody> like getBannerAdsListInfo, but it carries the Authorization header.
     * Nothing is sent until execute() or enqueue(), and the caller parses and closes the body.
     */
    @POST("api-order/goods/query_need_supplement")
    Call<ResponseBody> getQueryNeedSupplement(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * Body ApplicationJsonOrderIdReQuestBean; the data is a String.
     */
    @POST("api-order/driver_order/query_need_upload")
    Flowable<BaseResponse<String>> getQueryNeedUpload(@Header("Authorization") String authorization, @Body ApplicationJsonOrderIdReQuestBean applicationJsonOrderIdReQuestBean);

    /**
     * No Authorization argument; phone, userType and code go in the query.
     */
    @POST("api-user/login/quick_login_check_code")
    Flowable<BaseResponse<String>> getQuickLoginCheckCode(@Query("phone") String phone, @Query("userType") String userType, @Query("code") String code);

    /**
     * No Authorization argument; adds invitationCode and registrationId to the check-code values
     * and returns LoginBean.
     */
    @POST("api-user/login/quick_login_go_login")
    Flowable<BaseResponse<LoginBean>> getQuickLoginGoLogin(@Query("phone") String phone, @Query("userType") String userType, @Query("code") String code, @Query("invitationCode") String invitationCode, @Query("registrationId") String registrationId);

    /**
     * No Authorization argument; phone and userType in the query.
     */
    @POST("api-user/login/quick_login_send_code")
    Flowable<BaseResponse<String>> getQuickLoginSendCode(@Query("phone") String phone, @Query("userType") String userType);

    /**
     * No Authorization argument; six query values, including invitationCode.
     */
    @POST("api-user/login/register")
    Flowable<BaseResponse<String>> getRegister(@Query("phone") String phone, @Query("validCode") String validCode, @Query("password") String password, @Query("password2") String password2, @Query("userType") String userType, @Query("invitationCode") String invitationCode);

    /**
     * Takes an AgreeExceptionReQuestBean body, as getAgreeException does.
     */
    @POST("api-order/exception/reject_exception")
    Flowable<BaseResponse<String>> getRejectException(@Header("Authorization") String authorization, @Body AgreeExceptionReQuestBean bean);

    /**
     * GET by userId returning MineNetworkFreightCertificationImgInfoBean.
     */
    @GET("api-user/certification/request_network_freight_certification_img")
    Flowable<BaseResponse<MineNetworkFreightCertificationImgInfoBean>> getRequestNetworkFreightCertificationImg(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * Carries the Authorization header plus userId, phone, validCode, both password fields and
     * userType in the query.
     */
    @POST("api-user/users/retrieve_payment_password")
    Flowable<BaseResponse<String>> getRetrievePaymentPassword(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("phone") String phone, @Query("validCode") String validCode, @Query("password") String password, @Query("password2") String password2, @Query("userType") String userType);

    /**
     * orderId, reason and type go in the query, and Retrofit percent-encodes the reason text.
     */
    @POST("api-order/goods/revocation_carrier")
    Flowable<BaseResponse<String>> getRevocationCarrier(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("reason") String reason, @Query("type") String type);

    /**
     * Also takes an AgreeExceptionReQuestBean body; the path picks the action.
     */
    @POST("api-order/exception/revocation_exception")
    Flowable<BaseResponse<String>> getRevocationException(@Header("Authorization") String authorization, @Body AgreeExceptionReQuestBean bean);

    /**
     * GET by serialNumber returning RoundRobinStatusBean.
     */
    @GET("api-user/wallet/round_robin_status")
    Flowable<BaseResponse<RoundRobinStatusBean>> getRoundRobinStatus(@Header("Authorization") String authorization, @Query("serialNumber") String serialNumber);

    /**
     * POST with type; the data is a list of ShipmentsOrderDeleteWhyBean.
     */
    @POST("api-dict/dict/shipments_order_delete_why")
    Flowable<BaseResponse<List<ShipmentsOrderDeleteWhyBean>>> getShipmentsOrderDeleteWhy(@Header("Authorization") String authorization, @Query("type") String type);

    /**
     * GET by driverId returning SignPlatformBean.
     */
    @GET("api-user/agreement/sign_platform")
    Flowable<BaseResponse<SignPlatformBean>> getSignPlatform(@Header("Authorization") String authorization, @Query("driverId") String driverId);

    /**
     * userId and contractId as query values.
     */
    @POST("api-user/agreement/signed_contract")
    Flowable<BaseResponse<String>> getSignedContract(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("contractId") String contractId);

    @POST("api-user/certification/submit_audit")
    Flowable<BaseResponse<String>> getSubmitAudit(@Header("Authorization") String authorization, @Query("consignorId") String consignorId, @Body MineSubmitAuditBean bean);

    /**
     * Body RequestNetworkFreightCertificationImgReQuestBean; the data is a String.
     */
    @POST("api-user/certification/submit_img")
    Flowable<BaseResponse<String>> getSubmitImg(@Header("Authorization") String authorization, @Body RequestNetworkFreightCertificationImgReQuestBean bean);

    /**
     * The fourteen values after the header each become their own query parameter. Nulls are
     * dropped one by one, so a partial submit sends only the non-null fields.
     */
    @POST("api-user/certification/submit_h5_car_info")
    Flowable<BaseResponse<String>> getSubmitMineH5CarInfo(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("cartype") String cartype, @Query("carcolor") String carcolor, @Query("danger") String danger, @Query("vehicleType") String vehicleType, @Query("length") String length, @Query("width") String width, @Query("height") String height, @Query("weight") String weight, @Query("loadingpoint") String loadingpoint, @Query("unloadingpoint") String unloadingpoint, @Query("freight") String freight, @Query("updateprice") String updateprice, @Query("money") String money);

    /**
     * userId, name and phone as query values.
     */
    @POST("api-user/certification/submit_network_freight_certification")
    Flowable<BaseResponse<String>> getSubmitNetworkFreightCertification(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("name") String name, @Query("phone") String phone);

    /**
     * Body SubmitOrderEvaluationReQuestBean, reply OrderEvaluationLabelBean.
     */
    @POST("api-order/evaluation/submit_order_evaluation")
    Flowable<BaseResponse<OrderEvaluationLabelBean>> getSubmitOrderEvaluation(@Header("Authorization") String authorization, @Body SubmitOrderEvaluationReQuestBean bean);

    /**
     * Same body type as the new exception calls, but returns OrderExceptionBean.
     */
    @POST("api-order/exception/submit_order_exception")
    Flowable<BaseResponse<OrderExceptionBean>> getSubmitOrderException(@Header("Authorization") String authorization, @Body SubmitOrderExceptionReQuestBean bean);

    /**
     * trancenum and smscode as query values.
     */
    @POST("api-user/bank_card/sure_bind_bank_card")
    Flowable<BaseResponse<String>> getSureBindBankCard(@Header("Authorization") String authorization, @Query("trancenum") String trancenum, @Query("smscode") String smscode);

    /**
     * serialNumber and code, as in getBankCardRecharge.
     */
    @POST("api-user/wallet/sure_withdraw")
    Flowable<BaseResponse<String>> getSureWithdraw(@Header("Authorization") String authorization, @Query("serialNumber") String serialNumber, @Query("code") String code);

    /**
     * Body TaskLooksGoodReQuestBean, reply TaskLooksGoodBean.
     */
    @POST("api-journey/driver_journey/task_looks_good")
    Flowable<BaseResponse<TaskLooksGoodBean>> getTaskLooksGood(@Header("Authorization") String authorization, @Body TaskLooksGoodReQuestBean taskLooksGoodReQuestBean);

    /**
     * Body TaskOftenLineChangeOnOffQuestBean. getTaskReturnLineChangeOnOff uses the same request
     * and reply types.
     */
    @POST("api-journey/driver_journey/task_often_line_change_on_off")
    Flowable<BaseResponse<TaskOftenLineChangeOnOffBean>> getTaskOftenLineChangeOnOff(@Header("Authorization") String authorization, @Body TaskOftenLineChangeOnOffQuestBean taskOftenLineChangeOnOffQuestBean);

    /**
     * Body TaskOftenLineListQuestBean; the data is a list of TaskOftenLineListBean.
     */
    @POST("api-journey/driver_journey/task_often_line_list")
    Flowable<BaseResponse<List<TaskOftenLineListBean>>> getTaskOftenLineList(@Header("Authorization") String authorization, @Body TaskOftenLineListQuestBean taskOftenLineListQuestBean);

    /**
     * Same request and reply types as the often-line switch; only the path differs.
     */
    @POST("api-journey/driver_journey/task_return_line_change_on_off")
    Flowable<BaseResponse<TaskOftenLineChangeOnOffBean>> getTaskReturnLineChangeOnOff(@Header("Authorization") String authorization, @Body TaskOftenLineChangeOnOffQuestBean taskOftenLineChangeOnOffQuestBean);

    /**
     * Takes TaskReturnLineListQuestBean but replies with a list of TaskOftenLineListBean, the same
     * item type as getTaskOftenLineList.
     */
    @POST("api-journey/driver_journey/task_return_line_list")
    Flowable<BaseResponse<List<TaskOftenLineListBean>>> getTaskReturnLineList(@Header("Authorization") String authorization, @Body TaskReturnLineListQuestBean taskReturnLineListQuestBean);

    /**
     * Body TaskVoiceOpenOrCloseReQuestBean, reply TaskVoiceOpenOrCloseBean.
     */
    @POST("api-journey/driver_journey/task_voice_open_or_close")
    Flowable<BaseResponse<TaskVoiceOpenOrCloseBean>> getTaskVoiceOpenOrClose(@Header("Authorization") String authorization, @Body TaskVoiceOpenOrCloseReQuestBean reQuestBean);

    /**
     * userId, code and payPassword as query values.
     */
    @POST("api-user/wallet/tong_lian_authentication")
    Flowable<BaseResponse<String>> getTongLianAuthentication(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("code") String code, @Query("payPassword") String payPassword);

    /**
     * type, phone and userId as query values.
     */
    @POST("api-user/wallet/tong_lian_code")
    Flowable<BaseResponse<String>> getTongLianCode(@Header("Authorization") String authorization, @Query("type") String type, @Query("phone") String phone, @Query("userId") String userId);

    /**
     * GET with orderId, driverId and fstatus, returning MapTruckRouteBean.
     */
    @GET("api-gps/order_trail/truck_map")
    Flowable<BaseResponse<MapTruckRouteBean>> getTruckMap(@Header("Authorization") String authorization, @Query("orderId") String orderId, @Query("driverId") String driverId, @Query("fstatus") String fstatus);

    /**
     * GET with powerToken; the data is a String.
     */
    @GET("api-user/agreement/tuanyou_url")
    Flowable<BaseResponse<String>> getTuanyouUrl(@Header("Authorization") String authorization, @Query("powerToken") String powerToken);

    /**
     * id and paypass as query values.
     */
    @POST("api-user/bank_card/unbundling_bank_card")
    Flowable<BaseResponse<String>> getUnbundlingBankCard(@Header("Authorization") String authorization, @Query("id") String id, @Query("paypass") String paypass);

    /**
     * userId and orderId only, the same shape as getDriverOfferRepeal.
     */
    @POST("api-order/driver_order/undo_quote")
    Flowable<BaseResponse<String>> getUndoQuote(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * GET by orderId returning UnloadingGoodsDetailsBean.
     */
    @GET("api-order/driver_order/unloading_goods_details")
    Flowable<BaseResponse<UnloadingGoodsDetailsBean>> getUnloadingGoodsDetails(@Header("Authorization") String authorization, @Query("orderId") String orderId);

    /**
     * GET keyed on id, not orderId.
     */
    @GET("api-order/driver_order/unloading_goods_receipt_details")
    Flowable<BaseResponse<UnloadingGoodsReceiptDetailsBean>> getUnloadingGoodsReceiptDetails(@Header("Authorization") String authorization, @Query("id") String id);

    /**
     * No Authorization argument; only refresh_token goes in the query, and the data is a
     * LoginBean.
     */
    @POST("api-user/app/updata_token")
    Flowable<BaseResponse<LoginBean>> getUpdataToken(@Query("refresh_token") String refresh_token);

    /**
     * Same query values as getDriverOfferUpdate, plus remark.
     */
    @POST("api-order/driver_order/update_quote")
    Flowable<BaseResponse<String>> getUpdateQuote(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId, @Query("price") String price, @Query("gasCardAmount") String gasCardAmount, @Query("marginAmount") String marginAmount, @Query("remark") String remark);

    /**
     * Same request and reply types as getAddTaskOftenLine.
     */
    @POST("api-journey/driver_journey/update_task_often_line")
    Flowable<BaseResponse<TaskAddTaskOftenLineBean>> getUpdateTaskOftenLine(@Header("Authorization") String authorization, @Body TaskAddTaskOftenLineQuestBean taskAddTaskOftenLineQuestBean);

    /**
     * Same request and reply types as getAddTaskReturnLine.
     */
    @POST("api-journey/driver_journey/update_task_return_line")
    Flowable<BaseResponse<TaskAddTaskReturnLineBean>> getUpdateTaskReturnLine(@Header("Authorization") String authorization, @Body TaskAddTaskReturnLineQuestBean taskAddTaskReturnLineQuestBean);

    /**
     * Body UploadSupplementReQuestBean; the data is a String.
     */
    @POST("api-user/certification/upload_supplement")
    Flowable<BaseResponse<String>> getUploadSupplement(@Header("Authorization") String authorization, @Body UploadSupplementReQuestBean uploadSupplementReQuestBean);

    /**
     * Body UploadUnloadingGoodsImReQuestBean, reply OrderUnloadingGoodsListInfoBean.
     */
    @POST("api-order/driver_order/upload_unloading_goods_img")
    Flowable<BaseResponse<OrderUnloadingGoodsListInfoBean>> getUploadUnloadingGoodsImg(@Header("Authorization") String authorization, @Body UploadUnloadingGoodsImReQuestBean requestBean);

    /**
     * Body UploadUnloadingGoodsReceiptImgeQuestBean; same reply type as the other unloading
     * upload.
     */
    @POST("api-order/driver_order/upload_unloading_goods_receipt_img")
    Flowable<BaseResponse<OrderUnloadingGoodsListInfoBean>> getUploadUnloadingGoodsReceiptImg(@Header("Authorization") String authorization, @Body UploadUnloadingGoodsReceiptImgeQuestBean requestBean);

    /**
     * Sends accessToken as a query value in addition to the Authorization header.
     */
    @POST("api-user/users/user_login_out")
    Flowable<BaseResponse<String>> getUserLoginOut(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("accessToken") String accessToken);

    /**
     * userId and orderId only.
     */
    @POST("api-order/driver_order/watch_faill_driver_offer")
    Flowable<BaseResponse<String>> getWatchFaillDriverOffer(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * GET with userId and msgId, returning HomePageNewsListDataInfoBean.
     */
    @GET("api-user/message/watch_news")
    Flowable<BaseResponse<HomePageNewsListDataInfoBean>> getWatchNews(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("msgId") String msgId);

    /**
     * GET by userId returning WeiTuoInfoBean.
     */
    @GET("api-user/certification/wei_tuo_info")
    Flowable<BaseResponse<WeiTuoInfoBean>> getWeiTuoInfo(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * GET by userId returning WithdrawalExpressStatusBean.
     */
    @GET("api-user/wallet/withdrawal_express_status")
    Flowable<BaseResponse<WithdrawalExpressStatusBean>> getWithdrawalExpressStatus(@Header("Authorization") String authorization, @Query("userId") String userId);

    /**
     * Posts to add_my_address with userId, regionName, address, receiverName and receiverPhone as
     * query values.
     */
    @POST("api-user/users/add_my_address")
    Flowable<BaseResponse<String>> gettAddMyAddress(@Header("Authorization") String authorization, @Query("userId") String userId, @Query("regionName") String regionName, @Query("address") String address, @Query("receiverName") String receiverName, @Query("receiverPhone") String receiverPhone);
}
