/*
 * Turns a ticket's item list into Epoxy models. When invoked with a controller, it walks
 * TicketItemsState.items in order and picks a model class by each item's runtime type. It binds
 * the item to that model, wires the model's callbacks back to TicketFragment, and adds the model
 * to the controller, so models appear in the same order as their items. When the state asks for
 * it, a scroll to the last item is registered through doOnNextBuild.
 */
package com.meldalor.tickets.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.chat.ui.widget.ChatDateVO
import com.meldalor.chat.ui.widget.ChatDateWidget_
import com.meldalor.chat.ui.widget.ChatOperatorPlainMessageVO
import com.meldalor.chat.ui.widget.ChatOperatorPlainMessageWidget_
import com.meldalor.chat.ui.widget.ChatSystemMessageVO
import com.meldalor.chat.ui.widget.ChatSystemMessageWidget_
import com.meldalor.chat.ui.widget.ChatUserPlainMessageVO
import com.meldalor.chat.ui.widget.ChatUserPlainMessageWidget_
import com.meldalor.chat.ui.widget.attachment.ChatOperatorAttachmentMessageVO
import com.meldalor.chat.ui.widget.attachment.ChatOperatorAttachmentMessageWidget_
import com.meldalor.chat.ui.widget.attachment.ChatUserAttachmentMessageVO
import com.meldalor.chat.ui.widget.attachment.ChatUserAttachmentMessageWidget_
import com.meldalor.core.ui.holder.AuthRequiredEpoxyModel_
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.tickets.ui.model.TicketItemsState

/**
 * Holds the fragment only for its callbacks and chat widget, plus one fixed state snapshot, so
 * every invoke renders that same snapshot.
 */
internal class TicketFragmentRenderChatItemsClosure(
    private val fragment: TicketFragment,
    private val state: TicketItemsState
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // An item whose type matches no branch is skipped, because the when has no else branch, so
        // it adds no model.
        state.items.forEach { viewObject ->
            when (viewObject) {
                is LoadingVO -> {
                    // This model has a constant id, so two loading items would produce duplicate
                    // ids; the state is expected to hold at most one loading item.
                    LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .addTo(controller)
                }
                is ProblemStateVO -> {
                    // This model also has a constant id, and its retry taps go to the fragment's
                    // onRetryClickListener.
                    ProblemStateEpoxyModel_()
                        .id("ProblemStateVO")
                        .viewObject(viewObject)
                        .onRetryCallback(fragment::onRetryClickListener)
                        .addTo(controller)
                }
                is DividerVO -> {
                    // This model is bound through acceptState rather than viewObject, and it keeps
                    // the item's own id so that it matches across rebuilds.
                    DividerWidget_()
                        .id(viewObject.id)
                        .acceptState(viewObject)
                        .addTo(controller)
                }
                is ChatDateVO -> {
                    ChatDateWidget_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .addTo(controller)
                }
                is ChatOperatorPlainMessageVO -> {
                    // URL taps in operator and user plain messages both go to
                    // fragment.onUrlClicked.
                    ChatOperatorPlainMessageWidget_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .onUrlClickListener(fragment::onUrlClicked)
                        .addTo(controller)
                }
                is ChatUserPlainMessageVO -> {
                    ChatUserPlainMessageWidget_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .onUrlClickListener(fragment::onUrlClicked)
                        .addTo(controller)
                }
                is ChatSystemMessageVO -> {
                    ChatSystemMessageWidget_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .addTo(controller)
                }
                is AuthRequiredVO -> {
                    // Like the loading and problem models, this one has a constant id, and its
                    // auth action calls the fragment's onAuthClickListener.
                    AuthRequiredEpoxyModel_()
                        .id("AuthRequiredVO")
                        .viewObject(viewObject)
                        .onAuthCallback(fragment::onAuthClickListener)
                        .addTo(controller)
                }
                is ChatUserAttachmentMessageVO -> {
                    // Download and open taps from user and operator attachments share the same two
                    // fragment handlers.
                    ChatUserAttachmentMessageWidget_()
                        .id(viewObject.id)
                        .onDownloadClickListener(fragment::onAttachmentDownloadClickListener)
                        .onOpenFileClickListener(fragment::onAttachmentOpenClickListener)
                        .viewObject(viewObject)
                        .addTo(controller)
                }
                is ChatOperatorAttachmentMessageVO -> {
                    ChatOperatorAttachmentMessageWidget_()
                        .id(viewObject.id)
                        .onDownloadClickListener(fragment::onAttachmentDownloadClickListener)
                        .onOpenFileClickListener(fragment::onAttachmentOpenClickListener)
                        .viewObject(viewObject)
                        .addTo(controller)
                }
            }
        }

        // Jump to the newest message once the models have been built
        if (state.scrollToBottom) {
            controller.doOnNextBuild {
                // The position comes from state.items, so it matches the final model only while
                // each item has produced one model; for example, ten items give lastIndex 9.
                fragment.chatWidget.scrollToPosition(state.items.lastIndex)
            }
        }
    }
}
