/*
 * Binds the cart implementation of ICouponRepository under the CART name, built from a Context and
 * a clock.
 */
package com.meldalor.coupon.di.module

import android.content.Context

import com.meldalor.coupon.data.CouponRepositoryConstants
import com.meldalor.coupon.domain.repository.CartRepository
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.controller.contract.IClock

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class CartRepositoryModule {
    /**
     * Singleton-scoped, so every injection point asking for the CART repository shares one
     * CartRepository.
     */
    @Provides @Singleton  @Named(CouponRepositoryConstants.CART)
    fun provideRepository(
        context: Context,
        clock: IClock
    ): ICouponRepository = CartRepository(context, clock)
}
