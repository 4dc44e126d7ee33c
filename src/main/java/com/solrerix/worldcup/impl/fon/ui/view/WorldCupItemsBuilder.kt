/*
 * Turns a flat list of view objects into Epoxy models on a double sticky header controller. For
 * each item it picks the widget that matches the item's runtime type, gives it an id and the item,
 * and wires its callbacks to the fragment's view model, clock or footer delegate, or to small
 * handler objects built from the fragment. Models are added in list order. Header items also
 * record their index in the items list as a sticky header or sticky sub-header position on the
 * controller. Items whose type matches none of the branches add nothing.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupNewsVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupNewsWidget_
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOutcomesAndEventsHeaderVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOutcomesAndEventsHeaderWidget_
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOutcomesAndEventsPreHeaderVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOutcomesAndEventsPreHeaderWidget_
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewWidget_
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupProblemStateWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyController
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.line.impl.fon.ui.holder.LineCollapseButtonEpoxyModel_
import com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableEventWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableGroupWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableComplexTournamentHeaderWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableEventWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableSubEventWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableUpcomingHeaderWidget_
import com.meldalor.line.impl.fon.ui.vo.LineCollapseButtonVO
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableGroupEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableComplexTournamentHeaderVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableSubEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableUpcomingHeaderVO

/**
 * Implemented as a function of the controller, so an instance can be passed wherever a
 * controller-building lambda is expected. The item list and the fragment are fixed when the
 * builder is made, so a different data set needs a new builder instance.
 */
internal class WorldCupItemsBuilder(private val items: List<IViewObject>,
        private val worldCupFragment: WorldCupFragment)
    : (DoubleStickyHeaderEpoxyController) -> Unit {

    /**
     * Each call walks the whole items list once and adds a fresh model for every matched item.
     * Nothing is cleared here, so the controller is expected to start from an empty model list.
     * Callbacks are bound as references to the fragment's viewModel and clock, read on each call,
     * so they follow whatever the fragment holds at that moment.
     */
    override fun invoke(controller: DoubleStickyHeaderEpoxyController) {
        // The index is the item's position in items, not a count of the models added so far. The
        // sticky-header calls below pass this index. For example, an outcomes header at items[4]
        // marks position 4 even if an earlier item matched no branch.
        items.forEachIndexed { index, item ->
            when (item) {
                is SponsorLoadingVO -> SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                is ProblemStateVO -> WorldCupProblemStateWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onRetryCallback(RetryLoadingAction(worldCupFragment))
                        .addTo(controller)
                is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)
                is LineTableComplexTournamentHeaderVO -> LineTableComplexTournamentHeaderWidget_()
                        .id(item.tournament.tournamentID)
                        .acceptState(item)
                        .onTournamentClickListener(worldCupFragment.viewModel::selectTournament)
                        .localMarketClickListener(worldCupFragment.viewModel::selectSpecialMarket)
                        .apply {
                            // This branch takes its id from the tournament's ID rather than from
                            // item.id, so two headers for the same tournament share an id. A
                            // complex tournament header is pinned as a sticky sub-header only when
                            // its view object sets isStickyHeader. Otherwise it scrolls like any
                            // other row. The position is marked before addTo, and marking works by
                            // index, so it does not depend on the model having been added yet.
                            if (item.isStickyHeader) {
                                controller.markPositionAsStickySubHeader(index)
                            }
                        }
                        .addTo(controller)
                is LineTableUpcomingHeaderVO -> LineTableUpcomingHeaderWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .apply {
                            // The upcoming header follows the same rule as the tournament header:
                            // it is marked as a sticky sub-header only when isStickyHeader is
                            // true, and it is marked by its index in items.
                            if (item.isStickyHeader) {
                                controller.markPositionAsStickySubHeader(index)
                            }
                        }
                        .addTo(controller)
                is LineSpecialTableGroupEventVO -> LineSpecialTableGroupWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                is LineSpecialTableEventVO -> LineSpecialTableEventWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .quoteClickListener(worldCupFragment.viewModel::selectQuote)
                        .addTo(controller)
                is LineTableEventVO -> LineTableEventWidget_()
                        .id(item.id)
                        .viewObject(item)
                        // nothing to do when the animation ends
                        .onAnimationEndCallback { }
                        .clock(worldCupFragment.clock)
                        .eventClickListener(worldCupFragment.viewModel::selectEvent)
                        .quoteClickListener(worldCupFragment.viewModel::selectQuote)
                        .expandClickListener(worldCupFragment.viewModel::onShowHideSubEventsButtonClicked)
                        .addTo(controller)
                is LineTableSubEventVO -> LineTableSubEventWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .eventClickListener(worldCupFragment.viewModel::selectSubEvent)
                        .quoteClickListener(worldCupFragment.viewModel::selectQuote)
                        .addTo(controller)
                is LineCollapseButtonVO -> LineCollapseButtonEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onClickListener(worldCupFragment.viewModel::onShowHideSubEventsButtonClicked)
                        .addTo(controller)
                is WorldCupOutcomesAndEventsHeaderVO -> WorldCupOutcomesAndEventsHeaderWidget_()
                        .id("OutcomesAndEventsTableHeaderVO")
                        .viewObject(item)
                        .onTableTypeChangedListener(worldCupFragment.viewModel::selectTableType)
                        .onMarketClickListener(worldCupFragment.viewModel::selectMarket)
                        .onFilterClickListener(worldCupFragment.viewModel::selectTeamFilter)
                        .also {
                            // Unlike the sub-headers, the outcomes-and-events header is marked as
                            // a top-level sticky header every time it appears, with no flag check.
                            // Its id is a fixed string rather than one taken from the item. As a
                            // result, this row keeps the same id across rebuilds whatever its view
                            // object contains, and Epoxy can treat it as the same row when
                            // diffing. The marking runs before the model is added, which works
                            // because positions are recorded by index.
                            controller.markPositionAsStickyHeader(index)
                        }
                        .addTo(controller)
                is WorldCupOverviewVO -> WorldCupOverviewWidget_()
                        .id(item.id)
                        .onOverviewModeSelectedListener(OverviewModeSelectHandler(worldCupFragment))
                        .onExpandButtonClickListener(worldCupFragment::openDetails)
                        .onFilterClickListener(worldCupFragment.viewModel::selectFilter)
                        .eventClickListener(worldCupFragment.viewModel::selectEvent)
                        .quoteClickListener(worldCupFragment.viewModel::selectQuote)
                        .viewObject(item)
                        .clock(worldCupFragment.clock)
                        .onPlayOffEventClickListener(worldCupFragment.viewModel::selectPlayOffEvent)
                        .addTo(controller)
                is WorldCupNewsVO -> WorldCupNewsWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onNewsItemClickListener(NewsDetailsHandler(worldCupFragment))
                        .addTo(controller)
                is WorldCupOutcomesAndEventsPreHeaderVO -> WorldCupOutcomesAndEventsPreHeaderWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                is FooterVO -> FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(worldCupFragment.footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(worldCupFragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(worldCupFragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(worldCupFragment.footerViewDelegate::onLinkClickListener)
                        .addTo(controller)
            }
        }
    }
}
