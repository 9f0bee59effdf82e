/*
 * Mutable request holder naming a line by id and its new switch state; both on/off calls share it.
 */
package com.bt.smart.truck_broker.module.task.bean;

/**
 * JSON body of api-journey/driver_journey/task_often_line_change_on_off
 * (getTaskOftenLineChangeOnOff) and api-journey/driver_journey/task_return_line_change_on_off
 * (getTaskReturnLineChangeOnOff).
 */
public class TaskOftenLineChangeOnOffQuestBean {
    private String id;
    /**
     * A string, not a boolean, so whatever text the caller sets is kept unchecked.
     */
    private String onoff;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOnoff() {
        return onoff;
    }

    public void setOnoff(String onoff) {
        this.onoff = onoff;
    }
}
