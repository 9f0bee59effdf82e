/*
 * Marker interface that bounds the presenter's model type; it declares no members.
 */
package com.bt.smart.truck_broker.base.kotlin

interface BaseModelKt
