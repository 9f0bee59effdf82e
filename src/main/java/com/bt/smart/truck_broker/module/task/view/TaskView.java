/*
 * Often-run lines and return lines have parallel callback sets for list, add, update, delete and
 * on/off switching. Both kinds share the list element type and the on/off reply type, while add
 * and delete each get a reply type per kind, and update reuses the add reply type of its kind. The
 * voice switch and the banner stand apart from the two line kinds.
 */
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
 * Callbacks of the Task tab: often-run lines, return lines, their voice broadcast and the banner.
 * Every request has a success method and a fail method carrying a display message.
 */
public interface TaskView extends IBaseView {

    void getTaskOftenLineListSuc(List<TaskOftenLineListBean> listBean);

    void getTaskOftenLineListFail(String msg);

    void getAddTaskOftenLineSuc(TaskAddTaskOftenLineBean addTaskBean);

    void getAddTaskOftenLineFail(String msg);

    /**
     * Takes the same reply type as the add callback above, so code handling both can share one
     * path.
     */
    void getUpdateTaskOftenLineSuc(TaskAddTaskOftenLineBean addTaskBean);

    void getUpdateTaskOftenLineFail(String msg);

    void getDeleteTaskOftenLineSuc(TaskDeleteTaskOftenLineBean oftenLineBean);

    void getDeleteTaskOftenLineFail(String msg);

    void getTaskOftenLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean);

    void getTaskOftenLineChangeOnOffFail(String msg);

    /**
     * Return lines arrive as the often-run line element type, so one list adapter can render both
     * kinds.
     */
    void getTaskReturnLineListSuc(List<TaskOftenLineListBean> listBean);

    void getTaskReturnLineListFail(String msg);

    void getAddTaskReturnLineSuc(TaskAddTaskReturnLineBean addTaskBean);

    void getAddTaskReturnLineFail(String msg);

    void getUpdateTaskReturnLineSuc(TaskAddTaskReturnLineBean addTaskBean);

    void getUpdateTaskReturnLineFail(String msg);

    void getDeleteTaskReturnLineSuc(TaskDeleteTaskReturnLineBean returnLineBean);

    void getDeleteTaskReturnLineFail(String msg);

    /**
     * Shares the often-run on/off reply type.
     */
    void getTaskReturnLineChangeOnOffSuc(TaskOftenLineChangeOnOffBean bean);

    void getTaskReturnLineChangeOnOffFail(String msg);

    void getTaskVoiceOpenOrCloseSuc(TaskVoiceOpenOrCloseBean oftenLineBean);

    void getTaskVoiceOpenOrCloseFail(String msg);

    /**
     * Banner items for the tab, independent of the line callbacks.
     */
    void getPartnerBannerListSuc(List<BannerListBean> listBanner);

    void getPartnerBannerListFail(String msg);
}
