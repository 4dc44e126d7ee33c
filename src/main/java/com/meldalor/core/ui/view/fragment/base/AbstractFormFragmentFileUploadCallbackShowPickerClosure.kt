/*
 * Takes the first picked file and, if attachFile accepts it under the callback's size and
 * extension limits, appends it to the uploader under its file name.
 */
package com.meldalor.core.ui.view.fragment.base

import com.meldalor.form.impl.fon.sdklegacy.FileUploader

import java.io.File

internal class AbstractFormFragmentFileUploadCallbackShowPickerClosure(
    private val callback: AbstractFormFragment<*>.FileUploadCallback,
    private val uploader: FileUploader
) : (List<File>) -> Unit {

    override fun invoke(files: List<File>) {
        val file = files[0]
        if (callback.attachFile(file, callback.maxFileSizeBytes, callback.allowedFileExtensions)) {
            uploader.appendFile(file.name, file)
        }
    }
}
