/*
 * Dagger module that makes ICouponSellDataSource injectable by binding it to CouponSellDataSource,
 * with no scope on the binding.
 */
package com.meldalor.coupon.commons.di

import com.meldalor.coupon.commons.network.CouponSellDataSource
import com.meldalor.coupon.commons.network.ICouponSellDataSource
import dagger.Binds
import dagger.Module

@Module
abstract class CouponSellDataSourceModule {

    @Binds
    abstract fun provideDataSource(dataSource: CouponSellDataSource): ICouponSellDataSource
}
