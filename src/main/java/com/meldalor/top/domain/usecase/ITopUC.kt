/*
 * Declares the contract for a top-events use case: streams of bundles, repository events and
 * batches of external UI events, plus calls to pick an event or quote. A separate Interaction,
 * obtained from createInteraction, groups section, market, tournament, live-only, smart-filter and
 * update operations; several return Completables marked with CheckReturnValue, so callers are
 * expected to use the result rather than drop it.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.TopSectionFilter
import com.meldalor.top.domain.repository.TopRepositoryEvent
import com.meldalor.top.ui.event.ExternalTopUIEvent
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopBundle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue

interface ITopUC {

    val rxTopBundle: Observable<TopBundle>

    fun pickEvent(id: Int)

    /**
     * The subevent and flex parameter are nullable, so a quote can be picked without them.
     */
    fun pickQuote(eventId: Int, subeventId: Int?, quoteId: Int, flexParam: Boolean?)

    val rxRepoEvents: Observable<TopRepositoryEvent>

    /**
     * Each emission carries a list, so several external events can arrive at once.
     */
    val rxExternalTopUiEvent: Observable<List<ExternalTopUIEvent>>

    fun createInteraction(): Interaction


    interface Interaction {

        @CheckReturnValue
        fun createInteractionsCompletable(): Completable

        @CheckReturnValue
        fun createAutoupdatesComplatable(): Completable

        @CheckReturnValue
        fun handleUiEvent(uiEvent: InternalTopUIEvent): Completable

        @CheckReturnValue
        fun selectSection(sectionFilter: TopSectionFilter): Completable

        fun createSectionAutoselectStream(): Completable

        fun selectMarket(disciplineID: Int, marketID: String)

        fun selectTournament(disciplineID: Int, tournamentId: Int)

        fun showOnlyLiveEvents(liveOnly: Boolean)

        fun createUpdateStream(lineType: LineType): Observable<List<TopEventDTO>>

        @CheckReturnValue
        fun selectSmartFilter(smartFilterId: Int): Completable

        /**
         * Callers may omit lineType, which then defaults to null.
         */
        @CheckReturnValue
        fun updateEvents(onlyUnlessCached: Boolean, lineType: LineType? = null): Completable
    }
}
