/*
 * Turns a list of view objects into Epoxy models for the line screen's list and can then scroll to
 * a requested position. An instance holds the fragment, the items and an optional position, and is
 * called with an EpoxyController. Each item is matched by its runtime type, given an id and any
 * listeners, clock or shared quote pool it needs from the fragment, and added in list order, so
 * list order is display order. Items of any other type get no model.
 */
package com.meldalor.line.ui.view

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.line.ui.holder.LineCollapseButtonEpoxyModel_
import com.meldalor.line.ui.holder.LineCollapseButtonVO
import com.meldalor.line.ui.holder.LineDateGroupVO
import com.meldalor.line.ui.holder.LineDateGroupWidget_
import com.meldalor.line.ui.holder.LineEventEpoxyModel_
import com.meldalor.line.ui.holder.LineEventVO
import com.meldalor.line.ui.holder.LineSubEventEpoxyModel_
import com.meldalor.line.ui.holder.LineSubEventQuoteGroupEpoxyModel_
import com.meldalor.line.ui.holder.LineSubEventQuoteGroupVO
import com.meldalor.line.ui.holder.LineSubEventVO
import com.meldalor.line.ui.holder.LineTournamentEpoxyModel_
import com.meldalor.line.ui.holder.LineTournamentVO
import com.meldalor.line.ui.holder.quotegroup.QuoteGroupSetEpoxyModel_
import com.meldalor.line.ui.holder.quotegroup.QuoteGroupSetVO

/**
 * Implements the function type (EpoxyController) -> Unit, so an instance can be passed where a
 * model-building lambda is expected. The fragment, items and position stay fixed for the whole
 * build.
 */
internal class LineFragmentUpdateItemsClosure(
        private val fragment: LineFragment,
        private val items: List<IViewObject>,
        private val scrollToPosition: Int?
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // Each branch ends with addTo, which registers the model with this controller, and a model
        // that is not added does not appear. Loading and problem states use the constant ids
        // "loading" and "problem", so Epoxy sees them as the same item on every rebuild.
        // Tournaments are keyed by item.data.id rather than item.id.
        items.forEach { item ->
            when (item) {
                is LoadingVO -> LoadingEpoxyModel_().id("loading")
                        .addTo(controller)
                is ProblemStateVO -> ProblemStateEpoxyModel_().id("problem").viewObject(item)
                        .onRetryCallback(LineFragmentUpdateItemsClosure1x1x1(fragment))
                        .addTo(controller)
                is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)
                is LineTournamentVO -> LineTournamentEpoxyModel_()
                        .id(item.data.id)
                        .viewObject(item)
                        .onClickListener(LineFragmentUpdateItemsClosure1x1x2(fragment))
                        .addTo(controller)
                is LineEventVO -> LineEventEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .clock(fragment.clock)
                        .onClickListener(LineFragmentUpdateItemsClosure1x1x3(fragment))
                        .onSubEventsClickListener(LineFragmentUpdateItemsClosure1x1x4(fragment))
                        .addTo(controller)
                is QuoteGroupSetVO -> QuoteGroupSetEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .pool(fragment.quoteSharedPool)
                        .onQuoteClickListener(LineFragmentUpdateItemsClosure1x1x5(fragment))
                        .addTo(controller)
                is LineSubEventVO -> LineSubEventEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onClickListener(LineFragmentUpdateItemsClosure1x1x6(fragment))
                        .addTo(controller)
                is LineSubEventQuoteGroupVO -> LineSubEventQuoteGroupEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .pool(fragment.quoteSharedPool)
                        .onQuoteClickListener(fragment::onQuoteClickListener)
                        .addTo(controller)
                is LineCollapseButtonVO -> LineCollapseButtonEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onClickListener(fragment::onSubEventsClicked)
                        .addTo(controller)
                is LineDateGroupVO -> LineDateGroupWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                else -> {
                }
            }
        }

        // Scroll to the requested position once the new models have been applied
        if (scrollToPosition != null) {
            // With scrollToPosition = 5, the block calls resetScrollTo first and then places item
            // 5 at the top edge with offset 0. If the layout manager is not a LinearLayoutManager,
            // the safe cast yields null and no scroll happens, but the reset has already run.
            controller.doOnNextBuild {
                fragment.viewModel.resetScrollTo()
                (fragment.itemsRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(scrollToPosition, 0)
            }
        }
    }
}
