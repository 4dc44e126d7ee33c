/*
 * Turns an ordered list of view objects into Epoxy models on a sticky-header controller, picking a
 * widget type by each object's runtime class. The builder is a function object, so it can be
 * handed straight to the controller as its model-building callback. Each model takes its id from
 * the view object, gets the object (or state) bound to it, and routes clicks back to the owning
 * SuperexpressFragment. Tournament rows are also registered as sticky headers, keyed by their
 * position in the input list.
 */
package com.meldalor.superexpress.impl.fon.ui.view

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyController
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressEventVO
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressEventWidget_
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressHeaderVO
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressHeaderWidget_
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressTournamentVO
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressTournamentWidget_

/**
 * Holds an immutable snapshot of items, so a new list needs a new builder instance. The fragment
 * supplies the click handlers and the clock for event rows.
 */
internal class SuperexpressItemsBuilder(
        private val items: List<IViewObject>,
        private val fragment: SuperexpressFragment
) : (StickyHeaderEpoxyController) -> Unit {

    /**
     * Called by the controller during each model build. Every matched item adds exactly one model,
     * in list order.
     */
    override fun invoke(controller: StickyHeaderEpoxyController) {
        // The index passed to markPositionAsSticky is the list index. It equals the model position
        // only while every earlier item has matched a branch: an item of an unlisted type adds no
        // model, which shifts every later model one position back. For example, if an unmatched
        // item sits at index 1, a tournament at index 2 becomes model 1 while position 2 is marked
        // sticky.
        items.forEachIndexed { index, item ->
            when (item) {
                is ProblemStateVO -> ProblemStateWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onRetryCallback(fragment::onProblemStateButtonClick)
                        .addTo(controller)

                is SuperexpressHeaderVO -> SuperexpressHeaderWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onInfoClickListener(fragment::onInfoClick)
                        .addTo(controller)

                // Tournament rows act as sticky headers
                is SuperexpressTournamentVO -> SuperexpressTournamentWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .apply { controller.markPositionAsSticky(index) }
                        .addTo(controller)

                is SuperexpressEventVO -> SuperexpressEventWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onQuoteClickListener(fragment::onQuoteClickListener)
                        .clock(fragment.clock)
                        .addTo(controller)

                is SponsorLoadingVO -> SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)

                is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)
            }
        }
    }
}
