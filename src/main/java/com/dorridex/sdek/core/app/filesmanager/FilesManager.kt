package com.dorridex.sdek.core.app.filesmanager

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Keeps downloaded files (e.g. PDFs) in the app's temporary folder.
 */
interface FilesManager {
    /** Runs [downloadAction] and saves its body as [fileName]; emits the saved file's path. */
    fun downloadToTempDir(
        fileName: String,
        useCaseName: String,
        downloadAction: () -> Single<Response<ResponseBody>>,
    ): Single<String>

    /** Deletes the temporary folder with everything in it. */
    fun clearTempDataDir()
}
