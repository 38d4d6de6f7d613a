/*
 * Serves as the base for MVP presenters that can outlive their views. It tracks views both by
 * object and by instance ID, routes UI work through view commands, and turns errors into
 * snackbars, resolution dialogs or a forced logout. Views arrive and leave through bindView,
 * unbindView and onDestroy, which maintain two sets and fire the first-view and last-view hooks.
 * Commands go through mViewCommandState to the views that are currently active, and bindView calls
 * apply on it for each newly added view. Login state is read from the subclass's interactor into
 * the shared screen model.
 */
package com.dorridex.sdek.core.mvp.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.dorridex.sdek.core.app.AppElementsProvider;
import com.dorridex.sdek.core.app.exceptions.AppException;
import com.dorridex.sdek.core.app.exceptions.LogoutAuthApiException;
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger;
import com.dorridex.sdek.core.app.properties.AppPropertiesProvider;
import com.dorridex.sdek.core.auth.AuthManager;
import com.dorridex.sdek.core.auth.AuthManagerProvider;
import com.dorridex.sdek.core.auth.model.AuthToken;
import com.dorridex.sdek.core.auth.model.LoginOrigin;
import com.dorridex.sdek.core.mvp.ThrowableCause;
import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor;
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel;
import com.dorridex.sdek.core.mvp.view.IBaseUserView;
import com.dorridex.sdek.core.mvp.view.IBaseView;
import com.dorridex.sdek.core.mvp.viewcommand.ViewCommand;
import com.dorridex.sdek.core.mvp.viewcommand.ViewCommandState;

import java.util.Collection;
import java.util.HashSet;

import timber.log.Timber;

