/*
 * Contract between the search screen and its view model: the view observes the item list and
 * header state, and sends query and tournament-expansion changes back.
 */
package com.meldalor.search.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.search.ui.vo.SearchHeaderState

interface ISearchViewModel : IViewModel {

    val items: LiveData<List<IViewObject>>
    val searchHeaderState: LiveData<SearchHeaderState>
    val currentSearchText: String

    fun toggleTournament(tournamentId: Int)
    fun search(query: String, isSelected: Boolean)
}
