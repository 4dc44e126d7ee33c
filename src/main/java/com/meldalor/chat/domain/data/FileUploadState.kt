/*
 * Models one file upload as Uploading, Success or Error; the base class exposes the file and
 * preview type, so callers can read them without checking which state they hold.
 */
package com.meldalor.chat.domain.data

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.utils.preview.PreviewFileType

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
     * Only this state carries a url.
     */
    data class Success(
        override val file: File,
        val url: String,
        override val previewInfo: PreviewFileType
    ) : FileUploadState(file, previewInfo)

    data class Error(
        override val file: File,
        override val previewInfo: PreviewFileType,
        val errorData: ErrorData
    ) : FileUploadState(file, previewInfo)
}
