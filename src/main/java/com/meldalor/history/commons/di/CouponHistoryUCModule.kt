/*
 * Dagger module that binds ICouponHistoryUC to CouponHistoryUC, so consumers depend only on the
 * interface.
 */
package com.meldalor.history.commons.di

import com.meldalor.history.api.domain.usecase.ICouponHistoryUC
import com.meldalor.history.commons.domain.usecase.CouponHistoryUC

import dagger.Binds
import dagger.Module

@Module
abstract class CouponHistoryUCModule {

    /**
     * This binding adds no scope of its own.
     */
    @Binds
    abstract fun provideCouponHistoryUC(uc: CouponHistoryUC) : ICouponHistoryUC

}
