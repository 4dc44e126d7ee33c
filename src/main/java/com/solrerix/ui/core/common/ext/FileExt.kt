package com.solrerix.ui.core.common.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLConnection

const val TICKET_ATTACHMENT_MAX_FILE_SIZE_MB: Int = 10

// From Android N on, a FileProvider-backed content URI is used so other apps can read the file
fun File.getUriCompat(context: Context, authority: String): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    try {
        FileProvider.getUriForFile(context, authority, this)
    } catch (e: IllegalArgumentException) {
        // If we can't get a content URI for the file, fall back to a file URI
        Uri.fromFile(this)
    }
} else {
    Uri.fromFile(this)
}

fun File.isSizeAllowed(
    maxFileSize: Int? = null
): Boolean = if (exists()) {
    // `maxFileSize` in MB
    length().toDouble() / BigDecimal.valueOf(1_000_000).setScale(1, RoundingMode.UP).toDouble() <= (maxFileSize ?: TICKET_ATTACHMENT_MAX_FILE_SIZE_MB)
} else {
    // A missing file never passes, so satisfiesConstraints is false for it.
    false
}

/**
 * Extension matching ignores case, so "PHOTO.JPG" passes; a file with no extension fails.
 */
fun File.isExtensionAllowed(): Boolean = extension.equals("jpg", ignoreCase = true)
        || extension.equals("jpeg", ignoreCase = true)
        || extension.equals("png", ignoreCase = true)
        || extension.equals("pdf", ignoreCase = true)

fun File.satisfiesConstraints(
    maxFileSize: Int? = null
): Boolean = isSizeAllowed(maxFileSize) && isExtensionAllowed()

fun File.open(context: Context, appId: String): Boolean {
    // prepare a view intent for the file
    val url = getUriCompat(context, appId)
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    // The resolver type is tried first; the name-based guess is only a fallback and may itself be
    // null.
    val mimeType: String? = context.contentResolver.getType(url) ?: URLConnection.guessContentTypeFromName(name)
    intent.setDataAndType(url, mimeType)
    // grant read access to the content URI from Android N on
    intent.flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
    } else {
        Intent.FLAG_ACTIVITY_NEW_TASK
    }

    // start the intent only if some activity can handle it
    return if (context.hasActivityForIntent(intent)) {
        context.startActivity(intent)
        true
    } else {
        false
    }
}
