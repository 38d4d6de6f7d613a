/*
 * Builds one Sentry event from a message, a level and an optional throwable. It copies in
 * whichever of the use-case tag, tags, extras, fingerprints and transaction are non-null, then
 * sends the event with Sentry.captureEvent.
 */
package com.dorridex.sdek.core.app.logs.sentry

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

object SentryHelper {

    fun logSentryEvent(
        message: String,
        level: SentryLevel,
        throwable: Throwable?,
        useCaseTag: String?,
        tags: Map<String, String>?,
        extra: Map<String, String>?,
        fingerprints: List<String>?,
        transaction: String?,
    ) {
        val sentryEvent = SentryEvent(throwable)
        val sentryMessage = Message().apply { this.message = message }
        sentryEvent.message = sentryMessage
        sentryEvent.level = level
        useCaseTag?.let { sentryEvent.setTag("useCase", useCaseTag) }
        // These tags are applied after the use-case tag, so an entry keyed useCase overwrites it.
        tags?.forEach { (key, value) -> sentryEvent.setTag(key, value) }
        extra?.let { sentryEvent.extras = extra }
        fingerprints?.let { sentryEvent.fingerprints = fingerprints }
        transaction?.let { sentryEvent.transaction = transaction }

        Sentry.captureEvent(sentryEvent)
    }
}
