package com.meldalor.ui.view.fragment

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * Predictive item animations are disabled for this list.
 */
class CartInnerFragmentSetupUiInlinedApplyLambda2(context: Context, private val fragment: CartInnerFragment) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
