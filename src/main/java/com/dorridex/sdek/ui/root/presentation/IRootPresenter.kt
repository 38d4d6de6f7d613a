package com.dorridex.sdek.ui.root.presentation

import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.ui.root.view.IRootView

/**
 * The root activity's presenter.
 */
interface IRootPresenter : IBasePresenter<IRootView> {
    /** Set once the user rejects the notification permission's rationale; it is not shown again. */
    var notificationPermissionRejected: Boolean

    /** The permission chain is done: defines the user's city, from the location when granted. */
    fun onProceedDefineLocation(locationPermissionGranted: Boolean)
}
