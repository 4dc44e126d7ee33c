/*
 * Turns a list of view objects into Epoxy models. An instance is itself a function of an
 * EpoxyController, and each call walks the list in order. For each item it picks a model type from
 * the item's runtime class, fills the model with the item and with click handlers built around the
 * fragment, and adds it to the controller. The fragment supplies shared state read at build time:
 * the clock, the shared quote pool, the animation-end callback and the footer delegate.
 */
package com.meldalor.subscription.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.QuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup.QuoteGroupEpoxyModel_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.line.impl.fon.ui.holder.LineTournamentWidget_
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO
import com.meldalor.subscription.impl.ui.holder.EventSubscriptionEventEpoxyModel_
import com.meldalor.subscription.impl.ui.holder.EventSubscriptionEventFinishedEpoxyModel_

/**
 * Holds one fixed snapshot of items. Showing a different list takes a new instance, since the list
 * is set only at construction.
 */
internal class EventSubscriptionItemsUpdater(
    private val items: List<IViewObject>,
    private val fragment: EventSubscriptionFragment
) : (EpoxyController) -> Unit {

    /**
     * Models are added in list order, so the order of items is the on-screen order. An empty list
     * adds nothing to the controller.
     */
    override fun invoke(controller: EpoxyController) = items.forEach {
        // The when has no else branch, so an item of any other type is skipped silently. Ids come
        // from each item so Epoxy can match models across rebuilds. The problem state uses the
        // fixed id "problem", and tournaments are keyed by tournamentID.
        when (it) {
            is SponsorLoadingVO -> SponsorLoadingWidget_()
                .id(it.id)
                .viewObject(it)
                .addTo(controller)

            is ProblemStateVO -> ProblemStateWidget_()
                .id("problem")
                .acceptState(it)
                .onRetryCallback(RetryClickFunction(fragment))
                .addTo(controller)

            is DividerVO -> DividerWidget_()
                .id(it.id)
                .acceptState(it)
                .addTo(controller)

            is LineTournamentVO -> LineTournamentWidget_()
                .id(it.tournamentID)
                .acceptState(it)
                .onTournamentClickListener(TournamentClickFunction(fragment))
                .addTo(controller)

            is EventSubscriptionEventVO -> EventSubscriptionEventEpoxyModel_()
                .id(it.id)
                .clock(fragment.clock)
                .onSubscriptionClickListener(AvailableSubscriptionClickFunction(fragment))
                .onClickListener(EventSubscriptionEventClickFunction(fragment))
                .onAnimationEndCallback(fragment.onAnimationEndCallback)
                .viewObject(it)
                .addTo(controller)

            is EventSubscriptionFinishedEventVO -> EventSubscriptionEventFinishedEpoxyModel_()
                .id(it.id)
                .onRemoveClickListener(RemoveSubscriptionClickFunction(fragment))
                .viewObject(it)
                .addTo(controller)

            // Quotes
            is QuoteGroupVO -> QuoteGroupEpoxyModel_()
                .id(it.id)
                .viewObject(it)
                .pool(fragment.quoteSharedPool)
                .onQuoteClickListener(QuoteClickFunction(fragment))
                .addTo(controller)

            is FooterVO -> FooterWidget_()
                .id(it.id)
                .viewObject(it)
                .apply {
                    // The footer delegate is read once for each footer item, and that same
                    // instance backs all four listeners below.
                    val footerViewDelegate = fragment.footerViewDelegate
                    onFooterRollClickListener(FooterRollClickFunction(footerViewDelegate))
                    onPhoneButtonClickListener(PhoneOrEmailButtonClickFunction(footerViewDelegate))
                    onEmailButtonClickListener(PhoneOrEmailClickFunction(footerViewDelegate))
                    onLinkClickListener(LinkClickFunction(footerViewDelegate))
                }
                .addTo(controller)

        }
    }

}
