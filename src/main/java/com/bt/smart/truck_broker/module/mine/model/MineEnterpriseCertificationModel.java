/*
 * Declares a model with no members of its own, so it offers only what BaseModel provides.
 */
package com.bt.smart.truck_broker.module.mine.model;

import com.bt.smart.truck_broker.base.BaseModel;

public class MineEnterpriseCertificationModel extends BaseModel {
}
