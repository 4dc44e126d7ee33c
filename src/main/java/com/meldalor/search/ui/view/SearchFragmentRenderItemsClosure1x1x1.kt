/*
 * Wraps the fragment's retry handler as a no-argument function for use as a callback.
 */
package com.meldalor.search.ui.view

/**
 * Calls [SearchFragment.onRetryClickListener].
 */
internal class SearchFragmentRenderItemsClosure1x1x1(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        return fragment.onRetryClickListener()
    }
}
