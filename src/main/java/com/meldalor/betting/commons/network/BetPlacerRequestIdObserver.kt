/*
 * Handles the first step of placing a bet, the response carrying a request id. On success it
 * stores the id on the placer, emits it as a message, then starts the registration call with that
 * id and the placer's coupon, whose result goes to placer.registerObserver. On failure it emits
 * one error message and completes, while a thrown error goes to emitter.onError.
 */
package com.meldalor.betting.commons.network

import com.meldalor.betting.api.network.query.CouponRegistrationRequest
import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import com.meldalor.betting.commons.network.query.CouponRegistrationIdResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BetPlacerRequestIdObserver(
    private val placer: BetDataSource.BetDataSourceInternal.BetPlacer,
    private val internal: BetDataSource.BetDataSourceInternal
) : SingleObserver<CouponRegistrationIdResponse> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: CouponRegistrationIdResponse) {
        if (response.isSuccess()) {
            // Stored before the message below, which reads it back through the placer with a
            // non-null assertion.
            placer.requestId = response.requestId
            placer.emitter.onNext(BetPlaceMessage.regIdReceived(placer.requestId!!))

            // clientIdOrFail and fsidOrFail are read at this point, when the id arrives, not when
            // the observer was built.
            placer.register(
                CouponRegistrationRequest(
                    internal.clientIdOrFail,
                    internal.fsidOrFail,
                    placer.deviceInfo,
                    response.requestId,
                    placer.coupon
                )
            ).subscribe(placer.registerObserver)

        } else {
            placer.emitter.onNext(
                BetPlaceMessage.error(response.errorCode, response.errorMessage, null)
            )
            placer.emitter.onComplete()
        }
    }

    override fun onError(e: Throwable) = placer.emitter.onError(e)
}
