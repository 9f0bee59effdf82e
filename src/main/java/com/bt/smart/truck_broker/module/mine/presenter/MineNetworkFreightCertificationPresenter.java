/*
 * Connects the network freight certification screen to its model: each public method turns a view
 * request into one model call, subscribes a CommonSubscriber to the returned stream and routes the
 * outcome back to the view. Every public method follows the same path. The model builds the
 * request from the token and other arguments, subscribeWith attaches the subscriber, and
 * addSubscribe receives that subscriber. Most calls put up a loading message in startLoading and
 * clear it in both onSuccess and onFail; the trailer change is the one call that shows no loader.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationImgInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineNetworkFreightCertificationMainInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.module.mine.model.MineNetworkFreightCertificationModel;
import com.bt.smart.truck_broker.module.mine.view.MineNetworkFreightCertificationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineNetworkFreightCertificationPresenter extends BasePresenter<MineNetworkFreightCertificationModel, MineNetworkFreightCertificationView> {

    /**
     * The constructor is the only place this class passes the view on, and every non-empty
     * callback below writes to mView.
     */
    public MineNetworkFreightCertificationPresenter(MineNetworkFreightCertificationView mView) {
        initPresenter(mView);
    }

    /**
     * Loads the main certification info for the token. On success the loader is stopped before the
     * bean reaches the view, so the view's handler runs with the message already gone. On failure
     * the error text reaches the view first and stopLoading runs after, so the loader is still up
     * while the fail handler runs.
     */
    public void getMineNetworkFreightCertificationMainInfoDate(String token) {
        // subscribeWith hands back the same subscriber it was given, which is why the whole chain
        // fits inside the addSubscribe call.
        addSubscribe(mModel.requestMineNetworkFreightCertificationMainInfo(token).subscribeWith(new CommonSubscriber<MineNetworkFreightCertificationMainInfoBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineNetworkFreightCertificationMainInfoBean mineBean) {
                mView.stopLoading();
                mView.getMineNetworkFreightCertificationMainInfoSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                // The failure argument is a String rather than a Throwable, whatever its name
                // says, and it is passed on unchanged.
                mView.getMineNetworkFreightCertificationMainInfoFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Submits one image string and an ID card string with the token; the reply is a bare String
     * handed to the view as is, with nothing parsed here.
     */
    public void getSubmitNetworkFreightCertificationDate(String Token, String img1, String IdCard) {
        addSubscribe(mModel.requestSubmitNetworkFreightCertification(Token, img1, IdCard).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(String mineBean) {
                mView.stopLoading();
                mView.getSubmitNetworkFreightCertificationSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getSubmitNetworkFreightCertificationFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Fetches the certification images for the token, with the same loader order as the main info
     * request.
     */
    public void getRequestNetworkFreightCertificationImgDate(String Token) {
        addSubscribe(mModel.requestRequestNetworkFreightCertificationImg(Token).subscribeWith(new CommonSubscriber<MineNetworkFreightCertificationImgInfoBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineNetworkFreightCertificationImgInfoBean mineBean) {
                mView.stopLoading();
                mView.getRequestNetworkFreightCertificationImgSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getRequestNetworkFreightCertificationImgFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Sends ten positional strings after the token. Because all of them are String, swapping two
     * arguments still compiles and quietly puts a value in the wrong slot, so the order here must
     * match requestSubmitImg's parameters exactly.
     */
    public void getSubmitImgDate(String token, String img1, String Licence,
                                 String other1, String other2, String other3,
                                 String other4, String other5, String other6,
                                 String other7) {
        addSubscribe(mModel.requestSubmitImg(token, img1, Licence,
                other1, other2, other3,
                other4, other5, other6,
                other7).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(String mineBean) {
                mView.stopLoading();
                mView.getSubmitImgSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getSubmitImgFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Changes the trailer for the given truck IDs without a loader: startLoading is empty and
     * neither callback calls stopLoading. A caller that shows its own indicator has to clear it in
     * getChangeTrailerSuc or getChangeTrailerFail.
     */
    public void getChangeTrailerDate(String token, String truckIds) {
        addSubscribe(mModel.requestChangeTrailer(token, truckIds).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(String mineBean) {
                mView.getChangeTrailerSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getChangeTrailerFail(throwable);
            }
        }));
    }

    /**
     * Fetches the additional certification information, stopping the loader before delivery on
     * success and after reporting on failure, like the calls above.
     */
    public void getMineAdditionalInformationCertificationDate(String token) {
        addSubscribe(mModel.requestMineAdditionalInformationCertification(token).subscribeWith(new CommonSubscriber<MineAdditionalInformationCertificationBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineAdditionalInformationCertificationBean mineBean) {
                mView.stopLoading();
                mView.getMineAdditionalInformationCertificationSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getMineAdditionalInformationCertificationFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    //获取签约平台列表数据
    public void getAgreementDate(String token) {
        addSubscribe(mModel.requestAgreement(token).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(SignPlatformBean agreementVo) {
                mView.stopLoading();
                mView.getAgreementSuccess(agreementVo);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getAgreementFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Shares WeiTuoInfoBean with getGuaKaoInfoDate. The two differ only in which model request
     * they make and which view callbacks get the result, so a change to that bean affects both
     * screens' handlers.
     */
    public void getWeiTuoInfoDate(String Token) {
        addSubscribe(mModel.requestWeiTuoInfo(Token).subscribeWith(new CommonSubscriber<WeiTuoInfoBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(WeiTuoInfoBean mineBean) {
                mView.stopLoading();
                mView.getWeiTuoInfoSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getWeiTuoInfoFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Parses into WeiTuoInfoBean as well, but reports through getGuaKaoInfoSuc and
     * getGuaKaoInfoFail.
     */
    public void getGuaKaoInfoDate(String Token) {
        addSubscribe(mModel.requestGuaKaoInfo(Token).subscribeWith(new CommonSubscriber<WeiTuoInfoBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(WeiTuoInfoBean mineBean) {
                mView.stopLoading();
                mView.getGuaKaoInfoSuc(mineBean);
            }

            @Override
            protected void onFail(String throwable) {
                mView.getGuaKaoInfoFail(throwable);
                mView.stopLoading();
            }
        }));
    }

    @Override
    protected MineNetworkFreightCertificationModel createModel() {
        return new MineNetworkFreightCertificationModel();
    }
}
