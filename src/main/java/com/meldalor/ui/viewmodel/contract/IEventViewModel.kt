/*
 * Event detail screen contract covering the quote lineup, the match center, translation and clock
 * data, bet placement and selling, favorites, and navigation from a chosen quote. Methods such as
 * loadLineup, loadMatchCenterData and loadTranslationInfo return nothing, so their results must
 * arrive through the matching Resource-wrapped streams. Bet placement and sale outcomes come back
 * the same way, through betPlacement and sellEvents, rather than from the calls.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.viewmodel.impl.EventViewModel
import io.reactivex.Maybe
import io.reactivex.Observable

interface IEventViewModel : ISubscriptionsBaseViewModel {
        val mainLineupItems: Observable<Resource<List<LineupItemVO>>>
        /**
         * Unlike mainLineupItems, this stream wraps the items in EventViewModel's diff wrapper,
         * which also carries header info.
         */
        val lineupItems: Observable<Resource<EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>>>

        val lineupClockObservable: Observable<TimerIndicatorDTO>

        fun toggleExistingBets(toggled: Boolean)

        val matchCenterData: Observable<Resource<MatchCenterDataVO>>
        fun loadLineup()
        fun loadMatchCenterData()

        fun saveFavoritesState(disciplineId: Int)
        /**
         * Returns the Event directly rather than as a stream, so the caller gets it synchronously.
         */
        fun getEventDTO(eventId: Int): Event
        /**
         * quoteParam defaults to null, so a quote can be looked up by event and quote id alone.
         */
        fun getQuoteDTO(
                eventId: Int,
                quoteId: Int,
                quoteParam: Int? = null
        ): Quote

        fun favoriteSubcategory(item: LineupItemVO.SecondarySubcategoryHeaderVO)
        fun toggleSubcategory(
                eventId: Int,
                subcategoryId: Int
        )

        val betPlacement: Observable<IBetController.Status>
        val sellEvents: Observable<IBetController.SellStatus>
        /**
         * overrideBetSettings defaults to false; performEventNavigation takes the same flag
         * alongside overrideFastBet.
         */
        fun placeBet(couponItem: CouponItemVO, overrideBetSettings: Boolean = false)
        fun sellItem(marker: Long, price: Double, writeApproval: Boolean = false)

        fun loadTranslationInfo()
        val clock: Observable<Long>
        val periodInfo: Maybe<PeriodInfoDTO>

        val betChangeSettings: ObservableAccessor<BetChangeSettings>
        val translationInfo: Observable<Resource<TranslationInfoDTO>>

        val eventInfo: Observable<Resource<EventInfoVO>>

        val couponItems: Observable<List<CouponItemVO>>

        val authorizationEvents: Observable<AuthorizationEvent>
        /**
         * Reuses the dialog event type declared in the history contract.
         */
        val dialogEvents: Observable<IHistoryViewModel.DialogEvent>

        val uiEvents: Observable<EventViewModel.UIEvents>

        fun performEventNavigation(
                event: Event,
                quote: Quote,
                overrideFastBet: Boolean = false,
                overrideBetSettings: Boolean = false
        )
}
