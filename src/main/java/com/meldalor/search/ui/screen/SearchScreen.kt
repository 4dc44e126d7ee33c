/*
 * Navigation screen that wraps a SearchPayload and builds the search fragment from it on request.
 */
package com.meldalor.search.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.search.ui.data.SearchPayload
import com.meldalor.search.ui.view.SearchFragment

class SearchScreen(payload: SearchPayload) : AppScreen.FragmentScreen<SearchFragment, SearchPayload>(payload) {
    override fun getFragment(payload: SearchPayload): SearchFragment {
        // Passes this call's payload argument to the fragment factory.
        return SearchFragment.instantiate(payload)
    }
}
