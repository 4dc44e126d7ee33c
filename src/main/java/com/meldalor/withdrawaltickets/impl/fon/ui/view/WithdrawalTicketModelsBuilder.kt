/*
 * Converts a list of view objects into Epoxy models during an EpoxyController build pass, adding
 * one model per recognized item in list order. Each item type maps to its widget model, and the
 * user actions on that widget (closing the ticket, retrying, authenticating, opening links,
 * downloading or opening attachments) are routed back to methods on the fragment. Because the
 * class implements Function1<EpoxyController, Unit>, it can be passed anywhere a model-building
 * lambda is expected. The item list is fixed at construction, so each instance renders only the
 * snapshot it was given.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredEpoxyModel_
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.support.api.ui.vo.ChatDateVO
import com.meldalor.core.support.api.ui.vo.ChatOperatorPlainMessageVO
import com.meldalor.core.support.api.ui.vo.ChatSystemMessageVO
import com.meldalor.core.support.api.ui.vo.attachment.ChatOperatorAttachmentMessageVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatDateWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatOperatorPlainMessageWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatSystemMessageWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatOperatorAttachmentMessageWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.WithdrawalTicketEpoxyModel_
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.WithdrawalTicketVO

/** Adds an Epoxy model for each supported view object; other items are skipped. */
internal class WithdrawalTicketModelsBuilder(
    private val items: List<IViewObject>,
    private val fragment: WithdrawalTicketFragment
) : Function1<EpoxyController, Unit> {
    /**
     * The with(fragment) block evaluates to the result of forEach, which is Unit, so invoke's
     * return type matches Function1<EpoxyController, Unit>. The callbacks still name fragment
     * explicitly, so they do not rely on the receiver scope.
     */
    override fun invoke(withModels: EpoxyController) = with(fragment) {
        // Models are added in the same order as the items, so the list order is the on-screen
        // order. Any item whose type matches none of the branches falls through the when, which
        // has no else branch, and adds no model. The ticket, problem-state and auth models use
        // fixed string ids, while the others take vo.id. Because Epoxy expects ids to be unique,
        // each of those three fixed-id types should appear at most once in a list.
        items.forEach { vo ->
            when (vo) {
                is SponsorLoadingVO -> SponsorLoadingWidget_()
                    .id(vo.id)
                    .viewObject(vo)
                    .addTo(withModels)

                is WithdrawalTicketVO -> WithdrawalTicketEpoxyModel_()
                    .id("WithdrawalTicketVO")
                    .viewObject(vo)
                    .onCloseTicketClickListener { fragment.showTicketCloseConfirmationDialog() }
                    .addTo(withModels)

                is ProblemStateVO -> ProblemStateWidget_()
                    .id("ProblemStateVO")
                    .acceptState(vo)
                    .onRetryCallback { fragment.onRetryClickListener() }
                    .addTo(withModels)

                is DividerVO -> DividerWidget_()
                    .id(vo.id)
                    .acceptState(vo)
                    .addTo(withModels)

                is ChatDateVO -> ChatDateWidget_()
                    .id(vo.id)
                    .viewObject(vo)
                    .addTo(withModels)

                is ChatOperatorPlainMessageVO -> ChatOperatorPlainMessageWidget_()
                    .id(vo.id)
                    .viewObject(vo)
                    .onUrlClickListener { fragment.onUrlClicked(it) }
                    .addTo(withModels)

                is ChatSystemMessageVO -> ChatSystemMessageWidget_()
                    .id(vo.id)
                    .viewObject(vo)
                    .addTo(withModels)

                is AuthRequiredVO -> AuthRequiredEpoxyModel_()
                    .id("AuthRequiredVO")
                    .viewObject(vo)
                    .onAuthCallback { fragment.onAuthClickListener() }
                    .addTo(withModels)
                is ChatOperatorAttachmentMessageVO -> ChatOperatorAttachmentMessageWidget_()
                    .id(vo.id)
                    .onDownloadClickListener { fragment.onAttachmentDownloadClickListener(it) }
                    .onOpenFileClickListener { fragment.onAttachmentOpenClickListener(it) }
                    .viewObject(vo)
                    .addTo(withModels)
            }
        }
    }
}
