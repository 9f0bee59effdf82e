/*
 * Callbacks for the ID information image request, shaped like MineCertificateView but carrying a
 * MineIdInformationBean.
 */
package com.bt.smart.truck_broker.moudle.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.mine.bean.MineIdInformationBean;

public interface MineIdInformationView extends IBaseView {
    void getMineIdInformationImgSuc(MineIdInformationBean bean);

    void getMineIdInformationImgFail(String msg);
}
