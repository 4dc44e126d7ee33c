/*
 * Lists the one-off events a payment form emits to its screen: upload progress, a dialog to show,
 * going back, or opening a web URL.
 */
package com.meldalor.payments.ui.event

import com.meldalor.core.ui.dialog.DialogContentHolder

sealed class FormEvent {

    object FilePickUploadStarted: FormEvent()
    object FilePickUploadFinished: FormEvent()
    class ShowDialog(val dialogCreator: DialogContentHolder.ContentCreator<*>): FormEvent()
    object GoBack: FormEvent()
    class RedirectToWeb(val url: String): FormEvent()

}
