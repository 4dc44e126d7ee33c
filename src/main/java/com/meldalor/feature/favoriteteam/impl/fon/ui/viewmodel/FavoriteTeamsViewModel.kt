/*
 * Drives the favourite-team picker. The first pipeline copies the use-case streams into local
 * relays, with teams sorted by name and the checked ids used as the current selection. The second
 * pipeline combines teams, selection and search text into a Data state. toggleTeam edits only the
 * local selection until saveChanges persists it and then posts either dismiss or an error. Any new
 * emission of checked ids from the use case overwrites toggles that have not been saved.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam
import com.meldalor.feature.favoriteteam.api.domain.usecase.IAllFavoriteTeamsObservableUC
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamIdsObservableUC
import com.meldalor.feature.favoriteteam.api.domain.usecase.ISaveFavoriteTeamIdsUC
import com.meldalor.feature.favoriteteam.impl.fon.ui.mapper.FavoriteTeamListMapper
import com.meldalor.feature.favoriteteam.impl.fon.ui.vo.FavoriteTeamListState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class FavoriteTeamsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    allFavoriteTeamsUC: IAllFavoriteTeamsObservableUC,
    checkedFavoriteTeamIdsUC: ICheckedFavoriteTeamIdsObservableUC,
    private val saveFavoriteTeamListUC: ISaveFavoriteTeamIdsUC,
    favoriteTeamListMapper: FavoriteTeamListMapper
) : BaseViewModel(scopesProvider, schedulersProvider),
    IFavoriteTeamsViewModel {

    override val state = MutableLiveData<FavoriteTeamListState>()
    override val dismissEvent = SingleLiveEvent<Boolean>()

    private val rxSearchText = BehaviorRelay.createDefault("")
    private val rxSelectedIds = BehaviorRelay.createDefault<List<Int>>(listOf())
    private val rxFavoriteTeamList = BehaviorRelay.createDefault<List<FavoriteTeam>>(listOf())

    init {
        // map is used only for its relay side effects, and its Unit result is discarded;
        // subscribeOn moves the upstream subscription onto the io scheduler.
        Observables.combineLatest(
            allFavoriteTeamsUC.rxAllFavoriteTeams,
            checkedFavoriteTeamIdsUC.rxCheckedFavoriteTeamIds
        )
            .map { (allFavoriteTeams, checkedFavoriteTeamIds) ->
                val all = allFavoriteTeams
                    .sortedBy { it.name }

                rxFavoriteTeamList.accept(all)
                rxSelectedIds.accept(checkedFavoriteTeamIds)
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // Every relay has a default, so this emits at once, first as Data with an empty list
        // before the use cases deliver.
        Observables.combineLatest(
                rxFavoriteTeamList,
                rxSelectedIds,
                rxSearchText
            ).map { (allFavoriteTeams, selectedIds, searchString) ->
                val filteredAllFavoriteTeams = allFavoriteTeams.filter { team ->
                    team.name.contains(searchString.trim(), true)
                }
                FavoriteTeamListState.Data(
                    favoriteTeamListMapper.mapToVO(
                        items = filteredAllFavoriteTeams,
                        selectedIds = selectedIds
                    )
                )
            }.subscribeTo(state)
    }

    override fun search(searchString: String?) {
        // A null query becomes "" and shows the full list.
        rxSearchText.accept(searchString ?: "")
    }

    /**
     * Adds the id if absent and removes it if present: toggling 7 on [3, 7] gives [3], and
     * toggling 5 gives [3, 7, 5]. Ids are only added when absent, so none repeat. The relay always
     * holds a list because it was created with a default.
     */
    override fun toggleTeam(teamId: Int) {
        val oldList = rxSelectedIds.value!!
        val newList = if (oldList.contains(teamId))
            oldList.minus(teamId)
        else
            oldList.plus(teamId)

        rxSelectedIds.accept(newList)
    }

    override fun saveChanges() {
        // Set synchronously on the caller's thread, while the result below arrives on io and so
        // uses postValue.
        state.value = FavoriteTeamListState.Loading

        saveFavoriteTeamListUC.save(
            rxSelectedIds.value!!
        ).subscribeOn(
            schedulersProvider.ioScheduler
        ).subscribe { result ->
            if (result is FallibleInstance.Error)
                state.postValue(FavoriteTeamListState.Error(result.errorData.toProblemStateVO()))
            else if (result is FallibleInstance.Success) {
                // Success only signals dismissal, and result types other than Error and Success
                // are ignored.
                dismissEvent.postValue(true)
            }
        }.addTo(scopesProvider.onClearDisposables)
    }

}
