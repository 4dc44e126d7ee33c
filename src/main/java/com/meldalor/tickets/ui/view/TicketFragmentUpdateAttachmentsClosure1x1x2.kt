/*
 * Forwards each File it receives to the fragment's onAttachmentRemoveClickListener, as a (File) ->
 * Unit callback.
 */
package com.meldalor.tickets.ui.view

import java.io.File

internal class TicketFragmentUpdateAttachmentsClosure1x1x2(private val fragment: TicketFragment) : (File) -> Unit {

    override fun invoke(file: File) {
        fragment.onAttachmentRemoveClickListener(file)
    }
}
