/*
 * Dialog action that ignores the dialog and passes the stored callback and chooser parameters on
 * to the client's showFileChooser.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.process.web.ui.view.ProcessWebFragment.CustomWebChromeClient

internal class FileChooserDialogAction(
    private val client: CustomWebChromeClient,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val fileChooserParams: WebChromeClient.FileChooserParams
) : (IDialog) -> Unit {

    /**
     * Passing both objects unchanged lets showFileChooser use the page's chooser parameters and
     * answer the same callback.
     */
    override fun invoke(dialog: IDialog) {
        client.showFileChooser(filePathCallback, fileChooserParams)
    }
}
