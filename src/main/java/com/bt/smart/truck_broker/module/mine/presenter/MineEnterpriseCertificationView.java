/*
 * A marker view for enterprise certification that adds nothing to IBaseView.
 */
package com.bt.smart.truck_broker.module.mine.presenter;

import com.bt.smart.truck_broker.base.IBaseView;

public interface MineEnterpriseCertificationView extends IBaseView {

}
