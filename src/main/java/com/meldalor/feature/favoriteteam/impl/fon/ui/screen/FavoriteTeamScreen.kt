/*
 * Fragment screen descriptor for the favourite-team onboarding flow. It holds the payload and
 * hands it to the onboarding fragment's instantiate factory when the fragment is requested.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.screen

import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamPayload
import com.meldalor.feature.favoriteteam.impl.fon.ui.view.FavoriteTeamOnboardingFragment
import com.meldalor.navigation.api.screen.AppScreen

class FavoriteTeamScreen(payload: FavoriteTeamPayload) : AppScreen.FragmentScreen<FavoriteTeamOnboardingFragment, FavoriteTeamPayload>(payload) {
    override fun getFragment(payload: FavoriteTeamPayload): FavoriteTeamOnboardingFragment {
        return FavoriteTeamOnboardingFragment.instantiate(payload)
    }
}
