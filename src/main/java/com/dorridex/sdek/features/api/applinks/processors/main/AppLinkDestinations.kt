package com.dorridex.sdek.features.api.applinks.processors.main

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.notifications.NotificationsNavDestination
import com.dorridex.sdek.features.api.applinks.model.TextNotificationAppLink

/** The CDEK ID info screen, opened for [appLink] (a CdekIdInfoAppLink). */
data class CdekIdInfoDestination(val appLink: AppLink) : AppNavDestination

/** The order detail screen, opened for [appLink] (a CdekOrderDetailAppLink). */
data class CdekOrderDetailDestination(val appLink: AppLink) : AppNavDestination

/** The order info screen, opened for [appLink] (a CdekOrderInfoAppLink). */
data class CdekOrderInfoDestination(val appLink: AppLink) : AppNavDestination

/** The support chat. */
data object ChatDestination : AppNavDestination

/** The contacts screen. */
data object ContactsDestination : AppNavDestination

/** The creation of a new shipment, opened for [appLink] (a CreateOrderAppLink). */
data class CreateOrderDestination(val appLink: AppLink) : AppNavDestination

/** One text notification, opened for [appLink] (a TextNotificationAppLink). */
data class TextNotificationDestination(val appLink: AppLink) :
    NotificationsNavDestination(notificationId = (appLink as TextNotificationAppLink).params.notificationId)
