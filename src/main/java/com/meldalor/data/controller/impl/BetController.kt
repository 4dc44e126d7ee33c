/*
 * Wraps the SDK handles for bet placement, superexpress, free bets, stake limits and coupon
 * selling, and turns their raw output into app-level status objects and Resource results. For
 * placement and selling, each raw message goes through a transformer that maps it to an
 * IBetController.Status or SellStatus. A Begin status is emitted first, and a stream error becomes
 * a final Failure status instead of an error signal. Update, stake limits and free bets wrap their
 * results in Resource and also catch errors. The shared resources and locale let the transformers
 * and error lambdas build localized messages.
 */
package com.meldalor.data.controller.impl

import android.content.Context
import android.content.res.Resources

import com.meldalor.R
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventVO
import com.meldalor.data.vo.LimitsVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.BetHandle
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.sdk.FreeBetsHandle
import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.sdk.bet.response.CouponLimitsResponse
import com.meldalor.sdk.exception.HostUnavailableException
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse
import com.meldalor.sdk.free_bets.model.FreeBetsData
import com.meldalor.sdk.helper.BetPlaceMessageTransformer
import com.meldalor.sdk.helper.CouponSellMessageTransformer
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon

import io.reactivex.Single

import java.math.BigDecimal
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale

import timber.log.Timber

