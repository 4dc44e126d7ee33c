/*
 * Hands each requested position to HelpCenterViewUtil.scrollToPosition, so the sticky-header
 * offset rules apply to this recycler view.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.airbnb.epoxy.EpoxyRecyclerView

internal class ScrollPositionCallback(private val recyclerView: EpoxyRecyclerView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        HelpCenterViewUtil.scrollToPosition(recyclerView, position)
    }
}
