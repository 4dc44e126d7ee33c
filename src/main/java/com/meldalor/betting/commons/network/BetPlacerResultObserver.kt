/*
 * Interprets the response to a coupon result query. It either ends bet placement on the placer's
 * emitter or hands control to the placer's delay or error handler. A successful response is routed
 * by betDelay and then by the coupon's resultCode. A response marked as error with a code other
 * than 200 is passed on as an error message, and anything else goes to handleError. Some network
 * failures also go to handleError instead of failing the stream.
 */
package com.meldalor.betting.commons.network

import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import com.meldalor.betting.commons.network.query.CouponResultResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException

class BetPlacerResultObserver(
    private val placer: BetDataSource.BetDataSourceInternal.BetPlacer
) : SingleObserver<CouponResultResponse> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: CouponResultResponse) {
        when {

            response.isSuccess() -> {
                val coupon = response.coupon

                when {

                    // A nonzero delay takes priority, so even a coupon with code 100 is not
                    // reported while betDelay is set.
                    response.betDelay != 0L -> placer.handleDelay(response.betDelay)

                    // Checked before the next branch, which would otherwise send code 100 to
                    // handleError.
                    coupon.resultCode == 100 -> {
                        placer.emitter.onNext(
                            BetPlaceMessage.success(
                                coupon,
                                coupon.clientSaldo,
                                coupon.bonusAccountClientSaldo,
                                coupon.regId
                            )
                        )
                        placer.emitter.onComplete()
                    }

                    // For example, code 3 lands here, while 0, 1 and 2 fall to the else branch and
                    // report success just like 100.
                    coupon.resultCode != 0 &&
                    coupon.resultCode != 2 &&
                    coupon.resultCode != 1 -> placer.handleError()

                    else -> {
                        placer.emitter.onNext(
                            BetPlaceMessage.success(
                                coupon,
                                coupon.clientSaldo,
                                coupon.bonusAccountClientSaldo,
                                coupon.regId
                            )
                        )
                        placer.emitter.onComplete()
                    }
                }
            }

            // Reached only when isSuccess() is false; an errorCode of 200 skips this branch and
            // ends in handleError.
            response.isError && response.errorCode != 200 -> {
                placer.emitter.onNext(
                    BetPlaceMessage.error(response.errorCode, response.errorMessage, null)
                )
                placer.emitter.onComplete()
            }

            else -> placer.handleError()
        }
    }

    override fun onError(e: Throwable) {
        when {

            // HTTP 404 or 500 and socket failures, including timeouts, go to handleError rather
            // than ending the stream; any other throwable, including other HTTP codes, is
            // forwarded to emitter.onError.
            e is HttpException && e.code() == 404 ||
            e is HttpException && e.code() == 500 ||
            e is SocketException ||
            e is SocketTimeoutException -> placer.handleError()

            else -> placer.emitter.onError(e)
        }
    }
}
