package com.dorridex.sdek.core.ui.components.composite.loyaltywidget.ui.common

/** What the user does in a loyalty widget; the profile hands these to its host. */
sealed interface LoyaltyWidgetUiEvent
