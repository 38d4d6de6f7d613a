package com.dorridex.sdek.core.mvp.screenmodel;

import androidx.databinding.ObservableBoolean;

/**
 * State shared by a presenter and its views: the user's login state.
 */
public class BaseScreenModel {
    public final ObservableBoolean isLoggedIn = new ObservableBoolean(false);
    public final ObservableBoolean isV1LoggedIn = new ObservableBoolean(false);
    public final ObservableBoolean isV2LoggedIn = new ObservableBoolean(false);
}
