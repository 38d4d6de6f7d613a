package com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity

import android.os.Parcelable
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTarget
import kotlinx.parcelize.Parcelize

/**
 * The "params" extra of the root activity's intent: the tab (and app link) to open it with.
 */
@Parcelize
data class RootActivityParams(
    val target: RootActivityTarget
) : Parcelable
