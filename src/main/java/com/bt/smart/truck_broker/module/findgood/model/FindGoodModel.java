/*
 * Wraps the driver-side goods-finding server calls: searching cargo listings with filters and
 * paging, loading one listing's details, an expected-price query, submitting a driver's bid price
 * and plan, revoking a carrier with a reason, cancellation reasons, banners, the platform
 * agreement, a fee check, grabbing a fast car order and a home-page news query. Every method
 * creates a Retrofit ApiService proxy, reads the stored access token at call time, prefixes it
 * with "Bearer " and composes the returned Flowable with RxSchedulerHepler.handleMyResult(). Only
 * requestFindGood builds a request body; the rest forward their arguments directly, and no state
 * is kept between calls.
 */
package com.bt.smart.truck_broker.module.findgood.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindDoodsDetailIsNeedApayBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsNewBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindgoodsReQuestBean;
import com.bt.smart.truck_broker.module.findgood.bean.ShipmentsOrderDeleteWhyBean;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

 public class FindGoodModel extends BaseModel {
    /**
     * Filters and location go into a nested DataBean, while pageNo and pageSize sit on the outer
     * FindgoodsReQuestBean, so paging travels beside the filter data rather than inside it. The
     * five filter lists are raw ArrayList, so the compiler does not check their element type. Each
     * list is set as given, with no null or empty check.
     */
    public Flowable<FindGoodsNewBean>requestFindGood(String senderCityCode, String receiverCityCode, String sortRule,
                                                  ArrayList loadingTypes, ArrayList cargoWeights, ArrayList carTypes, ArrayList carLengths,
                                                     ArrayList cargoTypes, String driverId,String lng,String lat, String pageNo, String pageSize){
        FindgoodsReQuestBean findgoodsReQuestBean = new FindgoodsReQuestBean();
        FindgoodsReQuestBean.DataBean data = new FindgoodsReQuestBean.DataBean();
        data.setSenderCityCode(senderCityCode);
        data.setReceiverCityCode(receiverCityCode);
        data.setSortRule(sortRule);
        data.setLoadingTypes(loadingTypes);
        data.setCargoWeights(cargoWeights);
        data.setCargoTypes(cargoTypes);
        data.setCarLengths(carLengths);
        data.setCarTypes(carTypes);
        // driverId, lng and lat travel in the same DataBean as the filters, and the coordinates
        // stay strings with no parsing or range check.
        data.setDriverId(driverId);
        data.setLng(lng);//经度
        data.setLat(lat);//纬度
        findgoodsReQuestBean.setData(data);
        findgoodsReQuestBean.setPageNo(pageNo);
        findgoodsReQuestBean.setPageSize(pageSize);
        // The token is read when requestFindGood runs, so a token refreshed after this call but
        // before subscription is not picked up.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getFindGood("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        findgoodsReQuestBean ).compose(RxSchedulerHepler.<FindGoodsNewBean>handleMyResult());
    }

    public Flowable<FindGoodDetailsBean> requestFindGoodDetails(String goodsId, String driverId){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getFindGoodDetails("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), goodsId,driverId ).compose(RxSchedulerHepler.<FindGoodDetailsBean>handleMyResult());
    }

    /**
     * All six values are strings forwarded in this order after the token. cargoWeight and the type
     * and length strings are not validated or converted here.
     */
    public Flowable<String> requestFindGoodDetailsExpectedPrice(String senderCityCode, String receiverCityCode, String cargoWeight,
                                                                String cargoTypes, String carLengths, String carTypes) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getFindGoodDetailsExpectedPrice("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        senderCityCode,receiverCityCode,cargoWeight,cargoTypes,carLengths,carTypes ).compose(RxSchedulerHepler.<String>handleMyResult());
    }
    /**
     * Sends the bid price and plan as strings together with orderId, userId and cargoId, and the
     * Flowable emits a String.
     */
    public Flowable<String> requestDriverOfferBj(String orderId, String userId, String bidPrice, String bidPlan, String cargoId){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDriverOfferBj("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        orderId,userId,bidPrice,bidPlan,cargoId ).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    /**
     * reason is forwarded as given; an empty or null reason is not rejected here.
     */
    public Flowable<String> requestRevocationCarrier(String orderId, String userId, String reason){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRevocationCarrier("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        orderId,userId,reason ).compose(RxSchedulerHepler.<String>handleMyResult());
    }

    public Flowable<List<ShipmentsOrderDeleteWhyBean>> requestShipmentsOrderDeleteWhy(String type){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getShipmentsOrderDeleteWhy("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),type ).compose(RxSchedulerHepler.<List<ShipmentsOrderDeleteWhyBean>>handleMyResult());
    }
    /**
     * 获取司机首页广告轮播图
     */
    public Flowable<List<BannerListBean>> requestPartnerBannerList(String type, String userId){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getPartnerBannerList("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),type,userId).compose(RxSchedulerHepler.<List<BannerListBean>>handleMyResult());
    }

    /**
     * The API method receives orderId before userId, the reverse of this method's parameter order,
     * so callers must still pass userId first here.
     */
    public Flowable<FastCarGrabSingleBean> requestFastCarGrabSingle(String userId, String orderId){
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getFastCarGrabSingle("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),orderId,userId).compose(RxSchedulerHepler.<FastCarGrabSingleBean>handleMyResult());
    }
    /**
     * 获取平台协议接口
     */
    public Flowable<SignPlatformBean> requestAgreement(String driverId) {
        // Fetches the agreement for driverId through getSignPlatform, whose SignPlatformBean type
        // comes from the login module.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSignPlatform("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), driverId ).compose(RxSchedulerHepler.<SignPlatformBean>handleMyResult());
    }
    /**
     * 物色信息详情接口-是否需要交费
     */
    public Flowable<FindDoodsDetailIsNeedApayBean> requestIsNeedApay(String orderId, String driverId) {
        // orderId goes before driverId, matching this method's own parameter order.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getIsNeedApay("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), orderId,driverId).compose(RxSchedulerHepler.<FindDoodsDetailIsNeedApayBean>handleMyResult());
    }

    /**
     * num is the only request argument besides the token, and the result is a String.
     */
    public Flowable<String> requestHomePageNewsListNumber(String num) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getHomePageNewsListNumber("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),
                        num ).compose(RxSchedulerHepler.<String>handleMyResult());
    }
}
