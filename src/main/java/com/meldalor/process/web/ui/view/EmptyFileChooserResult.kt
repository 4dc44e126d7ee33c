/*
 * Finishes a pending file chooser request by sending an empty Uri array rather than null.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri
import android.webkit.ValueCallback

internal class EmptyFileChooserResult(
    private val filePathCallback: ValueCallback<Array<Uri>>
) : () -> Unit {
    override fun invoke() {
        filePathCallback.onReceiveValue(emptyArray())
    }
}
