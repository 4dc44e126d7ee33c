/*
 * Builds a Coupon from the latest accepted coupon items, stake data, bet type and bet-change
 * settings, and publishes it through rxCoupon. Nothing flows until trackCouponChanges is
 * subscribed. Its Completable emits no items, and its only effect is pushing each built coupon
 * into the relay. A Single bet whose item is missing from the current items is skipped, so the
 * relay keeps the previous coupon.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import com.solrerix.core.common.ext.combineLatest
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.commons.domain.usecase.internal.BetUcUtil
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class CartCouponProvider(
    private val rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
    private val rxStakeData: Observable<StakeData>,
    private val rxBetType: Observable<BetType>,
    private val rxBetChangeSettings: Observable<BetChangeSettings>
) : ICouponProvider {

  /**
   * BehaviorRelay replays the latest coupon to new subscribers. It stays empty until all four
   * sources have emitted while trackCouponChanges is subscribed.
   */
  override val rxCoupon: Relay<Coupon> = BehaviorRelay.create()

  /**
   * combineLatest emits only once every source has produced a value, then rebuilds the coupon
   * whenever any one of them changes.
   */
  override fun trackCouponChanges(): Completable =
      Observables
          .combineLatest(
              rxLastAcceptedCouponItems,
              rxStakeData,
              rxBetType,
              rxBetChangeSettings)
          .filter { (items, _, betType, _) ->
            betType
                .takeIf { type -> type is BetType.Single }
                ?.let { type ->
                  type as BetType.Single
                  // Example: a Single pointing at item X while items are [A, B] is filtered out.
                  // Any bet type other than Single always passes.
                  items.map { item -> item.compositeQuoteID }.contains(type.couponItemId)
                }
                ?: true
          }
          .map { (items, stakeData, betType, rxBetChangeSettings) ->
            BetUcUtil.createCoupon(items, betType, stakeData, rxBetChangeSettings)
          }
          .doOnNext(rxCoupon::accept)
          .ignoreElements()
}
