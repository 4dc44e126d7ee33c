/*
 * Takes the first picked file, checks it through the callback's attachFile with its size and
 * extension limits, and appends it to the uploader only when accepted.
 */
package com.meldalor.payments.ui.util

import com.meldalor.sdk.form.FileUploader

import java.io.File

internal class PaymentFormControllerFileUploadCallbackShowPickerClosure<S>(
    private val callback: PaymentFormController<S>.FileUploadCallback,
    private val uploader: FileUploader) : (List<File>) -> Unit {
    override fun invoke(files: List<File>) {
        val file = files[0]
        if (callback.attachFile(file, callback.maxFileSizeBytes, callback.allowedFileExtensions)) {
            uploader.appendFile(file.name, file)
        }
    }
}
