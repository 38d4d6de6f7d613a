/*
 * Runs a caller-supplied download request and passes the response through the injected handler for
 * the given use case. It then streams the resulting body into a named file under the app's temp
 * data directory and returns that file's canonical path. The directory is created on demand before
 * each save, and it can be deleted as a whole.
 */
package com.dorridex.sdek.core.app.filesmanager

import android.content.Context
import com.dorridex.sdek.core.app.data.server.responseparser.HandleResponseBody
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import kotlin.io.deleteRecursively
import kotlin.io.use
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import timber.log.Timber

class FilesManagerImpl @Inject constructor(
    private val context: Context,
    private val handleResponseBody: HandleResponseBody,
) : FilesManager {

    private val tempDataDir by lazy { File(context.filesDir, "/tempdata") }

    override fun downloadToTempDir(
        fileName: String,
        useCaseName: String,
        downloadAction: () -> Single<Response<ResponseBody>>,
    ): Single<String> {
        // Nothing runs until the returned Single is subscribed; the file write happens inside map,
        // so IO errors arrive as the Single's error.
        return downloadAction.invoke()
            .compose(handleResponseBody.invoke(useCaseName))
            .map { responseBody ->
                saveResponseToTempDir(
                    responseBody = responseBody,
                    targetFileName = fileName
                )
            }
    }

    override fun clearTempDataDir() {
        // Delete failures are only logged, so callers never receive an exception from this method.
        try {
            if (tempDataDir.exists()) {
                tempDataDir.deleteRecursively()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun saveResponseToTempDir(
        responseBody: ResponseBody,
        targetFileName: String,
    ): String {
        if (!tempDataDir.exists()) {
            tempDataDir.mkdirs()
        }
        return saveResponseToFile(
            responseBody = responseBody,
            dir = tempDataDir,
            targetFileName = targetFileName
        )
    }

    private fun saveResponseToFile(
        responseBody: ResponseBody,
        dir: File,
        targetFileName: String,
    ): String {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, targetFileName)
        // An existing file with the same name is replaced, so repeated downloads of one name keep
        // only the latest body.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        // The nested use blocks flush the buffered sink and close the body before the path is
        // returned.
        responseBody.use { body ->
            file.sink().buffer().use { sink ->
                sink.writeAll(body.source())
            }
        }
        return file.canonicalPath
    }

    companion object
}
