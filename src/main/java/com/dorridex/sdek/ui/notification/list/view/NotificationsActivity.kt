/*
 * Shows the user's notifications as a day-grouped list, or a single notification when the intent
 * carries an id, in one Compose screen. load() picks the request from the intent, runs it on the
 * io scheduler and writes the result, or its error, into the content state. Content then renders
 * that state by its runtime type. A tap on a list row starts another instance of this activity
 * with that notification's id. When the user comes back, onResume reloads the list so read flags
 * are current.
 */
package com.dorridex.sdek.ui.notification.list.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navdestination.notifications.NotificationsNavDestination
import com.dorridex.sdek.core.model.domain.notifications.NotificationDetails
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.components.composite.toolbar.CdekTopBarWhite
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.ui.notification.list.data.NotificationsItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The user's notifications from the server, grouped by day ([NotificationsItem]); a tap on one,
 * or a destination with a notification id, shows that notification, which the server then counts
 * as read.
 */
class NotificationsActivity : BaseV2Activity() {

    /** What the screen shows: null while loading, else the list, one notification or the error. */
    private val content = mutableStateOf<Any?>(null)

    /**
     * The one request in flight; load() disposes it before starting another, and onDestroy
     * disposes it too.
     */
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The top bar's back button simply finishes the activity, whichever mode it is in.
                Scaffold(topBar = { CdekTopBarWhite(title = stringResource(R.string.notifications_title), onBackClick = ::finish) }) { paddings ->
                    Column(modifier = Modifier.padding(paddings)) { Content(content.value) }
                }
            }
        }
        // load() runs after setContent, so the first frame already shows the loading text, since
        // content starts as null.
        load()
    }

    /**
     * Without an id the list comes from getNotifications and is turned into rows by
     * notificationsItems; with an id, getNotification's single result is stored as it is. A
     * success and an error both go into the same content state, so Content tells them apart only
     * by type.
     */
    private fun load() {
        val api = (application as SdekApplication).appComponent.notificationsApi()
        val id = intent.getStringExtra(EXTRA_NOTIFICATION_ID)
        // Resetting to null brings back the loading text, so a retry after an error shows
        // progress. It also keeps onResume from reloading while a request is running.
        content.value = null
        request?.dispose()
        request = (if (id == null) api.getNotifications().map { notificationsItems(it) } else api.getNotification(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content.value = it }, { content.value = it })
    }

    /**
     * Rendering follows the type of the content value: null, Throwable, NotificationDetails or
     * List. A value of any other type draws nothing.
     */
    @Composable
    private fun Content(value: Any?) {
        when (value) {
            // While content is null, only the loading text is shown.
            null -> Text(text = stringResource(R.string.data_updating), modifier = Modifier.padding(16.dp))
            is Throwable -> Column(modifier = Modifier.padding(16.dp)) {
                Text(text = stringResource(R.string.data_load_error))
                // The retry button calls load() again with the same intent, so it repeats the
                // request that failed.
                TextButton(onClick = ::load) { Text(text = stringResource(R.string.action_reload)) }
            }
            is NotificationDetails -> Column(modifier = Modifier.padding(16.dp)) {
                Text(text = value.title, style = MaterialTheme.typography.h6)
                // The server date string is parsed twice and printed as the day and then the time,
                // for example "dd.MM.yyyy HH:mm".
                Text(text = formatDate(value.date, DAY_FORMAT) + " " + formatDate(value.date, TIME_FORMAT), style = MaterialTheme.typography.caption)
                Text(text = value.text, modifier = Modifier.padding(top = 8.dp))
            }
            is List<*> -> if (value.isEmpty()) {
                // An empty list from the server gives no rows, so only the no-data text is shown.
                Text(text = stringResource(R.string.no_data), modifier = Modifier.padding(16.dp))
            } else LazyColumn {
                // filterIsInstance drops any element that is not a NotificationsItem, so the List
                // branch needs no unchecked cast.
                items(value.filterIsInstance<NotificationsItem>()) { item ->
                    when (item) {
                        is NotificationsItem.GroupDate -> Text(text = item.title, style = MaterialTheme.typography.subtitle2, modifier = Modifier.padding(16.dp, 12.dp))
                        is NotificationsItem.Detail -> Column(
                            modifier = Modifier.fillMaxWidth()
                                .clickable { startActivity(createIntent(this@NotificationsActivity, NotificationsNavDestination(item.details.id.toString()))) }
                                .padding(16.dp, 8.dp)
                        ) {
                            // An unread notification's title is bold; after the detail screen has
                            // been opened, the onResume reload brings back its read flag.
                            Text(text = item.details.title, fontWeight = if (item.details.read) FontWeight.Normal else FontWeight.Bold)
                            // The time and the text share one line, cut to a single line, so long
                            // texts do not change the row height.
                            Text(text = item.formattedTime + "  " + item.details.text, maxLines = 1, style = MaterialTheme.typography.body2)
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs on the first start too. At that point load() has just set content to null, so no
     * second request is made.
     */
    override fun onResume() {
        super.onResume()
        // A notification opened from the list is read now: the list shows it so when the user is back.
        if (content.value is List<*>) load()
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }

    /**
     * The id travels as the notificationId extra. createIntent is the only writer of that extra in
     * this file, and load() is its only reader.
     */
    companion object {
        private const val EXTRA_NOTIFICATION_ID = "notificationId"
        /**
         * The pattern has no zone. Both parsing and formatting use the device's default zone, so
         * the shown time matches the server's wall-clock digits.
         */
        private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val DAY_FORMAT = "dd.MM.yyyy"
        /**
         * Locale.US keeps the digits and separators the same on every device locale.
         */
        private const val TIME_FORMAT = "HH:mm"

        /** Opens the list, or the notification that [navDestination] names. */
        fun createIntent(context: Context, navDestination: NotificationsNavDestination): Intent =
            Intent(context, NotificationsActivity::class.java).putExtra(EXTRA_NOTIFICATION_ID, navDestination.notificationId)

        /** The server's [date] in [format]. */
        private fun formatDate(date: String, format: String): String =
            SimpleDateFormat(format, Locale.US).format(SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(date)!!)

        /** The list's rows: [notifications] newest first, each day's under a row with the day. */
        internal fun notificationsItems(notifications: List<NotificationDetails>): List<NotificationsItem> =
            notifications.sortedByDescending { it.date }
                .groupBy { formatDate(it.date, DAY_FORMAT) }
                .flatMap { (day, details) ->
                    listOf(NotificationsItem.GroupDate(title = day)) +
                        details.map { NotificationsItem.Detail(details = it, formattedTime = formatDate(it.date, TIME_FORMAT)) }
                }
    }
}
