/*
 * Builds the withdrawal-tickets screen as LiveData lists of view objects, plus a separate state
 * for the filter bar. fetchData loads the last 180 days of tickets and combines them with the
 * selected filter, sign-in state and footer state to build the list items. Each load also pushes
 * its sorted tickets into rxTickets. The init block joins rxTickets with the balance and selected
 * filter to build filtersState. selectFilter feeds the single relay that both streams read, so a
 * filter change redraws the list and the filter bar without a new request.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource
import com.meldalor.tickets.commons.network.support.data.Ticket
import com.meldalor.tickets.commons.network.support.data.TicketStatus
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketsPayload
import com.meldalor.withdrawaltickets.impl.fon.ui.data.WithdrawalFiltersState
import com.meldalor.withdrawaltickets.impl.fon.ui.model.WithdrawalFilterItem
import com.meldalor.withdrawaltickets.impl.fon.ui.utils.TicketsViewModelUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

class WithdrawalTicketsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    profileWatcher: IProfileController.Watcher,
    private val currencyFormatter: ICurrencyFormatter,
    @Named("withdraw")
    private val customerSupportDataSource: ICustomerSupportDataSource,
    private val sessionWatcher: ISessionController.Watcher,
    private val clock: IClock,
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures,
    private val appMetaInfo: IAppMetaInfo,
    private val footerVMDelegate: IFooterVMDelegate,
    private val sponsorLogoProvider: ISponsorLogoProvider,
) : BaseViewModel(scopesProvider, schedulerProvider),
    IWithdrawalTicketsViewModel,
    IFooterVMDelegate by footerVMDelegate {
    /**
     * The screen cannot start without a payload under the "payload" key; a missing payload throws
     * while the view model is being constructed.
     */
    private val payload = savedStateHandle.get<WithdrawalTicketsPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${WithdrawalTicketsPayload::class.java.canonicalName} missing")
    /**
     * Defaults to All so that both combineLatest streams can emit before the user picks anything.
     */
    private val rxSelectedFilter: Relay<WithdrawalFilterItem> =
        BehaviorRelay.createDefault<WithdrawalFilterItem>(WithdrawalFilterItem.All())
    /**
     * Has no default, so filtersState stays at its initial value until the first ticket load
     * succeeds.
     */
    private val rxTickets: Relay<List<Ticket>> = BehaviorRelay.create<List<Ticket>>()

    /**
     * Starts with a single sponsor loading item, so the screen shows a loader before fetchData
     * emits anything.
     */
    override val items = MutableLiveData<List<IViewObject>>(
        listOf(
            SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                favouriteTeamLoaderVO = null,
            ),
        ),
    )
    override val filtersState = MutableLiveData<WithdrawalFiltersState>(WithdrawalFiltersState.Hidden)

    /**
     * setScreen runs first, then fetchData starts the ticket stream, and only then is the filter
     * stream wired up; that stream waits on rxTickets anyway.
     */
    init {
        setScreen(payload.screenName)
        fetchData()
        // Hands the balance-tickets-filter stream to subscribeTo with filtersState as its target;
        // mapping runs on the computation scheduler.
        subscribeTo(
            Observables.combineLatest(
                profileWatcher.rxBalance,
                rxTickets,
                rxSelectedFilter,
            ) { balance, tickets, selectedFilter ->
                TicketsViewModelUtil.mapFilters(
                    balance,
                    tickets,
                    selectedFilter,
                    currencyFormatter,
                    appFeatures.payment.isEnabled,
                    appMetaInfo,
                )
            }.subscribeOn(schedulersProvider.computationScheduler),
            filtersState,
        )
    }

    override fun fetchData() {
        // Times are in seconds. With now at 1,000,000,000 s, the request window is 984,448,000 to
        // 1,000,000,000, because 180 days is 15,552,000 s.
        val currentTimeSec = clock.currentTimeMillis / 1000
        val statuses = listOf(TicketStatus.ACTIVE, TicketStatus.CLOSED, TicketStatus.PROCESSING)
        // The ticket request runs once per subscription. Later changes to the filter, sign-in or
        // footer state re-map the cached list without fetching again, and tickets are ordered
        // newest first.
        Observables.combineLatest(
            customerSupportDataSource
                .tickets(
                    statuses,
                    currentTimeSec - TimeUnit.DAYS.toSeconds(180),
                    currentTimeSec,
                ).toObservable()
                .map { it.tickets.sortedByDescending { ticket -> ticket.getTimestampMillis() } },
            rxSelectedFilter,
            sessionWatcher.rxIsSignedIn,
            rxFooterState,
        ).map { (tickets, selectedFilter, isSignedIn, footerState) ->
            rxTickets.accept(tickets)
            // rxTickets is updated before mapping, so the filter bar and the list are built from
            // the same ticket list.
            TicketsViewModelUtil.map(isSignedIn, tickets, selectedFilter, dateFormatFactory, footerState, appFeatures)
        }
            .onErrorReturn {
                // Any error hides the filters and replaces the list with one problem-state item.
                // After that the stream completes, so later filter changes do not update this
                // subscription.
                filtersState.postValue(WithdrawalFiltersState.Hidden)
                listOf(
                    ErrorData
                        .fromException(it)
                        .toProblemStateVO(),
                )
            }
            .doOnSubscribe {
                // Resets the screen to the loading item and hides the filters each time a load
                // subscribes, so a repeated fetchData shows the loader again.
                items.postValue(
                    listOf(
                        SponsorLoadingVO(
                            sponsorLogo = sponsorLogoProvider.nextLogo,
                            appVariant = appMetaInfo.appVariant,
                            favouriteTeamLoaderVO = null,
                        ),
                    ),
                )
                filtersState.postValue(WithdrawalFiltersState.Hidden)
            }.subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(items::postValue)
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Both the list stream and the filter-state stream observe this relay.
     */
    override fun selectFilter(filter: WithdrawalFilterItem) {
        rxSelectedFilter.accept(filter)
    }
}
