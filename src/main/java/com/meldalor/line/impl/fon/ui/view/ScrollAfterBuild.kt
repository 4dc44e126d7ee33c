/*
 * Post-build listener queued by DisciplinesModelBuilder that scrolls the disciplines list so the
 * given position sits at the start edge with offset 0.
 */
package com.meldalor.line.impl.fon.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.DiffResult

internal class ScrollAfterBuild(
    private val fragment: LineFragment,
    private val scrollToPosition: Int,
) : (DiffResult) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") p1: DiffResult) {
        val layoutManager = fragment.disciplinesRecyclerView.layoutManager
        // Any other layout manager type is ignored, so no scroll happens.
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(scrollToPosition, 0)
        }
    }
}
