/*
 * Callbacks for the certificate image request: a MineCertificateBean on success, an error string
 * on failure.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineCertificateBean;

public interface MineCertificateView extends IBaseView {
    void getCertificateImgSuc(MineCertificateBean bean);

    void getCertificateImgFail(String msg);
}
