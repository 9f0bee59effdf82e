/*
 * Loads a user's home-page message list and a single message, and sends all-watch and delete
 * requests, through four independent server calls. The list call wraps userId in a DataBean and
 * puts paging on the outer ReQuestHomePageNewsListBean; the other three pass their ids directly.
 * Each call prefixes the token read at call time with "Bearer " and composes the stream with
 * RxSchedulerHepler.handleMyResult().
 */
package com.bt.smart.truck_broker.module.findgood.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataBean;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataInfoBean;
import com.bt.smart.truck_broker.module.findgood.bean.ReQuestHomePageNewsListBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

/**
 * Function: 首页消息
 */
 public class HomePageNewsListModel extends BaseModel {
    /**
     * pageNo and pageSize are strings set on the outer bean, while userId sits inside its data.
     * For example, page "1" of size "10" for one user arrives as one body with the paging beside
     * the data.
     */
    public Flowable<HomePageNewsListDataBean> requestHomePageNewsList(String pageNo, String pageSize,String userId) {
        ReQuestHomePageNewsListBean requestBean = new ReQuestHomePageNewsListBean();
        ReQuestHomePageNewsListBean.DataBean dataBean = new ReQuestHomePageNewsListBean.DataBean();
        dataBean.setUserId(userId);
        requestBean.setData(dataBean);
        requestBean.setPageNo(pageNo);
        requestBean.setPageSize(pageSize);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getHomePageNewsList("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), requestBean ).compose(RxSchedulerHepler.<HomePageNewsListDataBean>handleMyResult());
    }
    /**
     * Takes a message id and userId and returns a HomePageNewsListDataInfoBean for that one
     * message.
     */
    public Flowable<HomePageNewsListDataInfoBean> requestWatchNews(String id,String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getWatchNews("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), id,userId ).compose(RxSchedulerHepler.<HomePageNewsListDataInfoBean>handleMyResult());
    }
    /**
     * Takes only userId, with no message id, and the Flowable emits a String.
     */
    public Flowable<String> requestAllWatch(String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAllWatch("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), userId ).compose(RxSchedulerHepler.<String>handleMyResult());
    }
    /**
     * msgId goes before userId, matching this method's parameter order.
     */
    public Flowable<String> requestDeleteMsg(String msgId,String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDeleteMsg("Bearer "+ UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), msgId,userId ).compose(RxSchedulerHepler.<String>handleMyResult());
    }
}
