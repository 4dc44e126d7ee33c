/*
 * Turns a prepared list of results view objects into Epoxy models and adds one model per
 * recognised item to the controller it is invoked with, in list order. It is a function object, so
 * a controller can call it on each build. The fragment supplies the retry handler for problem
 * states and the footer delegate whose methods receive the footer's clicks.
 */
package com.meldalor.feature.results.impl.ui.view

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
import com.meldalor.feature.results.commons.ui.vo.EventVO
import com.meldalor.feature.results.commons.ui.vo.SubEventVO
import com.meldalor.feature.results.commons.ui.vo.TournamentVO
import com.meldalor.feature.results.impl.ui.holder.EventEpoxyModel_
import com.meldalor.feature.results.impl.ui.holder.SubEventEpoxyModel_
import com.meldalor.feature.results.impl.ui.holder.TournamentEpoxyModel_

/**
 * Holds a fixed item list for its lifetime, so showing a new list means creating a new builder.
 */
internal class ResultsItemsModelBuilder(
    private val items: List<IViewObject>,
    private val fragment: ResultsFragment
) : (EpoxyController) -> Unit {

    /**
     * Model ids are prefixed by type, so a tournament and an event that both have id 5 become
     * "tournament_5" and "event_5" and do not clash. Every problem state gets the same constant
     * id, while sponsor and footer items use their own id without a prefix.
     */
    override fun invoke(controller: EpoxyController) {
        // The footer's phone button and email button are both routed to the same delegate method.
        items.forEach { it ->
            // Each view object type maps to its own Epoxy model; unknown types are skipped
            when (it) {
                is TournamentVO -> TournamentEpoxyModel_()
                    .id("tournament_${it.id}")
                    .viewObject(it)
                    .addTo(controller)
                is EventVO -> EventEpoxyModel_()
                    .id("event_${it.id}")
                    .viewObject(it)
                    .addTo(controller)
                is SubEventVO -> SubEventEpoxyModel_()
                    .id("sub_event_${it.id}")
                    .viewObject(it)
                    .addTo(controller)

                is ProblemStateVO -> ProblemStateWidget_()
                            .id("ResultsUnavailableVO")
                            .acceptState(it)
                            .onRetryCallback(fragment::onRetryCallback)
                            .addTo(controller)
                is DividerVO -> DividerWidget_()
                    .id("divider_${it.id}")
                    .acceptState(it)
                    .addTo(controller)

                is SponsorLoadingVO -> SponsorLoadingWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .addTo(controller)

                is FooterVO -> FooterWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                    .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                    .addTo(controller)
            }
        }
    }

}
