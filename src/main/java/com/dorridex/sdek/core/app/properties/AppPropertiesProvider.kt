package com.dorridex.sdek.core.app.properties

/**
 * Implemented by the Application, so that code with only a Context reaches the [AppProperties].
 */
interface AppPropertiesProvider {
    fun appProperties(): AppProperties
}
