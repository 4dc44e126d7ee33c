/*
 * Declares the shared contract for line pager view models as RxJava streams the screen observes,
 * plus one callback for showing a quote. The streams carry navigation requests, timer updates,
 * coupon items, bet placement statuses, authorization events and line events. Navigation
 * destinations form a sealed, Serializable hierarchy in which each case carries its own payload.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ILineBasePagerViewModel<I> : IViewModel {

    val navigation: Observable<NavigationEvent>

    val updateTimer: Observable<TimerIndicatorDTO>

    val couponItems: Observable<List<CouponItemVO>>

    /**
     * Typed as PublishRelay rather than Observable, so holders can both push values and subscribe.
     * A PublishRelay delivers only values emitted after subscription and never terminates.
     */
    val betPlacementRelay: PublishRelay<IBetController.Status>

    val authorizationEvents: PublishRelay<AuthorizationEvent>

    val events: PublishRelay<LineEvent>

    val betChangeSettings: ObservableAccessor<BetChangeSettings>

    //region Callbacks

    fun showQuote(event: LineEventVO, quote: Quote)

    //endregion

    //region Models

    sealed class NavigationEvent private constructor() : Serializable {

        // Each list navigation case pairs the chosen collection with filter data for the next
        // screen.
        class OnTournamentsByDisciplines(
            val lineEventDisciplineVOs: Collection<LineDisciplineVO>,
            val defaultFilterData: LineFilterFactory.Data
        ) : NavigationEvent()

        class OnEventsByDisciplines(
            val lineEventDisciplineVOs: Collection<LineDisciplineVO>,
            val defaultFilterData: LineFilterFactory.Data
        ) : NavigationEvent()

        class OnEventsByTournaments(
            val lineEventTournamentVOs: Collection<LineTournamentVO>,
            val defaultFilterData: LineFilterFactory.Data
        ) : NavigationEvent()

        // lineSubeventVO is nullable and targetDTO defaults to null, so an event can be opened
        // without either.
        class OnEvent(
            val lineEventVO: LineEventVO,
            val lineSubeventVO: LineEventVO?,
            val targetDTO: EventTargetDTO? = null
        ) : NavigationEvent()

        class OnQuote(val lineEventVO: LineEventVO, val quote: Quote) : NavigationEvent()

        // A plain class rather than an object, so every OnCart instance is distinct under
        // equality.
        class OnCart : NavigationEvent()
    }

    sealed class LineEvent private constructor() {

        class StartBetPlacement : LineEvent()

        /**
         * As a data class, two NavigateToEvent values with equal event and quote compare equal,
         * unlike StartBetPlacement instances.
         */
        data class NavigateToEvent(val event: Event, val quote: Quote) : LineEvent()
    }

    //endregion
}