class BetController(
    context: Context,
    private val locale: Locale,
    private val betHandle: BetHandle,
    private val superExpressHandle: SuperexpressHandle,
    private val freeBetHandle: FreeBetsHandle,
    private val couponSellHandle: CouponSellHandle,
    private val userController: IUserController
) : IBetController {

    /**
     * Read once from the constructor's context. Both transformers and the Failure message lambdas
     * use it for localized strings.
     */
    internal val resources = context.resources

    /**
     * A new instance is built for every message in place and placeSuperExpress. It keeps the
     * outgoing coupon so that CouponChange can pair it with the server's changed version. A
     * SuperexpressCoupon is passed here too, so it is accepted as a Coupon.
     */
    private class BetPlaceTransformer(
        private val resources: Resources,
        private val locale: Locale,
        private val coupon: Coupon
    ) : BetPlaceMessageTransformer<IBetController.Status>() {

        override fun transformRegistrationIdReceived(regId: Long) =
            IBetController.Status.RegIdReceived(regId)

        override fun transformDelayBegin(attempt: Int, delay: Long) =
            IBetController.Status.DelayBegin(attempt, delay)

        override fun transformDelayInProgress(attempt: Int, delayRemaining: Long) =
            IBetController.Status.DelayInProgress(attempt, delayRemaining)

        override fun transformDelayEnd(attempt: Int) =
            IBetController.Status.DelayEnd(attempt)

        override fun transformSuccess(coupon: IncomingCoupon) =
            IBetController.Status.Success(coupon)

        /**
         * When a coupon is present, its resultCode wins over errorCode. For example, errorCode 5
         * with resultCode 12 gives code 12. With a null coupon, the code is 5 and the message is
         * null. The coupon's message is looked up by the locale's three-letter ISO language code.
         */
        override fun transformError(errorCode: Int, coupon: IncomingCoupon?) =
            IBetController.Status.Error(
                ErrorData.Message(
                    code = coupon?.resultCode ?: errorCode,
                    message = coupon?.getErrorMessage(locale.isO3Language)
                ),
                coupon
            )

        /**
         * The parameter is the incoming change. The first argument is the constructor's original
         * coupon, not this parameter.
         */
        override fun transformCouponChange(change: IncomingCoupon) =
            IBetController.Status.CouponChange(coupon, change)

        override fun transformStakeOutOfLimits(coupon: IncomingCoupon) =
            IBetController.Status.StakeOutOfLimits(coupon)

        override fun transformTimeoutViolation(availableIn: Long) =
            IBetController.Status.TimeoutViolation(availableIn)

        /**
         * Unlike transformError, the code stays null when there is no coupon. The message falls
         * back to the localized unknown-result string.
         */
        override fun transformResultUnknown(coupon: IncomingCoupon?) =
            IBetController.Status.ResultUnknown(
                ErrorData.Message(
                    coupon?.resultCode,
                    coupon?.getErrorMessage(locale.isO3Language) ?: resources.getString(R.string.err_bet_result_unknown)
                ),
                coupon
            )
    }

    /**
     * Subscribers first get Begin, then one mapped status per handle message. Any exception ends
     * the stream with a single Failure. That Failure's text is chosen only when the lambda runs:
     * socket, socket-timeout and host-unavailable errors give the connection-lost string, and
     * every other exception gives the generic bet-failed string.
     */
    override fun place(coupon: Coupon) =
        betHandle
            .place(coupon)
            .map { message -> BetPlaceTransformer(resources, locale, coupon).transform(message) }
            .startWith(IBetController.Status.Begin())
            .onErrorReturn { exception ->
                IBetController.Status.Failure(
                    ErrorData.Exception(exception) { _, _ ->
                        when(exception) {
                            is SocketException,
                            is SocketTimeoutException,
                            is HostUnavailableException ->
                                resources.getString(R.string.err_connection_lost_while_betting)

                            else ->
                                resources.getString(R.string.err_bet_failed)
                        }
                    }
                )
            }

    /**
     * Uses the same pipeline as place, including Begin first and the same split between network
     * and other exceptions, but on the superexpress handle.
     */
    override fun placeSuperExpress(coupon: SuperexpressCoupon) =
        superExpressHandle
            .place(coupon)
            .map { message -> BetPlaceTransformer(resources, locale, coupon).transform(message) }
            .startWith(IBetController.Status.Begin())
            .onErrorReturn { exception ->
                IBetController.Status.Failure(
                    ErrorData.Exception(exception) { _, _ ->
                        when(exception) {
                            is SocketException,
                            is SocketTimeoutException,
                            is HostUnavailableException ->
                                resources.getString(R.string.err_connection_lost_while_betting)

                            else ->
                                resources.getString(R.string.err_bet_failed)
                        }
                    }
                )
            }

    /**
     * Both the result mapping and the error mapping are delegated to the two named functions.
     * Because of onErrorReturn, a failed update yields a value from BetControllerUpdateClosure2
     * instead of an error.
     */
    override fun update(coupon: Coupon): Single<Resource<List<EventVO>>> =
        betHandle
            .update(coupon)
            .map(BetControllerUpdateClosure)
            .onErrorReturn(BetControllerUpdateClosure2)

    override fun stakeLimits(coupon: Coupon): Single<Resource<LimitsVO>> =
        betHandle
            .stakeLimits(coupon)
            .map { response ->
                when {
                    // An error code of zero marks success. Only then is the response cast to
                    // CouponLimitsResponse to read min and max, which are paired with the user's
                    // current currency. Any other code becomes Resource.Error with the server's
                    // code and message.
                    response.errorCode == 0 ->
                        Resource.Success<LimitsVO>(
                            LimitsVO(
                                BigDecimal((response as CouponLimitsResponse).min),
                                BigDecimal((response as CouponLimitsResponse).max),
                                userController.currency
                            ),
                            Resource.Source.ACTIVE
                        )

                    else ->
                        Resource.Error<LimitsVO>(response.errorCode, response.errorMessage)
                }
            }
            .onErrorReturn {
                // Stream exceptions become a Failure value, so the Single never ends in an error
                // here.
                Resource.Failure(it)
            }

    /**
     * Freshly fetched free bets are marked ACTIVE.
     */
    override fun freeBets() =
        freeBetHandle
            .freeBets()
            .map<Resource<FreeBetsData>> { Resource.Success(it, Resource.Source.ACTIVE) }
            .onErrorReturn {
                // The fetch error is only logged and is not passed on to the subscriber.
                Timber.e(it)
                // On failure, the handle's locally held free bets are returned as a Success marked
                // EXPIRED, so callers can still show data while knowing it may be stale.
                Resource.Success(freeBetHandle.localFreeBets(), Resource.Source.EXPIRED)
            }

    /**
     * Every SellStatus it builds carries marker, price and change, so each emitted status
     * identifies which sale attempt it belongs to.
     */
    private class BetSellTransformer(
        private val resources: Resources,
        private val locale: Locale,
        private val marker: Long,
        private val price: Double,
        @CouponSellHandle.Change private val change: String
    ) : CouponSellMessageTransformer<IBetController.SellStatus>() {

        override fun transformRegistrationIdReceived(regId: Long) =
            IBetController.SellStatus.RegIdReceived(marker, price, change, regId)

        override fun transformDelayBegin(attempt: Int, delay: Long) =
            IBetController.SellStatus.DelayBegin(marker, price, change, attempt, delay)

        /**
         * The server's code and message pass through unchanged; nothing here localizes them.
         */
        override fun transformError(errorCode: Int, errorMessage: String?) =
            IBetController.SellStatus.Error(
                marker,
                price,
                change,
                ErrorData.Message(errorCode, errorMessage)
            )

        override fun transformDelayInProgress(attempt: Int, delayRemaining: Long) =
            IBetController.SellStatus.DelayInProgress(marker, price, change, attempt, delayRemaining)

        override fun transformDelayEnd(attempt: Int) =
            IBetController.SellStatus.DelayEnd(marker, price, change, attempt)

        override fun transformSuccess(response: CouponSellResponse) =
            IBetController.SellStatus.Success(marker, price, change, response)

        /**
         * The denial reason always goes with the status; the response may be null.
         */
        override fun transformDenied(
            @CouponSellResponse.DenialReason denialReason: Int,
            response: CouponSellResponse?
        ) =
            IBetController.SellStatus.Denied(marker, price, change, denialReason, response)

        /**
         * Carries only the identifying marker, price and change.
         */
        override fun transformResultUnknown() =
            IBetController.SellStatus.ResultUnknown(marker, price, change)
    }

    /**
     * Begin carries the same identifiers as every later status. Any exception becomes a Failure
     * with a single unknown-sell string, whatever the exception type. This differs from place,
     * which picks its text by exception type.
     */
    override fun sell(marker: Long, price: Double, @CouponSellHandle.Change change: String) =
        couponSellHandle
            .sellCompletely(marker, price, change)
            .map { message ->
                BetSellTransformer(
                    resources,
                    locale,
                    marker,
                    price,
                    change
                ).transform(message)
            }
            .startWith(IBetController.SellStatus.Begin(marker, price, change))
            .onErrorReturn { exception ->
                IBetController.SellStatus.Failure(
                    marker,
                    price,
                    change,
                    ErrorData.Exception(exception) { _, _ ->
                        resources.getString(R.string.err_bet_sell_unknown)
                    }
                )
            }
}
