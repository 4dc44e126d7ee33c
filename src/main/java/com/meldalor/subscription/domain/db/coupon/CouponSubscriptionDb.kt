/*
 * Room database at schema version 1 that holds only the coupon marker table, does not export its
 * schema, and hands out its DAO.
 */
package com.meldalor.subscription.domain.db.coupon

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [CouponMarkerItemEntity::class], version = 1, exportSchema = false)
abstract class CouponSubscriptionDb : RoomDatabase() {

    abstract fun couponSubscriptionDao(): CouponSubscriptionDao

    companion object {
        const val DB_NAME = "coupon_subscription_db"
    }
}
