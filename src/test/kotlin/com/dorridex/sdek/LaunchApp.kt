package com.dorridex.sdek

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.features.chat.ChatActivity
import com.dorridex.sdek.v2.modules.fcm.service.AppFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.selvatec.chatsdk.data.api.RestClient
import com.squareup.picasso.PicassoProvider
import stubs.server.ChatStandIn
import stubs.server.ContactsStandIn
import stubs.server.ContactsStandIn.Companion.addContact
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Not a test (surefire skips the name): starts the manifest's launcher activity and runs a user's
 * steps on it, as [main] hands them over (see the README). After the start and after each step it
 * prints the screen of the activity on top (views, and Compose content as its semantics nodes),
 * the dialogs, popups and toasts that show, the background work and its state, and writes `step-N.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    private val app = ApplicationProvider.getApplicationContext<SdekApplication>()

    /** The app's activities, the one on top last, each with the intent that started it. */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()
    private val top: Activity get() = stack.last().first.get()
    private var toastsShown = 0
    /** The permission request that the system's dialog shows, and the last request seen. */
    private var permissionsAsked: PermissionsRequest? = null
    private var permissionsSeen: PermissionsRequest? = null
    /** The last activity that the app started outside itself (a system picker), with the activity that waits for it. */
    private var outside: Pair<Activity, Intent>? = null
    /** The device's network while it is offline, given back when it is online again. */
    private var networkInfo: NetworkInfo? = null
    /** The clipboard's text that was printed last. */
    private var clipboardShown: CharSequence? = null

    @Test
    fun run() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device creates the manifest's providers
        ContactsStandIn.install() // the device's address book, with a few contacts
        app.contentResolver.addContact(1, "Anna", "Smirnova", listOf("+7 916 123-45-67"), "anna@example.com")
        app.contentResolver.addContact(2, "Boris", "Ivanov", listOf("8 (921) 555-12-34", "+375 29 123 45 67"))
        val steps = System.getProperty(STEPS_PROPERTY).orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle(1000)
        show(0, "start")
        steps.forEachIndexed { index, step ->
            act(step)
            settle(1000)
            show(index + 1, step)
        }
    }

    /** Carries out one step; a step that finds nothing to act on ends the run. */
    private fun act(step: String) {
        if (stack.isEmpty()) throw AssertionError("the app has closed: nothing takes \"$step\"")
        val verb = step.substringBefore(':')
        val argument = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(argument)
            "hold" -> hold(argument)
            "type" -> type(argument.substringBefore('='), argument.substringAfter('=', "").let { if ("{sms}" in it) it.replace("{sms}", smsCode()) else it })
            "back" -> back()
            "link" -> link(Uri.parse(argument))
            "wait" -> settle(argument.toLong())
            "push" -> push(argument)
            "scroll" -> scroll(argument)
            "pull" -> pull(argument)
            "pick" -> pick(argument)
            "locate" -> locate(argument)
            "install" -> install(argument.substringBefore('='), argument.substringAfter('=', ""))
            "start" -> start(Intent().setClassName(app.packageName, argument)) // a bare intent, as `adb shell am start -n` gives
            "web" -> web(argument)
            "offline", "online" -> network(online = verb == "online")
            else -> throw AssertionError("unknown step \"$step\": use tap:, hold:, type:, scroll:, pull:, back, link:, push:, pick:, locate:, install:, start:, web:, offline, online or wait:")
        }
    }

    /** Taps the view, Compose node or notification that [target] names; `#id@end` touches a field's end drawable. */
    private fun tap(target: String) {
        if (target.endsWith(AT_END)) return touchEnd(target.removeSuffix(AT_END))
        permissionsAsked?.let { asked ->
            if (target == ALLOW || target == DENY) {
                val result = if (target == ALLOW) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                if (target == ALLOW) shadowOf(app).grantPermissions(*asked.requestedPermissions)
                permissionsAsked = null
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
                return
            }
        }
        val tapped = onTarget(
            target,
            view = { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick() },
            node = { node ->
                val clickable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                    ?: throw AssertionError("\"$target\" is shown but nothing there can be tapped")
                clickable.config[SemanticsActions.OnClick].action!!.invoke()
            },
        )
        if (tapped != null) return
        notifications().firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == target }?.let {
            return openNotification(it)
        }
        throw AssertionError("tap: found no visible view, Compose node or notification whose ${describe(target)}")
    }

    /** Holds a finger on the view or Compose node that [target] names: its long click. */
    private fun hold(target: String) {
        val nothing = { AssertionError("\"$target\" is shown but nothing there takes a long press") }
        onTarget(
            target,
            view = { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isLongClickable }?.performLongClick() ?: throw nothing() },
            node = { node ->
                val held = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnLongClick in it.config } ?: throw nothing()
                held.config[SemanticsActions.OnLongClick].action!!.invoke()
            },
        ) ?: throw AssertionError("hold: found no visible view or Compose node whose ${describe(target)}")
    }

    /**
     * Acts on what [target] names in the windows on top first: in each, a visible view (handed to
     * [view]), else a visible Compose node (handed to [node]); null when no window shows it.
     */
    private fun <T> onTarget(target: String, view: (View) -> T, node: (SemanticsNode) -> T): T? {
        for (root in windows()) {
            findView(root, target) { it !is ViewRootForTest }?.let { return view(it) }
            composeNodes(root).firstOrNull { matches(it, target) }?.let { return node(it) }
        }
        return null
    }

    /**
     * The device loses ([online] false) or gets back its network: the system's connectivity tells
     * the app, and the stand-ins (REST and chat) stop answering until the network is back.
     */
    private fun network(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        if (!online) networkInfo = networkInfo ?: manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(if (online) networkInfo else null)
        connectivity.setDefaultNetworkActive(online)
        for (address in listOf(System.getProperty(SdekApplication.SERVER_ADDRESS_PROPERTY), System.getProperty(RestClient.HOST_PROPERTY))) {
            (URL("${address}stand-in/network?online=$online").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                check(responseCode == 200) { "the stand-in at $address did not take the network's state" }
                disconnect()
            }
        }
    }

    /** Touches the end compound drawable of the text view that [target] names, as a finger does: down, then up. */
    private fun touchEnd(target: String) {
        val view = windows().firstNotNullOfOrNull { root -> findView(root, target) { it is TextView } } as TextView?
            ?: throw AssertionError("tap: found no visible text view whose ${describe(target)}")
        val drawable = view.compoundDrawables[2] ?: throw AssertionError("tap: \"$target\" has no drawable at its end")
        val x = view.width - view.paddingRight - drawable.bounds.width() / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Gives the device a GPS fix at "LAT,LON", as its last known location. */
    private fun locate(position: String) {
        val (latitude, longitude) = position.split(',').map { it.trim().toDouble() }
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
        })
    }

    /** Installs another app, [packageName], whose activity takes VIEW links with [scheme]. */
    private fun install(packageName: String, scheme: String) {
        val component = ComponentName(packageName, "$packageName.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme(scheme) })
    }

    private fun type(target: String, value: String) {
        for (root in windows()) {
            findView(root, target) { it is EditText || it is TextInputLayout }?.let { view ->
                val field = (view as? TextInputLayout)?.editText ?: view as EditText
                field.requestFocus()
                field.setText(value)
                return
            }
            composeNodes(root).firstNotNullOfOrNull { node -> fieldIn(node)?.takeIf { matches(node, target) } }?.let { field ->
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
                return
            }
        }
        throw AssertionError("type: found no visible text field whose ${describe(target)}")
    }

    /** The Compose node that takes text: [node] itself, else the first one inside it (a field under a tagged panel). */
    private fun fieldIn(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull(::fieldIn)

    /**
     * Swipes the Compose list that [target] names (test tag or text) to its end, or the list that
     * holds [target] until it shows, as a user's finger does.
     */
    private fun scroll(target: String) {
        for (root in windows()) {
            val nodes = ArrayList<SemanticsNode>()
            fun collect(node: SemanticsNode) { nodes += node; node.children.forEach(::collect) }
            fun walk(view: View) {
                if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode)
                else if (view is ViewGroup && view.isShown) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            val node = nodes.firstOrNull { matches(it, target) } ?: continue
            val list = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
                ?: throw AssertionError("\"$target\" is in no list that scrolls")
            val distance = if (list == node) 100_000f else node.positionInRoot.y - list.positionInRoot.y
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, distance)
            return
        }
        throw AssertionError("scroll: found no Compose node whose ${describe(target)}")
    }

    /** Pulls the Compose node that [target] names (test tag or text) down by half the window, as a finger does (pull to refresh). */
    private fun pull(target: String) {
        val owners = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) owners += view
            else if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
        for (owner in owners) {
            val nodes = ArrayList<SemanticsNode>()
            fun collect(node: SemanticsNode) { nodes += node; node.children.forEach(::collect) }
            collect(owner.semanticsOwner.rootSemanticsNode)
            val node = nodes.firstOrNull { matches(it, target) } ?: continue
            val x = node.boundsInRoot.center.x
            val y = node.boundsInRoot.top + 10f
            val view = owner.view
            val time = SystemClock.uptimeMillis()
            // Each move comes a frame after the last, on the app's clock, as a finger's do.
            fun touch(action: Int, dy: Float) {
                val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y + dy, 0)
                event.source = InputDevice.SOURCE_TOUCHSCREEN
                view.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            touch(MotionEvent.ACTION_DOWN, 0f)
            for (i in 1..10) touch(MotionEvent.ACTION_MOVE, view.height / 20f * i)
            touch(MotionEvent.ACTION_UP, view.height / 2f)
            return
        }
        throw AssertionError("pull: found no Compose node whose ${describe(target)}")
    }

    /** The code of the last SMS the stand-in's SMS gateway sent: what the phone's inbox shows. */
    private fun smsCode(): String {
        val server = System.getProperty(SdekApplication.SERVER_ADDRESS_PROPERTY)
        return Regex("\"code\":\"(\\d+)\"").find(java.net.URL("${server}stand-in/sms").readText())!!.groupValues[1]
    }

    /** Back goes to the dialog on top, else to the activity on top. */
    private fun back() {
        outside?.takeIf { it.first === top }?.let { (activity, request) ->
            outside = null // back from the app outside: it hands back no result
            return shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.onBackPressed() else top.onBackPressed()
    }

    /**
     * Follows the link [text] of the page in the web view on top, as the browser does: the page's
     * client may take the link; else the page at the link loads (fetched from its server).
     */
    private fun web(text: String) {
        val view = views(top.window.decorView).filterIsInstance<WebView>().firstOrNull() ?: throw AssertionError("no web page shows")
        val current = shadowOf(view).lastLoadedUrl
        val page = URL(current).readText()
        val href = Regex("""<a href="([^"]*)">${Regex.escape(text)}</a>""").find(page)?.groupValues?.get(1)
            ?: throw AssertionError("no link \"$text\" on $current: $page")
        val url = URI(current).resolve(href).toString()
        @Suppress("DEPRECATION")
        if (!shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, url)) {
            view.loadUrl(url)
            URL(url).readText()
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Hands [uri] over as the system does: to the app's activity whose intent filter takes it, else the launcher. */
    private fun link(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        val target = info?.name ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        intent.setClassName(app.packageName, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val reuse = stack.indexOfLast { it.first.get().javaClass.name == target }
        val single = info != null && info.launchMode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE
        if (reuse >= 0 && (single || reuse == stack.lastIndex)) {
            while (stack.lastIndex > reuse) finishTop()
            stack.last().first.newIntent(intent)
        } else {
            start(intent)
        }
    }

    /**
     * Hands a push with the data [query] (`key=value&...`, `{server}/` standing for the stand-in's
     * address) to the app's push service on its own thread, as Firebase does.
     */
    private fun push(query: String) {
        val uri = Uri.parse("push:///?$query")
        val server = System.getProperty(SdekApplication.SERVER_ADDRESS_PROPERTY)
        val data = uri.queryParameterNames.associateWith { uri.getQueryParameter(it)!!.replace("{server}/", server) }
        val service = Robolectric.setupService(AppFirebaseMessagingService::class.java)
        val delivery = thread { service.onMessageReceived(RemoteMessage("start", data, null)) }
        while (delivery.isAlive) settle(50)
    }

    /**
     * Answers the system's file chooser that the app opened with the file at [path] (relative to
     * the directory the start ran from), as a documents app does: a readable content URI that
     * names the file.
     */
    private fun pick(path: String) {
        val (activity, request) = outside?.takeIf { it.second.action == Intent.ACTION_GET_CONTENT }
            ?: throw AssertionError("pick: no file chooser is open")
        val file = File(path).let { if (it.isAbsolute) it else File(System.getProperty(CALLER_DIR_PROPERTY, "."), path) }
        if (!file.isFile) throw AssertionError("pick: no file $file")
        val copy = file.copyTo(File(app.externalCacheDir, "picked/${file.name}"), overwrite = true)
        val uri = FileProvider.getUriForFile(app, app.packageName + ".selvatec.chatsdk.fileprovider", copy)
        outside = null
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps [notification]: its task (the intents of its content intent, in order) replaces the app's activities. */
    private fun openNotification(notification: Notification) {
        val intents = shadowOf(notification.contentIntent).savedIntents
        stack.forEach { it.first.pause().stop().destroy() }
        stack.clear()
        intents.forEach { start(it) }
        if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        }
    }

    /** Starts the activity of [intent] over the one on top, and follows it. */
    private fun start(intent: Intent) {
        stack.lastOrNull()?.first?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(type, intent).setup() to intent
        if (stack.size > 1) stack[stack.size - 2].first.stop()
    }

    /** Ends the activity on top, hands its result to the one below and brings that one back. */
    private fun finishTop() {
        val (controller, intent) = stack.removeAt(stack.lastIndex)
        val finished = controller.get()
        println("(${finished.javaClass.name} finished, result code ${shadowOf(finished).resultCode})")
        controller.pause().stop().destroy()
        stack.lastOrNull()?.first?.let { below ->
            runCatching { shadowOf(below.get()).receiveResult(intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
            below.restart().resume()
        }
    }

    /**
     * Moves the app's clock by [millis] in slices of [SLICE] ms, whatever the machine's load, and
     * lets background threads (network, stand-ins) work as long between slices; follows the
     * activities that start and finish.
     */
    private fun settle(millis: Long) {
        var left = millis
        do {
            val slice = minOf(SLICE, left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice))
            Thread.sleep(slice)
            left -= slice
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue // the system's dialog: see show()
                val info = next.resolveActivityInfo(app.packageManager, 0)
                if (info != null && info.packageName == app.packageName) {
                    start(next.setClassName(app.packageName, info.name))
                } else {
                    @Suppress("DEPRECATION")
                    val chosen = if (next.action == Intent.ACTION_CHOOSER) next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) else null
                    val shared = chosen?.getStringExtra(Intent.EXTRA_TEXT)
                    println("(started outside the app: ${chosen?.let { "chooser for ${it.action} ${it.data}" } ?: next}${shared?.let { ", text \"$it\"" }.orEmpty()})")
                    outside = top to next
                }
            }
            while (stack.isNotEmpty() && top.isFinishing) finishTop()
        } while (left > 0 && stack.isNotEmpty())
    }

    /** Prints the screen on top, its dialogs, popups, toasts and asked permissions, and writes step-[index].png. */
    private fun show(index: Int, step: String) {
        println("=== step $index: $step")
        if (stack.isEmpty()) return println("(the app has closed)")
        println("activity: ${top.javaClass.name}")
        val roots = windows().reversed()
        render(roots) // a frame laid out and drawn first, so that the printed tree is the screen the PNG shows
        shadowOf(Looper.getMainLooper()).idle()
        roots.forEachIndexed { i, root ->
            if (i > 0) println("--- window over it: ${root.javaClass.simpleName}")
            dump(root, 0)
        }
        notifications().forEach {
            val image = if (it.getLargeIcon() != null) ", with image" else ""
            println("notification (${it.channelId}$image): \"${it.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${it.extras.getCharSequence(Notification.EXTRA_TEXT)}\"")
        }
        ChatActivity.unreadMessages.value?.takeIf { it > 0 }?.let { println("chat: $it unread (ChatActivity.onChangeNumberUnreadMessages)") }
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get().forEach { work ->
            println("background work: ${work.tags.first { '.' in it }.substringAfterLast('.')} ${work.state}")
        }
        val toasts = ShadowToast.shownToastCount()
        val toastText = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { views(it) }
            ?.filterIsInstance<TextView>()?.joinToString(" ") { it.text }
        if (toasts > toastsShown) println("toast: \"$toastText\"")
        toastsShown = toasts
        app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.takeIf { it != clipboardShown }?.let {
            println("clipboard: \"$it\"")
            clipboardShown = it
        }
        shadowOf(top).lastRequestedPermission?.takeIf { it !== permissionsSeen }?.let { permissionsAsked = it; permissionsSeen = it }
        permissionsAsked?.let { println("system dialog: allow ${it.requestedPermissions.joinToString()}? ($ALLOW / $DENY)") }
        val out = File(System.getProperty("app.out", "."), "step-$index.png")
        out.outputStream().use { render(roots).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + out.absolutePath)
    }

    /** Draws the windows [roots], the activity's first, each at its place on the screen (drawing lays out Compose content). */
    private fun render(roots: List<View>): Bitmap {
        val base = roots.first()
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        val hint = (view as? EditText)?.hint?.let { " hint=\"$it\"" }.orEmpty()
        val description = view.contentDescription?.let { " desc=\"$it\"" }.orEmpty()
        val page = (view as? WebView)?.let { shadowOf(it).lastLoadedUrl }
            ?.let { " page=$it \"" + URL(it).readText().replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim() + "\"" }.orEmpty()
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + hint + description + page)
        if (view is ViewRootForTest) {
            fun node(node: SemanticsNode, level: Int) {
                val line = label(node)
                if (line.isNotEmpty()) println("  ".repeat(level) + "[$line]")
                node.children.forEach { node(it, if (line.isNotEmpty()) level + 1 else level) }
            }
            node(view.semanticsOwner.rootSemanticsNode, depth + 1)
            (view as ViewGroup).let { group -> for (i in 0 until group.childCount) dump(group.getChildAt(i), depth + 1) } // AndroidView's views
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }

    private fun label(node: SemanticsNode): String {
        val config = node.config
        return listOfNotNull(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
            config.getOrNull(SemanticsProperties.EditableText)?.let { "field \"$it\"" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "desc \"$it\"" },
            config.getOrNull(SemanticsProperties.TestTag)?.let { "tag $it" },
            "clickable".takeIf { SemanticsActions.OnClick in config },
        ).joinToString(" ")
    }

    /** The visible root views of the activity on top, dialogs and popups first, the activity's own last. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val activity = top
        val below = stack.dropLast(1).map { it.first.get().window.decorView }.toSet() // the activities under the top one
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && it !in below && activityOf(it.context).let { owner -> owner == null || owner == activity } }
            .reversed()
    }

    private fun activityOf(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

    /** The first visible view, in tree order, that [target] names (`#id`, text, hint or content description) and [accept] takes. */
    private fun findView(view: View, target: String, accept: (View) -> Boolean): View? {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return null
        val named = if (target.startsWith("#")) {
            view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == target.drop(1)
        } else {
            (view as? TextView)?.text?.toString() == target || (view as? TextView)?.hint?.toString() == target ||
                (view as? TextInputLayout)?.hint?.toString() == target || view.contentDescription?.toString() == target
        }
        if (named && accept(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), target, accept)?.let { return it }
        return null
    }

    /** The visible semantics nodes (merged, as a user sees them) of the Compose roots below [root], in order. */
    private fun composeNodes(root: View): List<SemanticsNode> {
        val nodes = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.layoutInfo.isPlaced && node.boundsInWindow.width > 0 && node.boundsInWindow.height > 0) nodes += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode)
            else if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return nodes
    }

    private fun matches(node: SemanticsNode, target: String): Boolean {
        val config = node.config
        if (target.startsWith("#")) return config.getOrNull(SemanticsProperties.TestTag) == target.drop(1)
        return config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == target
    }

    private fun describe(target: String) =
        if (target.startsWith("#")) "id or test tag is \"${target.drop(1)}\"" else "text or content description is \"$target\""

    companion object {
        const val STEPS_PROPERTY = "app.steps"
        const val CALLER_DIR_PROPERTY = "app.callerDir"
        const val SEPARATOR = "\u001f"
        private const val ALLOW = "Allow"
        private const val DENY = "Deny"
        private const val AT_END = "@end"
        private const val SLICE = 20L
    }
}

/** Starts the stand-in server, then the app under Robolectric (which needs its JUnit runner) with the given steps. */
fun main(args: Array<String>) {
    val server = stubs.server.StandInServer().start()
    System.setProperty(SdekApplication.SERVER_ADDRESS_PROPERTY, server.address)
    val chatServer = ChatStandIn().start()
    System.setProperty(RestClient.HOST_PROPERTY, chatServer.address)
    System.setProperty(LaunchApp.STEPS_PROPERTY, args.joinToString(LaunchApp.SEPARATOR))
    val result = JUnitCore().run(Request.method(LaunchApp::class.java, "run"))
    result.failures.forEach { failure ->
        println(if (failure.exception is AssertionError) "step failed: ${failure.message}" else failure.trace)
    }
    server.stop()
    chatServer.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
