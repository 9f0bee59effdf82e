package com.bt.smart.truck_broker.moudle.findgood.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.findgood.bean.FindGoodBean;

import java.util.List;

/**
 * 找货界面接口
 */

public interface FindGoodView extends IBaseView {
    //返回找货界面成功
    void getFindGoodSuccess(List<FindGoodBean> findGoodBeanList);
    //返回找货界面失败
    void getFindGoodFail(String errorMsg);
    //车主撤单成功
    void getRevocationCarrierSuc(String isOk);
    //车主撤单失败
    void getRevocationCarrierFail(String errorMsg);
}
