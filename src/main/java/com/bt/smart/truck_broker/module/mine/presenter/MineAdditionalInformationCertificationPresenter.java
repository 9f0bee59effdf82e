/*
 * Serves the supplementary certification screen with five remote calls. It loads existing
 * supplementary data for a firm, uploads supplementary material, loads platform agreement data for
 * a user, and loads two kinds of info for a firm that both arrive as WeiTuoInfoBean. Each public
 * method subscribes a CommonSubscriber to one MineAdditionalInformationCertificationModel request
 * and registers it with addSubscribe. All five show the same loading prompt in startLoading.
 * onSuccess stops the prompt and then hands the result to the view, while onFail hands over the
 * error message first and stops the prompt afterwards.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.login.bean.SignPlatformBean;
import com.bt.smart.truck_broker.module.mine.bean.MineAdditionalInformationCertificationBean;
import com.bt.smart.truck_broker.module.mine.bean.WeiTuoInfoBean;
import com.bt.smart.truck_broker.module.mine.model.MineAdditionalInformationCertificationModel;
import com.bt.smart.truck_broker.module.mine.view.MineAdditionalInformationCertificationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class MineAdditionalInformationCertificationPresenter extends BasePresenter<MineAdditionalInformationCertificationModel, MineAdditionalInformationCertificationView> {

    /**
     * Registers the view through initPresenter. mModel and mView come from BasePresenter.
     */
    public MineAdditionalInformationCertificationPresenter(MineAdditionalInformationCertificationView baseView) {
        this.initPresenter(baseView);
    }


    /**
     * Sends only the firm id and delivers the resulting MineAdditionalInformationCertificationBean
     * to the view unchanged.
     */
    public void getMineAdditionalInformationCertificationDate(String firmUuid) {
        addSubscribe(mModel.requestMineAdditionalInformationCertification(firmUuid).subscribeWith(new CommonSubscriber<MineAdditionalInformationCertificationBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(MineAdditionalInformationCertificationBean mineAdditionalInformationCertificationBean) {
                mView.stopLoading();
                mView.getMineAdditionalInformationCertificationSuc(mineAdditionalInformationCertificationBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getMineAdditionalInformationCertificationFail(message);
                mView.stopLoading();
            }
        }));

    }

    /**
     * Ten String parameters are forwarded by position to requestUploadSupplement in the declared
     * order. Because every argument has the same type, a swapped pair such as idNo and realName
     * still compiles but uploads the wrong values.
     */
    public void getUploadSupplementDate(String firmUuid, String oneUuid, String realName, String follow,
                                        String file, String authorityBook, String idNo, String organFirmUuid, String policyId, String comAuthorize) {
        addSubscribe(mModel.requestUploadSupplement(firmUuid, oneUuid, realName, follow, file, authorityBook, idNo, organFirmUuid, policyId, comAuthorize).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            // The parameter is named like the bean but holds the plain String reply, which is
            // passed on to getUploadSupplementSuc.
            @Override
            protected void onSuccess(String mineAdditionalInformationCertificationBean) {
                mView.stopLoading();
                mView.getUploadSupplementSuc(mineAdditionalInformationCertificationBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getUploadSupplementFail(message);
                mView.stopLoading();
            }
        }));

    }

    /**
     * Requests agreement data for a user and returns it through getAgreementSuccess as a
     * SignPlatformBean, a type imported from the login module.
     */
    public void getAgreementDate(String userUuid) {
        addSubscribe(mModel.requestAgreement(userUuid).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
                         @Override
                         protected void startLoading() {
                             mView.showLoading("正在加载，请稍候...");
                         }

                         @Override
                         protected void onSuccess(SignPlatformBean signPlatformBean) {
                             mView.stopLoading();
                             mView.getAgreementSuccess(signPlatformBean);
                         }

                         @Override
                         protected void onFail(String message) {
                             mView.getAgreementFail(message);
                             mView.stopLoading();
                         }
                     }
        ));
    }

    /**
     * This call and getGuaKaoInfoDate both take a firm id and yield a WeiTuoInfoBean. They differ
     * only in the model request used and the view callbacks reached, so a view must tell the
     * results apart by which callback fires, not by their type.
     */
    public void getWeiTuoInfoDate(String firmUuid) {
        addSubscribe(mModel.requestWeiTuoInfo(firmUuid).subscribeWith(new CommonSubscriber<WeiTuoInfoBean>() {
                         @Override
                         protected void startLoading() {
                             mView.showLoading("正在加载，请稍候...");
                         }

                         @Override
                         protected void onSuccess(WeiTuoInfoBean weiTuoInfoBean) {
                             mView.stopLoading();
                             mView.getWeiTuoInfoSuc(weiTuoInfoBean);
                         }

                         @Override
                         protected void onFail(String message) {
                             mView.getWeiTuoInfoFail(message);
                             mView.stopLoading();
                         }
                     }
        ));
    }

    /**
     * Same shape as getWeiTuoInfoDate, but routed through requestGuaKaoInfo to getGuaKaoInfoSuc
     * and getGuaKaoInfoFail.
     */
    public void getGuaKaoInfoDate(String firmUuid) {
        addSubscribe(mModel.requestGuaKaoInfo(firmUuid).subscribeWith(new CommonSubscriber<WeiTuoInfoBean>() {
                         @Override
                         protected void startLoading() {
                             mView.showLoading("正在加载，请稍候...");
                         }

                         @Override
                         protected void onSuccess(WeiTuoInfoBean weiTuoInfoBean) {
                             mView.stopLoading();
                             mView.getGuaKaoInfoSuc(weiTuoInfoBean);
                         }

                         @Override
                         protected void onFail(String message) {
                             mView.getGuaKaoInfoFail(message);
                             mView.stopLoading();
                         }
                     }
        ));
    }


    /**
     * Returns a new MineAdditionalInformationCertificationModel, matching the model type named in
     * the class declaration.
     */
    @Override
    protected MineAdditionalInformationCertificationModel createModel() {
        return new MineAdditionalInformationCertificationModel();
    }
}
