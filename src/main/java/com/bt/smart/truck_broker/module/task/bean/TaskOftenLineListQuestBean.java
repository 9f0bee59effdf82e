/*
 * Mutable request holder with one field, the user whose lines are listed; null until set.
 */
package com.bt.smart.truck_broker.module.task.bean;

/**
 * JSON body of api-journey/driver_journey/task_often_line_list (getTaskOftenLineList).
 */
public class TaskOftenLineListQuestBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
