/*
 * Error callback that logs the failure message and then the full throwable under the fragment's
 * logTag.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri
import android.webkit.ValueCallback
import timber.log.Timber

internal class FileChooserErrorHandler(
    private val fragment: ProcessWebFragment,
    private val filePathCallback: ValueCallback<Array<Uri>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(fragment.logTag + " onShowFileChooser onError " + error.message)
        Timber.e(error)
        // Null is delivered, not an empty array, so the page receives no files for this request.
        filePathCallback.onReceiveValue(null)
    }
}
