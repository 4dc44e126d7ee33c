/*
 * Declares the coupon-sell contract: observable streams report state, status, the in-progress
 * value and the change option, and methods start a sell, cancel it, toggle the option and handle
 * incoming UI events.
 */
package com.meldalor.betting.api.domain.usecase

import com.meldalor.betting.api.domain.data.BetSellState
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.betting.api.ui.event.BetSellIncomingUiEvent
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.coupon.api.domain.data.CouponKind
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface IBetSellUC {
    val rxCouponSellState: Observable<BetSellState>
    val rxCouponSellStatus: Observable<Optional<BetSellStatus>>
    /**
     * The Optional wrapper lets the stream signal an absent value, because RxJava 2 does not allow
     * null emissions.
     */
    val rxCouponSellInProgress: Observable<Optional<String>>
    val rxBetSellChangeOption: Observable<BetSellChangeOption>
    val actualBetSellChangeOption: BetSellChangeOption

    fun couponSellChangeToggle(change: BetSellChangeOption): Completable

    fun handleUiEvent(event: BetSellIncomingUiEvent): Completable

    /**
     * This returns Unit, not Completable, so the caller gets no completion or error signal from
     * it.
     */
    fun startCouponSell(marker: String, amount: Double, couponKind: CouponKind)

    fun cancelCouponSell()
}
