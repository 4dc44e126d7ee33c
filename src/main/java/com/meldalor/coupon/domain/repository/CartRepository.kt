/*
 * Coupon repository backed by a persistent Room database file named coupon_db. The file is
 * upgraded through four chained migrations. Any schema version those migrations cannot reach is
 * dropped and rebuilt, which loses stored items.
 */
package com.meldalor.coupon.domain.repository

import android.content.Context
import androidx.room.Room
import com.meldalor.coupon.domain.db.CouponDb
import com.meldalor.coupon.domain.repository.base.CouponRepository
import com.meldalor.data.controller.contract.IClock

class CartRepository(context: Context, clock: IClock) : CouponRepository(
    Room
        .databaseBuilder(context, CouponDb::class.java, "coupon_db")
        .addMigrations(
            CouponDb.MIGRATION_1_2,
            CouponDb.MIGRATION_2_3,
            CouponDb.MIGRATION_3_4,
            CouponDb.MIGRATION_4_5
        )
        .fallbackToDestructiveMigration()
        .build()
        .couponDao,
    clock
)
