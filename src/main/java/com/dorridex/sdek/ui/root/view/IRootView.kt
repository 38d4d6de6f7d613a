package com.dorridex.sdek.ui.root.view

import com.dorridex.sdek.core.model.domain.notifications.NotificationsCount
import com.dorridex.sdek.core.mvp.view.IBaseView

/**
 * The root activity as its presenter sees it.
 */
interface IRootView : IBaseView {
    /** Shows or hides the menu tab's badge for the unread notifications. */
    fun updateMenuBadge(notificationsCount: NotificationsCount)
}
