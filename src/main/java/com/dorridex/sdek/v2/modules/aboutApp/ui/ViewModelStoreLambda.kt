package com.dorridex.sdek.v2.modules.aboutApp.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Used the same implementation as an extension function for ComponentActivity by default
 * */
internal class ViewModelStoreLambda(private val activity: ComponentActivity) :
	Function0<ViewModelStore> {
	/**
	 * Resolved on invoke rather than at construction, returning the activity's store.
	 */
	override fun invoke() = activity.viewModelStore
}
