/*
 * Writes the accepted version of coupon items back to the repository with state USER_ACCEPTED.
 * Both accept methods take one snapshot of the current bundles with take(1) and then hand the
 * result to the repository. Each call is therefore a one-shot Completable that does nothing until
 * subscribed.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponChangesAcceptor
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.CouponItemState
import com.meldalor.coupon.api.domain.repository.ICouponRepository
import com.gojuno.koptional.toOptional

import io.reactivex.Completable
import io.reactivex.Observable

class CouponChangesAcceptor(
    private val repository: ICouponRepository,
    private val rxCouponItemBundles: Observable<List<CouponItemBundle>>
) : ICouponChangesAcceptor {

  /**
   * publish().refCount() shares a single upstream subscription among concurrent subscribers; with
   * the current source each subscriber just completes.
   */
  override val rxCouponAutoacceptStream = createAutoacceptStream()
      .toObservable<Any>()
      .publish()
      .refCount()
      .ignoreElements()

  /**
   * If no bundle has this id, or its accepted item is null, the Optional is None and the call
   * completes without a repository write. The Optional wrapper is needed because an RxJava 2 map
   * cannot emit null.
   */
  override fun acceptSingleChange(id: CompositeQuoteID) = rxCouponItemBundles
      .take(1)
      .map { bundles ->
        bundles.firstOrNull { bundle -> bundle.couponItem.compositeQuoteID == id }
            ?.couponItemWhenDiffAccepted
            .toOptional()
      }
      .switchMapCompletable { couponItemOpt ->
        couponItemOpt.toNullable()
            ?.let { repository.updateCouponItems(listOf(it), CouponItemState.USER_ACCEPTED, true) }
            ?: Completable.complete()
      }

  override fun acceptAllChanges() = rxCouponItemBundles
      .take(1)
      .map { it.map { bundle -> bundle.couponItemWhenDiffAccepted } }
      .switchMapCompletable {
        // An empty bundle list still reaches the repository as an empty list. The final flag here
        // is false, where acceptSingleChange passes true.
        repository.updateCouponItems(it, CouponItemState.USER_ACCEPTED, false)
      }

  // Automatic acceptance is not implemented: the stream completes immediately.
  private fun createAutoacceptStream(): Completable {
    return Completable.complete()
  }
}
