/*
 * Builds the autobet toggle state for the current user. It merges sign-in state, a restriction
 * flag, the repository's autobet status, an in-progress flag and a minimum stake into one replayed
 * item stream, and derives a balance-shortfall stream from that item. Status is held in a behavior
 * relay that starts as Loading, and interactions created here feed it through repository calls.
 * Toggle requests pass through a debounced relay, so only the last choice in a burst reaches the
 * repository. Errors from toggling or editing are posted to a single-shot event, and every
 * subscription is added to the provider's on-clear disposables.
 */
package com.meldalor.superexpress.domain.autobet.uc

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.core.currency.ICurrency
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.superexpress.domain.autobet.event.InternalSuperexpressAutobetEvent
import com.meldalor.superexpress.domain.autobet.model.MinStakeItem
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetItem
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetStatus2
import com.meldalor.superexpress.domain.autobet.repository.ISuperexpressAutobetRepository2
import com.meldalor.superexpress.domain.autobet.util.SuperexpressAutobetUcUtil
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * sessionWatcher and restrictionAgent are not stored as fields; they are used only while
 * rxAutobetItem is built during construction.
 */
class SuperexpressAutobetUC(
    private val scopesProvider: IScopesProvider,
    private val schedulerProvider: ISchedulerProvider,
    private val autobetRepository: ISuperexpressAutobetRepository2,
    private val profileWatcher: IProfileController.Watcher,
    private val currencyConverter: ICurrencyConverter,
    private val currencyFormatter: CurrencyFormatter,
    sessionWatcher: ISessionController.Watcher,
    restrictionAgent: IRestrictionAgent
) : ISuperexpressAutobetUC {

    /**
     * Flipped on every failed toggle and read on each item mapping. A status that is pushed again
     * is therefore mapped with a different flag value than before. It is volatile because it is
     * written in the toggle subscriber and read in the computation-scheduler map, which may run on
     * different threads.
     */
    @Volatile
    private var versionFlag = true

    /**
     * The min-stake builder receives this fixed source currency together with the converter and
     * the profile's currency and fraction size.
     */
    private val minStakeSourceCurrency: ICurrency = CurrencyFactory.getInstance(MIN_STAKE_SOURCE_CURRENCY)

    // ===== Transitions =====

    private val rxAutobetStatus: BehaviorRelay<Resource<SuperexpressAutobetStatus2>> =
        BehaviorRelay.createDefault(Resource.Loading())

    /**
     * Set to true when a toggle request is subscribed and back to false when it succeeds. It is
     * combined into every item so the pending state can be shown.
     */
    private val rxIsSubscriptionInProgress: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(false)

    /**
     * switchMap drops the previous min-stake stream whenever a new status arrives, so the min
     * stake always follows the latest status.
     */
    private val rxMinStakeObservable: Observable<MinStakeItem> =
        rxAutobetStatus.switchMap { autobetStatus ->
            SuperexpressAutobetUcUtil.createMinStakeObservable(
                autobetStatus,
                currencyConverter,
                currencyFormatter,
                schedulerProvider,
                minStakeSourceCurrency,
                profileWatcher.currency,
                profileWatcher.fracSize
            )
        }

    /**
     * replayingShare shares one upstream and hands the last item to late subscribers, such as
     * rxInsufficientBalance. Signing out switches away from the inner chain, which cancels the
     * restriction and status combination.
     */
    override val rxAutobetItem: Observable<SuperexpressAutobetItem> =
        sessionWatcher.rxIsSignedIn.switchMap<SuperexpressAutobetItem> { isSignedIn ->
            if (!isSignedIn) {
                return@switchMap Observable.just<SuperexpressAutobetItem>(
                    SuperexpressAutobetItem.NotAuthorized
                )
            }

            restrictionAgent.rxIsSuperexpressAutobetForbidden
                .switchMap<SuperexpressAutobetItem> { isAutobetForbidden ->
                    if (isAutobetForbidden) {
                        return@switchMap Observable.just<SuperexpressAutobetItem>(SuperexpressAutobetItem.Forbidden)
                    }

                    // combineLatest waits until all three sources have emitted. Both relays have
                    // defaults, so the min-stake stream decides when the first item appears.
                    // throttleLatest passes at most one item per 200 ms window plus the latest one
                    // at its end. A quick in-progress true, new status, in-progress false sequence
                    // therefore collapses to fewer items.
                    return@switchMap Observables
                        .combineLatest(
                            rxIsSubscriptionInProgress,
                            rxAutobetStatus,
                            rxMinStakeObservable
                        )
                        .observeOn(schedulerProvider.computationScheduler)
                        .throttleLatest(
                            200L,
                            TimeUnit.MILLISECONDS
                        )
                        .map { (isSubscriptionInProgress, autobetStatus, item) ->
                            SuperexpressAutobetUcUtil.mapAutobetItem(
                                isSubscriptionInProgress,
                                autobetStatus,
                                item,
                                versionFlag
                            )
                        }
                }
        }
            .replayingShare()

    override val errorDialogMessage: SingleLiveEvent<ErrorData> = SingleLiveEvent()

    /**
     * Recomputed whenever the balance or the item changes, throttled to 300 ms. The shortfall text
     * is wrapped in Optional because Rx streams cannot carry null. distinctUntilChanged drops
     * repeated results, such as consecutive None values.
     */
    override val rxInsufficientBalance: Observable<Optional<String>> = Observables
        .combineLatest(profileWatcher.rxBalance, rxAutobetItem)
        .observeOn(schedulerProvider.computationScheduler)
        .throttleLatest(THROTTLE_INTERVAL_MS, TimeUnit.MILLISECONDS)
        .map { (balance, item) ->
            SuperexpressAutobetUcUtil.mapInsufficientBalance(
                balance,
                item,
                currencyFormatter
            )
                .toOptional()
        }
        .distinctUntilChanged()
        .replayingShare()

    /**
     * Each call creates a fresh Interaction with its own toggle relay and subscription. All of
     * them share this use case's relays, status and error event.
     */
    override fun createInteraction(): ISuperexpressAutobetUC.Interaction {
        return Interaction()
    }

    private inner class Interaction : ISuperexpressAutobetUC.Interaction {

        // ===== Un-Transitions =====
        private val autobetSwitchRelay: PublishRelay<Boolean> = PublishRelay.create()

        // ===== Binder =====
        init {
            // Debounce waits 300 ms after the last toggle, so on, off, on within that window sends
            // one enable request. switchMapSingle disposes a request that is still running when a
            // newer choice arrives.
            autobetSwitchRelay
                .debounce(AUTOBET_SWITCH_RELAY_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .switchMapSingle { isEnabled ->
                    (if (isEnabled) autobetRepository.enableAutobetStatus() else autobetRepository.disableAutobetStatus())
                        .doOnSubscribe { rxIsSubscriptionInProgress.accept(true) }
                        .doOnSuccess { rxIsSubscriptionInProgress.accept(false) }
                }
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> rxAutobetStatus.accept(resource)
                        is Resource.Error -> {
                            // re-emit the current status with a toggled flag so the item is mapped again
                            versionFlag = !versionFlag
                            // The relay was created with a default value, so value is non-null
                            // here. Pushing the same status again makes combineLatest emit, and
                            // the item is rebuilt with the flipped versionFlag.
                            rxAutobetStatus.accept(rxAutobetStatus.value!!)
                            errorDialogMessage.postValue(resource.getErrorData())
                        }
                        is Resource.Failure -> {
                            versionFlag = !versionFlag
                            rxAutobetStatus.accept(rxAutobetStatus.value!!)
                            errorDialogMessage.postValue(resource.getErrorData())
                        }
                    }
                }
                .addTo(scopesProvider.onClearDisposables)
        }

        // ===== Public =====
        override fun handleUiEvent(event: InternalSuperexpressAutobetEvent) {
            when (event) {
                is InternalSuperexpressAutobetEvent.LoadData -> {
                    // Each LoadData opens a new subscription that writes every resource the
                    // repository emits straight into the status relay.
                    autobetRepository
                        .getAutobetStatus()
                        .doOnSubscribe {
                            // With isShowLoadingState false, as after a successful edit, the last
                            // status stays visible while the reload runs.
                            if (event.isShowLoadingState) {
                                rxAutobetStatus.accept(Resource.Loading())
                            }
                        }
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .subscribe(rxAutobetStatus)
                        .addTo(scopesProvider.onClearDisposables)
                }

                is InternalSuperexpressAutobetEvent.AutobetSwitchSubscription -> {
                    autobetSwitchRelay.accept(event.isEnabled)
                }

                is InternalSuperexpressAutobetEvent.EditAutobetCoupon -> {
                    // A coupon is edited only when every bet string is exactly one character long.
                    // An empty bet list also passes all, so it is sent.
                    val isAllSingle = event.bets.all { it.bet.length == 1 }
                    if (!isAllSingle) return

                    // A successful edit triggers a silent reload through LoadData. Error and
                    // Failure only post a dialog message and leave the status relay untouched.
                    autobetRepository.edit(event.couponId, event.bets)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .subscribe { resource ->
                            when (resource) {
                                is Resource.Loading -> Unit
                                is Resource.Success -> handleUiEvent(
                                    InternalSuperexpressAutobetEvent.LoadData(
                                        isShowLoadingState = false
                                    )
                                )
                                is Resource.Error -> {
                                    errorDialogMessage.postValue(resource.getErrorData())
                                }
                                is Resource.Failure -> {
                                    errorDialogMessage.postValue(resource.getErrorData())
                                }
                            }
                        }
                        .addTo(scopesProvider.onClearDisposables)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_AUTOBET_BET_COUNT = 1

        val DEFAULT_AUTOBET_STAKE = BigDecimal(50)

        private const val MIN_STAKE_SOURCE_CURRENCY = "RUB"

        /**
         * Quiet period the toggle relay must see before the last value is sent to the repository.
         */
        private const val AUTOBET_SWITCH_RELAY_DEBOUNCE_MS = 300L

        /**
         * Throttle window for the insufficient-balance stream; the item stream uses its own 200 ms
         * window.
         */
        private const val THROTTLE_INTERVAL_MS = 300L
    }
}
