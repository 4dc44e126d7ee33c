/*
 * Room database that holds only the coupon_history table, at schema version 1.
 */
package com.meldalor.history.commons.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database (
    entities = arrayOf(
        CouponHistoryEntity::class
    ),
    version = 1
)
abstract class CouponHistoryDb : RoomDatabase() {
    abstract fun couponHistoryDao(): CouponHistoryDao

    companion object {
        /**
         * File name that DI passes to Room.databaseBuilder.
         */
        const val DB_NAME = "coupon_history_db"
    }
}
