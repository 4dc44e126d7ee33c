/*
 * Places bets, checks bet slips, fetches stake limits and sells bets, turning network replies into
 * status streams or result wrappers. The place, sell, slip and limits calls all end in
 * onErrorReturn, so errors reach callers as values instead of error signals. Placing and selling
 * first emit a Begin status, then one status per server message from a transformer class, and turn
 * a thrown error into a Failure with a localized message. The slip check shares one cache with
 * clearOldBets. Each check marks the coupon items that match cached bets as old, sends the coupon,
 * then overwrites the cache with the bets returned.
 */
package com.meldalor.betting.commons.domain.controller

import android.content.Context

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.query.BetSlipInfoResponse
import com.meldalor.betting.commons.network.IBetDataSource
import com.meldalor.betting.commons.network.query.CouponLimitsResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.money.api.domain.Limits
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.core.session.api.ext.asResource
import com.meldalor.coupon.commons.network.ICouponSellDataSource
import com.meldalor.coupon.commons.network.data.BetDTO
import com.meldalor.coupon.commons.network.data.ComboFactorDTO
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.math.BigDecimal
import java.net.SocketException
import java.net.SocketTimeoutException

/**
 * Every collaborator comes in through the constructor. The class keeps no mutable fields; its only
 * shared state is the cache entry reached through cacheFactory.
 */
