/*
 * Builds the Epoxy models for the attachment strip from an Attachments state. It adds one divider
 * widget or one chat attachment widget per item, keeping list order and each item's id as the
 * model id. When the state asks for it, it also hands a scroll-to-last-item callback to
 * doOnNextBuild.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatAttachmentWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

internal class TicketFragmentUpdateAttachments(private val state: ChatAttachmentsState, private val fragment:
		TicketFragment): Function1<EpoxyController, Unit> {
	override operator fun invoke(controller: EpoxyController): Unit {
		// The state must be ChatAttachmentsState.Attachments or the cast throws, and items of any
		// other type get no model.
		for (item in (state as ChatAttachmentsState.Attachments).items) {
			if (item is DividerVO) {
				DividerWidget_().id(item.id).acceptState(item).addTo(controller)
			}

			if (item is ChatAttachmentVO) {
				// Retry is wired to the no-op object, while removal goes to the view model through
				// TicketFragmentRemoveAttachment.
				ChatAttachmentWidget_().id(item.id).layoutParams(fragment.attachmentLayoutParams)
					.onRetryClickListener(TicketFragmentAttachmentRetry).onRemoveClickListener(TicketFragmentRemoveAttachment(fragment.viewModel)).viewObject(item)
					.addTo(controller)
			}
		}

		if ((state as ChatAttachmentsState.Attachments).scrollToEnd) {
			controller.doOnNextBuild(TicketFragmentScrollToEnd(fragment, state))
		}
	}
}
