/*
 * Empty class with no fields, methods or constructors declared.
 */
package com.bt.smart.truck_broker.module.task.bean;

public class TaskAddTaskOftenLineBean {
}
