/*
 * A smooth-scrolling linear layout manager that turns off predictive item animations.
 */
package com.meldalor.ui.view.fragment

import android.content.Context

import com.meldalor.core.commons.ui.layoutmanager.SmoothLinearLayoutManager

/**
 * Passes context, orientation, reverse flag and scroll speed straight to
 * SmoothLinearLayoutManager.
 */
internal class PaymentFacilitiesFragmentSetupObserversSpecialInlinedApplyLambda4x1(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
        speed: Float,
        private val owner: PaymentFacilitiesFragmentSetupObserversClosure4
) : SmoothLinearLayoutManager(context, orientation, reverseLayout, speed) {
	/**
	 * Returning false makes RecyclerView skip the predictive pre-layout pass.
	 */
	override fun supportsPredictiveItemAnimations(): Boolean = false
}
