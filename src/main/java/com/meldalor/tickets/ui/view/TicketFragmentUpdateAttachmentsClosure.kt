/*
 * Turns an attachments state into list rows on the controller it is given. Each divider or
 * attachment item becomes a widget, added in item order. When the state sets scrollToEnd, a
 * follow-up is registered through doOnNextBuild. The class implements a controller-to-Unit
 * function type, so it can be passed wherever that kind of model-building function is expected.
 */
package com.meldalor.tickets.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.chat.ui.widget.attachment.ChatAttachmentVO
import com.meldalor.chat.ui.widget.attachment.ChatAttachmentWidget_
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.util.extensions.doOnNextBuild

internal class TicketFragmentUpdateAttachmentsClosure(
    private val fragment: TicketFragment,
    private val state: ChatAttachmentsState,
) : (EpoxyController) -> Unit {

    /**
     * The cast throws ClassCastException if the state is any subtype other than Attachments, so
     * callers must only pass that case.
     */
    override fun invoke(root: EpoxyController) = with((state as ChatAttachmentsState.Attachments)) {
        items.forEach {
            // The when has no else branch, so items that are neither DividerVO nor
            // ChatAttachmentVO add no row and are skipped silently.
            when (it) {
                is DividerVO -> DividerWidget_()
                    .id(it.id)
                    .acceptState(it)
                    .addTo(root)
                is ChatAttachmentVO -> ChatAttachmentWidget_()
                    .id(it.id)
                    .layoutParams(fragment.attachmentLayoutParams)
                    .onRetryClickListener(TicketFragmentUpdateAttachmentsClosure1x1x1(fragment))
                    .onRemoveClickListener(TicketFragmentUpdateAttachmentsClosure1x1x2(fragment))
                    .viewObject(it)
                    .addTo(root)
            }
        }
        if (scrollToEnd) {
            // TicketFragmentUpdateAttachmentsClosure1x2 receives this closure, not the controller,
            // and is handed to doOnNextBuild.
            root.doOnNextBuild(TicketFragmentUpdateAttachmentsClosure1x2(this@TicketFragmentUpdateAttachmentsClosure))
        }
    }
}
