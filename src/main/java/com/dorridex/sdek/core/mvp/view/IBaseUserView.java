package com.dorridex.sdek.core.mvp.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ResolvableApiException;
import com.dorridex.sdek.core.auth.model.AuthToken;
import com.dorridex.sdek.core.auth.model.LoginOrigin;

/**
 * A view that follows the user's login state and shows the presenter's errors.
 */
public interface IBaseUserView extends IBaseView {
    void onLoggedInState();

    void onLoggedOutState();

    void showResolutionDialog(@NonNull ResolvableApiException exception);

    void showErrorSnackbar(@Nullable String message);

    void openLoginScreen(@Nullable AuthToken authToken, @NonNull LoginOrigin loginOrigin);
}
