/*
 * Room access to the coupon marker table: a live query of all rows, plus insert and delete of
 * single markers.
 */
package com.meldalor.subscription.commons.domain.db.coupon

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class CouponSubscriptionDao {

    @Query("SELECT * FROM couponMarkerItemEntity")
    abstract fun rxAllCouponMarkerSubscriptions(): Observable<List<CouponMarkerItemEntity>>

    /**
     * REPLACE turns a repeated marker into an overwrite, so duplicates never fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrUpdateCouponMarker(item: CouponMarkerItemEntity)

    /**
     * Room matches the row by primary key, the marker.
     */
    @Delete
    abstract fun removeCouponMarker(item: CouponMarkerItemEntity)
}