class BetController(
    private val context: Context,
    private val localeManager: ILocaleManager,
    private val betDataSource: IBetDataSource,
    private val couponSellDataSource: ICouponSellDataSource,
    private val profileWatcher: IProfileController.Watcher,
    private val stringConfig: BetControllerStringConfig,
    private val cacheFactory: ICacheFactory,
    private val historyRepository: IHistoryRepositoryRx
) : IBetController {

    /**
     * Subject and key together select the single cache entry that holds the bets from the latest
     * betSlipInfo reply.
     */
    private companion object {
        const val CACHE_SUBJECT = "BetControllerCache"
        const val OLD_COUPON_ITEMS_CACHE_KEY = "OldCouponItemsCacheKey"
    }

    override fun place(coupon: Coupon): Flowable<BetPlaceStatus> {
        return betDataSource.place(coupon)
            .map { message ->
                val transformer = BetPlaceTransformer(
                    localeManager,
                    coupon,
                    IStringVO.Resource(stringConfig.betResultUnknownErrorMessageId)
                )
                // A new BetPlaceTransformer is built for each message, with the coupon and an
                // unknown-error string to fall back on.
                transformer.transform(message)
            }
            .doOnNext { status ->
                if (status is BetPlaceStatus.Success) {
                    // Only Success statuses with a non-null regId are added to history. The result
                    // of addHistoryCoupon is not used here.
                    status.regId?.let { regId ->
                        historyRepository.addHistoryCoupon(regId)
                    }
                }
            }
            .startWith(BetPlaceStatus.Begin(coupon))
            .onErrorReturn { throwable ->
                BetPlaceStatus.Failure(
                    coupon,
                    ErrorData.Exception(throwable) { _, _ ->
                        if (throwable is SocketException || throwable is SocketTimeoutException) {
                            // Both socket exception types get the connection-lost message and any
                            // other error gets the generic bet-failed message. The string is
                            // resolved through context only when the lambda is called. The stream
                            // completes right after this Failure.
                            IStringVO.Resource(stringConfig.connectionLostWhileBettingErrorMessageId).get(context)
                        } else {
                            IStringVO.Resource(stringConfig.betFailedErrorMessageId).get(context)
                        }
                    }
                )
            }
    }

    /**
     * Example: the cache holds a bet for event 5, factor 9, and the coupon has items (5,9) and
     * (6,9). The request goes out with old=true on the first item and old=false on the second.
     */
    override fun betSlipInfo(coupon: Coupon, restrictionFree: Boolean): Single<FallibleInstance<BetSlipInfoResponse>> =
        // mark the coupon items whose bets are already in the cache
        getCache().read()
            .toOptionalSingle()
            .map { optional ->
                val betCache = optional.toNullable() ?: emptyList<BetDTO>()
                // The coupon is rebuilt field by field, with only its items changed, and every
                // item's old flag is overwritten. With an empty cache, the items keep whatever old
                // flags they arrived with.
                if (betCache.isEmpty()) coupon else Coupon(
                    coupon.stake,
                    coupon.bonusBetId,
                    coupon.bonusBetTypeValue,
                    coupon.items.map { couponItem ->
                        couponItem.copy(
                            old = betCache.any { betDTOItem ->
                                betDTOItem.isMatchingBet(couponItem)
                            }
                        )
                    },
                    coupon.flexBet,
                    coupon.flexParam,
                    coupon._system,
                    coupon.oneClick
                )
            }
            // on a cache failure, go on with the coupon unchanged
            .onErrorReturn {
                // This handler catches only errors from the cache read; errors from the network
                // call fall through to the final handler.
                coupon
            }
            .flatMap { updatedCoupon ->
                betDataSource.betSlipInfo(
                    coupon = updatedCoupon,
                    restrictionFree = restrictionFree
                )
            }
            .flatMap { networkResult: BetSlipInfoResponse ->
                // cache the returned bets
                val bets = networkResult.bets
                // The reply is returned only after the write succeeds, so a write error turns a
                // successful network call into a failed result. A null bet list is stored as
                // empty, so the next check marks nothing as old.
                getCache().write(bets ?: emptyList(), 0L)
                    .map {
                        networkResult.asFallibleInstance()
                    }
            }
            // do not throw on failure
            .onErrorReturn {
                // Errors from the network call and from the cache write both end here as a failed
                // FallibleInstance.
                it.asFallibleInstance()
            }

    /**
     * A cached bet matches when its own event and factor ids equal the item's, or when either
     * combo factor names the same event and factor. An absent combo factor counts as no match.
     * Example: a bet with comboFactor1 event 5, factor 9 matches item (5,9).
     */
    private fun BetDTO.isMatchingBet(couponItem: Coupon.CouponItem) =
        (event.id == couponItem.eventId && factor.id == couponItem.factor)
                || (factor.comboFactor1?.let { comboFactor1: ComboFactorDTO ->
            (comboFactor1.event == couponItem.eventId
                    && comboFactor1.factor == couponItem.factor)
        } ?: false)
                || (factor.comboFactor2?.let { comboFactor2: ComboFactorDTO ->
            (comboFactor2.event == couponItem.eventId
                    && comboFactor2.factor == couponItem.factor)
        } ?: false)


    /**
     * Once the cache is deleted, the next betSlipInfo finds nothing and sends the coupon as given.
     */
    override fun clearOldBets(): Completable {
        return getCache().delete()
    }

    /**
     * The min and max values are turned into BigDecimal, with the profile currency read at mapping
     * time. Errors from the data source become Resource.Failure.
     */
    override fun stakeLimits(coupon: Coupon): Single<Resource<Limits>> {
        return betDataSource.stakeLimits(coupon)
            .map { response: CouponLimitsResponse ->
                response.asResource {
                    Limits(
                        min = BigDecimal.valueOf(it.min),
                        max = BigDecimal.valueOf(it.max),
                        currency = profileWatcher.currency
                    )
                }
            }
            .onErrorReturn {
                Resource.Failure(it)
            }
    }

    /**
     * Works like place: Begin comes first, then one transformer status per message, then a single
     * Failure with the generic sell message on any error. Unlike place, nothing is written to
     * history.
     */
    override fun sell(
        marker: Long,
        price: Double,
        change: BetSellChangeOption
    ): Flowable<BetSellStatus> {
        return couponSellDataSource.sellCompletely(
                marker,
                price,
                change.value
            )
            .map { message ->
                val transformer = BetSellTransformer(marker, price, change)
                transformer.transform(message)
            }
            .startWith(BetSellStatus.Begin(marker, price, change))
            .onErrorReturn { throwable ->
                BetSellStatus.Failure(
                    marker,
                    price,
                    change,
                    ErrorData.Exception(throwable) { _, _ ->
                        IStringVO.Resource(stringConfig.betSellUnknownErrorMessageId).get(context)
                    }
                )
            }
    }

    /**
     * The lookup runs again on each call, and read, write and delete all use the same subject and
     * key.
     */
    private fun getCache(): ICache<List<BetDTO>> {
        return cacheFactory.getCache(
            subject = CACHE_SUBJECT,
            key = OLD_COUPON_ITEMS_CACHE_KEY
        )
    }

    /**
     * Holds integer string ids that the class wraps in IStringVO.Resource for failure and fallback
     * messages.
     */
    class BetControllerStringConfig(
        val betResultUnknownErrorMessageId: Int,
        val connectionLostWhileBettingErrorMessageId: Int,
        val betFailedErrorMessageId: Int,
        val betSellUnknownErrorMessageId: Int
    )
}
