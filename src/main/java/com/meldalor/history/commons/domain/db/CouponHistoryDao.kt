/*
 * Room DAO over coupon_history that offers a replacing insert, lookups, observable queries for
 * unread and popup-pending rows, and transactional helpers that clear one flag by re-inserting
 * modified copies.
 */
package com.meldalor.history.commons.domain.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Observable

@Dao
abstract class CouponHistoryDao {
    /**
     * With REPLACE, inserting an existing coupon_id overwrites that row, and both mark methods
     * rely on this to update flags.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrReplaceCoupon(item: CouponHistoryEntity)

    @Query("SELECT * FROM coupon_history WHERE coupon_id = :id")
    abstract fun getCouponHistoryEntity(id: String): CouponHistoryEntity?

    @Query("SELECT * FROM coupon_history WHERE is_unread = 1")
    abstract fun getUnreadCoupons(): List<CouponHistoryEntity>

    /**
     * Room re-emits the list whenever coupon_history changes, so rows drop out once they are
     * marked read.
     */
    @Query("SELECT * FROM coupon_history WHERE is_unread = 1")
    abstract fun rxUnreadCoupons(): Observable<List<CouponHistoryEntity>>

    @Query("SELECT * FROM coupon_history WHERE should_show_popup = 1")
    abstract fun rxUnshownCoupons(): Observable<List<CouponHistoryEntity>>

    /**
     * Ids without a row are skipped, and duplicate ids rewrite the same row; for example, with ids
     * [a, x] where only a exists, only a is updated.
     */
    @Transaction
    open fun markHistoryCouponsAsShown(markerIds: List<String>) {
        markerIds.forEach { markerId ->
            getCouponHistoryEntity(markerId)?.let {
                addOrReplaceCoupon(
                    it.copy(
                        shouldShowPopup = false
                    )
                )
            }
        }
    }

    /**
     * The read and all rewrites commit in one transaction, and an empty unread list leaves the
     * table untouched.
     */
    @Transaction
    open fun markAllHistoryCouponsAsRead() {
        getUnreadCoupons().forEach {
            addOrReplaceCoupon(
                it.copy(
                    isUnread = false
                )
            )
        }
    }
}
