/*
 * Tracks one local file's upload as uploading, succeeded or failed. The base class exposes file
 * and previewInfo, so callers can read them without matching on the subtype.
 */
package com.meldalor.core.support.api.domain

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import java.io.File

sealed class FileUploadState(
    open val file: File,
    open val previewInfo: PreviewFileType
) {
    data class Uploading(
        override val file: File,
        override val previewInfo: PreviewFileType
    ) : FileUploadState(file, previewInfo)

    /**
     * Carries the resulting url plus a payload of type T whose meaning is set by whoever creates
     * it.
     */
    data class Success<T>(
        override val file: File,
        val url: String,
        override val previewInfo: PreviewFileType,
        val data: T
    ) : FileUploadState(file, previewInfo)

    data class Error(
        override val file: File,
        override val previewInfo: PreviewFileType,
        val errorData: ErrorData
    ) : FileUploadState(file, previewInfo)
}
