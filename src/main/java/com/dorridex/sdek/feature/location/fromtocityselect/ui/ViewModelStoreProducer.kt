/*
 * Returns the given activity's ViewModelStore, read each time it is invoked rather than at
 * construction.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
