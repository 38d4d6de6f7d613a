/*
 * Starts the chat SDK's service stand-in (stubs/chat-server/server.js: socket.io at /chat, upload,
 * files and push registrations) as a Node process on a free loopback port, beside the REST
 * stand-in. Its packages are installed from stubs/chat-server/package-lock.json on first use.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import java.io.File
import java.net.URL

class ChatStandIn {
    private val dir = listOf("stubs/chat-server", "../stubs/chat-server").map(::File).first { it.isDirectory }
    private lateinit var process: Process

    /** The base URL that the chat SDK takes as its host (system property selvatec.chatHost). */
    lateinit var address: String
        private set

    fun start(): ChatStandIn = apply {
        if (!File(dir, "node_modules").isDirectory) {
            // stdin and stdout stay the caller's own: npm would set an inherited stdin non-blocking, and
            // under surefire both carry the test fork's channel. npm's errors still show on stderr.
            val install = ProcessBuilder("npm", "ci", "--no-audit", "--no-fund").directory(dir)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT)
            check(install.start().waitFor() == 0) {
                "npm ci failed in $dir"
            }
        }
        process = ProcessBuilder("node", "server.js", "0").directory(dir).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader()
        val port = output.readLine()?.substringAfter("port ", "")?.toIntOrNull()
            ?: error("the chat stand-in did not start")
        address = "http://127.0.0.1:$port/"
        // Drains the server's output so that it never blocks on a full pipe.
        Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
    }

    /** What the push endpoint `mobile` has recorded: token registrations and push statuses. */
    fun pushRecords(): JsonArray = Gson().fromJson(URL(address + "mobile").readText(), JsonArray::class.java)

    fun stop() {
        process.destroy()
    }
}
