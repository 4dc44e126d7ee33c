/*
 * Handles a camera attachment error by logging the throwable through Timber and then showing the
 * fragment's file-attach error.
 */
package com.meldalor.tickets.impl.fon.ui.view

import timber.log.Timber

private class PickFileCameraAttachError(private val fragment: TicketTemplatesFragment) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it)
        fragment.showFileAttachError()
    }
}
