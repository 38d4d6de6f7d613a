/*
 * Lets an activity serve as a plain function that produces a ViewModelStore.
 */
package com.dorridex.sdek.v2.modules.location.ui.usercity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's own ViewModelStore.
 * */
class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Read at each call, not captured at construction.
        return activity.viewModelStore
    }
}
