/*
 * The two outcomes of handling a push: handled or declined.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base

sealed interface PushProcessorResult {
    data object Processed: PushProcessorResult
    data object NotProcessed: PushProcessorResult
}
