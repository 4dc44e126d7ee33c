/*
 * Declares what the bottom-sheet view side offers: lifecycle observation, hiding, child dialog
 * visibility, building a coupon from a URL segment, and three LiveData offsets for nearby views.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface IBottomSheetBetViewDelegate {
    fun observe(lifecycleOwner: LifecycleOwner)
    fun hideBetBottomSheet()
    fun setChildDialogsVisibility(isVisible: Boolean)
    fun buildCouponFromUrlSegment(couponSegment: String, shouldBeReplaced: Boolean)
    val suggestedOffsetForDetachedAudioTranslationWidget: LiveData<Int>
    val suggestedOffsetForLiveOnlyFilter: LiveData<Int>
    val suggestedOffsetForUnderlyingView: LiveData<Int>
}
