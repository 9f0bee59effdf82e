/*
 * Wraps the task-module endpoints as Flowables. For both often-run lines and return-trip lines
 * there are list, add, update, delete and on/off calls, plus a voice on/off switch and a banner
 * list fetch. Every method builds a bearer header from the access token, creates ApiService from
 * the Retrofit instance that RetrofitFactory returns, calls one endpoint and passes the result
 * through handleMyResult. All but the banner fetch first fill a request bean from the parameters.
 * No state is held between calls, so the methods may be called in any order.
 */
package com.bt.smart.truck_broker.module.task.model;

import com.bt.smart.truck_broker.base.ApiService;
import com.bt.smart.truck_broker.base.BaseApplication;
import com.bt.smart.truck_broker.base.BaseModel;
import com.bt.smart.truck_broker.base.RetrofitFactory;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskReturnLineListQuestBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseReQuestBean;
import com.bt.smart.truck_broker.utils.networkutil.RxSchedulerHepler;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class TaskModel extends BaseModel {
    //新任务-常跑路线-查询列表

    public Flowable<List<TaskOftenLineListBean>> requestTaskOftenLineList(String userId) {
        // The often-line list request carries only the user id.
        TaskOftenLineListQuestBean taskOftenLineListQuestBean = new TaskOftenLineListQuestBean();
        taskOftenLineListQuestBean.setUserId(userId);
        // The token is read each time a method runs, so the header reflects the login stored at
        // that moment rather than one fixed when the model was created.
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        // A new ApiService proxy is created on every call, from the instance RetrofitFactory
        // returns.
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getTaskOftenLineList(authorization, taskOftenLineListQuestBean).compose(RxSchedulerHepler.<List<TaskOftenLineListBean>>handleMyResult());
    }

    //新任务-常跑路线-添加

    public Flowable<TaskAddTaskOftenLineBean> requestAddTaskOftenLine(String userId, String origin1, String origin2, String origin3, String destination1, String destination2, String destination3, ArrayList carLongs, ArrayList carTypes, ArrayList cargoTypes) {
        // Add leaves the id unset, which is how it differs from the update call below that fills
        // the same bean type. origin2, origin3, destination2 and destination3 are passed on as
        // given, null included.
        TaskAddTaskOftenLineQuestBean taskAddTaskOftenLineQuestBean = new TaskAddTaskOftenLineQuestBean();
        taskAddTaskOftenLineQuestBean.setUserId(userId);
        taskAddTaskOftenLineQuestBean.setOrigin1(origin1);
        taskAddTaskOftenLineQuestBean.setOrigin2(origin2);
        taskAddTaskOftenLineQuestBean.setOrigin3(origin3);
        taskAddTaskOftenLineQuestBean.setDestination1(destination1);
        taskAddTaskOftenLineQuestBean.setDestination2(destination2);
        taskAddTaskOftenLineQuestBean.setDestination3(destination3);
        // carLongs, carTypes and cargoTypes reach the setters as raw ArrayLists, and no element
        // type is checked here.
        taskAddTaskOftenLineQuestBean.setCarLongs(carLongs);
        taskAddTaskOftenLineQuestBean.setCarTypes(carTypes);
        taskAddTaskOftenLineQuestBean.setCargoTypes(cargoTypes);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getAddTaskOftenLine(authorization, taskAddTaskOftenLineQuestBean).compose(RxSchedulerHepler.<TaskAddTaskOftenLineBean>handleMyResult());
    }

    //新任务-常跑路线-修改

    public Flowable<TaskAddTaskOftenLineBean> requestUpdateTaskOftenLine(String id, String userId, String origin1, String origin2, String origin3, String destination1, String destination2, String destination3, ArrayList carLongs, ArrayList carTypes, ArrayList cargoTypes) {
        // Uses the same bean and field set as requestAddTaskOftenLine, plus the id of the line
        // being changed.
        TaskAddTaskOftenLineQuestBean taskAddTaskOftenLineQuestBean = new TaskAddTaskOftenLineQuestBean();
        taskAddTaskOftenLineQuestBean.setId(id);
        taskAddTaskOftenLineQuestBean.setUserId(userId);
        taskAddTaskOftenLineQuestBean.setOrigin1(origin1);
        taskAddTaskOftenLineQuestBean.setOrigin2(origin2);
        taskAddTaskOftenLineQuestBean.setOrigin3(origin3);
        taskAddTaskOftenLineQuestBean.setDestination1(destination1);
        taskAddTaskOftenLineQuestBean.setDestination2(destination2);
        taskAddTaskOftenLineQuestBean.setDestination3(destination3);
        taskAddTaskOftenLineQuestBean.setCarLongs(carLongs);
        taskAddTaskOftenLineQuestBean.setCarTypes(carTypes);
        taskAddTaskOftenLineQuestBean.setCargoTypes(cargoTypes);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The update result has the same type as the add result, TaskAddTaskOftenLineBean.
        return servicsExpand.getUpdateTaskOftenLine(authorization, taskAddTaskOftenLineQuestBean).compose(RxSchedulerHepler.<TaskAddTaskOftenLineBean>handleMyResult());
    }

    //新任务-常跑路线-删除

    public Flowable<TaskDeleteTaskOftenLineBean> requestDeleteTaskOftenLine(String id) {
        // Only the id of the line is sent.
        TaskDeleteTaskOftenLineQuestBean taskDeleteTaskOftenLineQuestBean = new TaskDeleteTaskOftenLineQuestBean();
        taskDeleteTaskOftenLineQuestBean.setId(id);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getDeleteTaskOftenLine(authorization, taskDeleteTaskOftenLineQuestBean).compose(RxSchedulerHepler.<TaskDeleteTaskOftenLineBean>handleMyResult());
    }

    //新任务-常跑路线-开关

    public Flowable<TaskOftenLineChangeOnOffBean> requestTaskOftenLineChangeOnOff(String id, boolean onoff) {
        TaskOftenLineChangeOnOffQuestBean taskOftenLineChangeOnOffQuestBean = new TaskOftenLineChangeOnOffQuestBean();
        taskOftenLineChangeOnOffQuestBean.setId(id);
        // The boolean is sent as the text "true" or "false", because the request bean takes onoff
        // as a String.
        taskOftenLineChangeOnOffQuestBean.setOnoff(String.valueOf(onoff));
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getTaskOftenLineChangeOnOff(authorization, taskOftenLineChangeOnOffQuestBean).compose(RxSchedulerHepler.<TaskOftenLineChangeOnOffBean>handleMyResult());
    }
    //新任务-返程单-查询列表

    public Flowable<List<TaskOftenLineListBean>> requesTaskReturnLineList(String userId, String type) {
        // Sends the same user id as the often-line list, plus a type string that is passed through
        // unchecked.
        TaskReturnLineListQuestBean taskReturnLineListQuestBean = new TaskReturnLineListQuestBean();
        taskReturnLineListQuestBean.setUserId(userId);
        taskReturnLineListQuestBean.setType(type);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getTaskReturnLineList(authorization, taskReturnLineListQuestBean).compose(RxSchedulerHepler.<List<TaskOftenLineListBean>>handleMyResult());
    }

    //新任务-返程单-添加

    public Flowable<TaskAddTaskReturnLineBean> requestAddTaskReturnLine(String userId, String origin1, String origin2, String origin3, String destination1, String destination2, String destination3, ArrayList carLongs, ArrayList carTypes, ArrayList cargoTypes, String lastTime, String weightMin, String weightMax, String volumeMin, String volumeMax) {
        // Extends the often-line field set with lastTime and the weight and volume ranges, all as
        // strings. Each min and max is passed as given, without any comparison between them.
        TaskAddTaskReturnLineQuestBean taskAddTaskReturnLineQuestBean = new TaskAddTaskReturnLineQuestBean();
        taskAddTaskReturnLineQuestBean.setUserId(userId);
        taskAddTaskReturnLineQuestBean.setOrigin1(origin1);
        taskAddTaskReturnLineQuestBean.setOrigin2(origin2);
        taskAddTaskReturnLineQuestBean.setOrigin3(origin3);
        taskAddTaskReturnLineQuestBean.setDestination1(destination1);
        taskAddTaskReturnLineQuestBean.setDestination2(destination2);
        taskAddTaskReturnLineQuestBean.setDestination3(destination3);
        taskAddTaskReturnLineQuestBean.setCarLongs(carLongs);
        taskAddTaskReturnLineQuestBean.setCarTypes(carTypes);
        taskAddTaskReturnLineQuestBean.setCargoTypes(cargoTypes);
        taskAddTaskReturnLineQuestBean.setLastTime(lastTime);
        taskAddTaskReturnLineQuestBean.setWeightMin(weightMin);
        taskAddTaskReturnLineQuestBean.setWeightMax(weightMax);
        taskAddTaskReturnLineQuestBean.setVolumeMin(volumeMin);
        taskAddTaskReturnLineQuestBean.setVolumeMax(volumeMax);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getAddTaskReturnLine(authorization, taskAddTaskReturnLineQuestBean).compose(RxSchedulerHepler.<TaskAddTaskReturnLineBean>handleMyResult());
    }

    //新任务-返程单-修改

    public Flowable<TaskAddTaskReturnLineBean> requestUpdateTaskReturnLine(String id, String userId, String origin1, String origin2, String origin3, String destination1, String destination2, String destination3, ArrayList carLongs, ArrayList carTypes, ArrayList cargoTypes, String lastTime, String weightMin, String weightMax, String volumeMin, String volumeMax) {
        TaskAddTaskReturnLineQuestBean taskAddTaskReturnLineQuestBean = new TaskAddTaskReturnLineQuestBean();
        // Setting the id is what separates update from add; every other field matches
        // requestAddTaskReturnLine.
        taskAddTaskReturnLineQuestBean.setId(id);
        taskAddTaskReturnLineQuestBean.setUserId(userId);
        taskAddTaskReturnLineQuestBean.setOrigin1(origin1);
        taskAddTaskReturnLineQuestBean.setOrigin2(origin2);
        taskAddTaskReturnLineQuestBean.setOrigin3(origin3);
        taskAddTaskReturnLineQuestBean.setDestination1(destination1);
        taskAddTaskReturnLineQuestBean.setDestination2(destination2);
        taskAddTaskReturnLineQuestBean.setDestination3(destination3);
        taskAddTaskReturnLineQuestBean.setCarLongs(carLongs);
        taskAddTaskReturnLineQuestBean.setCarTypes(carTypes);
        taskAddTaskReturnLineQuestBean.setCargoTypes(cargoTypes);
        taskAddTaskReturnLineQuestBean.setLastTime(lastTime);
        taskAddTaskReturnLineQuestBean.setWeightMin(weightMin);
        taskAddTaskReturnLineQuestBean.setWeightMax(weightMax);
        taskAddTaskReturnLineQuestBean.setVolumeMin(volumeMin);
        taskAddTaskReturnLineQuestBean.setVolumeMax(volumeMax);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getUpdateTaskReturnLine(authorization, taskAddTaskReturnLineQuestBean).compose(RxSchedulerHepler.<TaskAddTaskReturnLineBean>handleMyResult());
    }

    //新任务-返程单-删除

    public Flowable<TaskDeleteTaskReturnLineBean> requestDeleteTaskReturnLine(String id) {
        // Deleting a return line reuses the often-line delete request type, which carries only the
        // id. Only the endpoint differs from requestDeleteTaskOftenLine.
        TaskDeleteTaskOftenLineQuestBean taskDeleteTaskOftenLineQuestBean = new TaskDeleteTaskOftenLineQuestBean();
        taskDeleteTaskOftenLineQuestBean.setId(id);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getDeleteTaskReturnLine(authorization, taskDeleteTaskOftenLineQuestBean).compose(RxSchedulerHepler.<TaskDeleteTaskReturnLineBean>handleMyResult());
    }
    //新任务-返程单-开关

    public Flowable<TaskOftenLineChangeOnOffBean> requestTaskReturnLineChangeOnOff(String id, boolean onoff) {
        // Reuses the often-line on/off request and result types, and the boolean likewise goes out
        // as "true" or "false". Only the endpoint differs from requestTaskOftenLineChangeOnOff.
        TaskOftenLineChangeOnOffQuestBean taskOftenLineChangeOnOffQuestBean = new TaskOftenLineChangeOnOffQuestBean();
        taskOftenLineChangeOnOffQuestBean.setId(id);
        taskOftenLineChangeOnOffQuestBean.setOnoff(String.valueOf(onoff));
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getTaskReturnLineChangeOnOff(authorization, taskOftenLineChangeOnOffQuestBean).compose(RxSchedulerHepler.<TaskOftenLineChangeOnOffBean>handleMyResult());
    }

    /**
     * Switches voice on or off for one driver. Unlike the line on/off calls, status reaches the
     * request bean as a boolean rather than as text. The response is the field-less
     * TaskVoiceOpenOrCloseBean.
     */
    public Flowable<TaskVoiceOpenOrCloseBean> requestTaskVoiceOpenOrClose(String driverId, boolean status) {
        TaskVoiceOpenOrCloseReQuestBean reQuestBean = new TaskVoiceOpenOrCloseReQuestBean();
        reQuestBean.setDriverId(driverId);
        reQuestBean.setStatus(status);
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getTaskVoiceOpenOrClose(authorization, reQuestBean).compose(RxSchedulerHepler.<TaskVoiceOpenOrCloseBean>handleMyResult());
    }

    //中间页面广告图获取


    public Flowable<List<BannerListBean>> requestPartnerBannerList(String type, String position) {
        // There is no request bean here: type and position go to the endpoint as separate
        // arguments, under the same bearer header as every other call.
        String authorization = "Bearer " + UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().getAccess_token();
        ApiService servicsExpand = RetrofitFactory.getRetrofit().create(ApiService.class);
        return servicsExpand.getPartnerBannerList(authorization, type, position).compose(RxSchedulerHepler.<List<BannerListBean>>handleMyResult());
    }
}
