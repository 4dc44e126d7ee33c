/*
 * Maps URLs and file names to a preview category by their lowercase extension. Unknown, missing or
 * empty extensions map to OTHER.
 */
package com.meldalor.utils.preview

object PreviewUtils {

    /**
     * A URL without a slash gives an empty name.
     */
    fun getFileNameByUrl(url: String) = url.substringAfterLast("/", "")

    fun getFileTypeByFileName(fileName: String) =
        getFileTypeByExtension(fileName.substringAfterLast(".", "").lowercase())

    fun getFileTypeByExtension(extension: String): PreviewFileType =
        when (extension) {
            "jpg", "jpeg", "gif", "png" -> PreviewFileType.IMAGE
            "txt", "rtf", "log", "pdf", "doc", "docx" -> PreviewFileType.DOCUMENT
            else -> PreviewFileType.OTHER
        }
}
