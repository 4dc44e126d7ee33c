/*
 * Runs the selling of a coupon in two steps: startCouponSell only emits a confirmation state, and
 * the sell itself starts when handleUiEvent receives the confirm event. Each status from the bet
 * controller is then pushed both to a raw status relay and, after mapping, to a view-state relay.
 * The sell-change preference is cached in a relay that is seeded at construction and refreshed
 * after each toggle. The amount and coupon kind of the latest sell sit in volatile fields so that
 * status mapping can read them.
 */
package com.meldalor.betting.domain.usecase.betsell

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.controller.BetSellStatus
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.betting.domain.provider.ICouponSellPreferencesProvider
import com.meldalor.betting.ui.vo.betsell.BetSellIncomingUiEvent
import com.meldalor.betting.ui.vo.betsell.BetSellStateVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.history.domain.model.CouponKind
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class BetSellUC(
    private val schedulersProvider: ISchedulerProvider,
    private val betController: IBetController,
    private val profileConsumer: IProfileController.Consumer,
    private val couponSellPreferencesProvider: ICouponSellPreferencesProvider,
    private val currencyFormatter: CurrencyFormatter
) : IBetSellUC {

    /**
     * None means no sell is being tracked. rxCouponSellInProgress and startCouponSell both read
     * this relay.
     */
    override val rxCouponSellStatus: BehaviorRelay<Optional<BetSellStatus>> = BehaviorRelay.createDefault(None)
    /**
     * blockingGet blocks construction until the provider answers, and it rethrows a provider error
     * out of the constructor.
     */
    private val _rxCouponSellChange = BehaviorRelay.createDefault(couponSellPreferencesProvider.getSellChange().blockingGet())
    override val rxCouponSellState = PublishRelay.create<BetSellStateVO>()

    /**
     * A subscriber first gets a fresh read from the provider, then the relay's current value, then
     * every later update. It can therefore see the same option twice.
     */
    override val rxBetSellChangeOption: Observable<BetSellChangeOption> =
        _rxCouponSellChange.startWith(couponSellPreferencesProvider.getSellChange().toObservable())

    override val rxCouponSellInProgress: Observable<Optional<String>>
        get() = rxCouponSellStatus
            .map {
                // Emits the marker as a string while a non-terminal status is held. A terminal
                // status or None emits None.
                when (it) {
                    is Some -> if (it.value.isTerminal) None else it.value.marker.toString().toOptional()
                    else -> None
                }
            }

    /**
     * The relay is created with a default, so it holds a value from construction on.
     */
    override val actualBetSellChangeOption: BetSellChangeOption
        get() = _rxCouponSellChange.value!!

    @Volatile
    private var _lastCouponSellAmount: Double = 0.0

    @Volatile
    private var _lastCouponKind: CouponKind = CouponKind.SINGLE

    override fun startCouponSell(marker: String, amount: Double, couponKind: CouponKind) {
        val value = rxCouponSellStatus.value
        // A new request is dropped without any emitted state while an earlier sell has not reached
        // a terminal status.
        if (value is Some && !value.value.isTerminal) {
            return
        }
        rxCouponSellState.accept(BetSellStateVO.Confirm(marker, currencyFormatter.format(amount), amount, couponKind))
    }

    /**
     * The preference is read from the provider again, not from the cached relay. marker.toLong
     * throws on a non-numeric marker, which fails the returned Completable.
     */
    private fun couponSell(marker: String, price: Double, couponKind: CouponKind): Completable = couponSellPreferencesProvider.getSellChange()
        .flatMapObservable { actualPrefs ->
            betController.sell(marker.toLong(), price, actualPrefs).toObservable()
        }
        .doOnSubscribe {
            // These fields are set on subscribe, before any result arrives, so fromDto below maps
            // each status with this sell's amount and kind.
            _lastCouponSellAmount = price
            _lastCouponKind = couponKind
            rxCouponSellState.accept(BetSellStateVO.Loading(marker, currencyFormatter.format(price)))
        }
        .doOnNext { result ->
            val optionalResult = result.toOptional()
            rxCouponSellStatus.accept(optionalResult)
            val stateVO = BetSellStateVO.fromDto(optionalResult, currencyFormatter, _lastCouponSellAmount, _lastCouponKind)
            // When fromDto gives None, no view state is emitted, but the raw status relay has
            // still been updated.
            if (stateVO is Some) {
                rxCouponSellState.accept(stateVO.value)
            }
            // Only Success is reported to the profile controller. The change option is converted
            // by enum name, so valueOf throws IllegalArgumentException if the two enums' names
            // differ.
            when (result) {
                is BetSellStatus.Success -> profileConsumer.acceptBetSellSuccess(
                    // The profile controller takes the new-version status type.
                    com.meldalor.betting.api.domain.data.BetSellStatus.Success(
                        result.marker,
                        result.price,
                        com.meldalor.core.quotes.api.domain.BetSellChangeOption.valueOf(result.change.name)
                    )
                )
                else -> {}
            }
        }
        .doOnDispose {
            // Disposing the subscription resets the status to None, which clears the in-progress
            // marker.
            cancelCouponSell()
        }
        .subscribeOn(schedulersProvider.ioScheduler)
        .ignoreElements()

    override fun cancelCouponSell() {
        rxCouponSellStatus.accept(None)
    }

    /**
     * After a successful update, the stored value is read back into the relay. If the update
     * fails, the stored value is still re-read to resync the relay, and then the original error is
     * emitted.
     */
    override fun couponSellChangeToggle(change: BetSellChangeOption): Completable = couponSellPreferencesProvider.updateSellChange(change)
        .andThen(couponSellPreferencesProvider.getSellChange())
        .onErrorResumeNext { e ->
            couponSellPreferencesProvider.getSellChange()
                .doOnSuccess { _rxCouponSellChange.accept(it) }
                .flatMap { Single.error<BetSellChangeOption>(e) }
        }
        .doOnSuccess {
            _rxCouponSellChange.accept(it)
        }
        .subscribeOn(schedulersProvider.ioScheduler)
        .ignoreElement()

    /**
     * Closing only resets the status and completes at once. Confirming returns the sell
     * Completable, so nothing is sold until the caller subscribes.
     */
    override fun handleUiEvent(event: BetSellIncomingUiEvent): Completable = when (event) {
        is BetSellIncomingUiEvent.CloseCouponSell -> {
            cancelCouponSell()
            Completable.complete()
        }
        is BetSellIncomingUiEvent.OnCouponSellConfirmClicked -> couponSell(event.marker, event.price, event.couponKind)
    }
}
