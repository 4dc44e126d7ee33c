package com.solrerix.core.common.file

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * File operations for picked and downloaded content.
 */
object FileHelper {

    /**
     * A local path for file:// uris, or the _data column of a content uri when the provider has
     * one; null otherwise (and for a null uri).
     */
    fun getPath(context: Context, uri: Uri?): String? {
        uri ?: return null
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> runCatching {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            }.getOrNull()
            else -> null
        }
    }

    /** Copies the uri's content into the cache folder under fileName. */
    fun copyUriToFile(context: Context, uri: Uri, fileName: String): File {
        val target = File(context.cacheDir, clearFileName(fileName))
        copyInputStreamToFile(context.contentResolver.openInputStream(uri), target)
        return target
    }

    /** Writes the whole stream over dest and closes the stream; a null stream leaves dest as is. */
    fun copyInputStreamToFile(input: InputStream?, dest: File) {
        input?.use { source ->
            FileOutputStream(dest).use { output -> source.copyTo(output) }
        }
    }

    /**
     * Renames file to name.extension in its folder; an existing file of that name is replaced
     * when overwrite is set. Returns the file under its new name, or the old one if renaming fails.
     */
    fun renameFile(file: File, name: String, extension: String, overwrite: Boolean): File {
        val target = File(file.parentFile, clearFileName("$name.$extension"))
        if (target.exists()) {
            if (target.absoluteFile == file.absoluteFile) return file
            if (!overwrite) return file
            target.delete()
        }
        return if (file.renameTo(target)) target else file
    }

    /** Drops the characters that file systems do not allow in a name. */
    fun clearFileName(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]"), "_")

    /** Saves the bitmap as a PNG in the cache folder; null if it cannot be written. */
    fun copyBitmapToCacheFile(context: Context, bitmap: Bitmap, fileName: String?): File? = runCatching {
        val target = File(context.cacheDir, clearFileName(fileName ?: "image_${System.currentTimeMillis()}.png"))
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        target
    }.getOrNull()

    fun readFileToByteArray(file: File): ByteArray = file.readBytes()
}
