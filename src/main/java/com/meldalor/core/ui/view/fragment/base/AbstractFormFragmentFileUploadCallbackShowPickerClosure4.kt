/*
 * Maps a boolean to the router's blocking progress dialog, showing it for true and hiding it for
 * false.
 */
package com.meldalor.core.ui.view.fragment.base

internal class AbstractFormFragmentFileUploadCallbackShowPickerClosure4(private val fragment: AbstractFormFragment<*>) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.router.showBlockingProgressDialog()
        } else {
            fragment.router.hideBlockingProgressDialog()
        }
    }
}
