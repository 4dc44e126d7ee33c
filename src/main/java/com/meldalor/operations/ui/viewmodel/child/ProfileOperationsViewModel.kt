/*
 * Profile tab listing plain operations, filtered by the operation types the user selects. A relay
 * holds the current filter selection. From it come the predicate the base class applies to the
 * list, the selected-filter count and the filters info, which pairs the fixed set of available
 * filters with the current selection. selectPrimaryFilters replaces the selection, and every
 * stream derived from the relay updates.
 */
package com.meldalor.operations.ui.viewmodel.child

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.domain.filter.OperationFilterPayload
import com.meldalor.operations.ui.util.ProfileUtil
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.operations.ui.vo.filter.OperationFilterItemVO
import com.meldalor.operations.ui.vo.filter.ProfileOperationsFiltersInfo
import com.meldalor.sdk.history.model.Operation
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class ProfileOperationsViewModel(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        parent: IProfileViewModel,
        override val isTablet: Boolean,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
) : ProfileInnerViewModel(scopesProvider, schedulersProvider, parent, currencyFormatter, dateFormatFactory),
        IProfileOperationsViewModel {
    override val profileType = ProfileType.OPERATIONS
    /**
     * Takes the unmerged items of each history item emitted by the parent as the raw operations.
     */
    override val rxRawOperations =
            parent.rxHistoryItem
                    .map { it.unmergedItems }
    /**
     * The filters container is shown only on non-tablet layouts, and the value is fixed at
     * construction.
     */
    override val isFiltersContainerVisible: LiveData<Boolean> = MutableLiveData(!isTablet)

    /**
     * A fixed set of eight filter options, emitted once and reused for every filters-info update.
     */
    private val rxAvailableFilters =
            Observable.just(
                    listOf(
                            OperationFilterItemVO.BetPlaced(),
                            OperationFilterItemVO.BetCalculated(),
                            OperationFilterItemVO.BetWon(),
                            OperationFilterItemVO.BetLost(),
                            OperationFilterItemVO.BetSold(),
                            OperationFilterItemVO.SuperexpressBetPlaced(),
                            OperationFilterItemVO.Deposit(),
                            OperationFilterItemVO.Withdrawal()
                    )
            )
    /**
     * Starts empty and replays its latest value to new subscribers, so the derived streams emit at
     * once on subscription.
     */
    private val rxSelectedFilters = BehaviorRelay.createDefault<List<OperationFilterItemVO>>(emptyList())
    /**
     * A new predicate is built each time the selection changes, which makes the base class rebuild
     * the operations list.
     */
    override val rxCompositeFilter: Observable<(Operation) -> Boolean> =
            rxSelectedFilters
                    .map { ProfileUtil.createOperationsCompositeFilter(it) }

    override val selectedFiltersCount = MutableLiveData<Int>()
    override val filtersInfo = MutableLiveData<ProfileOperationsFiltersInfo>()

    init {
        // distinctUntilChanged posts the count only when the number of selected filters changes,
        // not on every new selection.
        rxSelectedFilters
                .map { it.size }
                .distinctUntilChanged()
                .subscribe { selectedFiltersCount.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)

        // The available filters never change, so this emits once per selection change, starting
        // with the empty default.
        Observables
                .combineLatest(
                        rxAvailableFilters,
                        rxSelectedFilters
                ) { availableFilters, selectedFilters ->
                    ProfileOperationsFiltersInfo(availableFilters, selectedFilters)
                }
                .subscribe { filtersInfo.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun selectPrimaryFilters(filters: List<OperationFilterPayload>) {
        // Replaces the entire selection rather than adding to it, so an empty list clears every
        // filter.
        rxSelectedFilters.accept(
                filters
                        .map { ProfileUtil.createOperationsFilterFromPayload(it) }
        )
    }
}
