/*
 * Runs when no file picker is available: logs an error with the fragment's logTag, then answers
 * the pending callback with null.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri
import android.webkit.ValueCallback
import timber.log.Timber

internal class FilePickerUnavailableHandler(
    private val fragment: ProcessWebFragment,
    private val filePathCallback: ValueCallback<Array<Uri>>
) : () -> Unit {

    override fun invoke() {
        Timber.e(fragment.logTag + " onShowFileChooser onFilePickerUnavailable")
        filePathCallback.onReceiveValue(null)
    }
}
