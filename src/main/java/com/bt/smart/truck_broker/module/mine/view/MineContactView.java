/*
 * Callbacks for a common-contacts screen: listing, adding, editing and deleting contacts.
 */
package com.bt.smart.truck_broker.module.mine.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoBean;

public interface MineContactView extends IBaseView {


    void getMineCommonContactListInfoSuc(MineCommonContactListInfoBean bean);

    void getMineCommonContactListInfoFail(String mess);

    /**
     * Add, edit and delete successes deliver a string rather than a contact bean, so the screen
     * gets no updated record from them.
     */
    void getAddMineCommonContactListInfoSuc(String mess);

    void getAddMineCommonContactListInfoFail(String mess);

    void getEditMineCommonContactListInfoSuc(String mess);

    void getEditMineCommonContactListInfoFail(String mess);

    void getDeleteMineCommonContactListInfoSuc(String mess);

    void getDeleteMineCommonContactListInfoFail(String mess);
}
