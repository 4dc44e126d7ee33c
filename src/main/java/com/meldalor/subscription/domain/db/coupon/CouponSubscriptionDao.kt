/*
 * Room data access for the coupon_subscription table: insert or delete single marker rows, and
 * observe the whole table as a list.
 */
package com.meldalor.subscription.domain.db.coupon

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class CouponSubscriptionDao {

    /**
     * REPLACE makes inserting an existing marker overwrite its row instead of failing, so each
     * marker stays as one row.
     */
    @Insert(onConflict = REPLACE)
    abstract fun addOrUpdateCouponMarker(item: CouponMarkerItemEntity)

    /**
     * Rows are matched by the primary key, marker.
     */
    @Delete
    abstract fun removeCouponMarker(item: CouponMarkerItemEntity)

    /**
     * Room re-runs this query and emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM coupon_subscription")
    abstract fun rxAllCouponMarkerSubscriptions(): Observable<List<CouponMarkerItemEntity>>
}
