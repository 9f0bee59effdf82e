/*
 * Defines the callbacks AuthFaceDIYPresenter calls, one success and one failure method per
 * request. Success methods receive the server's String and failure methods the error message.
 * showLoading and stopLoading come from IBaseView.
 */
package com.bt.smart.truck_broker.moudle.mine.presenter;

import com.bt.smart.truck_broker.base.IBaseView;

public interface AuthFaceDIYView extends IBaseView {

    void getFaceCertificationNewSuccess(String success);

    void getFaceCertificationNewFail(String message);

    void getIdCardInformationCommitSuccess(String success);

    void getIdCardInformationCommitFail(String message);

    void getDrivingLicenseAuditSuccess(String success);

    void getDrivingLicenseAuditFail(String message);
}
