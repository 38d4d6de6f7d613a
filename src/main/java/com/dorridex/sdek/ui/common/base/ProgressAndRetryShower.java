/*
 * Shows a blocking progress dialog while a screen model reports pending requests, and hides it
 * when the count drops to zero. Both public entry points reduce to doProgressSubscription, which
 * subscribes a ProgressConsumer to the model's progress flowable and adds the subscription to a
 * CompositeDisposable owned by the screen. That container's lifetime therefore bounds the dialog.
 * The consumer holds the context and dialog only weakly and tracks whether a dialog is currently
 * showing.
 */
package com.dorridex.sdek.ui.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorridex.sdek.apk.R;
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel;
import com.dorridex.sdek.core.utils.Guard;
import com.dorridex.sdek.ui.common.view.activity.BaseRxActivity;
import com.dorridex.sdek.ui.common.view.fragment.BaseRxFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;

public final class ProgressAndRetryShower {

    /**
     * Ties the subscription to the activity's onCreate container, so disposing that container
     * dismisses any visible dialog.
     */
    public <T extends ViewDataBinding> void setScreenModel(
            @NonNull BaseScreenModel screenModel,
            @NonNull BaseRxActivity<T> activity
    ) {
        Guard.assertNotNull(screenModel, "screenModel can not be null");
        Guard.assertNotNull(activity, "baseRxActivity can not be null");

        doProgressSubscription(screenModel, activity, activity.getOnCreateSubscription());
    }

    /**
     * Uses the fragment's host activity as the dialog context and the fragment's onViewCreated
     * container for the subscription's lifetime.
     */
    public <T extends ViewDataBinding> void setScreenModel(
            @NonNull BaseScreenModel screenModel,
            @NonNull BaseRxFragment<T> fragment
    ) {
        Guard.assertNotNull(screenModel, "screenModel can not be null");
        Guard.assertNotNull(fragment, "baseRxFragment can not be null");

        doProgressSubscription(screenModel, fragment.getActivity(), fragment.getOnViewCreatedSubscription());
    }

    private void doProgressSubscription(
            @NonNull BaseScreenModel screenModel,
            @NonNull Context context,
            @NonNull CompositeDisposable subscription
    ) {
        final ProgressConsumer consumer = new ProgressConsumer(context);
        // Counts are delivered on the main thread because dialogs must be shown and dismissed
        // there; doFinally dismisses the dialog on completion, error or disposal, so it does not
        // outlive the subscription.
        subscription.add(screenModel.getProgressFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(consumer::dismiss)
                .subscribe(consumer)
        );
    }

    private static class ProgressConsumer implements Consumer<Integer> {

        /**
         * Weak references keep this consumer from holding the screen's context or its dialog
         * reachable after the screen is gone.
         */
        private final WeakReference<Context> mContext;
        private WeakReference<ProgressDialog> mProgressDialog;

        ProgressConsumer(@NonNull Context context) {
            mContext = new WeakReference<>(context);
        }

        private void dismiss() {
            final ProgressDialog progressDialog = mProgressDialog == null ?
                    null :
                    mProgressDialog.get();
            if (progressDialog != null) {
                progressDialog.dismiss();
                mProgressDialog.clear();
            }
        }

        @Override
        public void accept(Integer requests) throws Exception {
            // Once the context has been collected, updates are dropped.
            final Context context = mContext.get();
            if (context == null) {
                return;
            }
            final ProgressDialog progressDialog = mProgressDialog == null ?
                    null :
                    mProgressDialog.get();

            // For counts 1, 2, 1, 0: the first 1 creates and shows the dialog, 2 and 1 find it
            // present and do nothing, and 0 dismisses it. Negative counts match neither branch.
            if (requests > 0 && progressDialog == null) {
                // A dialog is not shown on an activity that is already finishing.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.text_dialog_progress));
                dialog.setCancelable(false);
                dialog.show();
                mProgressDialog = new WeakReference<>(dialog);
            } else if (requests == 0 && progressDialog != null) {
                progressDialog.dismiss();
                mProgressDialog.clear();
            }
        }
    }
}
