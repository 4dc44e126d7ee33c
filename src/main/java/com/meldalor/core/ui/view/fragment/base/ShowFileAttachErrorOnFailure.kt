/*
 * On any failure, shows the fragment's file-attach error first, then logs the throwable at
 * Timber's error level.
 */
package com.meldalor.core.ui.view.fragment.base

import timber.log.Timber

internal class ShowFileAttachErrorOnFailure(
    private val fragment: AbstractFormFragment<*>,
) : (Throwable) -> Unit {

    override operator fun invoke(err: Throwable) {
        fragment.apply {
            showFileAttachError()
            Timber.e(err)
        }
    }
}
