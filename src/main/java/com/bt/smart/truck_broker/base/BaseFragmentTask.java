package com.bt.smart.truck_broker.base;

/**
 * Base of the line lists of the Task tab. They are put in place by a fragment transaction, not a
 * ViewPager, so initView runs as soon as the view and its activity are ready.
 */
public abstract class BaseFragmentTask<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
}
