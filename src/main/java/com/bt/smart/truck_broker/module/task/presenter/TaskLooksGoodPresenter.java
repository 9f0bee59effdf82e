/*
 * Forwards two requests from the view to the model and hands each outcome back to the view: a
 * search with route, vehicle, cargo, payment and weight filters that yields a TaskLooksGoodBean,
 * and a request keyed by a truck id that yields a FastCarGrabSingleBean. Each public method builds
 * an observable through mModel, subscribes a CommonSubscriber whose onSuccess and onFail call the
 * matching success or failure method of mView, and registers that subscriber through addSubscribe.
 * Neither method asks the view to show or hide a loading indicator.
 */
package com.bt.smart.truck_broker.module.task.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.findgood.bean.FastCarGrabSingleBean;
import com.bt.smart.truck_broker.module.task.bean.TaskLooksGoodBean;
import com.bt.smart.truck_broker.module.task.model.TaskLooksGoodModel;
import com.bt.smart.truck_broker.module.task.view.TaskLooksGoodView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.ArrayList;

public class TaskLooksGoodPresenter extends BasePresenter<TaskLooksGoodModel, TaskLooksGoodView> {

    /**
     * The view is handed to initPresenter from BasePresenter; the callbacks below report to it
     * through mView.
     */
    public TaskLooksGoodPresenter(TaskLooksGoodView mTaskLooksGoodView) {
        initPresenter(mTaskLooksGoodView);
    }

    @Override
    protected TaskLooksGoodModel createModel() {
        return new TaskLooksGoodModel();
    }

    /**
     * All thirteen arguments pass unchanged and in the same order to requestTaskLooksGood, so this
     * order must match that model method; the raw ArrayList values are not checked here.
     */
    public void getTaskLooksGoodDate(
            ArrayList fromCityPointGdArrary,
            ArrayList toCityPointGdArrary,
            String tonDesc,
            ArrayList carTypeArray,
            ArrayList carLengthArray,
            ArrayList PackageTypeArrary,
            ArrayList receivePayArray,
            ArrayList huoTypeArray,
            String transporVolu,
            String transpoWeight,
            String remark,
            String hotCarIsAll,
            String manul) {
        // subscribeWith returns the same subscriber it receives, so addSubscribe gets the object
        // that delivers the result.
        addSubscribe(mModel.requestTaskLooksGood(fromCityPointGdArrary, toCityPointGdArrary, tonDesc, carTypeArray, carLengthArray, PackageTypeArrary, receivePayArray, huoTypeArray, transporVolu, transpoWeight, remark, hotCarIsAll, manul)
                .subscribeWith(new CommonSubscriber<TaskLooksGoodBean>() {
                    @Override
                    protected void onSuccess(TaskLooksGoodBean taskLooksGoodBean) {
                        mView.getTaskLooksGoodSuc(taskLooksGoodBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getTaskLooksGoodFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));
    }

    public void getFastCarGrabSingleDate(String truckId,
                                         String transporVolu) {
        addSubscribe(mModel.requestFastCarGrabSingle(truckId, transporVolu)
                .subscribeWith(new CommonSubscriber<FastCarGrabSingleBean>() {
                    @Override
                    protected void onSuccess(FastCarGrabSingleBean fastCarGrabSingleBean) {
                        mView.getFastCarGrabSingleSuc(fastCarGrabSingleBean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getFastCarGrabSingleFail(message);
                    }

                    @Override
                    protected void startLoading() {

                    }
                }));
    }
}
