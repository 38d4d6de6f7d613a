/*
 * Builds the whole screen in Compose inside onCreate: a top bar whose back action finishes the
 * activity, and one clickable row showing the support address. A tap on the row starts a mailto
 * intent with the subject and body filled in from the two providers. If no app can take that
 * intent, the tap does nothing. Other screens open this one through createIntent.
 */
package com.dorridex.sdek.ui.contacts.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarWhite
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.core.ui.utils.ContactsEmailBodyProvider
import com.dorridex.sdek.v2.modules.core.ui.utils.ContactsEmailSubjectProvider

/**
 * The contacts screen: the support's e-mail address; a tap writes to it, with the subject and the
 * device and app data that the support asks for ([ContactsEmailSubjectProvider],
 * [ContactsEmailBodyProvider]).
 */
class ContactsActivity : BaseV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The paddings that Scaffold passes in keep the content below the top bar.
                Scaffold(topBar = { CdekTopBarWhite(title = stringResource(R.string.contacts_title), onBackClick = ::finish) }) { paddings ->
                    Column(modifier = Modifier.padding(paddings)) {
                        // clickable comes before padding, so the whole row, including its 16 dp
                        // margin, responds to a tap.
                        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = ::writeToSupport).padding(16.dp)) {
                            Text(text = stringResource(R.string.contacts_write_to_support), style = MaterialTheme.typography.body1)
                            Text(text = stringResource(R.string.contacts_support_email), style = MaterialTheme.typography.body2)
                        }
                    }
                }
            }
        }
    }

    /** Hands the e-mail to the user's mail app. */
    private fun writeToSupport() {
        try {
            // ACTION_SENDTO with a mailto: URI offers only apps that handle mail. The address
            // comes from the same string resource that the row shows, so the two always match.
            startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contacts_support_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, ContactsEmailSubjectProvider())
                    .putExtra(Intent.EXTRA_TEXT, ContactsEmailBodyProvider())
            )
        } catch (e: ActivityNotFoundException) {
            // No mail app on the device; the address stays visible on the screen.
        }
    }

    companion object {
        /**
         * The intent carries no extras, because the screen needs no input.
         */
        fun createIntent(context: Context): Intent = Intent(context, ContactsActivity::class.java)
    }
}
