/*
 * Vertical LinearLayoutManager that reports no support for predictive item animations, so
 * RecyclerView skips its predictive animation pass.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CartInnerFragmentSetupUiInlinedApplyLambda2(context: Context, private val fragment: CartInnerFragment) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
