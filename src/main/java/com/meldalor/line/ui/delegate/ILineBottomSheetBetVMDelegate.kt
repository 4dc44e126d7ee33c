/*
 * Extends the bottom-sheet bet delegate with line-specific coupon operations: selecting an event's
 * quote, pushing event updates into coupon items, and unregistering the updater.
 */
package com.meldalor.line.ui.delegate

import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineQuoteData

interface ILineBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {

    fun selectCouponItem(event: LineEventData, quote: LineQuoteData, source: BetSource)

    fun updateCouponItems(eventsUpdateInfo: List<LineEventData>)

    fun unregister()
}
