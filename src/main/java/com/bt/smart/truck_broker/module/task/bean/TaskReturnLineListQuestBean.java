/*
 * Mutable request holder for listing return lines: a user id plus a type string, both passed
 * through unchecked.
 */
package com.bt.smart.truck_broker.module.task.bean;

/**
 * JSON body of api-journey/driver_journey/task_return_line_list (getTaskReturnLineList).
 */
public class TaskReturnLineListQuestBean {
    /**
     * Free text; nothing here limits its values.
     */
    private String type;
    private String userId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
