/*
 * Minimal contract for a presenter's view: show a loading indicator with a message, then stop it.
 */
package com.bt.smart.truck_broker.base.kotlin

interface IBaseViewKt {

    fun showLoading(msg: String)

    fun stopLoading()
}
