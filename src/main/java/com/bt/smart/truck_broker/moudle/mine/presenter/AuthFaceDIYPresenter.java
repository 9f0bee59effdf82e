/*
 * Drives three identity submissions for AuthFaceDIYView: face certification, ID card details and a
 * driving licence audit. Each public method asks the model for a Flowable and subscribes a
 * CommonSubscriber that shows the loading message. On success it stops loading before handing the
 * server's String to the view; on failure it hands over the message before stopping loading.
 * subscribeWith returns that same subscriber, which addSubscribe then keeps. mModel and mView come
 * from BasePresenter, set up through the initPresenter call in the constructor.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

/**
 * The type arguments fix mModel as AuthFaceDIYModel and mView as AuthFaceDIYView for every method
 * below.
 */
public class AuthFaceDIYPresenter extends BasePresenter<AuthFaceDIYModel, AuthFaceDIYView> {
    /**
     * Hands the view to BasePresenter; this class sets up nothing else.
     */
    public AuthFaceDIYPresenter(AuthFaceDIYView view) {
        initPresenter(view);
    }

    /**
     * Supplies a new AuthFaceDIYModel to BasePresenter; this class keeps no other model reference.
     */
    @Override
    protected AuthFaceDIYModel createModel() {
        return new AuthFaceDIYModel();
    }

    /**
     * All four strings go to the model unchanged and unchecked, and the success String is
     * forwarded to the view as is.
     */
    public void getFaceCertificationNewDate(String token, String idCard, String userName, String certifyId) {
        addSubscribe(mModel.requestFaceCertificationNew(token, idCard, userName, certifyId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // Stopping first means the indicator is already gone when the view's
                        // success handler runs.
                        mView.stopLoading();
                        mView.getFaceCertificationNewSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        // The order is reversed here: the view gets the message while the
                        // indicator still shows, and stopLoading follows.
                        mView.getFaceCertificationNewFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Thirteen Strings pass to the model in the same order: token, name, ID number, then province,
     * city and county each as an id followed by a value, then the address detail, front and back
     * images and user type. A swapped pair still compiles, so edit this method and the model
     * together.
     */
    public void getIdCardInformationCommitDate(String token, String userName, String idCard, String provinceId, String provinceValue, String cityId, String cityValue, String countyId, String countyValue, String addDetail, String imgFront, String imgOpposite, String userType) {
        addSubscribe(mModel.requestIdCardInformationCommit(token, userName, idCard, provinceId, provinceValue, cityId, cityValue, countyId, countyValue, addDetail, imgFront, imgOpposite, userType)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.stopLoading();
                        mView.getIdCardInformationCommitSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getIdCardInformationCommitFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Thirty-eight String parameters are forwarded in identical order. They include 21 image
     * fields, from vehicleImg through vehicleImg20, and four base64 values after userType. A
     * shifted argument still compiles, so any change must be made here and in the model in step.
     */
    public void getDrivingLicenseAuditDate(String token, String vehicleNumber, String drivingLicenseOwner, String driverName, String identification, String cardNo, String engineNumber, String vehicleModel, String sex, String nativePlace, String birthday, String principalEventDate, String vehicleImg, String vehicleImg1, String vehicleImg2, String vehicleImg3, String vehicleImg4, String vehicleImg5, String vehicleImg6, String vehicleImg7, String vehicleImg8, String vehicleImg9, String vehicleImg10, String vehicleImg11, String vehicleImg12, String vehicleImg13, String vehicleImg14, String vehicleImg15, String vehicleImg16, String vehicleImg17, String vehicleImg18, String vehicleImg19, String vehicleImg20, String userType, String base64, String base64_2, String base64_3, String base64_4) {
        addSubscribe(mModel.requestDrivingLicenseAudit(token, vehicleNumber, drivingLicenseOwner, driverName, identification, cardNo, engineNumber, vehicleModel, sex, nativePlace, birthday, principalEventDate, vehicleImg, vehicleImg1, vehicleImg2, vehicleImg3, vehicleImg4, vehicleImg5, vehicleImg6, vehicleImg7, vehicleImg8, vehicleImg9, vehicleImg10, vehicleImg11, vehicleImg12, vehicleImg13, vehicleImg14, vehicleImg15, vehicleImg16, vehicleImg17, vehicleImg18, vehicleImg19, vehicleImg20, userType, base64, base64_2, base64_3, base64_4)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.stopLoading();
                        mView.getDrivingLicenseAuditSuccess(s);
                    }

                    @Override
                    protected void onFail(String message) {
                        // Uses the same order as the other two failure paths: the message is
                        // delivered first, then loading stops.
                        mView.getDrivingLicenseAuditFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
