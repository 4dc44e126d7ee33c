/*
 * Navigation screen that creates a QuickGamesFragment for the given payload through the fragment's
 * instantiate factory.
 */
package com.meldalor.feature.quickgames.impl.ui.view

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload

class QuickGamesScreen(
    payload: QuickGamesPayload
) : AppScreen.FragmentScreen<QuickGamesFragment, QuickGamesPayload>(payload) {
    override fun getFragment(payload: QuickGamesPayload): QuickGamesFragment {
        return QuickGamesFragment.instantiate(payload)
    }
}
