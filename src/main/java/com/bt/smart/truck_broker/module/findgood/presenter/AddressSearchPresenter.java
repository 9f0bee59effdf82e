/*
 * Runs an address search for a given name through the model and hands the resulting list, or the
 * failure message, back to the view given to the constructor. No loading indicator is shown
 * because the startLoading override is empty.
 */
package com.bt.smart.truck_broker.module.findgood.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.findgood.bean.AddressSearchListBean;
import com.bt.smart.truck_broker.module.findgood.model.AddressSearchModel;
import com.bt.smart.truck_broker.module.findgood.view.AddressSearchView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class AddressSearchPresenter extends BasePresenter<AddressSearchModel,AddressSearchView> {

    public AddressSearchPresenter(AddressSearchView mView){
        initPresenter(mView);
    }

    @Override
    protected AddressSearchModel createModel() {
        return new AddressSearchModel();
    }


    /**
     * The name is forwarded unchanged to requestAddressSearch. The subscriber built here is
     * returned by subscribeWith and passed to addSubscribe. Success delivers the list to
     * getAddressSearchSuc and failure delivers the message to getAddressSearchFail.
     */
    public void getAddressSearchDate(String name) {
        addSubscribe(mModel.requestAddressSearch(name)
        .subscribeWith(new CommonSubscriber<List<AddressSearchListBean>>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(List<AddressSearchListBean> data) {
            mView.getAddressSearchSuc(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getAddressSearchFail(msg);
        }
    }));
    }


}
