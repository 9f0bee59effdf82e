/*
 * Connects an AuthFaceDIYView screen to AuthFaceDIYModel for three remote steps: a face
 * certification request, an ID card information commit, and a driving licence audit submission
 * that carries many company, bank and delivery fields. Each public method calls one model request,
 * subscribes a CommonSubscriber to it and passes the result of subscribeWith to addSubscribe from
 * BasePresenter. The subscriber's onSuccess and onFail hooks route the string reply or the error
 * message to the matching success or failure callback on mView. The ID card and licence calls show
 * a loading prompt in startLoading and clear it on both outcomes, while the face call shows none.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class AuthFaceDIYPresenter extends BasePresenter<AuthFaceDIYModel, AuthFaceDIYView> {

    /**
     * Hands the view to initPresenter. mModel and mView, used by the methods below, are not
     * declared in this class, so they come from BasePresenter.
     */
    public AuthFaceDIYPresenter(AuthFaceDIYView baseView) {
        this.initPresenter(baseView);
    }

    /**
     * Forwards the three arguments unchanged to the model, and the reply string goes straight to
     * getFaceCertificationNewSuccess.
     */
    public void getFaceCertificationNewDate(String firmUuid, String data, String faceType) {
        addSubscribe(mModel.requestFaceCertificationNew(firmUuid, data, faceType).subscribeWith(new CommonSubscriber<String>() {
            // Left empty, so this request puts up no loading prompt, and neither outcome below
            // calls stopLoading.
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(String s) {
                mView.getFaceCertificationNewSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getFaceCertificationNewFail(message);
            }
        }));
    }

    /**
     * All twelve parameters are Strings, passed by position in the same order to
     * requestIdCardInformationCommit. Swapping two arguments at a call site, such as expirDateFrom
     * and expirDateTo, still compiles and sends the wrong values.
     */
    public void getIdCardInformationCommitDate(String firmUuid, String contact, String name, String idno
            , String address, String issuingAuthority, String expirDateFrom, String expirDateTo, String sex, String evidenceImgNoUrl,
                                               String frontImgIdNoUrl, String oppositeImgIdNoUrl) {
        addSubscribe(mModel.requestIdCardInformationCommit(firmUuid, contact, name, idno, address, issuingAuthority, expirDateFrom, expirDateTo, sex
                , evidenceImgNoUrl, frontImgIdNoUrl, oppositeImgIdNoUrl).subscribeWith(new CommonSubscriber<String>() {


            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                // The prompt is cleared first, so the success callback already runs with no
                // loading prompt showing.
                mView.stopLoading();
                mView.getIdCardInformationCommitSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                // On failure the order is reversed: the error message is delivered while the
                // prompt is still up, and then the prompt is cleared.
                mView.getIdCardInformationCommitFail(message);
                mView.stopLoading();

            }
        }));
    }

    /**
     * Takes thirty-seven String parameters and forwards them in the same order to
     * requestDrivingLicenseAudit. validEnd comes before validFrom in both lists, so callers must
     * follow the declared order, not a from/to order.
     */
    public void getDrivingLicenseAuditDate(String firmUuid, String baseUuid, String contact, String actAddr, String file, String certificateNo, String copPhone,
                                           String issueDate, String typeCode, String typeName, String validEnd, String validFrom, String accessAuthority, String actNature, String busiScope,
                                           String name, String policyIDs, String regAddr, String regBankCode, String regBankName, String regBankNo, String regDate, String regMoney
            , String taxRegNo, String type, String childAuthorize, String orgCodeCert, String userName, String legalPersonIdCardVaildPerfix, String legalPersonIdCardVaild
            , String deliveryAddress1, String deliveryAddress2, String deliveryProvinceCode, String deliveryCityCode, String deliveryCountyCode, String deliveryContact
            , String deliveryPhone) {
        addSubscribe(mModel.requestDrivingLicenseAudit(firmUuid, baseUuid, contact, actAddr, file, certificateNo, copPhone
                , issueDate, typeCode, typeName, validEnd, validFrom, accessAuthority, actNature, busiScope, name, policyIDs, regAddr, regBankCode
                , regBankName, regBankNo, regDate, regMoney, taxRegNo, type, childAuthorize, orgCodeCert, userName
                , legalPersonIdCardVaildPerfix, legalPersonIdCardVaild, deliveryAddress1, deliveryAddress2
                , deliveryProvinceCode, deliveryCityCode, deliveryCountyCode, deliveryContact, deliveryPhone).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getDrivingLicenseAuditSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                mView.getDrivingLicenseAuditFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Returns a new AuthFaceDIYModel on each call. Its type must match the first generic argument
     * given to BasePresenter in the class declaration.
     */
    @Override
    protected AuthFaceDIYModel createModel() {
        return new AuthFaceDIYModel();
    }
}
