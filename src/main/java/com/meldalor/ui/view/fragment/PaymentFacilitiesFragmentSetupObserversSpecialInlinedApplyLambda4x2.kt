/*
 * A FlexboxLayoutManager built from context and orientation, with predictive item animations
 * disabled.
 */
package com.meldalor.ui.view.fragment

import android.content.Context

import com.google.android.flexbox.FlexboxLayoutManager

internal class PaymentFacilitiesFragmentSetupObserversSpecialInlinedApplyLambda4x2(context: Context, orientation: Int, private val owner: PaymentFacilitiesFragmentSetupObserversClosure4) : FlexboxLayoutManager(context, orientation) {
	/**
	 * With false, RecyclerView runs no predictive pre-layout pass.
	 */
	override fun supportsPredictiveItemAnimations(): Boolean = false
}
