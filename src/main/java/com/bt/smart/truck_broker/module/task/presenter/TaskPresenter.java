/*
 * Turns view actions on frequent routes and return-cargo routes into model requests and reports
 * each outcome back to the view: listing, adding, updating and deleting routes of either kind,
 * switching push for either kind on or off, switching voice push, and loading a banner list for a
 * latitude and longitude. Every public method follows one pattern: build an observable through
 * mModel, subscribe a CommonSubscriber, and register it with addSubscribe. The add, update and
 * delete methods ask the view to show a loading indicator in startLoading and call stopLoading on
 * both success and failure; the list, switch and banner methods leave startLoading empty and never
 * touch the indicator. Each success or failure goes to a named view method, so a change to a model
 * call's result type must be matched in TaskView.
 */
package com.bt.smart.truck_broker.module.task.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.BannerListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskAddTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskOftenLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskDeleteTaskReturnLineBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineChangeOnOffBean;
import com.bt.smart.truck_broker.module.task.bean.TaskOftenLineListBean;
import com.bt.smart.truck_broker.module.task.bean.TaskVoiceOpenOrCloseBean;
import com.bt.smart.truck_broker.module.task.model.TaskModel;
import com.bt.smart.truck_broker.module.task.view.TaskView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter extends BasePresenter<TaskModel, TaskView> {


    /**
     * The view is handed to initPresenter from BasePresenter; mView and mModel are not assigned
     * anywhere in this class.
     */
    public TaskPresenter(TaskView mView) {
        initPresenter(mView);
    }

    /**
     * Builds a fresh TaskModel; every request method here reaches the server side only through
     * mModel.
     */
    @Override
    protected TaskModel createModel() {
        return new TaskModel();
    }

    /**
     * 获取常用线路列表
     *
     * @param upOrDown
     */
    public void getTaskOftenLineListDate(String upOrDown) {
        // upOrDown passes untouched to requestTaskOftenLineList; the List of TaskOftenLineListBean
        // goes to getTaskOftenLineListSuc as received, and an error message goes to
        // getTaskOftenLineListFail.
        addSubscribe(mModel.requestTaskOftenLineList(upOrDown)
                .subscribeWith(new CommonSubscriber<List<TaskOftenLineListBean>>() {
                    @Override
                    protected void onSuccess(List<TaskOftenLineListBean> taskOftenLineListBeans) {
                        mView.getTaskOftenLineListSuc(taskOftenLineListBeans);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskOftenLineListFail(message);
                    }

                    // Left empty, so this list request shows no loading indicator; any such
                    // feedback is up to the view.
                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 再次拉取常用线路列表
     *
     * @param chooseType
     */
    public void getTaskOftenLineOnceDate(String chooseType) {
        // Makes the same model call and reports to the same two view methods as
        // getTaskOftenLineListDate, so the view cannot tell a repeated load from the first one by
        // its callbacks; only the argument name differs.
        addSubscribe(mModel.requestTaskOftenLineList(chooseType)
                .subscribeWith(new CommonSubscriber<List<TaskOftenLineListBean>>() {
                    @Override
                    protected void onSuccess(List<TaskOftenLineListBean> taskOftenLineListBeans) {
                        mView.getTaskOftenLineListSuc(taskOftenLineListBeans);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskOftenLineListFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 常用线路设置
     *
     * @param upOrDown
     * @param fromAdress
     * @param fromName
     * @param fromGD
     * @param toAdress
     * @param toName
     * @param toGD
     * @param carTypeArray
     * @param carLengthArray
     * @param huoTypeArray
     */
    public void getAddTaskOftenLineDate(String upOrDown,
                                        String fromAdress,
                                        String fromName,
                                        String fromGD,
                                        String toAdress,
                                        String toName,
                                        String toGD,
                                        ArrayList carTypeArray,
                                        ArrayList carLengthArray,
                                        ArrayList huoTypeArray) {
        // The ten arguments go in the same order to requestAddTaskOftenLine; the from and to
        // groups each carry an address, a name and a GD value, and the three ArrayList filters
        // pass through unchanged.
        addSubscribe(mModel.requestAddTaskOftenLine(upOrDown,fromAdress, fromName, fromGD, toAdress, toName, toGD, carTypeArray, carLengthArray, huoTypeArray)
                .subscribeWith(new CommonSubscriber<TaskAddTaskOftenLineBean>() {

                    @Override
                    protected void startLoading() {
                        // Fixed loading text shown while the add request runs; the same text is
                        // used by every add, update and delete method here.
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean) {
                        // On success the indicator is hidden before the result is delivered, so
                        // the view receives the bean with the indicator already dismissed.
                        mView.stopLoading();
                        mView.getAddTaskOftenLineSuc(taskAddTaskOftenLineBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // On failure the order is reversed: the view receives the message first
                        // and stopLoading follows, so the indicator is still up while
                        // getAddTaskOftenLineFail runs.
                        mView.getAddTaskOftenLineFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Same as getAddTaskOftenLineDate but with the route id as the second argument, passed to
     * requestUpdateTaskOftenLine; the result type TaskAddTaskOftenLineBean is shared with the add
     * call, yet it goes to the separate getUpdateTaskOftenLineSuc and getUpdateTaskOftenLineFail
     * methods.
     */
    public void getUpdateTaskOftenLineDate(String upOrDown,
                                           String id,
                                           String fromAdress,
                                           String fromName,
                                           String fromGD,
                                           String toAdress,
                                           String toName,
                                           String toGD,
                                           ArrayList carTypeArray,
                                           ArrayList carLengthArray,
                                           ArrayList huoTypeArray) {
        addSubscribe(mModel.requestUpdateTaskOftenLine(upOrDown,id, fromAdress, fromName, fromGD, toAdress, toName, toGD, carTypeArray, carLengthArray, huoTypeArray)
                .subscribeWith(new CommonSubscriber<TaskAddTaskOftenLineBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(TaskAddTaskOftenLineBean taskAddTaskOftenLineBean) {
                        // stopLoading runs before the result and after the failure message, the
                        // same order as in the add call.
                        mView.stopLoading();
                        mView.getUpdateTaskOftenLineSuc(taskAddTaskOftenLineBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getUpdateTaskOftenLineFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Deletes by id only; the view sees the loading indicator during the request and then receives
     * a TaskDeleteTaskOftenLineBean or a failure message.
     */
    public void getDeleteTaskOftenLineDate(String id) {
        addSubscribe(mModel.requestDeleteTaskOftenLine(id)
                .subscribeWith(new CommonSubscriber<TaskDeleteTaskOftenLineBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(TaskDeleteTaskOftenLineBean taskDeleteTaskOftenLineBean) {
                        mView.stopLoading();
                        mView.getDeleteTaskOftenLineSuc(taskDeleteTaskOftenLineBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getDeleteTaskOftenLineFail(message);
                        mView.stopLoading();
                    }
                }));
    }


    /**
     * Sends the frequent-route push switch: upOrDown and the boolean isOpenClose go straight to
     * requestTaskOftenLineChangeOnOff, and with an empty startLoading no indicator is shown, so
     * the view gets only the success bean or the failure message.
     */
    public void getTaskOftenLineChangeOnOffDate(String upOrDown,
                                                boolean isOpenClose) {
        addSubscribe(mModel.requestTaskOftenLineChangeOnOff(upOrDown, isOpenClose)
                .subscribeWith(new CommonSubscriber<TaskOftenLineChangeOnOffBean>() {
                    @Override
                    protected void onSuccess(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean) {
                        mView.getTaskOftenLineChangeOnOffSuc(taskOftenLineChangeOnOffBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskOftenLineChangeOnOffFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));
    }

    /**
     * 回头货设置
     *
     * @param upOrDown
     * @param chooseType
     */
    public void getTaskReturnLineListDate(String upOrDown, String chooseType) {
        // Unlike the frequent-route list, this request takes two arguments, upOrDown and
        // chooseType, and calls requesTaskReturnLineList; the elements still come back as
        // TaskOftenLineListBean but go to getTaskReturnLineListSuc and getTaskReturnLineListFail.
        addSubscribe(mModel.requesTaskReturnLineList(upOrDown,chooseType)
                .subscribeWith(new CommonSubscriber<List<TaskOftenLineListBean>>() {
                    @Override
                    protected void onSuccess(List<TaskOftenLineListBean> taskOftenLineListBeans) {
                        mView.getTaskReturnLineListSuc(taskOftenLineListBeans);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskReturnLineListFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 回头货设置 设置一次 拉取列表
     *
     * @param upOrDown
     * @param chooseType
     */
    public void getTaskReturnLineListOnceDate(String upOrDown,String chooseType) {
        // Repeats exactly the request of getTaskReturnLineListDate with the same arguments and
        // callbacks, so a caller that needs to tell a reload apart must track that on the view
        // side.
        addSubscribe(mModel.requesTaskReturnLineList(upOrDown, chooseType)
                .subscribeWith(new CommonSubscriber<List<TaskOftenLineListBean>>() {
                    @Override
                    protected void onSuccess(List<TaskOftenLineListBean> taskOftenLineListBeans) {
                        mView.getTaskReturnLineListSuc(taskOftenLineListBeans);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskReturnLineListFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * 增加回头货
     *
     * @param upOrDown
     * @param fromAdress
     * @param fromName
     * @param fromGD
     * @param toAdress
     * @param toName
     * @param toGD
     * @param carTypeArray
     * @param carLengthArray
     * @param huoTypeArray
     * @param beginAddress
     * @param beginName
     * @param beeginGd
     * @param ebdAddress
     * @param endName
     */
    public void getAddTaskReturnLineDate(String upOrDown,
                                         String fromAdress,
                                         String fromName,
                                         String fromGD,
                                         String toAdress,
                                         String toName,
                                         String toGD,
                                         ArrayList carTypeArray,
                                         ArrayList carLengthArray,
                                         ArrayList huoTypeArray,
                                         String beginAddress,
                                         String beginName,
                                         String beeginGd,
                                         String ebdAddress,
                                         String endName

                                         ) {
        // The first ten arguments match getAddTaskOftenLineDate and five more for the begin and
        // end of the return leg follow; all fifteen go in this order to requestAddTaskReturnLine,
        // so reordering parameters here or in the model silently swaps fields of the same String
        // type.
        addSubscribe(mModel.requestAddTaskReturnLine(upOrDown,fromAdress, fromName, fromGD, toAdress, toName, toGD, carTypeArray, carLengthArray, huoTypeArray,beginAddress,beginName,beeginGd,ebdAddress,endName)
                .subscribeWith(new CommonSubscriber<TaskAddTaskReturnLineBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean) {
                        // Hides the indicator before handing the TaskAddTaskReturnLineBean to the
                        // view, matching the frequent-route add.
                        mView.stopLoading();
                        mView.getAddTaskReturnLineSuc(taskAddTaskReturnLineBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getAddTaskReturnLineFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 更新回头线路
     *
     * @param upOrDown
     * @param id
     * @param fromAdress
     * @param fromName
     * @param fromGD
     * @param toAdress
     * @param toName
     * @param toGD
     * @param carTypeArray
     * @param carLengthArray
     * @param huoTypeArray
     * @param beginAddress
     * @param beginName
     * @param beeginGd
     * @param ebdAddress
     * @param endName
     */
    public void getUpdateTaskReturnLineDate(String upOrDown,
                                            String id,
                                            String fromAdress,
                                            String fromName,
                                            String fromGD,
                                            String toAdress,
                                            String toName,
                                            String toGD,
                                            ArrayList carTypeArray,
                                            ArrayList carLengthArray,
                                            ArrayList huoTypeArray,
                                            String beginAddress,
                                            String beginName,
                                            String beeginGd,
                                            String ebdAddress,
                                            String endName

    ) {
        // id sits second, right after upOrDown, and the other fifteen values keep the order of the
        // add call; the result reuses TaskAddTaskReturnLineBean but reports to
        // getUpdateTaskReturnLineSuc or getUpdateTaskReturnLineFail.
        addSubscribe(mModel.requestUpdateTaskReturnLine(upOrDown,id, fromAdress, fromName, fromGD, toAdress, toName, toGD, carTypeArray, carLengthArray, huoTypeArray,beginAddress,beginName,beeginGd,ebdAddress,endName)
                .subscribeWith(new CommonSubscriber<TaskAddTaskReturnLineBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(TaskAddTaskReturnLineBean taskAddTaskReturnLineBean) {
                        mView.stopLoading();
                        mView.getUpdateTaskReturnLineSuc(taskAddTaskReturnLineBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // The failure message reaches the view before stopLoading, as in every
                        // other indicator-showing call here.
                        mView.getUpdateTaskReturnLineFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 删除回头货
     * @param id
     */
    public void getDeleteTaskReturnLineDate(String id) {
        // Mirrors getDeleteTaskOftenLineDate, calling requestDeleteTaskReturnLine and reporting a
        // TaskDeleteTaskReturnLineBean.
        addSubscribe(mModel.requestDeleteTaskReturnLine(id)
                .subscribeWith(new CommonSubscriber<TaskDeleteTaskReturnLineBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(TaskDeleteTaskReturnLineBean taskDeleteTaskReturnLineBean) {
                        mView.stopLoading();
                        mView.getDeleteTaskReturnLineSuc(taskDeleteTaskReturnLineBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getDeleteTaskReturnLineFail(message);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * 回头货推送开关
     * @param chooseType
     * @param isOpenClose
     */
    public void getTaskReturnLineChangeOnOffDate(String chooseType,
                                                 boolean isOpenClose) {
        // The return-line switch takes chooseType rather than upOrDown, yet its result is typed as
        // TaskOftenLineChangeOnOffBean, the same bean as the frequent-route switch; only the view
        // methods differ.
        addSubscribe(mModel.requestTaskReturnLineChangeOnOff(chooseType,isOpenClose)
                .subscribeWith(new CommonSubscriber<TaskOftenLineChangeOnOffBean>() {
                    @Override
                    protected void onSuccess(TaskOftenLineChangeOnOffBean taskOftenLineChangeOnOffBean) {
                        mView.getTaskReturnLineChangeOnOffSuc(taskOftenLineChangeOnOffBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskReturnLineChangeOnOffFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));
    }

    /**
     * 货源推送语音开关
     * @param type
     * @param isOpenClose
     */
    public void getTaskVoiceOpenOrCloseDate(String type,
                                            boolean isOpenClose){
        // type and isOpenClose go unchanged to requestTaskVoiceOpenOrClose; no indicator is shown,
        // and the TaskVoiceOpenOrCloseBean or the failure message goes straight to the view.
        addSubscribe(mModel.requestTaskVoiceOpenOrClose(type,isOpenClose)
                .subscribeWith(new CommonSubscriber<TaskVoiceOpenOrCloseBean>() {
                    @Override
                    protected void onSuccess(TaskVoiceOpenOrCloseBean taskVoiceOpenOrCloseBean) {
                        mView.getTaskVoiceOpenOrCloseSuc(taskVoiceOpenOrCloseBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskVoiceOpenOrCloseFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));
    }

    /**
     * 联盟商轮播列表
     * @param locLat
     * @param locLng
     */
    public void getPartnerBannerListDate(String locLat,
                                         String locLng){
        // Latitude and longitude arrive as Strings and pass to requestPartnerBannerList as they
        // are, with no parsing or range check here; the resulting List of BannerListBean goes to
        // getPartnerBannerListSuc.
        addSubscribe(mModel.requestPartnerBannerList(locLat,locLng)
                .subscribeWith(new CommonSubscriber<List<BannerListBean>>() {
                    @Override
                    protected void onSuccess(List<BannerListBean> bannerListBeans) {
                        mView.getPartnerBannerListSuc(bannerListBeans);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getPartnerBannerListFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));

    }


}
