/*
 * Turns the superexpress bet use case into LiveData for a bottom sheet. On creation it pairs the
 * use case's state streams with sign-in status. Each new pair drops the inner subscriptions and,
 * for the Bet variant, subscribes again to the posting, selection, info, carousel and input
 * streams, mapping each to a view object. User actions go to the use case. Returned Completables
 * run on the computation scheduler and are disposed through scopesProvider.onClearDisposables.
 * Every LiveData write uses postValue, since the values arrive off the main thread.
 */
package com.meldalor.betting2.ui.delegate

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting2.domain.data.SuperexpressBetStateStreams
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.betting2.domain.usecase.ISuperexpressBetUC
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.betting2.ui.mapper.BetStateMapper
import com.meldalor.betting2.ui.mapper.SuperexpressBetStateMapper
import com.meldalor.betting2.ui.widget.BetInputStateVO
import com.meldalor.betting2.ui.widget.SuperexpressBetBottomSheetStateVO
import com.meldalor.betting2.ui.widget.SuperexpressBetCarouselStateVO
import com.meldalor.betting2.ui.widget.SuperexpressBetInfoStateVO
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import timber.log.Timber

import java.math.BigDecimal

class BottomSheetSuperexpressBetVMDelegate(
        val betUC: ISuperexpressBetUC,
        protected val sessionWatcher: ISessionController.Watcher,
        protected val currencyFormatter: CurrencyFormatter,
        protected val schedulerProvider: ISchedulerProvider,
        protected val scopesProvider: IScopesProvider
) :
        IBottomSheetSuperexpressBetVMDelegate {

    /**
     * Filled only after both rxPostBetState and rxAreOutcomesSelected of the current Bet streams
     * have emitted, because they are combined with combineLatest.
     */
    override val bottomSheetState = MutableLiveData<SuperexpressBetBottomSheetStateVO>()

    override val superexpressBetInfoState = MutableLiveData<SuperexpressBetInfoStateVO>()

    override val isCarouselVisible = MutableLiveData<Boolean>()

    override val carouselState = MutableLiveData<SuperexpressBetCarouselStateVO>()

    override val inputState = MutableLiveData<BetInputStateVO>()

    init {
        // Holds only the subscriptions to the current streams. It is cleared on every outer
        // emission and again in doFinally, so disposing the outer chain also disposes these.
        val internalDisposable = CompositeDisposable()
        // Nothing is emitted until both sources have emitted. A sign-in change re-emits the same
        // streams, which causes a full re-subscription so that isUserAuthorized is updated.
        Observable.combineLatest(
                betUC.rxStateStreams,
                sessionWatcher.rxIsSignedIn,
                BiFunction { streams: SuperexpressBetStateStreams,
                             isSignedIn: Boolean ->
                    Pair(streams, isSignedIn)
                }
        )
                .doFinally { internalDisposable.clear() }
                .subscribe { (streams, isSignedIn) ->
                    // Drop the subscriptions to the previous streams before following the new ones
                    internalDisposable.clear()
                    with(streams) {
                        // For any non-Bet streams the inner subscriptions stay cleared, so every
                        // LiveData keeps its last posted value.
                        when (streams) {
                            is SuperexpressBetStateStreams.Bet ->
                                subscribeTo(streams, isSignedIn, internalDisposable)
                            else -> {
                            }
                        }
                    }
                }
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Calls the use case directly, with no Rx subscription or scheduler in this class, unlike the
     * other actions.
     */
    override fun acceptOutcomes(outcomes: Map<Int, Int>, type: SuperexpressSelectionType) {
        betUC.acceptOutcomes(outcomes)
    }

    override fun toggleOutcome(position: Int, selection: SuperexpressGameSelection) {
        betUC.toggleOutcome(position, selection)
                .subscribeInternal()
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload) {
        betUC.selectCarouselItem(carouselItem)
                .subscribeInternal()
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun notifyOnStakeChange(value: BigDecimal?, isSetProgrammatically: Boolean) {
        // Only user-entered stakes reach the use case. A null value is forwarded as is.
        if (!isSetProgrammatically) {
            betUC.notifyOnManualStakeChange(value)
        }
    }

    /**
     * The subscription belongs to the scope's disposables, so clearing the scope while a bet is
     * posting disposes it.
     */
    override fun placeBet() {
        betUC.placeBet()
                .subscribeInternal()
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun acknowledgeBetResult(isSuccess: Boolean) {
        betUC.acknowledgeBetResult(isSuccess)
                .subscribeInternal()
                .addTo(scopesProvider.onClearDisposables)
    }

    private fun subscribeTo(
            streams: SuperexpressBetStateStreams.Bet,
            isSignedIn: Boolean,
            disposables: CompositeDisposable
    ) {
        with(streams) {
            // isSignedIn is fixed for the life of this subscription and changes only when the
            // outer chain subscribes again.
            Observables.combineLatest(rxPostBetState, rxAreOutcomesSelected)
                    .subscribeInternal { (isPosting, areOutcomesSelected) ->
                        bottomSheetState.postValue(
                                SuperexpressBetBottomSheetStateVO(
                                        isUserAuthorized = isSignedIn,
                                        areOutcomesSelected = areOutcomesSelected,
                                        isPostBetState = isPosting
                                )
                        )
                    }
                    .addTo(disposables)

            rxSuperexpressBetInfoState
                    .map(SuperexpressBetStateMapper::map)
                    .subscribeInternal(superexpressBetInfoState::postValue)
                    .addTo(disposables)

            // Amounts in the carousel state are formatted with the injected currencyFormatter
            // during mapping.
            rxCarouselState
                    .map { SuperexpressBetStateMapper.map(it, currencyFormatter) }
                    .subscribeInternal(carouselState::postValue)
                    .addTo(disposables)

            // Input state goes through the shared BetStateMapper, not the superexpress-specific
            // mapper.
            rxInputState
                    .map { BetStateMapper.map(it, currencyFormatter) }
                    .subscribeInternal(inputState::postValue)
                    .addTo(disposables)
        }
    }

    /**
     * Errors are logged through Timber instead of being rethrown, so a failing use-case action
     * does not raise an error-not-implemented exception in RxJava.
     */
    private fun Completable.subscribeInternal(
            onSuccess: () -> Unit = {}
    ): Disposable {
        return this.subscribeOn(schedulerProvider.computationScheduler)
                .subscribe({ onSuccess() }, Timber::e)
    }

    /**
     * After an error the stream terminates and its LiveData stops updating until the next outer
     * emission subscribes to fresh streams.
     */
    private fun <T> Observable<T>.subscribeInternal(
            onNext: (t: T) -> Unit
    ): Disposable {
        return this.subscribeOn(schedulerProvider.computationScheduler)
                .subscribe(onNext, Timber::e)
    }
}
