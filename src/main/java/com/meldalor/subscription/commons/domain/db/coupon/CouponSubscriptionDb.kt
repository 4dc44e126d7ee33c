/*
 * Room database holding only the coupon marker table, opened under DB_NAME and exposing its single
 * DAO.
 */
package com.meldalor.subscription.commons.domain.db.coupon

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        CouponMarkerItemEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class CouponSubscriptionDb : RoomDatabase() {

    abstract fun couponSubscriptionDao(): CouponSubscriptionDao

    companion object {
        const val DB_NAME = "coupon_subscription_db"
    }
}
