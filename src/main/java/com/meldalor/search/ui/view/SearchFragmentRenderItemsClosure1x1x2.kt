/*
 * Wraps the fragment's recent-query handler as a one-argument function that forwards the clicked
 * query string.
 */
package com.meldalor.search.ui.view

/**
 * Calls [SearchFragment.onRecentQueryClickListener].
 */
internal class SearchFragmentRenderItemsClosure1x1x2(private val fragment: SearchFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        return fragment.onRecentQueryClickListener(p1)
    }
}
