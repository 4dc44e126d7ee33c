/*
 * Lays out RecyclerView items as a linear list without predictive item animations.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BetErrorFragmentSetupUiInlinedApplyLambda2 internal constructor(context: Context, private val fragment: BetErrorFragment) : LinearLayoutManager(context) {
    /**
     * Returning false makes RecyclerView skip the pre-layout pass it would otherwise run for
     * predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
