/*
 * Sends the two calls for bank-card real-name verification. One requests a code for a name and
 * card number, and the other submits the name, card number and a code. Both read the stored access
 * token when the method is called and prefix it with "Bearer ".
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineTongLianRealNameAuthenticationModel extends BaseModel {
    public Flowable<String> requestTongLianCode(String name, String bankCard){
        // The type sent with the code request is fixed at "9", and callers cannot change it.
        String type = "9";
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianCode("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),type,name,bankCard)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * Takes the code as a plain String. This class keeps no state that links it to an earlier
     * requestTongLianCode call.
     */
    public Flowable<String> requestTongLianAuthentication(String name, String bankCard, String code){
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianAuthentication("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(),name,bankCard,code)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
