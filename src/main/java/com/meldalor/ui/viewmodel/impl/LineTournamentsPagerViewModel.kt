/*
 * Drives a tournament list pager for one line type: loadTournaments asks the repository to fetch
 * tournaments for the given disciplines, and results reach the view through data, which streams
 * the repository's tournaments and feeds each emission to a stale-data tracker whose flag shapes
 * the next request. The user's picks live in a mutable set whose snapshot is pushed to a behavior
 * relay after each change. Confirming or proceeding turns a selection into a navigation event. A
 * periodic timer, quote taps and the relays for bet events are exposed for the view to subscribe
 * to.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.UpdateInterval
import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.DisciplineBasicsDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.repository.contract.ILineTournamentsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.viewmodel.contract.ILineBasePagerViewModel
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel
import com.meldalor.utils.RxTimer
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class LineTournamentsPagerViewModel(
    rx: RxEnvironment,
    private val lineTournamentsRepository: ILineTournamentsRepository,
    private val lineType: LineType,
    override val disciplineBasics: List<DisciplineBasicsDTO>?,
    settingsController: ISettingsController
) : BaseViewModel(rx), ILineTournamentsPagerViewModel {

    override val events: PublishRelay<ILineBasePagerViewModel.LineEvent> = PublishRelay.create()
    override val authorizationEvents: PublishRelay<AuthorizationEvent> = PublishRelay.create()
    override val betPlacementRelay: PublishRelay<IBetController.Status> = PublishRelay.create()
    override val betChangeSettings: ObservableAccessor<BetChangeSettings> = settingsController.betChangeSettings

    private val couponItemsRelay = BehaviorRelay.create<List<CouponItemVO>>()
    override val couponItems: Observable<List<CouponItemVO>> get() = couponItemsRelay

    /**
     * Each tick of the timer is wrapped in a TimerIndicatorDTO with a false flag and handed to
     * subscribers on the UI scheduler, and the timer's second argument is chosen from the line
     * type.
     */
    override val updateTimer = RxTimer(20, UpdateInterval.fromLineType(lineType))
            .map { TimerIndicatorDTO(false, it) }
            .observeOn(rx.uiScheduler)

    /**
     * A snapshot of the mutable set is pushed into the relay on every change. Subscribers receive
     * a copy, not the live collection, so later changes do not alter what they hold.
     */
    private val selectedItemsCollection = mutableSetOf<LineTournamentVO>()
    private val selectedItemsRelay: BehaviorRelay<Collection<LineTournamentVO>> =
            BehaviorRelay.createDefault(selectedItemsCollection.toSet())
    override val selectedItems: Observable<Collection<LineTournamentVO>> get() = selectedItemsRelay

    protected val navigationRelay: PublishRelay<ILineBasePagerViewModel.NavigationEvent> = PublishRelay.create()
    override val navigation: Observable<ILineBasePagerViewModel.NavigationEvent> get() = navigationRelay

    private val staleDataTracker = StaleDataTracker()

    /**
     * Each read builds a fresh chain over the repository stream, and the tracker receives every
     * Resource only after downstream subscribers have handled it.
     */
    override val data: Observable<Resource<List<LineTournamentVO>>>
        get() = lineTournamentsRepository.tournaments
                .doAfterNext(staleDataTracker)

    override fun showQuote(event: LineEventVO, quote: Quote) {
        navigationRelay.accept(ILineBasePagerViewModel.NavigationEvent.OnQuote(event, quote))
    }

    override fun toggleSelection(element: LineTournamentVO) {
        // Membership follows LineTournamentVO equality: with {A}, toggling A leaves {} and
        // toggling B gives {A, B}, and either way the new snapshot is emitted.
        if (selectedItemsCollection.contains(element)) {
            selectedItemsCollection.remove(element)
        } else {
            selectedItemsCollection.add(element)
        }
        selectedItemsRelay.accept(selectedItemsCollection.toSet())
    }

    override fun clearSelection() {
        selectedItemsCollection.clear()
        selectedItemsRelay.accept(selectedItemsCollection.toSet())
    }

    override fun confirmSelection(filterData: LineFilterFactory.Data) {
        proceed(selectedItemsCollection, filterData)
    }

    override fun loadTournaments() {
        // A null discipline list becomes an empty id list, and the last argument is the inverse of
        // the tracker's isStale flag. Emitted values are ignored here; the subscription is kept in
        // rx.disposables, and the fetched tournaments arrive through data.
        rx.disposables.add(
                lineTournamentsRepository.requestTournaments(lineType, disciplineBasics?.map { it.id }
                        ?: emptyList(), !staleDataTracker.isStale)
                        .subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)
                        .subscribe()
        )
    }

    override fun proceed(
        items: Collection<LineTournamentVO>,
        filterData: LineFilterFactory.Data
    ) {
        navigationRelay.accept(
            ILineBasePagerViewModel.NavigationEvent.OnEventsByTournaments(
                items,
                filterData
            )
        )
    }
}
