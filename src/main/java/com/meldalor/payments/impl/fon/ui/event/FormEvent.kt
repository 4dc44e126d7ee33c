/*
 * Closed set of form UI events: a file-pick upload starting and finishing, going back, redirecting
 * to a URL, and showing a dialog built by a content creator.
 */
package com.meldalor.payments.impl.fon.ui.event

import com.meldalor.dialog.android.api.IDialogContentCreator

internal sealed class FormEvent {
    object FilePickUploadStarted : FormEvent()
    object FilePickUploadFinished : FormEvent()

    object GoBack : FormEvent()
    class RedirectToWeb(val url: String) : FormEvent()
    class ShowDialog(val dialogCreator: IDialogContentCreator<*>) : FormEvent()
}
