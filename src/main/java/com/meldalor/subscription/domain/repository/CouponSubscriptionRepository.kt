/*
 * Stores coupon markers in a Room database and exposes them as one shared stream of string sets.
 * Writes are Completables that touch the DAO only when subscribed. Readers see the result of those
 * writes through the DAO's stream, not from the write calls themselves.
 */
package com.meldalor.subscription.domain.repository

import android.content.Context

import androidx.room.Room

import com.meldalor.subscription.domain.db.coupon.CouponMarkerItemEntity
import com.meldalor.subscription.domain.db.coupon.CouponSubscriptionDb
import com.jakewharton.rx.replayingShare

import io.reactivex.Completable
import io.reactivex.Observable

class CouponSubscriptionRepository(
        context: Context
) : ICouponSubscriptionRepository {

    /**
     * The database is built in the constructor, so each repository instance runs its own builder
     * on coupon_subscription_db. No migration fallback is set here, unlike the event database.
     */
    private val dao = Room
            .databaseBuilder(context, CouponSubscriptionDb::class.java, "coupon_subscription_db")
            .build().couponSubscriptionDao()

    /**
     * Markers go into a HashSet, so duplicates collapse and order is lost. replayingShare keeps a
     * single upstream subscription and hands the latest set to late subscribers.
     */
    override val rxCouponMarkerItems: Observable<Set<String>> =
        dao.rxAllCouponMarkerSubscriptions()
                .map { items ->
                    items.map { it.marker }
                            .toHashSet() as Set<String>
                }
                .replayingShare()

    override fun addOrUpdateCouponMarker(marker: String): Completable {
        // fromAction defers the DAO write until subscription. Any exception it throws reaches the
        // subscriber as onError.
        return Completable.fromAction {
            dao.addOrUpdateCouponMarker(CouponMarkerItemEntity(marker))
        }
    }

    override fun removeCouponMarker(marker: String): Completable {
        return Completable.fromAction {
            dao.removeCouponMarker(CouponMarkerItemEntity(marker))
        }
    }
}
