/*
 * Defines how a view attaches to, detaches from and is finally released by a presenter, keyed by
 * an instance ID. It also includes a call that refreshes login state.
 */
package com.dorridex.sdek.core.mvp.presenter;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dorridex.sdek.core.mvp.view.IBaseView;

public interface IBasePresenter<T extends IBaseView> {
    @MainThread
    void bindView(@NonNull T view, @NonNull String instanceId);

    @MainThread
    void unbindView(@NonNull T view, @NonNull String instanceId);

    @MainThread
    void onDestroy(@NonNull T view, @NonNull String instanceId);

    void updateLoginStatus();
}
