package com.meldalor.line.impl.fon.ui.view

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.DiffResult

/**
 * Scrolls the items list to the given position once the diff is applied,
 * if both a position and a tournament are set.
 * */
class LineFragmentScrollCallback(
    private val scrollToPosition: Int?,
    private val tournamentId: Int?,
    private val fragment: LineFragment
) : (DiffResult) -> Unit {
    /**
     * The diff result is not read; only the stored position and tournament decide scrolling.
     */
    override fun invoke(diffResult: DiffResult) {

        if (scrollToPosition == null) return
        if (tournamentId == null) return

        // A missing or non-linear layout manager yields null, so nothing scrolls and nothing
        // throws.
        val layoutManager = (fragment.itemsRecyclerView.layoutManager as? LinearLayoutManager)
        // Offset 0 puts the target item at the list's top edge.
        layoutManager?.scrollToPositionWithOffset(scrollToPosition, 0)
    }
}