public abstract class BasePresenter<View extends IBaseView,
        Model extends BaseScreenModel> implements IBasePresenter<View> {
    @NonNull
    public final Model mModel;
    @NonNull
    protected final Context mContext;
    /**
     * executeViewCommand hands each command to this state together with the active views. bindView
     * calls apply for every view that joins mActiveViews.
     */
    private final ViewCommandState<View> mViewCommandState = new ViewCommandState<>();
    /**
     * Holds the views that are bound and not yet unbound. Because it is a HashSet, binding the
     * same view object twice counts once, and apply is not run a second time.
     */
    private final Collection<View> mActiveViews = new HashSet<>(2);
    /**
     * Holds the instance IDs of views that have been bound and not yet destroyed. It is kept apart
     * from mActiveViews, so an unbound but undestroyed screen still counts, and onUnbindLastView
     * waits for onDestroy.
     */
    private final Collection<String> mAllViews = new HashSet<>(2);
    private final DebugLogger logger =
            new DebugLogger(Log.ERROR, this.getClass().getSimpleName(), "", false);
    private String instanceName;

    /**
     * setScreenModel is issued here, before any view can be bound. It therefore reaches views only
     * through mViewCommandState when bindView applies it.
     */
    BasePresenter(@NonNull final Model model, @NonNull final Context context) {
        logger.v("create: " + getInstanceName());
        mModel = model;
        mContext = context;
        executeViewCommand(view -> view.setScreenModel(mModel));
    }

    /**
     * The four hooks are no-ops here. Subclasses use them to start work when the first view or
     * first active view arrives, and to stop it when the last one leaves.
     */
    @CallSuper
    protected void onBindFirstActiveView() {
    }

    @CallSuper
    protected void onUnbindLastActiveView() {
    }

    @CallSuper
    protected void onBindFirstView() {
    }

    @CallSuper
    protected void onUnbindLastView() {
    }

    @Override
    @MainThread
    public final void bindView(@NonNull final View view, @NonNull final String instanceId) {
        logger.v("bindView: " + getInstanceName() + " view: " + view);

        // add returns false for an ID that is already known, so rebinding an instance after
        // unbindView is not treated as a first view. For example, with an empty set, binding "a"
        // makes the size 1 and the result true; then binding "b" makes the size 2 and the result
        // false.
        final boolean isFirstView =
                mAllViews.add(instanceId) && 1 == mAllViews.size();
        boolean isFirstActiveView = false;

        if (mActiveViews.add(view)) {
            isFirstActiveView = 1 == mActiveViews.size();
            // apply runs before the hooks, and the view is already in mActiveViews. Any commands
            // the hooks issue therefore reach this view after the replay.
            mViewCommandState.apply(view);
        }

        if (isFirstView) {
            onBindFirstView();
        }
        if (isFirstActiveView) {
            onBindFirstActiveView();
        }
    }

    @Override
    @MainThread
    public final void unbindView(@NonNull final View view, @NonNull final String instanceId) {
        logger.v("unbindView: " + getInstanceName() + " view: " + view);
        // The instance ID stays in mAllViews, since only onDestroy removes it. The hook fires
        // whenever the set is empty after this call, even if this view was never bound, so it can
        // run more than once.
        mActiveViews.remove(view);
        if (mActiveViews.isEmpty()) {
            onUnbindLastActiveView();
        }
    }

    @Override
    @MainThread
    public final void onDestroy(@NonNull final View view, @NonNull final String instanceId) {
        logger.v("onDestroy: " + getInstanceName() + " view: " + view);
        // The hook fires only when this call actually removed the ID and no IDs remain. A repeated
        // onDestroy for the same ID does not fire it again.
        if (mAllViews.remove(instanceId) && mAllViews.isEmpty()) {
            onUnbindLastView();
        }
    }

    public final void executeViewCommandNoHistory(@NonNull final ViewCommand<View> viewCommand) {
        // The command is sent to the current active views with no history kept, so views bound
        // later do not receive it. This method is public and final, unlike executeViewCommand.
        mViewCommandState.addCommandNoHistory(viewCommand, mActiveViews);
    }

    protected void executeViewCommand(@NonNull final ViewCommand<View> viewCommand) {
        mViewCommandState.addCommand(viewCommand, mActiveViews);
    }

    @Override
    public void updateLoginStatus() {
        final IBaseInteractor baseInteractor = provideInteractor();
        // All three login flags are written into the model first. isLoggedIn is captured in a
        // local, so the command uses the value read now, even if it runs later.
        final boolean isLoggedIn = baseInteractor.isUserLoggedIn();
        mModel.isLoggedIn.set(isLoggedIn);
        mModel.isV1LoggedIn.set(baseInteractor.isV1LoggedIn());
        mModel.isV2LoggedIn.set(baseInteractor.isV2LoggedIn());
        executeViewCommandNoHistory(view -> {
            if (view instanceof IBaseUserView) {
                if (isLoggedIn) {
                    ((IBaseUserView) view).onLoggedInState();
                } else {
                    ((IBaseUserView) view).onLoggedOutState();
                }
            }
        });
    }

    @NonNull
    protected abstract IBaseInteractor provideInteractor();

    protected String getInstanceName() {
        if (instanceName == null) {
            // Built once from the simple class name and the identity hash in hex. For example, a
            // class named Foo with hash 255 gives "Foo ff".
            instanceName = this.getClass().getSimpleName() + " " + Integer.toHexString(this.hashCode());
        }
        return instanceName;
    }

    /**
     * Invokes error processing.
     */
    @CallSuper
    public void doOnError(@NonNull final Throwable throwable) {
        Timber.e(throwable, "doOnError");
        // Silent AppExceptions are logged by Timber but never reach the views.
        if (throwable instanceof AppException && ((AppException) throwable).isSilent()) {
            return;
        }
        executeViewCommandNoHistory(view -> doViewOutPut(view, throwable));
    }

    private void doViewOutPut(@NonNull final View view, @NonNull final Throwable throwable) {
        if (view instanceof IBaseUserView) {
            // Checks run in order: resolvable API errors first, then unauthorized errors, then any
            // other error. LogoutAuthApiException is excluded from the unauthorized branch, so it
            // is shown as a snackbar message instead.
            if (throwable instanceof ResolvableApiException) {
                ((IBaseUserView) view).showResolutionDialog((ResolvableApiException) throwable);
            } else if (ThrowableCause.isUnauthorized(throwable)
                    && !(throwable instanceof LogoutAuthApiException)) {
                onUnauthorized();
            } else {
                String errorMessage;
                if(throwable instanceof AppException){
                    // This requires the application context to implement AppElementsProvider,
                    // otherwise the cast throws ClassCastException. Other throwables get their
                    // message from ThrowableCause instead.
                    errorMessage = ((AppElementsProvider) mContext.getApplicationContext()).errorsHelper().errorMessage(throwable, false);
                }else{
                    errorMessage = ThrowableCause.getErrorMessage(throwable);
                }
                ((IBaseUserView) view).showErrorSnackbar(errorMessage);
            }
        }
    }

    protected void onUnauthorized() {
        logger.v("onUnauthorized: " + getInstanceName());
        // A short toast is shown only when the app properties report that debug is enabled. The
        // application context must implement AppPropertiesProvider.
        if (((AppPropertiesProvider) mContext.getApplicationContext())
                .appProperties().isDebugEnabled()) {
            Toast.makeText(mContext, "\u041e\u0428\u0418\u0411\u041a\u0410 401", Toast.LENGTH_SHORT).show();
        }
        // The token is read before logout(false), so the login screen receives the token as it was
        // when the 401 occurred.
        final AuthToken authToken = authManager().getAuthToken();
        logout(false);
        executeViewCommandNoHistory(view -> {
            if (view instanceof IBaseUserView) {
                ((IBaseUserView) view).openLoginScreen(authToken, LoginOrigin.ERROR_401);
            }
        });
    }

    protected AuthManager authManager() {
        // The application context must implement AuthManagerProvider, otherwise this cast throws.
        return ((AuthManagerProvider) mContext.getApplicationContext()).authManager();
    }

    public void logout(final boolean showMessage) {
        logger.v("logout: " + getInstanceName());
        provideInteractor().logout(showMessage);
        // Only isLoggedIn is reset here. isV1LoggedIn and isV2LoggedIn keep their values until
        // updateLoginStatus runs.
        mModel.isLoggedIn.set(false);
        executeViewCommandNoHistory(view -> {
            if (view instanceof IBaseUserView) {
                ((IBaseUserView) view).onLoggedOutState();
            }
        });
    }
}
