/*
 * Builds the top screen's Epoxy list from view objects and serves as the build function for a
 * double sticky header controller. Each item is matched by type and turned into one model.
 * Discipline headers and tournament headers are also registered as sticky header and sticky
 * sub-header at their list index. Click handlers are wrapped in small callback objects that hold
 * the fragment, its view model or its footer delegate. After all models are added, a scroll reset
 * can be queued to run after the next build.
 */
package com.meldalor.top.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyController
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.top.impl.fon.ui.holder.TopDisciplineHeaderWidget_
import com.meldalor.top.impl.fon.ui.holder.TopEventEpoxyModel_
import com.meldalor.top.impl.fon.ui.holder.TopSmartFiltersEpoxyModel_
import com.meldalor.top.impl.fon.ui.holder.TopTournamentHeaderEpoxyModel_
import com.meldalor.top.impl.fon.ui.vo.TopDisciplineHeaderVO
import com.meldalor.top.impl.fon.ui.vo.TopEventVO
import com.meldalor.top.impl.fon.ui.vo.TopSmartFiltersVO
import com.meldalor.top.impl.fon.ui.vo.TopTournamentHeaderVO
import com.meldalor.top.impl.fon.ui.widget.AllSportInDisciplineButtonVO
import com.meldalor.top.impl.fon.ui.widget.AllSportInDisciplineButtonWidget_

internal class UpdateEntitiesBuilder(
    private val items: List<IViewObject>,
    private val shouldResetScrollPosition: Boolean,
    private val fragment: TopFragment
) : (DoubleStickyHeaderEpoxyController) -> Unit {

    override fun invoke(epoxyController: DoubleStickyHeaderEpoxyController) {
        // Sticky positions use this index. They line up with model positions only if each earlier
        // item added exactly one model.
        for ((index, item) in items.withIndex()) {
            when (item) {
                is SponsorLoadingVO -> {
                    SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(epoxyController)
                }
                is TopSmartFiltersVO -> {
                    // The id is a constant, so the list is expected to hold a single smart-filters
                    // item.
                    TopSmartFiltersEpoxyModel_()
                        .id("smart_filters")
                        .viewObject(item)
                        .onSmartFilterClicked(TopFragmentUpdateEntities111(fragment))
                        .addTo(epoxyController)
                }
                is TopEventVO -> {
                    // Ids are prefixed by kind, so items of different kinds that share an id still
                    // get distinct Epoxy ids, for example event_7 and discipline_7.
                    TopEventEpoxyModel_()
                        .id("event_${item.id}")
                        .viewObject(item)
                        .onAnimationEndCallback(fragment.onAnimationEndCallback)
                        .clock(fragment.clock)
                        .schedulerProvider(fragment.schedulersProvider)
                        .onEventClickListener(TopFragmentUpdateEntities112(fragment.viewModel))
                        .onQuoteClickListener(TopFragmentUpdateEntities113(fragment.viewModel))
                        .addTo(epoxyController)
                }
                is TopDisciplineHeaderVO -> {
                    // The header is marked as sticky while its model is built, before addTo, using
                    // the item's index. For example, a discipline header at index 3 marks position
                    // 3 as a sticky header.
                    TopDisciplineHeaderWidget_()
                        .id("discipline_${item.id}")
                        .acceptState(item)
                        .onMarketClicked(TopFragmentUpdateEntities114(fragment.viewModel))
                        .onAllSportsInHeaderButtonClickListener(
                            TopFragmentUpdateEntities115(fragment)
                        )
                        .also { epoxyController.markPositionAsStickyHeader(index) }
                        .addTo(epoxyController)
                }
                is TopTournamentHeaderVO -> {
                    // Tournament headers are marked as sticky sub-headers, the second sticky level
                    // the double sticky header controller offers.
                    TopTournamentHeaderEpoxyModel_()
                        .id("tournament_${item.id}")
                        .viewObject(item)
                        .also { epoxyController.markPositionAsStickySubHeader(index) }
                        .addTo(epoxyController)
                }
                is DividerVO -> {
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(epoxyController)
                }
                is ProblemStateVO -> {
                    // Problem-state rows get a retry callback that is bound to the fragment.
                    ProblemStateWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onRetryCallback(TopFragmentUpdateEntities118(fragment))
                        .addTo(epoxyController)
                }
                is AllSportInDisciplineButtonVO -> {
                    AllSportInDisciplineButtonWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onButtonClickListener(TopFragmentUpdateEntities119(fragment))
                        .addTo(epoxyController)
                }
                is FooterVO -> {
                    // All four footer actions go to the fragment's footerViewDelegate, each
                    // through its own wrapper object.
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(
                            TopFragmentUpdateEntities1110(fragment.footerViewDelegate)
                        )
                        .onPhoneButtonClickListener(
                            TopFragmentUpdateEntities1111(fragment.footerViewDelegate)
                        )
                        .onEmailButtonClickListener(
                            TopFragmentUpdateEntities1112(fragment.footerViewDelegate)
                        )
                        .onLinkClickListener(
                            TopFragmentUpdateEntities1113(fragment.footerViewDelegate)
                        )
                        .addTo(epoxyController)
                }
            }
        }
        // The reset is registered only after all models are added and runs through doOnNextBuild,
        // so the scroll position changes once the controller has built this list. When the flag is
        // false, the current position is kept.
        if (shouldResetScrollPosition) {
            epoxyController.doOnNextBuild(TopFragmentUpdateEntities12(fragment))
        }
    }
}
