/*
 * Dialog screen descriptor that carries the team-list payload and builds the list dialog fragment
 * from it through that fragment's instantiate factory.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.screen

import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamListPayload
import com.meldalor.feature.favoriteteam.impl.fon.ui.view.FavoriteTeamListFragment
import com.meldalor.navigation.api.screen.BaseDialogScreen

class FavoriteTeamListScreen(
    payload: FavoriteTeamListPayload
) : BaseDialogScreen<FavoriteTeamListFragment, FavoriteTeamListPayload>(payload) {
    override fun getFragment(payload: FavoriteTeamListPayload): FavoriteTeamListFragment =
        FavoriteTeamListFragment.instantiate(payload)
}
