/*
 * Repository exposing stored coupon markers as a shared live Set<String> and writing them back
 * through Completables. The DAO is built once per instance. Reads flow from Room's table
 * Observable through a map into a set. Writes run on whatever scheduler the caller subscribes on,
 * and Room then re-emits the set.
 */
package com.meldalor.subscription.commons.domain.repository

import android.content.Context

import androidx.room.Room

import com.meldalor.subscription.api.domain.repository.ICouponSubscriptionRepository
import com.meldalor.subscription.commons.domain.db.coupon.CouponMarkerItemEntity
import com.meldalor.subscription.commons.domain.db.coupon.CouponSubscriptionDao
import com.meldalor.subscription.commons.domain.db.coupon.CouponSubscriptionDb
import com.jakewharton.rx.replayingShare

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

class CouponSubscriptionRepository @Inject constructor(
    context: Context
) : ICouponSubscriptionRepository {

    /**
     * Room's build creates the database handle here; no migration fallback is configured.
     */
    private val dao: CouponSubscriptionDao = Room.databaseBuilder(
        context,
        CouponSubscriptionDb::class.java,
        CouponSubscriptionDb.DB_NAME
    ).build().couponSubscriptionDao()

    /**
     * Duplicated markers collapse in the HashSet. replayingShare keeps one upstream Room
     * subscription and hands the latest set to late subscribers.
     */
    override val rxCouponMarkerItems: Observable<@JvmSuppressWildcards Set<String>> =
        dao.rxAllCouponMarkerSubscriptions()
            .map { entities -> entities.mapTo(HashSet()) { it.marker } as Set<String> }
            .replayingShare()

    /**
     * fromAction defers the write until subscription, so nothing happens unless the Completable is
     * subscribed.
     */
    override fun addOrUpdateCouponMarker(marker: String): Completable = Completable.fromAction {
        dao.addOrUpdateCouponMarker(CouponMarkerItemEntity(marker))
    }

    override fun removeCouponMarker(marker: String): Completable = Completable.fromAction {
        dao.removeCouponMarker(CouponMarkerItemEntity(marker))
    }
}
