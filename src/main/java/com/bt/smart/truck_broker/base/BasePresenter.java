package com.bt.smart.truck_broker.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the model of one screen and the subscriptions of its requests. The
 * subscriptions are disposed when the screen goes (onDestroy), so no answer reaches a dead view.
 */
public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> {

    protected M mModel;
    protected V mView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Called by each presenter's constructor with its view; the model comes from createModel.
     */
    protected void initPresenter(V view) {
        this.mView = view;
        this.mModel = createModel();
    }

    protected abstract M createModel();

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Detaches the view and cancels the requests still running.
     */
    public void onDestroy() {
        unSubscribe();
        mView = null;
        mModel = null;
    }
}
