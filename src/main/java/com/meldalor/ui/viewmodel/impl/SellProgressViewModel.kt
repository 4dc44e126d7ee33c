/*
 * Starts a coupon sale through the bet controller and publishes each sale status through
 * resultsRelay, which replays the latest status to new subscribers.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IBetController.SellStatus
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.ui.viewmodel.contract.ISellProgressViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import timber.log.Timber

class SellProgressViewModel(
        rx: RxEnvironment,
        private val betController: IBetController
) : BaseViewModel(rx), ISellProgressViewModel {

    private val resultsRelay = BehaviorRelay.create<SellStatus>()
    override val results: Observable<SellStatus> = resultsRelay

    override fun sellItem(marker: Long, price: Double, @CouponSellHandle.Change change: String) {
        // Statuses from the controller go to the relay; errors are only logged, so subscribers
        // receive no status for a failed call.
        betController
                .sell(marker, price, change)
                .runAsync({ status -> resultsRelay.accept(status) }, { Timber.e(it) })
    }

    /**
     * Lets callers push a status into the same stream.
     */
    override fun accept(status: SellStatus) = resultsRelay.accept(status)

}
