package com.dorridex.sdek.core.ui

import android.content.Intent
import android.os.Bundle

/**
 * Something that can build an intent for a screen and start it, so screens can be opened
 * without knowing which activity or fragment asks.
 */
interface IntentStarter {
    /** An intent for the screen [cls]. */
    fun createIntent(cls: Class<*>): Intent

    /** Starts [intent], expecting a result under [requestCode] when it is 0 or more. */
    fun start(intent: Intent, requestCode: Int, options: Bundle?)
}
