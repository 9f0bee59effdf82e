/*
 * Mutable request holder for creating or editing an often-run line: three origins and three
 * destinations, lists of car lengths, car types and cargo types, the user, and an id. One type
 * serves both add and update, so nothing here tells the two apart; the getters and setters only
 * store and return fields.
 */
package com.bt.smart.truck_broker.module.task.bean;

import java.util.ArrayList;

/**
 * JSON body of api-journey/driver_journey/add_task_often_line (getAddTaskOftenLine) and
 * api-journey/driver_journey/update_task_often_line (getUpdateTaskOftenLine).
 */
public class TaskAddTaskOftenLineQuestBean {
    /**
     * The three lists are kept by reference: a list changed after its setter runs changes the
     * bean's contents, and an unset list stays null rather than empty.
     */
    private ArrayList<String> carLongs;
    private ArrayList<String> carTypes;
    private ArrayList<String> cargoTypes;
    /**
     * Three numbered slots rather than a list: each origin and destination is its own nullable
     * string, and nothing here requires the slots to be filled in order.
     */
    private String destination1;
    private String destination2;
    private String destination3;
    private String id;
    private String origin1;
    private String origin2;
    private String origin3;
    private String userId;

    public ArrayList<String> getCarLongs() {
        return carLongs;
    }

    public void setCarLongs(ArrayList<String> carLongs) {
        this.carLongs = carLongs;
    }

    public ArrayList<String> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(ArrayList<String> carTypes) {
        this.carTypes = carTypes;
    }

    public ArrayList<String> getCargoTypes() {
        return cargoTypes;
    }

    public void setCargoTypes(ArrayList<String> cargoTypes) {
        this.cargoTypes = cargoTypes;
    }

    public String getDestination1() {
        return destination1;
    }

    public void setDestination1(String destination1) {
        this.destination1 = destination1;
    }

    public String getDestination2() {
        return destination2;
    }

    public void setDestination2(String destination2) {
        this.destination2 = destination2;
    }

    public String getDestination3() {
        return destination3;
    }

    public void setDestination3(String destination3) {
        this.destination3 = destination3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrigin1() {
        return origin1;
    }

    public void setOrigin1(String origin1) {
        this.origin1 = origin1;
    }

    public String getOrigin2() {
        return origin2;
    }

    public void setOrigin2(String origin2) {
        this.origin2 = origin2;
    }

    public String getOrigin3() {
        return origin3;
    }

    public void setOrigin3(String origin3) {
        this.origin3 = origin3;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
