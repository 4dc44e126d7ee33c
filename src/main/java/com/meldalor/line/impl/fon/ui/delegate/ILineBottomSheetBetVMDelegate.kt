/*
 * Extends the base bet bottom-sheet delegate with three line-screen operations: adding a tapped
 * quote to the coupon, pushing event updates to coupon items, and unregistering.
 */
package com.meldalor.line.impl.fon.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.core.sportbook.api.coupon.CouponEvent
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.coupon.api.domain.data.BetSource

interface ILineBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {
    fun selectCouponItem(event: CouponEvent, quote: EventQuote, source: BetSource)

    fun updateCouponItems(eventsUpdateInfo: List<CouponEvent>)

    fun unregister()
}
