/*
 * Callbacks a view implements to receive the results of many separate requests. These cover the
 * goods search, single grab, driver offer, the is-need-apay check, goods details, expected price,
 * carrier revocation, the platform agreement, the news count, delete-why reasons and partner
 * banners. Every request has a pair: a success method that takes the result and a failure method
 * that takes a message string. Several results arrive as plain strings rather than beans, such as
 * the offer, the expected price and the news count. The implementing view must treat those as text
 * or parse them itself.
 */
package com.bt.smart.truck_broker.module.findgood.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindDoodsDetailIsNeedApayBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodDetailsBean;
import com.bt.smart.truck_broker.module.findgood.bean.FindGoodsNewBean;
import com.bt.smart.truck_broker.module.findgood.bean.ShipmentsOrderDeleteWhyBean;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;

import java.util.List;

public interface FindGoodView extends IBaseView {

    /*获取货源搜索*/
    void getFindGoodSuccess(FindGoodsNewBean data);

    void getFindGoodFail(String msg);

    void getFastCarGrabSingleSuc(FastCarGrabSingleBean data);

    void getFastCarGrabSingleFail(String msg);

    /**
     * The offer result comes back as a raw string, not a bean.
     */
    void getDriverOfferBjSuccess(String data);

    void getDriverOfferBjFail(String msg);

    /*获取货源详情是否不可抢单*/
    void getIsNeedApaySuccess(FindDoodsDetailIsNeedApayBean data);
    void getIsNeedApayFail(String msg);

    /*货物详情*/
    void getFindGoodDetailsSuccess(FindGoodDetailsBean data);
    void getFindGoodDetailsFail(String msg);

    /*货物期望报价*/
    void getFindGoodDetailsExpectedPriceSuccess(String expectedPrice);
    void getFindGoodDetailsExpectedPriceFail(String msg);

    /*撤销*/
    void getRevocationCarrierSuc(String msg);

    void getRevocationCarrierFail(String msg);

    /*注册认证协议*/
    void getAgreementSuccess(SignPlatformBean data);

    void getAgreementFail(String msg);

    /*获取首页几条消息*/
    void getHomePageNewsListNumberSuccess(String data);

    void getHomePageNewsListNumberFail(String msg);

    /*获取解除合同缘由*/
    void getShipmentsOrderDeleteWhySuc(List<ShipmentsOrderDeleteWhyBean> data);

    void getShipmentsOrderDeleteWhyFail(String msg);

    /*获取合作商banner*/
    void getPartnerBannerListSuc(List<BannerListBean> data);

    void getPartnerBannerListFail(String msg);
}
