/*
 * Returns the email subject string resource through the application instance.
 */
package com.dorridex.sdek.v2.modules.core.ui.utils

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication

internal object ContactsEmailSubjectProvider : () -> String {
    override fun invoke() =
        SdekApplication.INSTANCE.getString(R.string.contacts_email_subject)
}
