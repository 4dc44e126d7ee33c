/*
 * Declares the contract of a compound bet use case that joins coupon and fast-bet behaviour. Its
 * Interaction and Presentation interfaces merge those of ICouponUC and IFastBetUC. It also exposes
 * Rx streams of quote states, coupon items, stake input, bet-placing progress and visibility
 * flags.
 */
package com.meldalor.betting.domain.usecase.betplace.compound

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.CompoundBetType
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.RxEnvironment
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ICompoundBetUC {

    interface Interaction : ICouponUC.Interaction, IFastBetUC.Interaction

    interface Presentation : ICouponUC.Presentation, IFastBetUC.Presentation {

        /**
         * Adds the selected compound bet type as LiveData on top of the inherited coupon and
         * fast-bet presentation members.
         */
        val compoundBetType: LiveData<CompoundBetType>
    }

    val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>>

    val rxCoupon: Observable<List<CouponWidgetItemVO>>

    val rxStakeInputState: Observable<BetInputStateVO>

    val rxStake: Observable<MoneyInputVO>

    /**
     * Optional lets the stream signal that no bet process is running without emitting null, which
     * RxJava 2 rejects.
     */
    val rxBetPlaceProcess: Observable<Optional<BetInputStateVO.BetProcess>>

    val rxIsCouponVisible: Observable<Boolean>

    val rxIsCouponBetWidgetVisible: Observable<Boolean>

    val rxIsCustomKeyboardShown: Observable<Boolean>

    val rxCompoundBetType: Observable<CompoundBetType>

    /**
     * Only the interaction factory receives an RxEnvironment.
     */
    fun createInteraction(rx: RxEnvironment): Interaction

    fun createPresentation(): Presentation

    val couponUC: ICouponUC

    /**
     * By variance, this accepts adapters that take supertypes of E or Q, and an event adapter that
     * yields a subtype of Q.
     */
    fun <E, Q> createCouponItemUpdater(
            eventAdapter: IEventAdapter<in E, out Q>,
            quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q>
}
