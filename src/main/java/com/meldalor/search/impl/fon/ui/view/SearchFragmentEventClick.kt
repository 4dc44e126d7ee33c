/*
 * Event click callback that forwards the tapped EventVO unchanged to onEventClickListener on the
 * held SearchFragment.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.search.impl.fon.ui.holder.EventVO

internal class SearchFragmentEventClick(
    private val searchFragment: SearchFragment,
) : (EventVO) -> Unit {
    override fun invoke(p1: EventVO) {
        searchFragment.onEventClickListener(p1)
    }
}
