/*
 * Wraps the fragment's event click handler as a function that passes the clicked EventVO to the
 * fragment.
 */
package com.meldalor.search.ui.view

import com.meldalor.search.ui.holder.EventVO

/**
 * Calls [SearchFragment.onEventClickListener].
 */
internal class SearchFragmentRenderItemsClosure1x1x4(private val fragment: SearchFragment) : Function1<EventVO, Unit> {
    override fun invoke(p1: EventVO) {
        return fragment.onEventClickListener(p1)
    }
}
