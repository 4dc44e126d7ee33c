/*
 * Handles a missing files permission: shows the fragment's error, logs it, then answers the
 * pending chooser callback with null.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri
import android.webkit.ValueCallback
import timber.log.Timber

internal class NoFilesPermissionHandler(
    private val fragment: ProcessWebFragment,
    private val filePathCallback: ValueCallback<Array<Uri>>
) : () -> Unit {

    override fun invoke() {
        // The error is shown to the user first, and the callback is answered last.
        fragment.showNoFilesPermissionError()
        Timber.e(fragment.logTag + " onShowRationale")
        filePathCallback.onReceiveValue(null)
    }
}
