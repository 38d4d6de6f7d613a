package com.dorridex.sdek.core.app.config.feature

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's feature switches as one injectable object, for screens that are handed it by DI.
 */
@Singleton
class AppFeatures @Inject constructor()
