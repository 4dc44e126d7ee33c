/*
 * Forwards each File it receives to the fragment's onAttachmentAttachRetryClickListener, as a
 * (File) -> Unit callback.
 */
package com.meldalor.tickets.ui.view

import java.io.File

internal class TicketFragmentUpdateAttachmentsClosure1x1x1(private val fragment: TicketFragment) : (File) -> Unit {

    override fun invoke(file: File) {
        fragment.onAttachmentAttachRetryClickListener(file)
    }
}
