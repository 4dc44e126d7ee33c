/*
 * Turns the response to a coupon registration call into one final message on the placer's emitter,
 * or hands control to the placer's delay or error handler. Errors thrown by the call itself go
 * straight to emitter.onError.
 */
package com.meldalor.betting.commons.network

import com.meldalor.betting.api.network.query.CouponRegistrationResponse
import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BetPlacerRegisterObserver(
    private val placer: BetDataSource.BetDataSourceInternal.BetPlacer
) : SingleObserver<CouponRegistrationResponse> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: CouponRegistrationResponse) {
        // onReceive is called with the placer's coupon before any check, whatever the outcome.
        response.onReceive(placer.coupon)

        // Order matters: a failed response wins over a delay, and a nonzero betDelay is handled
        // before the coupon's result code is looked at.
        when {

            !response.isSuccess() -> placer.handleError()

            response.betDelay != 0L -> placer.handleDelay(response.betDelay)

            // Only these result codes count as a placed bet; a missing coupon is an error
            response.coupon?.resultCode == 0 ||
            response.coupon?.resultCode == 2 ||
            response.coupon?.resultCode == 1 ||
            response.coupon?.resultCode == 100 -> {
                // The non-null assertion cannot throw here, because a null coupon makes every
                // comparison above false.
                val coupon = response.coupon!!
                placer.emitter.onNext(
                    BetPlaceMessage.success(
                        coupon,
                        coupon.clientSaldo,
                        coupon.bonusAccountClientSaldo,
                        coupon.regId
                    )
                )
                // Completion follows the single success message, so subscribers get that message
                // and then the end of the stream.
                placer.emitter.onComplete()
            }

            else -> placer.handleError()
        }
    }

    override fun onError(e: Throwable) = placer.emitter.onError(e)
}
