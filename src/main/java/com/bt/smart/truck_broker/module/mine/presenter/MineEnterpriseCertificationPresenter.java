/*
 * A presenter for enterprise certification that only pairs its view with a new
 * MineEnterpriseCertificationModel and makes no requests of its own.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.model.MineEnterpriseCertificationModel;

public class MineEnterpriseCertificationPresenter extends BasePresenter<MineEnterpriseCertificationModel, MineEnterpriseCertificationView> {

    public MineEnterpriseCertificationPresenter(MineEnterpriseCertificationView view) {
        initPresenter(view);
    }



    @Override
    protected MineEnterpriseCertificationModel createModel() {
        return new MineEnterpriseCertificationModel();
    }


}
