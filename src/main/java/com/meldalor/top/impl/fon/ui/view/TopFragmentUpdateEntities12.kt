/*
 * Serves as a diff callback that ignores the DiffResult and resets the fragment's entities list to
 * its top.
 */
package com.meldalor.top.impl.fon.ui.view

import com.airbnb.epoxy.DiffResult
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * После применения диффа прокручиваем список к началу
 */
internal class TopFragmentUpdateEntities12(private val topFragment: TopFragment): (DiffResult) -> Unit {
    /**
     * The as? cast makes this a no-op when the layout manager is null or not linear.
     */
    override fun invoke(diffResult: DiffResult) {
        with(topFragment) {
            (entitiesRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }
}
