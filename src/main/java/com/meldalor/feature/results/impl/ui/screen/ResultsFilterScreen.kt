/*
 * Navigation screen that holds a ResultsFilterPayload. When getFragment is called, it builds a
 * ResultsFilterFragment from that payload through the fragment's instantiate factory.
 */
package com.meldalor.feature.results.impl.ui.screen

import com.meldalor.feature.results.impl.ui.data.ResultsFilterPayload
import com.meldalor.feature.results.impl.ui.view.ResultsFilterFragment
import com.meldalor.navigation.api.screen.AppScreen

class ResultsFilterScreen(
    payload: ResultsFilterPayload
) : AppScreen.FragmentScreen<ResultsFilterFragment, ResultsFilterPayload>(payload) {

    override fun getFragment(payload: ResultsFilterPayload): ResultsFilterFragment =
        ResultsFilterFragment.instantiate(payload)
}
