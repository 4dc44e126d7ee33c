/*
 * Turns a chat state into Epoxy models. For each item in the state's list, in order, it picks the
 * widget model that matches the item's view-object type, gives it an id, binds the item and wires
 * its callbacks to handlers on the fragment or its footer delegate, then adds it to the
 * controller. Once all models are added, it registers a ScrollOnDiffHandler for the next build.
 * That handler holds the same state, so the scroll decision after the diff uses exactly the list
 * these models came from. An item whose type matches no branch gets no model.
 */
package com.meldalor.feature.chat.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.support.api.ui.vo.ChatDateVO
import com.meldalor.core.support.api.ui.vo.ChatOperatorPlainMessageVO
import com.meldalor.core.support.api.ui.vo.ChatOperatorTypingVO
import com.meldalor.core.support.api.ui.vo.ChatSystemMessageVO
import com.meldalor.core.support.api.ui.vo.ChatUserPlainMessageVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatOperatorAttachmentMessageVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatUserAttachmentMessageVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatDateWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatOperatorEvaluationWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatOperatorPlainMessageWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatOperatorTypingWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatSystemMessageWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatUserPlainMessageWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.OperatorEvaluationVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatOperatorAttachmentMessageWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.feature.chat.commons.ui.model.ChatItemsState
import com.meldalor.feature.chat.impl.ui.widget.ChatFeedbackVO
import com.meldalor.feature.chat.impl.ui.widget.ChatFeedbackWidget_

/**
 * Used as a function that the controller calls with itself. It keeps no state of its own and its
 * state is a val, so every build reads the state given at construction; showing a new state needs
 * a new builder.
 */
internal class ChatItemsModelBuilder(
    private val state: ChatItemsState,
    private val fragment: ChatFragment
) : (EpoxyController) -> Unit {

    /**
     * Строит список виджетов чата, а также слушает результат следующего билда тут - [ScrollOnDiffHandler]
     */
    override fun invoke(controller: EpoxyController) {
        // Model order follows this list, so the item at lastIndex is also the last adapter
        // position, which the scroll handler scrolls to.
        val items = state.items
        items.forEach { item ->
            when (item) {
                is LoadingVO -> {
                    // Loading and problem-state models take a constant id, so two such items in
                    // one list would give two models the same id.
                    LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .viewObject(item)
                        .addTo(controller)
                }
                is ProblemStateVO -> {
                    // Retry taps go to the fragment's retry handler; the item only supplies the
                    // displayed state.
                    ProblemStateWidget_()
                        .id("ProblemStateVO")
                        .acceptState(item)
                        .onRetryCallback(fragment::onRetryClickListener)
                        .addTo(controller)
                }
                is DividerVO -> {
                    // From here on, models take the item's own id, which keeps a message's model
                    // identity stable across rebuilds so Epoxy's diff can match it instead of
                    // recreating it.
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)
                }
                is ChatDateVO -> {
                    ChatDateWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ChatOperatorPlainMessageVO -> {
                    // The operator and user plain-message widgets share the fragment's URL
                    // handler, so link taps act the same whichever side sent the message.
                    ChatOperatorPlainMessageWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onUrlClickListener(fragment::onUrlClicked)
                        .addTo(controller)
                }
                is ChatUserPlainMessageVO -> {
                    ChatUserPlainMessageWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onUrlClickListener(fragment::onUrlClicked)
                        .addTo(controller)
                }
                is ChatSystemMessageVO -> {
                    ChatSystemMessageWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ChatOperatorTypingVO -> {
                    // The typing indicator is keyed by item.key rather than an id field.
                    ChatOperatorTypingWidget_()
                        .id(item.key)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ChatUserAttachmentMessageVO -> {
                    // User attachments wire three handlers: download, open, and retry on error.
                    ChatUserAttachmentMessageWidget_()
                        .id(item.id)
                        .onDownloadClickListener(fragment::onAttachmentDownloadClickListener)
                        .onOpenFileClickListener(fragment::onAttachmentOpenClickListener)
                        .onErrorClickListener(fragment::onAttachmentRetryClickListener)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ChatOperatorAttachmentMessageVO -> {
                    // Unlike the user variant, no error click handler is set here, so operator
                    // attachments bind only download and open.
                    ChatOperatorAttachmentMessageWidget_()
                        .id(item.id)
                        .onDownloadClickListener(fragment::onAttachmentDownloadClickListener)
                        .onOpenFileClickListener(fragment::onAttachmentOpenClickListener)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ChatFeedbackVO -> {
                    // The feedback widget takes a listener property held by the fragment rather
                    // than a method reference.
                    ChatFeedbackWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onButtonClickListener(fragment.feedbackOnButtonClickListener)
                        .addTo(controller)
                }
                is OperatorEvaluationVO -> {
                    // A new ScoreSelectedHandler is made on every build; the chosen score reaches
                    // it as text, which it submits as a chat message.
                    ChatOperatorEvaluationWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onClickListener(ScoreSelectedHandler(fragment))
                        .addTo(controller)
                }
                is FooterVO -> {
                    // All footer actions go to the fragment's footer delegate, and phone and email
                    // taps share one handler.
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                        .addTo(controller)
                }
            }
        }

        /* Если флагов [scrollToBottom] или [isNewMessageFromOperator] у [ChatItemsState]
         установлена, то двигаем рекваер вью занчально к последнему индексу */
        controller.doOnNextBuild(ScrollOnDiffHandler(state, fragment))
    }


}
