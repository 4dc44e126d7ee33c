/*
 * A LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips its predictive pre-layout pass when items change.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LineEventsAdapterItemViewHolderClosure1x1(private val recyclerView: RecyclerView, context: Context) :
    LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
