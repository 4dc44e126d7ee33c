/*
 * A navigation screen for the native quick games lobby that hands its payload to
 * AppScreen.FragmentScreen and builds its fragment through
 * QuickGamesNativeLobbyFragment.instantiate with the payload it is given.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload

class QuickGamesNativeLobbyScreen(payload: QuickGamesNativeLobbyPayload) :
    AppScreen.FragmentScreen<QuickGamesNativeLobbyFragment, QuickGamesNativeLobbyPayload>(payload) {
    override fun getFragment(payload: QuickGamesNativeLobbyPayload): QuickGamesNativeLobbyFragment =
        QuickGamesNativeLobbyFragment.instantiate(payload)
}
