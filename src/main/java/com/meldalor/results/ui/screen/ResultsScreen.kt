/*
 * Navigation screen that creates a ResultsFragment from its payload through
 * ResultsFragment.instantiate.
 */
package com.meldalor.results.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.results.ui.data.ResultsPayload
import com.meldalor.results.ui.view.ResultsFragment

class ResultsScreen(payload: ResultsPayload) : AppScreen.FragmentScreen<ResultsFragment, ResultsPayload>(payload) {

    override fun getFragment(payload: ResultsPayload): ResultsFragment {
        return ResultsFragment.instantiate(payload)
    }

}
