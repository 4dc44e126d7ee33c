/*
 * Asks the host to pick a file for an uploader, with an optional size cap.
 */
package com.meldalor.form.impl.fon.sdklegacy

interface IFilePickCallback {
    fun pickFile(
        uploader: FileUploader,
        maxFileSizeBytes: Long?,
        allowedFileExtensions: List<String>
    )
}
