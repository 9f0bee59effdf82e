/*
 * Lists, adds, edits and deletes the user's common contacts through ApiService, returning
 * Flowables passed through RxSchedulerHepler.handleMyResult(). Every method sends the stored
 * access token as a Bearer authorization header, read when the method is called. The list call
 * sends a nested request bean, while the others pass their fields as separate arguments.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoBean;
import com.bt.smart.truck_broker.module.mine.bean.MineCommonContactListInfoReQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

public class MineContactModel extends BaseModel {

    /**
     * 获取常用联系人列表
     */
    public Flowable<MineCommonContactListInfoBean> requestMineContactShipmentsListInfo(String userId, String pageNo, String pageSize) {
        MineCommonContactListInfoReQuestBean mineCommonContactListInfoReQuestBean = new MineCommonContactListInfoReQuestBean();
        // The user id goes inside the nested DataBean, while page number and page size are set on
        // the outer bean. The request therefore has paging at the top level and the user id under
        // data.
        MineCommonContactListInfoReQuestBean.DataBean data = new MineCommonContactListInfoReQuestBean.DataBean();
        data.setUserId(userId);
        mineCommonContactListInfoReQuestBean.setPageNo(pageNo);
        mineCommonContactListInfoReQuestBean.setPageSize(pageSize);
        mineCommonContactListInfoReQuestBean.setData(data);
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineContactShipmentsListInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), mineCommonContactListInfoReQuestBean)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 新增联系人信息
     */
    public Flowable<String> requestAddMineCommonContactListInfo(String userId, String contactName, String mobile, String company, String companyProx, String contactAddr) {
        // Fields are passed to getAddMineCommonContactListInfo by position after the header, so
        // their order here must match that method's parameter order.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAddMineCommonContactListInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext())
                        .readUserInfo().getAccess_token(), userId, contactName, mobile, company, companyProx, contactAddr)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 修改联系人信息
     */
    public Flowable<String> requestEditMineCommonContactListInfo(String id, String userId, String contactName, String mobile, String company, String companyProx, String contactAddr) {
        // Same as the add call, but with the contact's id placed before userId.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getEditMineCommonContactListInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext())
                        .readUserInfo().getAccess_token(), id, userId, contactName, mobile, company, companyProx, contactAddr)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 删除联系人请求
     */
    public Flowable<String> requestDeleteMineCommonContactListInfo(String id) {
        // Only the contact id is sent after the header.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getDeleteMineCommonContactListInfo("Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token(), id)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
