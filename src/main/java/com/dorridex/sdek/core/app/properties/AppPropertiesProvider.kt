package com.dorridex.sdek.core.app.properties

/**
 * Implemented by the Application, so code holding a Context can reach [AppProperties].
 */
interface AppPropertiesProvider {
    fun appProperties(): AppProperties
}
