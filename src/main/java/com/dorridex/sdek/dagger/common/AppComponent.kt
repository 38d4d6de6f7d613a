package com.dorridex.sdek.dagger.common

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.features.api.anaytics.center.AnalyticsCenter
import retrofit2.Retrofit

/** The parts of the app's object graph that screens take from the application. */
interface AppComponent {
    /** Turns errors into the user's text. */
    val errorsHelper: ErrorsHelper

    /** The app's REST client, for the screens' APIs. */
    val retrofit: Retrofit

    /** The app's analytics events. */
    val analyticsCenter: AnalyticsCenter
}
