/*
 * A SmoothLinearLayoutManager subclass that hands context, orientation, reverse flag and speed to
 * its parent unchanged, with predictive item animations turned off.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.view.child.DepositFragment
import android.content.Context
import com.meldalor.core.commons.ui.layoutmanager.SmoothLinearLayoutManager

class DepositFragmentCreateUiInlinedApplyLambda1 internal constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
        speed: Float,
        private val fragment: DepositFragment
) : SmoothLinearLayoutManager(context, orientation, reverseLayout, speed) {

    /**
     * Returning false makes RecyclerView skip its predictive pre-layout pass during item
     * animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false

}
