package com.dorridex.sdek.core.mvp.presenter;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel;
import com.dorridex.sdek.core.mvp.view.IBaseView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * BasePresenter whose work runs in a subscription set that lives from the first bound view until
 * the last one is gone.
 */
public abstract class RxBasePresenter<View extends IBaseView, Model extends BaseScreenModel>
        extends BasePresenter<View, Model> {
    private CompositeDisposable mSubscription = new CompositeDisposable();

    protected RxBasePresenter(@NonNull final Model model, @NonNull final Context context) {
        super(model, context);
    }

    @Override
    protected final void onBindFirstView() {
        super.onBindFirstView();
        mSubscription = new CompositeDisposable();
        onBindFirstView(mSubscription);
    }

    /**
     * Starts the presenter's work; whatever goes into [subscription] ends with the last view.
     */
    @CallSuper
    protected void onBindFirstView(@NonNull final CompositeDisposable subscription) {
    }

    @Override
    protected void onUnbindLastView() {
        mSubscription.dispose();
        super.onUnbindLastView();
    }
}
