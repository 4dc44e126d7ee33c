/*
 * Turns a list of view objects into Epoxy models on a controller, picking the widget by each
 * item's runtime type and wiring its click callbacks to the fragment or the fragment's footer view
 * delegate. Being a function of EpoxyController, the builder adds nothing until it is invoked with
 * a controller.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.TicketEpoxyModel_
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.TicketVO

/** Adds an epoxy model to the controller for each view object of the withdrawal tickets list. */
internal class WithdrawalTicketsModelsBuilder(
    private val items: List<IViewObject>,
    private val fragment: WithdrawalTicketsFragment
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // Models are added in list order, so item order is screen order; an empty list adds
        // nothing, and an item matching no branch gets no model.
        items.forEach { item ->
            when (item) {
                is SponsorLoadingVO -> {
                    // Epoxy matches models across rebuilds by id, so item ids need to stay stable
                    // and distinct.
                    SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ProblemStateVO -> {
                    // Unlike the other branches, the id is a fixed string rather than taken from
                    // the item; retry taps go to the fragment's onRetryClickListener.
                    ProblemStateWidget_()
                        .id("ProblemStateVO")
                        .acceptState(item)
                        .onRetryCallback(fragment::onRetryClickListener)
                        .addTo(controller)
                }
                is DividerVO -> {
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)
                }
                is TicketVO -> {
                    TicketEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onClickListener(fragment::onTicketClickListener)
                        .addTo(controller)
                }
                is FooterVO -> {
                    // The phone and email buttons share one handler, onPhoneOrEmailButtonClick, on
                    // the footer view delegate.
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
    }
}
