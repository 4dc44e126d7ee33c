package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Layout manager for the subcategory table, bound to its holder.
 */
class EventAdapterSecondarySubcategoryTableViewHolderClosure(val holder: EventAdapter.SecondarySubcategoryTableViewHolder,
                                        context: Context) : LinearLayoutManager(context) {
    // Predictive item animations are turned off for this list
    override fun supportsPredictiveItemAnimations(): Boolean {
        // Returning false makes the list skip the predictive pre-layout pass.
        return false
    }
}
