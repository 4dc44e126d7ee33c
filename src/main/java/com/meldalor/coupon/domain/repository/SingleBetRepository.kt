/*
 * Coupon repository over an in-memory Room database, so its items never reach disk and disappear
 * along with this instance's database.
 */
package com.meldalor.coupon.domain.repository

import android.content.Context
import androidx.room.Room
import com.meldalor.coupon.domain.db.CouponDb
import com.meldalor.coupon.domain.repository.base.CouponRepository
import com.meldalor.data.controller.contract.IClock

class SingleBetRepository(context: Context, clock: IClock) : CouponRepository(
    Room
        .inMemoryDatabaseBuilder(context, CouponDb::class.java)
        .build()
        .couponDao,
    clock
)
