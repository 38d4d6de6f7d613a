package com.dorridex.sdek.core.mvp.interactor;

/**
 * What every presenter's interactor tells about the user's session.
 */
public interface IBaseInteractor {
    boolean isUserLoggedIn();

    boolean isV1LoggedIn();

    boolean isV2LoggedIn();

    void logout(boolean showMessage);
}
