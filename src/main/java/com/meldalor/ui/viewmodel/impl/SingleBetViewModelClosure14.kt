/*
 * Three-source combiner that drops the keyboard event and pairs the unconfirmed item list with the
 * old list, so the event only acts as a trigger for the combination.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function3
import kotlin.Pair

internal object SingleBetViewModelClosure14
    : Function3<PendingKeyboardEvent, List<CouponItemVO>, List<CouponItemVO>, Pair<List<CouponItemVO>, List<CouponItemVO>>> {
    override fun apply(
            event: PendingKeyboardEvent,
            unconfirmedItems: List<CouponItemVO>,
            oldData: List<CouponItemVO>): Pair<List<CouponItemVO>, List<CouponItemVO>> {
        // The pair's first holds the unconfirmed items and its second the previous data.
        return Pair(unconfirmedItems, oldData)
    }
}
