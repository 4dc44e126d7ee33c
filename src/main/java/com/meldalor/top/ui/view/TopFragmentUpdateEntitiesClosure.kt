/*
 * Builds the Epoxy models for a controller from a list of view objects, keeping the list order.
 * Each recognised view-object type becomes its own model with an id. Click callbacks are wrapped
 * in reference objects that forward to the fragment or to its view model. Discipline headers all
 * get the fragment's shared pool and an unbind listener. When shouldResetScrollPosition is set, a
 * hook that scrolls the list to the top is registered through doOnNextBuild.
 */
package com.meldalor.top.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.top.ui.holder.TopDisciplineHeaderEpoxyModel_
import com.meldalor.top.ui.holder.TopDisciplineHeaderVO
import com.meldalor.top.ui.holder.TopEventEpoxyModel_
import com.meldalor.top.ui.holder.TopEventVO
import com.meldalor.top.ui.holder.TopSmartFiltersEpoxyModel_
import com.meldalor.top.ui.holder.TopSmartFiltersVO
import com.meldalor.top.ui.holder.TopTournamentHeaderEpoxyModel_
import com.meldalor.top.ui.holder.TopTournamentHeaderVO
import com.meldalor.top.ui.holder.TopTournamentsEpoxyModel_
import com.meldalor.top.ui.holder.TopTournamentsVO

internal class TopFragmentUpdateEntitiesClosure(
    internal val fragment: TopFragment,
    private val items: List<IViewObject>,
    val shouldResetScrollPosition: Boolean
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // View objects of any type not matched below are skipped silently, because the when has no
        // else branch.
        items.forEach { vo ->
            when (vo) {
                is LoadingVO -> {
                    LoadingEpoxyModel_()
                        .id("loading")
                        .addTo(controller)
                }

                is TopSmartFiltersVO -> {
                    // Smart filter and tournament clicks go to the fragment itself, whereas event,
                    // quote and market clicks go to its view model.
                    TopSmartFiltersEpoxyModel_()
                        .id("smart_filters")
                        .viewObject(vo)
                        .onSmartFilterClicked(SmartFilterClickReference(fragment))
                        .addTo(controller)
                }

                is TopTournamentsVO -> {
                    TopTournamentsEpoxyModel_()
                        .id("tournaments")
                        .viewObject(vo)
                        .onTournamentClicked(TournamentClickReference(fragment))
                        .addTo(controller)
                }

                is TopEventVO -> {
                    // Ids are prefixed by type, so equal numeric ids cannot collide; for example,
                    // an event and a discipline with id 5 become event_5 and discipline_5.
                    TopEventEpoxyModel_()
                        .id("event_${vo.id}")
                        .viewObject(vo)
                        .clock(fragment.clock)
                        .schedulerProvider(fragment.schedulersProvider)
                        .onEventClickListener(EventClickReference(fragment.viewModel))
                        .onQuoteClickListener(QuoteClickReference(fragment.viewModel))
                        .addTo(controller)
                }

                is TopDisciplineHeaderVO -> {
                    // Every discipline header gets the same fragment-owned pool, and the unbind
                    // listener resets a holder's scroll position when its model is unbound.
                    TopDisciplineHeaderEpoxyModel_()
                        .id("discipline_${vo.id}")
                        .viewObject(vo)
                        .onMarketClicked(MarketClickReference(fragment.viewModel))
                        .pool(fragment.disciplineHeaderSharedPool)
                        .onUnbind(DisciplineHeaderUnbindListener)
                        .addTo(controller)
                }

                is TopTournamentHeaderVO -> {
                    TopTournamentHeaderEpoxyModel_()
                        .id("tournament_${vo.id}")
                        .viewObject(vo)
                        .addTo(controller)
                }

                is DividerVO -> {
                    DividerWidget_()
                        .id(vo.id)
                        .acceptState(vo)
                        .addTo(controller)
                }
            }
        }

        // The hook is registered after all models are added, and it receives this closure so it
        // can reach the fragment's recycler view.
        if (shouldResetScrollPosition) {
            controller.doOnNextBuild(ScrollToTopOnBuild(this))
        }
    }
}
