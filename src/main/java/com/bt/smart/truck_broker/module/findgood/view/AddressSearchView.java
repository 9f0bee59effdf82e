/*
 * Callback pair a view implements to receive address search results: a list of matches on success,
 * or a message on failure.
 */
package com.bt.smart.truck_broker.module.findgood.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.findgood.bean.AddressSearchListBean;

import java.util.List;

public interface AddressSearchView extends IBaseView {

    void getAddressSearchSuc(List<AddressSearchListBean> data);

    void getAddressSearchFail(String msg);

}
