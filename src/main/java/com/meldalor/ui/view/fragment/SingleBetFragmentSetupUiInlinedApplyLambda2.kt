/*
 * LinearLayoutManager with a vertical default orientation that reports no support for predictive
 * item animations.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Отключает предиктивные анимации элементов
 */
class SingleBetFragmentSetupUiInlinedApplyLambda2 internal constructor(
    context: Context,
    fragment: SingleBetFragment
) : LinearLayoutManager(context) {
    /**
     * With false, RecyclerView skips the extra pre-layout pass that predictive change animations
     * rely on.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
