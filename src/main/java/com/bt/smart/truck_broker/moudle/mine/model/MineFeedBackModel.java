/*
 * Submits user feedback by packing the arguments into a MineFeedBackBean and sending the token as
 * an X-AUTH-TOKEN header map. It returns the server's MineFeedBackBean through
 * RxSchedulerHepler.handleMyResult.
 */
package com.bt.smart.truck_broker.moudle.mine.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.moudle.mine.bean.MineFeedBackBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 意见反馈 model
 */
public class MineFeedBackModel extends BaseModel {

    /**
     *
     * @param token 登录令牌
     * @param userId 用户id
     * @param suggestType 反馈类型
     * @param suggestContent 反馈内容
     * @param fcontact 联系电话
     * @param fpic 图片
     * @param ftype 上传图片类型
     */
    public Flowable<MineFeedBackBean> requestMineFeedBack(String token,String userId,String suggestType,String suggestContent,String fcontact,String fpic,String ftype){
        // The other mine models pass token as a plain argument, but this call hands ApiService a
        // header map. A new map is built on every call, so headers are not shared between
        // requests.
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("X-AUTH-TOKEN",token);
        // All six values go in unchanged, so a null fpic or ftype stays null in the bean that is
        // sent.
        MineFeedBackBean mineFeedBackBean = new MineFeedBackBean();
        mineFeedBackBean.setUserid(userId);
        mineFeedBackBean.setSuggestType(suggestType);
        mineFeedBackBean.setSuggestContent(suggestContent);
        mineFeedBackBean.setFcontact(fcontact);
        mineFeedBackBean.setFpic(fpic);
        mineFeedBackBean.setFtype(ftype);
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineFeedBack(mHashMap,mineFeedBackBean).compose(RxSchedulerHepler.<MineFeedBackBean>handleMyResult());
    }
}
