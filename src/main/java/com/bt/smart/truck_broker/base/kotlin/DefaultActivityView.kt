/*
 * View contract for DefaultActivityPresenter that adds nothing beyond the loading methods.
 */
package com.bt.smart.truck_broker.base.kotlin

interface DefaultActivityView : IBaseViewKt
