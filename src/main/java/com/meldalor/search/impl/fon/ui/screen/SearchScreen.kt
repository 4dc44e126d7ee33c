/*
 * Wraps the search fragment as a navigation fragment screen that carries a SearchPayload.
 */
package com.meldalor.search.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.search.api.ui.payload.SearchPayload
import com.meldalor.search.impl.fon.ui.view.SearchFragment

class SearchScreen(payload: SearchPayload) : AppScreen.FragmentScreen<SearchFragment, SearchPayload>(payload) {
    /**
     * Hands the payload it receives to SearchFragment.instantiate to build the fragment.
     */
    override fun getFragment(payload: SearchPayload): SearchFragment = SearchFragment.instantiate(payload)
}
