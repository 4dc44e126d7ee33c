package com.meldalor.ui.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Layout manager of the ticket list; predictive item animations are turned off.
class TicketFragmentSetupUiClosure1x1 internal constructor(
        private val view: RecyclerView,
        context: android.content.Context?,
        orientation: kotlin.Int,
        reverseLayout: kotlin.Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * With false, RecyclerView skips the predictive pre-layout pass, so items entering or leaving
     * are not animated from off-screen positions.
     */
    override fun supportsPredictiveItemAnimations() = false

}
