/*
 * Declares the contract for placing a superexpress bet: Rx streams for the coupon, the outcome
 * count, the bet process and display flags, plus two factories. The factories split the use case
 * into an Interaction side, which takes UI events, outcomes and visibility changes, and a
 * Presentation side, which exposes LiveData state and external UI events.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import androidx.lifecycle.LiveData
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.ExternalSuperexpressBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface ISuperexpressBetUC {

    val rxCoupon: Observable<SuperexpressCoupon>
    val rxOutcomesCount: Observable<Int>
    /**
     * Optional lets this stream signal an absent bet process, because RxJava 2 Observables cannot
     * emit null.
     */
    val rxBetPlaceProcess: Observable<Optional<SuperexpressBetInputStateVO.BetProcess>>
    val rxIsVisibleToUser: Observable<Boolean>
    val rxIsSuperexpressBettingRestricted: Observable<Boolean>
    val rxIsDecimalSeparatorNeeded: Observable<Boolean>
    val rxIsCustomKeyboardShown: Observable<Boolean>

    fun acceptOutcomes(outcomes: Map<Int, Int>)

    fun createInteraction(): Interaction

    fun createPresentation(): Presentation

    interface Interaction {
        fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent)
        fun acceptOutcomes(outcomes: Map<Int, Int>)
        fun updateIsVisibleToUser(isVisibleToUser: Boolean)
    }

    interface Presentation {
        val betInputState: LiveData<SuperexpressBetInputStateVO>
        val stake: LiveData<MoneyInputVO>
        val outcomesCount: LiveData<Int>
        val isVisibleToUser: LiveData<Boolean>
        /**
         * Unlike the other Presentation members, this is an Rx Observable rather than LiveData,
         * and each emission carries a list of events.
         */
        val externalUiEvent: Observable<List<ExternalSuperexpressBetPlaceUIEvent>>
        val carouselItems: LiveData<List<BetCarouselItemVO>>
        val inputSource: LiveData<BetInputSource>
        val showSignInRequirement: LiveData<Boolean>
    }
}
