/*
 * Builds superexpress coupons from the latest id, selection and stake, re-emitting whenever any of
 * them changes. createCoupon packs each place's outcome flags into three bitmasks, one per flag.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.couponstate

import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import kotlin.math.pow

class SuperexpressCouponProvider(
    rxSuperexpressId: Observable<Optional<Long>>,
    rxSelection: Observable<SuperexpressSelection>,
    rxStakeData: Observable<StakeData>
) : ISuperexpressCouponProvider {

    /**
     * Nothing is emitted until an id is present and every source has emitted; None ids are
     * filtered out, so the last coupon stays current.
     */
    override val rxCoupon = Observables.combineLatest(
        rxSuperexpressId.filterSome(),
        rxSelection,
        rxStakeData
    ) { id, selection, stakeData -> createCoupon(id, selection.outcomes, stakeData) }


    fun createCoupon(
        superexpressId: Long,
        outcomes: Map<Int, Int>,
        stakeData: StakeData
    ): SuperexpressCoupon {

        var win = 0
        var odd = 0
        var even = 0

        // Each outcome type is a bit flag; each place sets its own bit in the matching mask
        outcomes.forEach { (place, outcomeType) ->

            if ((outcomeType and 1) > 0) {
                // Example: outcomes {0 to 3, 2 to 4} give win = 1, odd = 1, even = 4, because
                // place 0 sets bit 1 in win and odd.
                win = win or 2.0.pow(place).toInt()
            }

            if ((outcomeType and 2) > 0) {
                odd = odd or 2.0.pow(place).toInt()
            }

            if ((outcomeType and 4) > 0) {
                even = even or 2.0.pow(place).toInt()
            }
        }

        // A null stake becomes 0.0; the Long id is narrowed with toInt.
        return SuperexpressCoupon(
            superexpressId.toInt(),
            stakeData.stake?.toDouble() ?: 0.0,
            win,
            odd,
            even
        )
    }
}
