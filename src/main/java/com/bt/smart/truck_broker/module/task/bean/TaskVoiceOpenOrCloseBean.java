/*
 * Empty response type for the voice on/off call; it has no fields.
 */
package com.bt.smart.truck_broker.module.task.bean;

public class TaskVoiceOpenOrCloseBean {
}
