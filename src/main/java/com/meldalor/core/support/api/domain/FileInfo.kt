/*
 * Holds a remote file's url, name and preview type.
 */
package com.meldalor.core.support.api.domain

import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.core.support.api.ui.preview.PreviewUtils

data class FileInfo(
    val url: String,
    val fileName: String,
    val fileType: PreviewFileType
) {
    /**
     * Derived from url on every read, so it may differ from fileName.
     */
    val fileNameByUrl: String
        get() = PreviewUtils.getFileNameByUrl(url)
}
