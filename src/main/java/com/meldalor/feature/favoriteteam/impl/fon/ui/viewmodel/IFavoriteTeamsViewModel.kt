/*
 * Contract for the team picker: the view reads state and dismissEvent, and it calls search,
 * toggleTeam and saveChanges.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.favoriteteam.impl.fon.ui.vo.FavoriteTeamListState

interface IFavoriteTeamsViewModel : IViewModel {

    val dismissEvent: LiveData<Boolean>
    val state: LiveData<FavoriteTeamListState>

    fun search(searchString: String?)
    fun toggleTeam(teamId: Int)
    fun saveChanges()
}
