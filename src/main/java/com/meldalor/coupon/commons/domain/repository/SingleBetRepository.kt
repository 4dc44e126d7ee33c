/*
 * Provides the coupon repository backed by an in-memory Room database. Its items vanish when the
 * process ends, and each instance gets its own separate database.
 */
package com.meldalor.coupon.commons.domain.repository

import android.content.Context
import androidx.room.Room
import com.meldalor.core.clock.api.IClock
import com.meldalor.coupon.commons.domain.db.CouponDb
import com.meldalor.coupon.commons.domain.repository.base.CouponRepository
import javax.inject.Inject

class SingleBetRepository @Inject constructor(context: Context, clock: IClock) : CouponRepository(
    Room
        .inMemoryDatabaseBuilder(context, CouponDb::class.java)
        .build()
        .couponDao,
    clock
)
