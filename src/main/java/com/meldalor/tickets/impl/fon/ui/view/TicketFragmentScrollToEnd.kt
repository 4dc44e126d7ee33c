/*
 * Scroll callback that takes an Epoxy DiffResult and ignores it.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.airbnb.epoxy.DiffResult
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState

internal class TicketFragmentScrollToEnd(private val fragment: TicketFragment, private val state:
		ChatAttachmentsState): Function1<DiffResult, Unit> {
	/**
	 * Scrolls to the last item's index; the state must be ChatAttachmentsState.Attachments, or the
	 * cast throws ClassCastException.
	 */
	override operator fun invoke(diffResult: DiffResult): Unit = fragment.attachmentsRcv.scrollToPosition((state as
			ChatAttachmentsState.Attachments).items.lastIndex)
}
