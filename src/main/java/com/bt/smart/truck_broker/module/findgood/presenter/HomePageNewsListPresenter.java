/*
 * Handles the news message list through four requests: one page of messages, a single message, the
 * all-watch request and deleting one message. Each request makes a single model call whose result
 * or error message goes to a matching view callback. None of them shows a loading indicator, since
 * every startLoading override is empty. The token is passed to each request unchanged and no state
 * is kept between calls.
 */
package com.bt.smart.truck_broker.module.findgood.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataBean;
import com.bt.smart.truck_broker.module.findgood.bean.HomePageNewsListDataInfoBean;
import com.bt.smart.truck_broker.module.findgood.model.HomePageNewsListModel;
import com.bt.smart.truck_broker.module.findgood.view.HomePageNewsListView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class HomePageNewsListPresenter extends BasePresenter<HomePageNewsListModel,HomePageNewsListView> {
    public HomePageNewsListPresenter(HomePageNewsListView mView){
        initPresenter(mView);
    }

    @Override
    protected HomePageNewsListModel createModel() {
        return new HomePageNewsListModel();
    }

    /**
     * Page number and size are strings passed straight to the model. No numeric check, such as for
     * a zero or negative page size, is done here.
     */
    public void getHomePageNewsListDate(String mToken, String pageNo, String pageSize) {
        addSubscribe(mModel.requestHomePageNewsList(mToken,pageNo,pageSize)
        .subscribeWith(new CommonSubscriber<HomePageNewsListDataBean>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(HomePageNewsListDataBean data) {
            mView.getHomePageNewsListSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getHomePageNewsListFail(msg);
        }
    }));
    }

    /**
     * Fetches one message by id and hands the detail bean to getWatchNewsSuccess. The list is left
     * untouched, so any update of it is up to the view.
     */
    public void getWatchNewsDate(String mToken, String id) {
        addSubscribe(mModel.requestWatchNews(mToken,id)
        .subscribeWith(new CommonSubscriber<HomePageNewsListDataInfoBean>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(HomePageNewsListDataInfoBean data) {
            mView.getWatchNewsSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getWatchNewsFail(msg);
        }
    }));
    }

    /**
     * Takes only the token. The String result is forwarded without inspection, so the view decides
     * what the text means.
     */
    public void getAllWatchDate(String mToken) {
        addSubscribe(mModel.requestAllWatch(mToken)
        .subscribeWith(new CommonSubscriber<String>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(String data) {
            mView.getAllWatchSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getAllWatchFail(msg);
        }
    }));
    }


    /**
     * Deletes one message by id and forwards the String result unread. No reload of the list is
     * triggered here, so any refresh after deletion is left to the view.
     */
    public void getDeleteMsgDate(String mToken, String messageId) {
        addSubscribe(mModel.requestDeleteMsg(mToken, messageId)
        .subscribeWith(new CommonSubscriber<String>() {
        @Override
        protected void startLoading() {

        }

        @Override
        protected void onSuccess(String data) {
            mView.getDeleteMsgSuccess(data);
        }

        @Override
        protected void onFail(String msg) {
            mView.getDeleteMsgFail(msg);
        }
    }));
    }
}
