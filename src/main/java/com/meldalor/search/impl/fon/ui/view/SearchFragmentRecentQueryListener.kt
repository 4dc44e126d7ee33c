/*
 * Forwards a tapped recent query string unchanged to SearchFragment.onRecentQueryClickListener.
 */
package com.meldalor.search.impl.fon.ui.view

internal class SearchFragmentRecentQueryListener(
    private val searchFragment: SearchFragment,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        searchFragment.onRecentQueryClickListener(p1)
    }
}
