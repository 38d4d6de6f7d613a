package com.dorridex.sdek

import android.os.Looper
import com.dorridex.sdek.app.SdekApplication
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Lets posted work, background calls to the stand-in server and their answers finish. */
fun settleMainLooper() = repeat(30) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/**
 * The REST stand-in on a free port for a test class, with the app (created after it starts)
 * pointed at it.
 */
class StandInServerRule : ExternalResource() {
    /** The running stand-in, whose data a test may read. */
    lateinit var server: StandInServer
        private set

    public override fun before() {
        server = StandInServer().start()
        System.setProperty(SdekApplication.SERVER_ADDRESS_PROPERTY, server.address)
    }

    public override fun after() = server.stop()

    /** Runs [block] while the server is down, as an app without a connection sees it. */
    fun whileDown(block: () -> Unit) {
        server.stop()
        try {
            block()
        } finally {
            before()
        }
    }
}
