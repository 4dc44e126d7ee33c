/*
 * Provides the coupon repository whose items are stored in a Room database file named "coupon_db",
 * so they survive app restarts. All item logic comes from CouponRepository; only the database is
 * chosen here.
 */
package com.meldalor.coupon.commons.domain.repository

import android.content.Context
import androidx.room.Room
import com.meldalor.core.clock.api.IClock
import com.meldalor.coupon.commons.domain.db.CouponDb
import com.meldalor.coupon.commons.domain.repository.base.CouponRepository
import javax.inject.Inject

/**
 * Migrations cover schema versions 1 through 10 step by step; if Room finds no path for an
 * installed version, it drops and recreates the tables and the stored items are lost.
 */
class CartRepository @Inject constructor(context: Context, clock: IClock) : CouponRepository(
    Room.databaseBuilder(context, CouponDb::class.java, "coupon_db")
        .addMigrations(
            CouponDb.MIGRATION_1_2,
            CouponDb.MIGRATION_2_3,
            CouponDb.MIGRATION_3_4,
            CouponDb.MIGRATION_4_5,
            CouponDb.MIGRATION_5_6,
            CouponDb.MIGRATION_6_7,
            CouponDb.MIGRATION_7_8,
            CouponDb.MIGRATION_8_9,
            CouponDb.MIGRATION_9_10
        )
        .fallbackToDestructiveMigration()
        .build().couponDao,
    clock
)
