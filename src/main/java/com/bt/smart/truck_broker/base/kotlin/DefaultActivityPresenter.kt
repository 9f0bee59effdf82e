/*
 * Presenter that binds the given view to a new DefaultActivityModel when constructed and adds no
 * other logic.
 */
package com.bt.smart.truck_broker.base.kotlin

class DefaultActivityPresenter(view: DefaultActivityView) : BasePresenterKt<DefaultActivityView, DefaultActivityModel>() {

    init {
        setVM(view, DefaultActivityModel())
    }
}
