/*
 * Builds the email body from the device maker and model, the app version name and the OS release,
 * each filled into a string resource.
 */
package com.dorridex.sdek.v2.modules.core.ui.utils

import android.os.Build
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication

internal object ContactsEmailBodyProvider : () -> String {
    /**
     * trimIndent drops the blank first and last lines of the raw string and the indent its lines
     * share.
     */
    override fun invoke() =
        """
            ${
            SdekApplication.INSTANCE.getString(R.string.contacts_email_body_device,
                Build.MANUFACTURER,
                Build.MODEL)
        }
            ${
            SdekApplication.INSTANCE.getString(R.string.contacts_email_body_version,
                ContactsUtils.getAppBuildInfo().versionName)
        }
            ${
            SdekApplication.INSTANCE.getString(R.string.contacts_email_body_os,
                Build.VERSION.RELEASE)
        }
            """.trimIndent()
}
