/*
 * On a picker error, shows the fragment's file-attach error and logs the throwable through Timber.
 */
package com.meldalor.core.ui.view.fragment.base

import timber.log.Timber

internal class AbstractFormFragmentFileUploadCallbackShowPickerClosure2(private val fragment: AbstractFormFragment<*>) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        fragment.showFileAttachError()
        Timber.e(err)
    }
}
