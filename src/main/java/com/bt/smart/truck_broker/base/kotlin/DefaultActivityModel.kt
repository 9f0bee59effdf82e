/*
 * Empty model for the default presenter, with no data or behavior.
 */
package com.bt.smart.truck_broker.base.kotlin

class DefaultActivityModel : BaseModelKt
