/*
 * Binds the single-bet implementation of ICouponRepository under the SINGLE_BET name, built from a
 * Context and a clock.
 */
package com.meldalor.coupon.di.module

import android.content.Context

import com.meldalor.coupon.data.CouponRepositoryConstants
import com.meldalor.coupon.domain.repository.SingleBetRepository
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.controller.contract.IClock

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SingleBetRepositoryModule {
    /**
     * Unscoped, unlike the cart binding, so each injection gets a new SingleBetRepository.
     */
    @Provides @Named(CouponRepositoryConstants.SINGLE_BET)
    fun provideRepository(
        context: Context,
        clock: IClock
    ): ICouponRepository = SingleBetRepository(context, clock)
}
