/*
 * Supplies CreationExtras for ViewModel creation lazily. The internal factory function wraps an
 * optional caller producer and an activity in a Function0, which picks the extras each time it is
 * invoked.
 */
package com.dorridex.sdek.v2.modules.aboutApp.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used the same implementation as an extension function for ComponentActivity by default
 * */
@Suppress("FunctionName")
internal fun ViewModelExtrasLambda(
	extrasProducer: (() -> CreationExtras)?,
	activity: ComponentActivity
): Function0<CreationExtras> = AppDefaultViewModelCreationExtras(extrasProducer, activity)

private class AppDefaultViewModelCreationExtras(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity
) :
	Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		val localExtrasProducer = extrasProducer
		// A caller-supplied producer takes precedence; without one, the activity's default
		// creation extras are returned.
		return if (localExtrasProducer != null) {
			localExtrasProducer() ?: activity.defaultViewModelCreationExtras
		} else {
			activity.defaultViewModelCreationExtras
		}
	}
}
