/*
 * Declares the contract for selling a coupon: callers start or cancel a sale, push UI events in,
 * and observe status, progress, screen state and the selected change option as Rx streams.
 */
package com.meldalor.betting.domain.usecase.betsell

import com.meldalor.betting.domain.controller.BetSellStatus
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.betting.ui.vo.betsell.BetSellIncomingUiEvent
import com.meldalor.betting.ui.vo.betsell.BetSellStateVO
import com.meldalor.history.domain.model.CouponKind
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface IBetSellUC {
    fun startCouponSell(marker: String, amount: Double, couponKind: CouponKind)
    fun cancelCouponSell()
    fun handleUiEvent(event: BetSellIncomingUiEvent): Completable
    /**
     * Optional lets these streams signal "no value", since RxJava 2 streams cannot emit null.
     */
    val rxCouponSellStatus: Observable<Optional<BetSellStatus>>
    val rxCouponSellInProgress: Observable<Optional<String>>
    val rxCouponSellState: Observable<BetSellStateVO>
    val rxBetSellChangeOption: Observable<BetSellChangeOption>
    /**
     * Gives a direct read of the current option without subscribing to the stream above.
     */
    val actualBetSellChangeOption: BetSellChangeOption
    fun couponSellChangeToggle(change: BetSellChangeOption): Completable
}
