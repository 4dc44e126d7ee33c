/*
 * A LinearLayoutManager for the history items holder that turns off predictive item animations.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ProfileBetsAdapterHistoryItemsHolderSpecialInlinedLetLambda1(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val holder: ProfileBetsAdapter.HistoryItemsHolder): LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * With false, RecyclerView skips the pre-layout pass that predictive add and remove animations
     * need.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
