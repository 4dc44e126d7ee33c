/*
 * Handles a chooser that returns no selection: logs at debug level, not error, and completes the
 * pending callback with null.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri
import android.webkit.ValueCallback
import timber.log.Timber

internal class NothingPickedHandler(
    private val fragment: ProcessWebFragment,
    private val filePathCallback: ValueCallback<Array<Uri>>
) : () -> Unit {

    override fun invoke() {
        Timber.d(fragment.logTag + " onShowFileChooser onNothingPicked")
        filePathCallback.onReceiveValue(null)
    }
}
