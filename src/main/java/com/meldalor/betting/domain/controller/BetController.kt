/*
 * Wraps the SDK handles for placing, pricing and selling bets into Rx streams of app-level
 * statuses and resources. The place and sell flows emit a Begin status first, then map each SDK
 * message through a transformer. An error in those chains becomes a final Failure item with a
 * localized message instead of reaching onError. The one-shot queries turn error code zero into
 * Success, any other code into Error, and a thrown error into Failure. Bonus bets instead fall
 * back to locally stored data.
 */
package com.meldalor.betting.domain.controller

import android.content.Context
import android.content.res.Resources

import com.meldalor.R
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.BetHandle
import com.meldalor.sdk.BonusBetsHandle
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.exception.HostUnavailableException
import com.meldalor.sdk.free_bets.model.BonusBetsData
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon

import io.reactivex.Flowable
import io.reactivex.Single

import java.math.BigDecimal
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale

import timber.log.Timber

/**
 * All SDK access goes through the injected handles, and only the profile watcher supplies extra
 * state (the currency).
 */
class BetController(
    context: Context,
    private val locale: Locale,
    private val betHandle: BetHandle,
    private val superExpressHandle: SuperexpressHandle,
    private val bonusBetsHandle: BonusBetsHandle,
    private val couponSellHandle: CouponSellHandle,
    private val profileWatcher: IProfileController.Watcher
) : IBetController {

    /**
     * Resources are read once here, and the context itself is not kept as a property.
     */
    private val resources: Resources = context.resources

    /**
     * startWith makes Begin the first item, ahead of anything betHandle emits. A fresh
     * BetPlaceTransformer is built for every upstream message, each bound to the same coupon.
     */
    override fun place(coupon: Coupon): Flowable<BetPlaceStatus> =
        betHandle.place(coupon)
            .map { BetPlaceTransformer(resources, locale, coupon).transform(it) }
            .startWith(BetPlaceStatus.Begin(coupon))
            .onErrorReturn {
                // Socket, socket-timeout and host-unavailable errors get the connection-lost text,
                // and any other throwable gets the generic bet-failed text. The message lambda
                // ignores both of its arguments.
                BetPlaceStatus.Failure(
                    coupon,
                    ErrorData.Exception(it) { _, _ ->
                        if (
                            it is SocketException ||
                            it is SocketTimeoutException ||
                            it is HostUnavailableException
                        ) {
                            resources.getString(R.string.err_connection_lost_while_betting)
                        } else {
                            resources.getString(R.string.err_bet_failed)
                        }
                    }
                )
            }

    /**
     * Same flow as place, but through the superexpress handle. The SuperexpressCoupon is accepted
     * where BetPlaceTransformer expects a Coupon.
     */
    override fun placeSuperExpress(coupon: SuperexpressCoupon): Flowable<BetPlaceStatus> =
        superExpressHandle.place(coupon)
            .map { BetPlaceTransformer(resources, locale, coupon).transform(it) }
            .startWith(BetPlaceStatus.Begin(coupon))
            .onErrorReturn {
                BetPlaceStatus.Failure(
                    coupon,
                    ErrorData.Exception(it) { _, _ ->
                        if (
                            it is SocketException ||
                            it is SocketTimeoutException ||
                            it is HostUnavailableException
                        ) {
                            resources.getString(R.string.err_connection_lost_while_betting)
                        } else {
                            resources.getString(R.string.err_bet_failed)
                        }
                    }
                )
            }

    override fun betSlipInfo(coupon: Coupon): Single<Resource<BetSlipInfoResponse>> =
        betHandle.betSlipInfo(coupon)
            .map {
                // Zero is the only success code. For example, errorCode 3 yields Resource.Error
                // carrying the code, value and message unchanged.
                if (it.errorCode == 0) {
                    Resource.Success(it, Resource.Source.ACTIVE)
                } else {
                    Resource.Error<BetSlipInfoResponse>(it.errorCode, it.errorValue, it.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure(it) }

    override fun stakeLimits(coupon: Coupon): Single<Resource<LimitsVO>> =
        betHandle.stakeLimits(coupon)
            .map {
                if (it.errorCode == 0) {
                    // BigDecimal.valueOf goes through the double's shortest decimal string, so a
                    // min of 0.1 stays 0.1 rather than its binary expansion. The currency is read
                    // from the profile watcher when the response arrives.
                    val limits = LimitsVO(
                        BigDecimal.valueOf(it.min),
                        BigDecimal.valueOf(it.max),
                        profileWatcher.currency
                    )
                    Resource.Success(limits, Resource.Source.ACTIVE)
                } else {
                    Resource.Error<LimitsVO>(it.errorCode, it.errorValue, it.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure(it) }

    /**
     * On any error the throwable is logged, and the local data is returned as Success tagged
     * EXPIRED, so callers must check the source to tell stale data from fresh.
     */
    override fun bonusBets(): Single<Resource<BonusBetsData>> =
        bonusBetsHandle.bonusBets(true)
            .map<Resource<BonusBetsData>> { Resource.Success(it, Resource.Source.ACTIVE) }
            .onErrorReturn { e: Throwable ->
                Timber.e(e)
                // Fall back to the locally stored bonus bets, marked as expired
                Resource.Success(bonusBetsHandle.localBonusBets(), Resource.Source.EXPIRED)
            }

    /**
     * The change option reaches the SDK only as its value, while every emitted status carries the
     * original marker, price and option.
     */
    override fun sell(
        marker: Long,
        price: Double,
        change: BetSellChangeOption
    ): Flowable<BetSellStatus> =
        couponSellHandle.sellCompletely(marker, price, change.value)
            .map { BetSellTransformer(marker, price, change).transform(it) }
            .startWith(BetSellStatus.Begin(marker, price, change))
            .onErrorReturn {
                // Unlike placement, every sell error gets the same unknown-error text, whatever
                // its type.
                BetSellStatus.Failure(
                    marker,
                    price,
                    change,
                    ErrorData.Exception(it) { _, _ ->
                        resources.getString(R.string.err_bet_sell_unknown)
                    }
                )
            }

}
