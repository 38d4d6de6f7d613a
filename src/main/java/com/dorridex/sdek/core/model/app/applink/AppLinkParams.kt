package com.dorridex.sdek.core.model.app.applink

import android.os.Parcelable

/**
 * Marker for the data an [AppLink] carries; Parcelable so links can travel in intents.
 */
interface AppLinkParams : Parcelable
