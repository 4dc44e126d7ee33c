/*
 * Classifies a file for preview from its URL or name. The name is the text after the last slash,
 * and its lowercase extension is matched against fixed lists that give IMAGE, DOCUMENT or OTHER.
 */
package com.meldalor.core.support.api.ui.preview

object PreviewUtils {

    /**
     * Returns an empty string when the URL has no slash; for example, "a/b.PNG" gives "b.PNG".
     */
    fun getFileNameByUrl(url: String) = url.substringAfterLast("/", "")

    /**
     * A name without a dot yields an empty extension, which maps to OTHER.
     */
    fun getFileExtensionByFileName(fileName: String) =
        fileName.substringAfterLast(".", "").lowercase()

    fun getFileTypeByFileName(fileName: String) =
        getFileTypeByExtension(getFileExtensionByFileName(fileName))

    fun getFileTypeByExtension(extension: String) = when (extension) {

        "jpg",
        "jpeg",
        "gif",
        "png" -> PreviewFileType.IMAGE

        "txt",
        "rtf",
        "log",
        "pdf",
        "doc",
        "docx" -> PreviewFileType.DOCUMENT

        else -> PreviewFileType.OTHER
    }
}
