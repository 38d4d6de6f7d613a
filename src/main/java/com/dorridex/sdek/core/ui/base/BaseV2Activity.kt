package com.dorridex.sdek.core.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorridex.sdek.core.ui.IntentStarter

/**
 * Base of the newer activities: an AppCompat activity that can start other screens for
 * helpers that only hold a context.
 */
abstract class BaseV2Activity : AppCompatActivity(), IntentStarter {

    override fun createIntent(cls: Class<*>): Intent = Intent(this, cls)

    @Suppress("DEPRECATION")
    override fun start(intent: Intent, requestCode: Int, options: Bundle?) {
        startActivityForResult(intent, requestCode, options)
    }

    /** Ends the screen as cancelled, for screens that cannot show what they were opened with. */
    fun exitCanceled() {
        setResult(RESULT_CANCELED)
        finish()
    }
}
