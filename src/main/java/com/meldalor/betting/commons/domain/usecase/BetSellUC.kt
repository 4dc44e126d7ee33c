/*
 * Runs the flow for selling a bet back: a confirm prompt, the sale request, and the status and
 * screen states that follow. The latest sale status sits in a behavior relay, and that value
 * decides whether a new prompt may open and whether a sale counts as in progress. One-off screen
 * states go out on a publish relay. A confirm click reads the current sell change option once,
 * calls the bet controller, and feeds each returned status into both relays, crediting the profile
 * balance on success. Resetting the status to None, on close or on disposal, ends the active sale.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.data.BetSellState
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.betting.api.domain.usecase.IBetSellUC
import com.meldalor.betting.api.ui.event.BetSellIncomingUiEvent
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.coupon.api.domain.data.CouponKind
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

class BetSellUC @Inject constructor(
    private val schedulersProvider: ISchedulerProvider,
    private val betController: IBetController,
    private val profileConsumer: IProfileController.Consumer,
    private val betPreferencesWatcher: IBetPreferencesController.Watcher,
    private val betPreferencesUpdater: IBetPreferencesController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    private val currencyFormatter: ICurrencyFormatter
) : IBetSellUC {

    /**
     * Starts as None, so the first startCouponSell call always passes the in-progress check.
     */
    override val rxCouponSellStatus: BehaviorRelay<Optional<BetSellStatus>> = BehaviorRelay.createDefault(None)

    override val rxCouponSellState: PublishRelay<BetSellState> = PublishRelay.create()

    /**
     * Missing settings fall back to UP. Each emission is cached in betSellChangeOption, which only
     * refreshes while this stream has a subscriber.
     */
    override val rxBetSellChangeOption: Observable<BetSellChangeOption> = betPreferencesWatcher.rxBetSettings
        .map { it.toNullable()?.betChangeSettings?.betSellChangeOption ?: BetSellChangeOption.UP }
        .doOnNext { betSellChangeOption = it }

    /**
     * Emits the marker only while the latest status is a Some that is not terminal, and None in
     * every other case.
     */
    override val rxCouponSellInProgress: Observable<Optional<String>>
        get() = rxCouponSellStatus
            .map {
                if (it is Some) {
                    val status = it.value
                    if (!status.isTerminal) {
                        status.marker.toString().toOptional()
                    } else {
                        None
                    }
                } else {
                    None
                }
            }

    /**
     * Returns the value cached by rxBetSellChangeOption, so it stays UP until that stream has
     * emitted.
     */
    override val actualBetSellChangeOption: BetSellChangeOption
        get() = betSellChangeOption

    @Volatile
    private var lastCouponKind: CouponKind = CouponKind.SINGLE
    @Volatile
    private var lastCouponSellAmount: Double = 0.0
    @Volatile
    private var betSellChangeOption: BetSellChangeOption = BetSellChangeOption.UP

    override fun startCouponSell(marker: String, amount: Double, couponKind: CouponKind) {
        // Confirm is offered only when no sale is active, meaning the status is None or terminal;
        // otherwise the call does nothing. The !! cannot throw because the Some check runs first.
        if (rxCouponSellStatus.value !is Some || rxCouponSellStatus.value?.toNullable()!!.isTerminal) {
            rxCouponSellState.accept(
                BetSellState.Confirm(
                    marker,
                    currencyFormatter.format(amount),
                    amount,
                    couponKind
                )
            )
        }
    }

    override fun cancelCouponSell() {
        // Clearing the status marks no sale as active, which lets startCouponSell open a new
        // prompt.
        rxCouponSellStatus.accept(None)
    }

    override fun couponSellChangeToggle(change: BetSellChangeOption): Completable {
        val clientId = profileWatcher.clientId
        val betSettings = betPreferencesWatcher.betSettings
        // Writes only when a client id and settings both exist and the option actually differs;
        // otherwise it completes at once without writing.
        return if (clientId != null && betSettings != null && betSettings.betChangeSettings.betSellChangeOption != change) {
            betPreferencesUpdater.overwriteBetSettings(
                clientId,
                BetSettings.Builder(betSettings)
                    .betChangeSettings(betSettings.betChangeSettings.copy(betSellChangeOption = change))
                    .build()
            )
        } else {
            Completable.complete()
        }
    }

    override fun handleUiEvent(event: BetSellIncomingUiEvent): Completable {
        return when (event) {
            is BetSellIncomingUiEvent.CloseCouponSell -> {
                cancelCouponSell()
                Completable.complete()
            }
            is BetSellIncomingUiEvent.OnCouponSellConfirmClicked -> couponSell(
                event.marker,
                event.price,
                event.couponKind
            )
        }
    }

    /**
     * Takes only the first settings value, so the sale uses the option current at click time and
     * ignores later changes. The marker must parse as a Long, or the sell call throws.
     */
    private fun couponSell(marker: String, price: Double, couponKind: CouponKind): Completable =
        betPreferencesWatcher.rxBetSettings
            .map { it.toNullable()?.betChangeSettings?.betSellChangeOption ?: BetSellChangeOption.UP }
            .take(1)
            .flatMap { betSellChangeOption ->
                betController.sell(marker.toLong(), price, betSellChangeOption).toObservable()
            }
            .doOnSubscribe {
                // Amount and kind are stored before the request so each status in doOnNext is
                // mapped with this sale's values. The fields are volatile because subscribeOn
                // moves this work onto the io scheduler.
                lastCouponSellAmount = price
                lastCouponKind = couponKind
                rxCouponSellState.accept(
                    BetSellState.Loading(
                        marker,
                        currencyFormatter.format(price)
                    )
                )
            }
            .doOnNext {
                val status = it.toOptional()
                rxCouponSellStatus.accept(status)
                // This local name shadows the relay, so the emit below goes through this to reach
                // the field. A status that fromDto maps to None still updates the status relay but
                // emits no screen state.
                val rxCouponSellState = BetSellState.fromDto(
                    status,
                    currencyFormatter,
                    lastCouponSellAmount,
                    lastCouponKind
                )
                if (rxCouponSellState is Some) {
                    this.rxCouponSellState.accept(rxCouponSellState.value)
                }
                if (it is BetSellStatus.Success) {
                    // Going through the string keeps the decimal as printed, e.g. a price of 0.1
                    // becomes exactly 0.1 rather than the double's long binary expansion.
                    profileConsumer.incrementBalanceBy(BigDecimal(it.price.toString()))
                }
            }
            .doOnDispose {
                // Disposing the subscription resets the status to None, so an abandoned sale stops
                // counting as in progress.
                cancelCouponSell()
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .ignoreElements()

}
