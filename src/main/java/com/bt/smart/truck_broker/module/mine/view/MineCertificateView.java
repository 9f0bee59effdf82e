/*
 * Callbacks that deliver certificate image data and driver certificate info to a screen. Each has
 * a bean-carrying success method and a message-carrying fail method.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineCertificateBean;
import com.bt.smart.truck_broker.module.mine.bean.MineDiverCertificateInfoBean;

public interface MineCertificateView extends IBaseView {


    void getCertificateImgSuc(MineCertificateBean bean);

    void getCertificateImgFail(String mess);

    void getDiverCertificateInfoSuc(MineDiverCertificateInfoBean bean);

    void getDiverCertificateInfoFail(String mess);
}
