package com.meldalor.ui.view.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class LineEventsAdapterItemViewHolderClosure1x1(private val recyclerView: RecyclerView, context: Context) :
    LinearLayoutManager(context) {

    // Predictive item animations are turned off for this list.
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
