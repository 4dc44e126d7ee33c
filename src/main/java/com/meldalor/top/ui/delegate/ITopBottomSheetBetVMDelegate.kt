/*
 * Contract for the bottom-sheet bet delegate, adding coupon selection from a top event cell,
 * refresh of coupon items for a list of events, and an unregister call for cleanup.
 */
package com.meldalor.top.ui.delegate

import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO

interface ITopBottomSheetBetVMDelegate : IBottomSheetBetVMDelegate {

    fun selectCouponItem(event: TopEventDTO, cell: CellDTO, source: BetSource)

    fun updateCouponItems(events: List<TopEventDTO>, couponItemPredicate: (CouponItem) -> Boolean)

    fun unregister()
}
