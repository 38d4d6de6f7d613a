package com.dorridex.sdek.v2.modules.aboutApp.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Used the same implementation as an extension function for ComponentActivity by default
 * */
internal class ViewModelFactoryLambda(private val activity: ComponentActivity) :
	Function0<ViewModelProvider.Factory> {
	/**
	 * Read on every call, so the activity's current default factory is returned.
	 */
	override fun invoke() = activity.defaultViewModelProviderFactory
}
