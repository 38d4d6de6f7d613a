package com.dorridex.sdek.features.api.mindbox

/**
 * Implemented by the application, so code with only a Context reaches the [MindboxManager].
 */
interface MindboxManagerProvider {
    fun mindboxManager(): MindboxManager
}
