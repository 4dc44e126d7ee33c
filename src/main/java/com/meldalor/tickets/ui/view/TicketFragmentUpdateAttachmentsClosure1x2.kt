/*
 * Given a DiffResult, which it ignores, it scrolls the fragment's attachment widget to the last
 * item; the builder's state must be ChatAttachmentsState.Attachments, or the cast throws.
 */
package com.meldalor.tickets.ui.view

import com.airbnb.epoxy.DiffResult
import com.meldalor.chat.ui.model.ChatAttachmentsState

internal class TicketFragmentUpdateAttachmentsClosure1x2(private val outer: AttachmentsBuilder) : (DiffResult) -> Unit {

    override fun invoke(it: DiffResult) {
        (outer.state as ChatAttachmentsState.Attachments).apply {
            outer.fragment.attachmentWidget.scrollToPosition(items.lastIndex)
        }
    }
}
