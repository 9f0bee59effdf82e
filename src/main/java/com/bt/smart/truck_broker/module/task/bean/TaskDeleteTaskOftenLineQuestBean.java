package com.bt.smart.truck_broker.module.task.bean;

/**
 * JSON body of api-journey/driver_journey/delete_task_often_line (getDeleteTaskOftenLine) and
 * api-journey/driver_journey/delete_task_return_line (getDeleteTaskReturnLine).
 */
public class TaskDeleteTaskOftenLineQuestBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
