package com.bt.smart.truck_broker.module.task.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;

import java.util.List;

/**
 * Callbacks for TaskPresenter: often-run lines, return lines, the voice switch and the banner.
 * Each request answers through its Suc method with the parsed result, or its Fail method with the
 * error message.
 */
public interface TaskView extends IBaseView {

    /**
     * 常跑路线列表
     */
    void getTaskOftenLineListSuc(List<TaskOftenLineListBean> taskOftenLineListBeans);

    void getTaskOftenLineListFail(String msg);

    /**
     * 添加常跑路线
     */
    void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean);

    void getAddTaskOftenLineFail(String msg);

    /**
     * 修改常跑路线
     */
    void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean);

    void getUpdateTaskOftenLineFail(String msg);

    /**
     * 删除常跑路线
     */
    void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean taskDeleteTaskOftenLineBean);

    void getDeleteTaskOftenLineFail(String msg);

    /**
     * 常跑路线开关
     */
    void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean);

    void getTaskOftenLineChangeOnOffFail(String msg);

    /**
     * 回程路线列表
     */
    void getTaskReturnLineListSuc(List<TaskOftenLineListBean> taskOftenLineListBeans);

    void getTaskReturnLineListFail(String msg);

    /**
     * 添加回程路线
     */
    void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean);

    void getAddTaskReturnLineFail(String msg);

    /**
     * 修改回程路线
     */
    void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean);

    void getUpdateTaskReturnLineFail(String msg);

    /**
     * 删除回程路线
     */
    void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean taskDeleteTaskReturnLineBean);

    void getDeleteTaskReturnLineFail(String msg);

    /**
     * 回程路线开关
     */
    void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean);

    void getTaskReturnLineChangeOnOffFail(String msg);

    /**
     * 语音播报开关
     */
    void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean taskVoiceOpenOrCloseBean);

    void getTaskVoiceOpenOrCloseFail(String msg);

    /**
     * 轮播图
     */
    void getPartnerBannerListSuc(List<BannerListBean> bannerListBeans);

    void getPartnerBannerListFail(String msg);
}
