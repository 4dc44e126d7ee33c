/*
 * Pairs a content Uri with the file name to save it under.
 */
package com.solrerix.core.common.file

import android.net.Uri

data class PendingDownloadContent(
    val uri: Uri,
    val fileName: String
)
