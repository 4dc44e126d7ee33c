package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCoupon
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelection
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import kotlin.math.pow

/**
 * Turns the current selection and stake into a coupon. Nothing is emitted until a superexpress id
 * is present.
 */
class SuperexpressCouponProvider(
    rxSuperexpressId: Observable<Optional<Int>>,
    rxSelection: Observable<SuperexpressSelection>,
    rxStakeData: Observable<StakeData>
) : ISuperexpressCouponProvider {

    override val rxCoupon: Observable<SuperexpressCoupon> = Observables.combineLatest(
        rxSuperexpressId.filterSome(),
        rxSelection,
        rxStakeData
    ).map { (superexpressId, selection, stakeData) ->
        createCoupon(superexpressId, selection.outcomes, stakeData)
    }

    /**
     * Bits 1, 2 and 4 of an outcome mark win 1, draw and win 2. For example, event 3 with outcome 5
     * sets bit value 8 in both winFlags and refundFlags.
     */
    fun createCoupon(
        superexpressId: Int,
        outcomes: Map<Int, Int>,
        stakeData: StakeData
    ): SuperexpressCoupon {
        var winFlags = 0
        var fallFlags = 0
        var refundFlags = 0

        // Each outcome value is a bit mask; the event id is the bit position in the matching flag set
        outcomes.forEach { (eventId, outcome) ->
            if ((outcome and 1) > 0) winFlags = 2.0.pow(eventId).toInt() or winFlags
            if ((outcome and 2) > 0) fallFlags = 2.0.pow(eventId).toInt() or fallFlags
            if ((outcome and 4) > 0) refundFlags = 2.0.pow(eventId).toInt() or refundFlags
        }

        // A null stake is sent as 0.0.
        return SuperexpressCoupon(
            totoId = superexpressId,
            stake = stakeData.stake?.toDouble() ?: 0.0,
            win1Mask = winFlags,
            drawMask = fallFlags,
            win2Mask = refundFlags
        )
    }
}
