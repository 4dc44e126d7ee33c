package ru.eltebex.chat_sdk.entity

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * A local file the client sends.
 */
data class EltebexFileInfo(
    val uri: Uri,
    val name: String,
    val size: Long,
    val mimeType: String?,
) {

    val isImage: Boolean
        get() = mimeType?.startsWith("image/") == true

    companion object {

        @JvmStatic
        fun create(context: Context, uri: Uri): EltebexFileInfo {
            var name: String? = null
            var size = 0L
            if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
                val file = File(uri.path.orEmpty())
                name = file.name
                size = file.length()
            } else {
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (nameIndex >= 0) name = cursor.getString(nameIndex)
                        if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
                    }
                }
            }
            val fileName = name ?: uri.lastPathSegment ?: "file"
            val mimeType = context.contentResolver.getType(uri)
                ?: MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
            return EltebexFileInfo(uri, fileName, size, mimeType)
        }
    }
}
