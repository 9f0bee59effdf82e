/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.bt.smart.truck_broker.messageInfo;

public class OrderListInfo {
}
