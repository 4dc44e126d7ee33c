package ru.eltebex.common_sdk.api.multipart

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject

/**
 * Reads a file (file:// or content://) into a multipart part with its mime type.
 */
class MultipartConverter @Inject constructor(
    private val contentResolver: ContentResolver
) : IEltebexMultipartConverter {

    override fun toPart(name: String, uri: Uri, fileName: String?): MultipartBody.Part {
        val bytes = if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
            File(uri.path ?: throw FileNotFoundException(uri.toString())).readBytes()
        } else {
            contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw FileNotFoundException(uri.toString())
        }
        val mimeType = contentResolver.getType(uri) ?: DEFAULT_MIME_TYPE
        val partFileName = fileName ?: uri.lastPathSegment ?: name
        return MultipartBody.Part.createFormData(
            name,
            partFileName,
            bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        )
    }

    override fun toPart(value: String): RequestBody =
        value.toRequestBody(TEXT_MIME_TYPE.toMediaTypeOrNull())

    private companion object {
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
        const val TEXT_MIME_TYPE = "text/plain"
    }
}
