package com.bt.smart.truck_broker.base;

/**
 * Base of the models; each builds its own server calls.
 */
public abstract class BaseModel {
}
