/*
 * Subclassable LinearLayoutManager that catches IndexOutOfBoundsException raised while
 * RecyclerView lays out children and reports it through Timber, so the app keeps running.
 */
package com.meldalor.core.ui.util.layoutmanager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

open class IoobeWrapperLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean = false
) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    // Logs IndexOutOfBoundsException from layout instead of crashing
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // When the exception is caught, the rest of that layout pass is skipped, so children may
        // be left partly laid out until the next pass.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }
}
