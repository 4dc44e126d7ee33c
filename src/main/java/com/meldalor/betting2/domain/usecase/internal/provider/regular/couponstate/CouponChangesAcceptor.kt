/*
 * Records the user's acceptance of changed coupon items. It reads the current bundle list once and
 * writes the accepted versions back to the repository with state USER_ACCEPTED. Both accept
 * methods use take(1) to take a snapshot, so later bundle updates do not trigger further writes.
 * The auto-accept stream is exposed as a shared Completable.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.dto.CompositeQuoteID
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Observable

class CouponChangesAcceptor(
    private val repository: ICouponRepository,
    private val rxCouponItemBundles: Observable<List<CouponItemBundle>>
) : ICouponChangesAcceptor {
    /**
     * Looks up the bundle whose item has this id. If no bundle matches, or the match has no
     * couponItemWhenDiffAccepted, it completes without touching the repository. Otherwise it
     * updates just that item, with the flag set to true.
     */
    override fun acceptSingleChange(id: CompositeQuoteID): Completable {
        return rxCouponItemBundles
            .take(1)
            .map { couponItemBundles ->
                couponItemBundles.find { couponItemBundle ->
                    couponItemBundle.couponItem.compositeQuoteID == id
                }?.couponItemWhenDiffAccepted.toOptional()
            }.switchMapCompletable { couponItem ->
                val couponItemUnwrapped = couponItem.toNullable()
                if (couponItemUnwrapped == null) Completable.complete()
                else repository.updateCouponItems(
                    listOf(couponItemUnwrapped),
                    CouponItemState.USER_ACCEPTED,
                    true
                )
            }
    }

    /**
     * Passes every bundle's couponItemWhenDiffAccepted, with the flag set to false. An empty
     * bundle list still calls the repository, with an empty list.
     */
    override fun acceptAllChanges(): Completable {
        return rxCouponItemBundles
            .take(1)
            .map { couponItemBundles ->
                couponItemBundles.map { couponItemBundle -> couponItemBundle.couponItemWhenDiffAccepted }
            }.switchMapCompletable { couponItems ->
                repository.updateCouponItems(couponItems, CouponItemState.USER_ACCEPTED, false)
            }
    }

    /**
     * publish().refCount() lets concurrent subscribers share one subscription to the underlying
     * stream. The stream is connected on the first subscribe and disposed when the last subscriber
     * leaves.
     */
    override val rxCouponAutoacceptStream: Completable = createAutoacceptStream().toObservable<Any>().publish().refCount().ignoreElements()

    private fun createAutoacceptStream(): Completable {
        // TODO add autoaccept logic and implementation
        return Completable.complete()
    }
}
