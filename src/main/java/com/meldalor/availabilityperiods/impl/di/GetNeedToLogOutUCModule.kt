/*
 * Dagger module that binds GetNeedToLogOutUC to IGetNeedToLogOutUC, so code that injects the
 * interface receives that implementation.
 */
package com.meldalor.availabilityperiods.impl.di

import com.meldalor.availabilityperiods.impl.domain.GetNeedToLogOutUC
import com.meldalor.availabilityperiods.impl.domain.IGetNeedToLogOutUC

import dagger.Binds
import dagger.Module

@Module
internal interface GetNeedToLogOutUCModule {

    @Binds
    fun bindGetNeedToLogOutUC(uc: GetNeedToLogOutUC): IGetNeedToLogOutUC
}
