/*
 * Wraps the fragment's tournament click handler as a function that receives the clicked
 * TournamentVO and passes it on.
 */
package com.meldalor.search.ui.view

import com.meldalor.search.ui.holder.TournamentVO

/**
 * Calls [SearchFragment.onTournamentClickListener].
 */
internal class SearchFragmentRenderItemsClosure1x1x3(private val fragment: SearchFragment) : Function1<TournamentVO, Unit> {
    override fun invoke(p1: TournamentVO) {
        return fragment.onTournamentClickListener(p1)
    }
}
