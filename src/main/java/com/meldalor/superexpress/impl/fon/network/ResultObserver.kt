/*
 * Routes the outcome of one bet-placement call to the placer's emitter. A response qualifies as a
 * success only with error code 0, no bet delay and result code 0, 1, 2 or 100; it then emits a
 * success message and completes. Other responses, HTTP 404 or 500 errors and socket failures go
 * back to handleDelay, while any other error fails the emitter.
 */
package com.meldalor.superexpress.impl.fon.network

import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import com.meldalor.betting.commons.network.query.CouponResultResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class ResultObserver(private val betPlacer: SuperexpressDataSource.BetPlacer) : SingleObserver<CouponResultResponse> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(response: CouponResultResponse) {
        if (response.errorCode == 0) {
            val coupon = response.coupon
            // A nonzero betDelay is checked before the result code, and this path passes null to
            // handleDelay instead of 10.
            if (response.betDelay != 0L) {
                betPlacer.handleDelay(response, null)
            } else if (coupon.resultCode == 0 || coupon.resultCode == 2 || coupon.resultCode == 1 || coupon.resultCode == 100) {
                betPlacer.emitter.onNext(BetPlaceMessage.success(coupon, coupon.clientSaldo, coupon.bonusAccountClientSaldo, coupon.regId))
                betPlacer.emitter.onComplete()
            } else {
                betPlacer.handleDelay(response, 10)
            }
        } else {
            betPlacer.handleDelay(response, 10)
        }
    }

    override fun onError(e: Throwable) {
      if ((e is HttpException && e.code() == 404) || (e is HttpException && e.code() == 500) ||
          e is SocketException || e is SocketTimeoutException) {
        betPlacer.handleDelay(null, 10)
      } else {
        betPlacer.emitter.onError(e)
      }
    }
}
