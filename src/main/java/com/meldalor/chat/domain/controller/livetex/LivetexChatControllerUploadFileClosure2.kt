package com.meldalor.chat.domain.controller.livetex

import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.utils.preview.PreviewUtils
import io.reactivex.functions.Function
import java.io.File

/**
 * Turns an upload failure into an Error state so the stream emits it instead of terminating with
 * onError.
 */
internal class LivetexChatControllerUploadFileClosure2(
    private val file: File
) : Function<Throwable, FileUploadState> {

    override fun apply(t: Throwable): FileUploadState.Error {
        return FileUploadState.Error(
            file,
            PreviewUtils.getFileTypeByFileName(file.name),
            ErrorData.fromException(t)
        )
    }
}
