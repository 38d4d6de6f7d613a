package com.dorridex.sdek

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.selvatec.chatsdk.data.api.RestClient
import com.squareup.picasso.PicassoProvider
import stubs.server.ChatStandIn
import stubs.server.StandInServer

/** Not a test (surefire skips the name): starts the manifest's launcher activity, run by [main]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<SdekApplication>()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device creates the manifest's providers
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().visible().get()
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }
        fun dump(view: View, depth: Int) {
            val id = if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
            val text = (view as? TextView)?.text?.let { " \"$it\"" }.orEmpty()
            println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
        val root = activity.window.decorView
        dump(root, 0)
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("app.out", "."), "launch.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + out.absolutePath)
    }
}

/** Starts the stand-in server, then the app under Robolectric (which needs its JUnit runner). */
fun main() {
    val server = StandInServer().start()
    System.setProperty(SdekApplication.SERVER_ADDRESS_PROPERTY, server.address)
    val chatServer = ChatStandIn().start()
    System.setProperty(RestClient.HOST_PROPERTY, chatServer.address)
    val result = JUnitCore().run(Request.method(LaunchApp::class.java, "run"))
    result.failures.forEach { println(it.trace) }
    server.stop()
    chatServer.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
