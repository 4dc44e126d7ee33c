/*
 * LinearLayoutManager that keeps an ExistingBetDataViewHolder as a property and turns off
 * predictive item animations; context, orientation and reverseLayout go straight to the base
 * constructor.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class EventAdapterExistingBetDataViewHolderSpecialInlinedLetLambda1(context: Context,
                                   orientation: Int,
                                   reverseLayout: Boolean,
                                   val holder: EventAdapter.ExistingBetDataViewHolder)
    : LinearLayoutManager(context, orientation, reverseLayout) {
    // Predictive item animations are turned off for this list
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
