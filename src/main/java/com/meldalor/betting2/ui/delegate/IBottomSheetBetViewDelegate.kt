/*
 * View-side contract for the bet bottom sheet: an offset for content beneath it, lifecycle-bound
 * observing, building a coupon from a URL, and hiding.
 */
package com.meldalor.betting2.ui.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface IBottomSheetBetViewDelegate {

    val suggestedOffsetForUnderlyingView: LiveData<Int>

    fun observe(lifecycleOwner: LifecycleOwner)

    fun buildCouponFromUrlSegment(couponSegment: String)

    fun hideBetBottomSheet()
}
