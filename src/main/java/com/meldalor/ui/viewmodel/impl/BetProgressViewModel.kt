/*
 * Turns bet-controller statuses into view results. Callers push each status through accept into
 * statusRelay; the mapping set up in init turns it into the matching Result and forwards it to
 * resultsRelay through runAsync. Because both relays are BehaviorRelays, a new subscriber to
 * results first gets the latest mapped result, then later ones.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IBetProgressViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.math.BigDecimal
import timber.log.Timber

class BetProgressViewModel(rx: RxEnvironment) : BaseViewModel(rx), IBetProgressViewModel {

    /**
     * Written only by the init pipeline; exposed read-only through results.
     */
    val resultsRelay: BehaviorRelay<IBetProgressViewModel.Result> = BehaviorRelay.create()
    override val results: Observable<IBetProgressViewModel.Result> get() = resultsRelay

    /**
     * Entry point for statuses; filled only through accept, and the pipeline in init subscribes to
     * it.
     */
    val statusRelay: BehaviorRelay<IBetController.Status> = BehaviorRelay.create()

    /**
     * Runs once per instance, so each status accepted after construction is mapped exactly once.
     */
    init {
        statusRelay.map {
                when (it) {
                    is IBetController.Status.Success -> {
                        // Requires clientSaldo to be non-null: the !! throws otherwise. regId is
                        // converted with toLong.
                        IBetProgressViewModel.Result.Success(
                            it.coupon.regId.toLong(),
                            BigDecimal(it.coupon.clientSaldo!!)
                        )
                    }
                    is IBetController.Status.CouponChange -> {
                        IBetProgressViewModel.Result.CouponChange(it.change)
                    }
                    is IBetController.Status.TimeoutViolation -> {
                        IBetProgressViewModel.Result.TimeoutViolation(it.availableIn)
                    }
                    is IBetController.Status.StakeOutOfLimits -> {
                        IBetProgressViewModel.Result.StakeOutOfLimits(it.coupon)
                    }
                    is IBetController.Status.Error -> {
                        IBetProgressViewModel.Result.Error(it.errorData, it.coupon)
                    }
                    is IBetController.Status.Failure -> {
                        // Inside also, it is the new Failure result, so the logged throwable is
                        // the one carried in its errorData.
                        IBetProgressViewModel.Result.Failure(it.errorData).also {
                            Timber.e(it.errorData.throwable)
                        }
                    }
                    is IBetController.Status.ResultUnknown -> {
                        IBetProgressViewModel.Result.ResultUnknown(it.errorData, it.coupon)
                    }
                    is IBetController.Status.DelayBegin -> {
                        IBetProgressViewModel.Result.DelayBegin(it.attempt, it.delay)
                    }
                    is IBetController.Status.DelayInProgress -> {
                        IBetProgressViewModel.Result.DelayInProgress(it.attempt, it.delayRemaining)
                    }
                    is IBetController.Status.DelayEnd -> {
                        IBetProgressViewModel.Result.DelayEnd(it.attempt)
                    }
                    is IBetController.Status.RegIdReceived -> {
                        IBetProgressViewModel.Result.RegIdReceived(it.regId)
                    }
                    else -> {
                        // Any status type not matched above becomes an UnknownError with no data.
                        IBetProgressViewModel.Result.UnknownError()
                    }
                }
            }.runAsync({ resultsRelay.accept(it) })
    }

    override fun accept(status: IBetController.Status) = statusRelay.accept(status)
}
