/*
 * Scrolls the drawer list back to its first item after each diff, but only when its layout manager
 * is a LinearLayoutManager.
 */
package com.meldalor.drawer.impl.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.DiffResult

internal class ScrollToTopOnDiff(private val fragment: DrawerFragment) : (DiffResult) -> Unit {

    override fun invoke(it: DiffResult) {
        (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.also {
            it.scrollToPositionWithOffset(0, 0)
        }
    }
}
