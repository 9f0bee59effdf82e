/*
 * Drives the goods-finding screens. Each public method forwards its arguments to one model request
 * and routes the typed result, or the failure message, to a pair of success and fail callbacks on
 * the view. Requests cover the goods list, goods details, an expected price, driver offers and
 * their revocation, delete reasons, partner banners, fast-car grabbing, the platform agreement,
 * the needs-payment check and a news count. Those with a loading message show it at start and hide
 * it on both outcomes. The list, reasons, banner and grab requests run without one. Calls are
 * independent and share only the inherited view and model.
 */
package com.bt.smart.truck_broker.module.findgood.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindDoodsDetailIsNeedApayBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsNewBean;
import com.bt.smart.truck_broker.module.findgood.bean.ShipmentsOrderDeleteWhyBean;
import com.bt.smart.truck_broker.module.findgood.model.FindGoodModel;
import com.bt.smart.truck_broker.module.findgood.view.FindGoodView;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FindGoodPresenter extends BasePresenter<FindGoodModel, FindGoodView> {

    public FindGoodPresenter(FindGoodView mView){
        initPresenter(mView);
    }

    @Override
    protected FindGoodModel createModel() {
        return new FindGoodModel();
    }


    /**
     * Fetches the goods list with no loading indicator. The filter lists are raw ArrayLists and
     * rows is a string; all are passed to requestFindGood unchanged and in declared order. The
     * request and callbacks match getFindGoodDialogDate exactly, so the view cannot tell which
     * method produced a result.
     */
    public void getFindGoodDate(String token, String receiveCityCode, String sendCityCode, ArrayList listType,
                                ArrayList electronicList,ArrayList ensureList, ArrayList insuranceList, ArrayList mobieBlock,
                                String capacityScope, String reckonCapacityScope, String reckonCarLenght, String isOnlyPickup, String rows){
        addSubscribe(mModel.requestFindGood(token,receiveCityCode,sendCityCode,listType,electronicList,ensureList,
                insuranceList,mobieBlock, capacityScope, reckonCapacityScope, reckonCarLenght, isOnlyPickup, rows)
        .subscribeWith(new CommonSubscriber<FindGoodsNewBean>() {
        @Override
        protected void startLoading() {
        }

        @Override
        protected void onSuccess(FindGoodsNewBean data) {
            mView.getFindGoodSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getFindGoodFail(msg);
        }
    }));
    }

    /**
     * Sends the same request as getFindGoodDate with the same arguments. The only difference is
     * that a loading message is shown while pending and is hidden before success or failure
     * reaches the view.
     */
    public void getFindGoodDialogDate(String token, String receiveCityCode, String sendCityCode, ArrayList listType,
                                ArrayList electronicList,ArrayList ensureList, ArrayList insuranceList, ArrayList mobieBlock,
                                      String capacityScope, String reckonCapacityScope, String reckonCarLenght, String isOnlyPickup, String rows){
        addSubscribe(mModel.requestFindGood(token,receiveCityCode,sendCityCode,listType,electronicList,ensureList,
                insuranceList,mobieBlock, capacityScope, reckonCapacityScope, reckonCarLenght, isOnlyPickup, rows)
                .subscribeWith(new CommonSubscriber<FindGoodsNewBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(FindGoodsNewBean data) {
                        mView.stopLoading();
                        mView.getFindGoodSuccess(data);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Unlike most failure paths in this class, this one hides the indicator
                        // before notifying the view, matching its own success path.
                        mView.stopLoading();
                        mView.getFindGoodFail(msg);
                    }
                }));
    }

    /**
     * Loads one goods record by id under a loading message. On failure the view is notified first
     * and the indicator hidden afterwards, so the fail callback runs while loading is still
     * visible.
     */
    public void getFindGoodDetailsDate(String token, String id){
        addSubscribe(mModel.requestFindGoodDetails(token,id)
        .subscribeWith(new CommonSubscriber<FindGoodDetailsBean>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(FindGoodDetailsBean data) {
            mView.stopLoading();
            mView.getFindGoodDetailsSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getFindGoodDetailsFail(msg);
            mView.stopLoading();
        }
    }));
    }

    /**
     * Requests an expected price for a driver, goods item and task, together with capacity and
     * car-length values. The result arrives as a plain String and reaches the view without any
     * parsing.
     */
    public void getFindGoodDetailsExpectedPriceDate(String driverId, String goodsId,String taskId,String capacityScope, String reckonCapacityScope, String reckonCarLenght){
        addSubscribe(mModel.requestFindGoodDetailsExpectedPrice(driverId,goodsId,taskId, capacityScope, reckonCapacityScope, reckonCarLenght)
        .subscribeWith(new CommonSubscriber<String>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(String data) {
            mView.stopLoading();
            mView.getFindGoodDetailsExpectedPriceSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getFindGoodDetailsExpectedPriceFail(msg);
            mView.stopLoading();
        }
    }));
    }



    /**
     * Submits a driver offer. The money amount, optimal-price flag and latitude are all strings
     * and are passed through in declared order. The String result is forwarded unread.
     */
    public void getDriverOfferBjDate(String token, String code, String money, String optimalPriceFlag, String driverLatitude) {
        addSubscribe(mModel.requestDriverOfferBj(token,code,money,optimalPriceFlag,driverLatitude)
        .subscribeWith(new CommonSubscriber<String>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(String data) {
            mView.stopLoading();
            mView.getDriverOfferBjSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getDriverOfferBjFail(msg);
            mView.stopLoading();
        }
    }));
    }

    /**
     * Takes the same token, code and money as the offer call but has no flag or latitude. The
     * String result goes to getRevocationCarrierSuc once the indicator is hidden.
     */
    public void getRevocationCarrierDate(String token, String code, String money) {
        addSubscribe(mModel.requestRevocationCarrier(token,code,money)
        .subscribeWith(new CommonSubscriber<String>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(String data) {
            mView.stopLoading();
            mView.getRevocationCarrierSuc(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getRevocationCarrierFail(msg);
            mView.stopLoading();
        }
    }));
    }

    /**
     * Loads the delete-reason list for a type with no loading indicator. The list is handed to the
     * view as received.
     */
    public void getShipmentsOrderDeleteWhyDate(String type) {
        addSubscribe(mModel.requestShipmentsOrderDeleteWhy(type)
        .subscribeWith(new CommonSubscriber<List<ShipmentsOrderDeleteWhyBean>>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(List<ShipmentsOrderDeleteWhyBean> data) {
            mView.getShipmentsOrderDeleteWhySuc(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getShipmentsOrderDeleteWhyFail(msg);
        }
    }));
    }

    /**
     * Loads banners filtered by type and status, also without a loading indicator. Both arguments
     * are forwarded unchanged.
     */
    public void getPartnerBannerListDate(String type, String status) {
        addSubscribe(mModel.requestPartnerBannerList(type,status)
        .subscribeWith(new CommonSubscriber<List<BannerListBean>>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(List<BannerListBean> data) {
            mView.getPartnerBannerListSuc(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getPartnerBannerListFail(msg);
        }
    }));
    }

    /**
     * The grab request for a match id runs without a loading indicator. The returned bean goes
     * directly to getFastCarGrabSingleSuc and a failure message goes to getFastCarGrabSingleFail.
     */
    public void getFastCarGrabSingleDate(String token, String matchId) {
        addSubscribe(mModel.requestFastCarGrabSingle(token,matchId)
        .subscribeWith(new CommonSubscriber<FastCarGrabSingleBean>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(FastCarGrabSingleBean data) {
            mView.getFastCarGrabSingleSuc(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getFastCarGrabSingleFail(msg);
        }
    }));
    }

    /**
     * Loads agreement data for the token under a loading message. The fail callback runs before
     * the indicator is hidden.
     */
    public void getAgreementDate(String token){
        addSubscribe(mModel.requestAgreement(token)
        .subscribeWith(new CommonSubscriber<SignPlatformBean>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(SignPlatformBean data) {
            mView.stopLoading();
            mView.getAgreementSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getAgreementFail(msg);
            mView.stopLoading();
        }
    }));
    }

    /**
     * Fetches the needs-payment data for one goods id. As elsewhere, on failure the view is told
     * before stopLoading is called.
     */
    public void getIsNeedApayDate(String token, String goodsId){
        addSubscribe(mModel.requestIsNeedApay(token,goodsId)
        .subscribeWith(new CommonSubscriber<FindDoodsDetailIsNeedApayBean>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(FindDoodsDetailIsNeedApayBean data) {
            mView.stopLoading();
            mView.getIsNeedApaySuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getIsNeedApayFail(msg);
            mView.stopLoading();
        }
    }));
    }

    /**
     * Unlike the news list calls in HomePageNewsListPresenter, this count request shows a loading
     * message. The count arrives as a String and is passed on unparsed.
     */
    public void getHomePageNewsListNumberDate(String token) {
        addSubscribe(mModel.requestHomePageNewsListNumber(token)
        .subscribeWith(new CommonSubscriber<String>() {
        @Override
        protected void startLoading() {
            mView.showLoading("正在加载，请稍候...");
        }

        @Override
        protected void onSuccess(String data) {
            mView.stopLoading();
            mView.getHomePageNewsListNumberSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getHomePageNewsListNumberFail(msg);
            mView.stopLoading();
        }
    }));
    }

}
