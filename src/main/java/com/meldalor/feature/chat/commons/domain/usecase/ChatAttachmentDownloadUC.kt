/*
 * Downloads a chat attachment with OkHttp into a chat subfolder of the app cache and reports the
 * file with a preview type picked from its extension. A file already present under the chosen name
 * is returned without a network call, so the cache also serves as the download store. The name is
 * resolved from the URL or the caller's fallback and checked to stay within the cache folder. The
 * body is then streamed to disk before success is emitted.
 */
package com.meldalor.feature.chat.commons.domain.usecase

import android.app.Application
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.model.ChatAttachmentInfo
import com.meldalor.feature.chat.api.domain.usecase.IChatAttachmentDownloadUC
import com.meldalor.feature.chat.commons.R
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class ChatAttachmentDownloadUC @Inject constructor(
    private val application: Application,
    private val okHttpClient: OkHttpClient
) : IChatAttachmentDownloadUC {
    override fun downloadAttachment(url: String, fileName: String?): Single<ChatAttachmentInfo> =
        Single.create { emitter ->
            val directoryPath = "${application.cacheDir.absolutePath}/${ChatMessagesUC.DIRECTORY_PREFIX}"
            val fileNameByUrl = PreviewUtils.getFileNameByUrl(url)
            // Prefer the name taken from the URL when it carries an extension
            val finalFileName = if (PreviewUtils.getFileExtensionByFileName(fileNameByUrl).isNotBlank()) fileNameByUrl else fileName ?: ""

            val existingFile = File("$directoryPath/$finalFileName")

            // Canonical paths resolve segments such as "..", so a name that climbs out of the chat
            // folder is rejected before any download starts.
            if (!isInsideDirectory(existingFile, File(directoryPath))) {
                throw UnknownError(application.getString(R.string.err_unknown))
            }

            // Existence is the only cache test, so any file already under this name is reused as
            // it is.
            if (!existingFile.exists()) {
                File(directoryPath).mkdirs()

                val response = okHttpClient.newCall(
                    Request.Builder()
                        .url(url)
                        .build()
                ).execute()

                // A failed request saves nothing, so its error body is never kept as the file.
                if (!response.isSuccessful) {
                    response.close()
                    throw UnknownError(application.getString(R.string.err_unknown))
                }

                val loadedFile = File("$directoryPath/$finalFileName").apply {
                    createNewFile()
                }

                // The body is copied fully before success is emitted; a null body raises an error,
                // and a file left empty or cut short by a failure is deleted.
                try {
                    response.use {
                        loadedFile.sink().buffer().use { sink ->
                            sink.writeAll((response.body
                                ?: throw UnknownError(application.getString(R.string.err_unknown))).source())
                        }
                    }
                } catch (e: Throwable) {
                    loadedFile.delete()
                    throw e
                }

                // The preview type comes from the extension of the name that was actually written.
                emitter.onSuccess(
                    ChatAttachmentInfo(
                        file = loadedFile,
                        previewFileType = PreviewUtils.getFileTypeByExtension(loadedFile.extension)
                    )
                )
            } else {
                emitter.onSuccess(
                    ChatAttachmentInfo(
                        file = existingFile,
                        previewFileType = PreviewUtils.getFileTypeByExtension(existingFile.extension)
                    )
                )
            }
        }

    /**
     * Compares canonical paths and appends the separator so that a sibling such as /cache/chatx
     * does not pass for /cache/chat. With directory /cache/chat, the name ../x resolves to
     * /cache/x and the check returns false.
     */
    private fun isInsideDirectory(file: File, directory: File): Boolean {
        val directoryPath = directory.canonicalPath
        val filePath = file.canonicalPath
        return filePath == directoryPath || filePath.startsWith(directoryPath + File.separator)
    }

}
