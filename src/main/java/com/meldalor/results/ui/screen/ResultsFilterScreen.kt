/*
 * Navigation screen that builds a ResultsFilterFragment from its payload through the fragment's
 * instantiate factory when the navigator asks for the fragment.
 */
package com.meldalor.results.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.results.ui.data.ResultsFilterPayload
import com.meldalor.results.ui.view.ResultsFilterFragment

class ResultsFilterScreen(payload: ResultsFilterPayload) : AppScreen.FragmentScreen<ResultsFilterFragment, ResultsFilterPayload>(payload) {

    override fun getFragment(payload: ResultsFilterPayload): ResultsFilterFragment {
        return ResultsFilterFragment.instantiate(payload)
    }

}
