/*
 * A callback that shows the fragment's file-attach error and logs nothing.
 */
package com.meldalor.tickets.impl.fon.ui.view

private class PickFileFilesAttachFailed(private val fragment: TicketTemplatesFragment) : () -> Unit {

    override fun invoke() {
        fragment.showFileAttachError()
    }
}
