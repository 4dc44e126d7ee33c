/*
 * A LinearLayoutManager tied to a HistoryAdapter.SimpleHolder that reports no predictive item
 * animation support, so RecyclerView runs only simple animations when its items change.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HistoryAdapterSimpleHolderSpecialInlinedLetLambda1 internal constructor(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val holder: HistoryAdapter.SimpleHolder
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Predictive item animations are disabled.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
