/*
 * Dialog action that ignores the dialog it receives and hands the stored file chooser callback to
 * the client's showCameraCapture, so the client must complete that callback.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri
import android.webkit.ValueCallback
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.process.web.ui.view.ProcessWebFragment.CustomWebChromeClient

internal class CameraCaptureDialogAction(
    private val client: CustomWebChromeClient,
    private val filePathCallback: ValueCallback<Array<Uri>>
) : (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        client.showCameraCapture(filePathCallback)
    }
}
