/*
 * Ignores the DiffResult and scrolls the fragment's entity list to item 0 at offset 0; a layout
 * manager that is not a LinearLayoutManager makes it a no-op.
 */
package com.meldalor.top.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.DiffResult

internal class ScrollToTopOnBuild(private val outer: TopFragmentUpdateEntitiesClosure) :
    (DiffResult) -> Unit {

    override fun invoke(diffResult: DiffResult) {
        (outer.fragment.entitiesRecyclerView.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(0, 0)
    }
}
