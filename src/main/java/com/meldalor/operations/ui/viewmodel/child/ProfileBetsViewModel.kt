/*
 * Builds the bets tab of the profile screen on the shared inner view model. It narrows the
 * parent's history items to ordinary and superexpress bets, and keeps the primary and secondary
 * filter selections in two relays that start empty. Each selection change rebuilds one predicate
 * for the base class, recounts selected filters and republishes available-versus-selected info to
 * LiveData. The select methods replace a whole selection, so callers pass the full list each time.
 */
package com.meldalor.operations.ui.viewmodel.child

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.domain.filter.PrimaryBetFilterPayload
import com.meldalor.operations.domain.filter.SecondaryBetFilterPayload
import com.meldalor.operations.ui.util.ProfileUtil
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.operations.ui.vo.filter.ProfileBetPrimaryFiltersInfo
import com.meldalor.operations.ui.vo.filter.ProfileBetSecondaryFiltersInfo
import com.meldalor.operations.ui.vo.filter.ProfileBetsPrimaryFilterItemVO
import com.meldalor.operations.ui.vo.filter.ProfileBetsSecondaryFilterItemVO
import com.meldalor.sdk.history.model.Operation
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

internal class ProfileBetsViewModel(scopesProvider: IScopesProvider,
                                    schedulersProvider: ISchedulerProvider,
                                    parent: IProfileViewModel,
                                    override val isTablet: Boolean,
                                    currencyFormatter: CurrencyFormatter,
                                    dateFormatFactory: DateFormatFactory
) : ProfileInnerViewModel(scopesProvider, schedulersProvider, parent, currencyFormatter, dateFormatFactory),
        IProfileBetsViewModel {

    override val profileType: ProfileType
        get() = ProfileType.BETS

    /**
     * Recomputed on every parent history emission; only ordinary or superexpress bets pass, and a
     * state with no items yields an empty list.
     */
    override val rxRawOperations: Observable<List<Operation>> = parent.rxHistoryItem
            .map { state -> state.items
                    .filter { it.isOrdinaryBet() || it.isSuperexpressBet() } }
    /**
     * Set once from isTablet and never changed here: false on a tablet, true otherwise.
     */
    override val isFiltersContainerVisible: LiveData<Boolean> = MutableLiveData(!isTablet)

    /**
     * Emits its fixed list once; combineLatest keeps reusing that value, so later selection
     * changes still pair with it.
     */
    private val rxPrimaryAvailableFilters: Observable<List<ProfileBetsPrimaryFilterItemVO>> = Observable.just(listOf(
            ProfileBetsPrimaryFilterItemVO.Line(),
            ProfileBetsPrimaryFilterItemVO.Superexpress()
    ))
    private val rxSecondaryAvailableFilters: Observable<List<ProfileBetsSecondaryFilterItemVO>> = Observable.just(listOf(
            ProfileBetsSecondaryFilterItemVO.BetUncalculated(),
            ProfileBetsSecondaryFilterItemVO.BetWon(),
            ProfileBetsSecondaryFilterItemVO.BetLost(),
            ProfileBetsSecondaryFilterItemVO.BetSold(),
            ProfileBetsSecondaryFilterItemVO.BetCancelled(),
            ProfileBetsSecondaryFilterItemVO.BetReturned()
    ))

    /**
     * Behavior relays hold the latest selection; the empty default lets every combineLatest below
     * emit at once, before any user choice.
     */
    private val rxPrimarySelectedFilters: Relay<List<ProfileBetsPrimaryFilterItemVO>> = BehaviorRelay.createDefault(emptyList())
    private val rxSecondarySelectedFilters: Relay<List<ProfileBetsSecondaryFilterItemVO>> = BehaviorRelay.createDefault(emptyList())

    /**
     * Rebuilt whenever either selection changes; the first predicate comes from two empty lists,
     * and each later one from both current lists.
     */
    override val rxCompositeFilter = Observable.combineLatest(rxPrimarySelectedFilters, rxSecondarySelectedFilters,
            BiFunction<List<ProfileBetsPrimaryFilterItemVO>, List<ProfileBetsSecondaryFilterItemVO>, (Operation)->Boolean> { primary, secondary ->
                ProfileUtil.createBetsCompositeFilter(primary, secondary)
            })

    /**
     * Fed only by the subscriptions in init; postValue lets them publish from the caller's thread,
     * with delivery on the main thread.
     */
    override val selectedFiltersCount = MutableLiveData<Int>()
    override val primaryFiltersInfo = MutableLiveData<ProfileBetPrimaryFiltersInfo>()
    override val secondaryFiltersInfo = MutableLiveData<ProfileBetSecondaryFiltersInfo>()

    init {
        // Sums the two selection sizes, starting at 0; distinctUntilChanged drops repeats, so
        // swapping one primary filter for another keeps the count at, say, 2 and posts nothing
        // new.
        Observable.combineLatest(rxPrimarySelectedFilters.map { it.size }, rxSecondarySelectedFilters.map { it.size },
                BiFunction<Int, Int, Int> { primaryCount, secondaryCount -> primaryCount + secondaryCount })
                .distinctUntilChanged()
                .subscribe { count -> selectedFiltersCount.postValue(count) }
                .addTo(scopesProvider.onClearDisposables)

        // Pairs the fixed choices with the current selection; unlike the count, this posts on
        // every selection, even a repeated list.
        Observable.combineLatest(rxPrimaryAvailableFilters, rxPrimarySelectedFilters,
                BiFunction<
                        List<ProfileBetsPrimaryFilterItemVO>,
                        List<ProfileBetsPrimaryFilterItemVO>,
                        ProfileBetPrimaryFiltersInfo>
                { available, selected -> ProfileBetPrimaryFiltersInfo(available, selected) })
                .subscribe { primaryFiltersInfo.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)

        Observable.combineLatest(rxSecondaryAvailableFilters, rxSecondarySelectedFilters,
                BiFunction<
                        List<ProfileBetsSecondaryFilterItemVO>,
                        List<ProfileBetsSecondaryFilterItemVO>,
                        ProfileBetSecondaryFiltersInfo>
                { available, selected -> ProfileBetSecondaryFiltersInfo(available, selected) })
                .subscribe { secondaryFiltersInfo.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Each call replaces the whole primary selection; an empty list clears it.
     */
    override fun selectPrimaryFilters(filters: List<PrimaryBetFilterPayload>) {
        rxPrimarySelectedFilters.accept(filters.map { ProfileUtil.createPrimaryBetFilterFromPayload(it) })
    }

    /**
     * Mirrors selectPrimaryFilters; the relay push drives the count, info and predicate updates
     * set up above.
     */
    override fun selectSecondaryFilters(filters: List<SecondaryBetFilterPayload>) {
        rxSecondarySelectedFilters.accept(filters.map { ProfileUtil.createSecondaryBetFilterFromPayload(it) })
    }
}
