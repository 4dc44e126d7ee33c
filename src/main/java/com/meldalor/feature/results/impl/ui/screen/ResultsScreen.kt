/*
 * Navigation screen for results. It holds a ResultsPayload and creates a ResultsFragment from it
 * through ResultsFragment.instantiate when getFragment is called.
 */
package com.meldalor.feature.results.impl.ui.screen

import com.meldalor.core.commons.payload.ResultsPayload
import com.meldalor.feature.results.impl.ui.view.ResultsFragment
import com.meldalor.navigation.api.screen.AppScreen

class ResultsScreen(
    payload: ResultsPayload
) : AppScreen.FragmentScreen<ResultsFragment, ResultsPayload>(payload) {

    override fun getFragment(payload: ResultsPayload): ResultsFragment =
        ResultsFragment.instantiate(payload)

}
