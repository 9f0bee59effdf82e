/*
 * Callbacks an AuthFaceDIYPresenter invokes, one success and one failure for each request.
 * showLoading and stopLoading, which that presenter also calls, are inherited through IBaseView.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.IBaseView;

public interface AuthFaceDIYView extends IBaseView {
    void getFaceCertificationNewSuccess(String data);

    void getFaceCertificationNewFail(String message);

    void getIdCardInformationCommitSuccess(String data);

    void getIdCardInformationCommitFail(String message);

    void getDrivingLicenseAuditSuccess(String data);

    void getDrivingLicenseAuditFail(String message);
}
