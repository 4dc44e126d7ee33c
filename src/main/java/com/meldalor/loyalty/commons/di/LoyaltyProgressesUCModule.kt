/*
 * Binds LoyaltyProgressesUC to ILoyaltyProgressesUC; declared as an interface, so Dagger needs no
 * module instance.
 */
package com.meldalor.loyalty.commons.di

import com.meldalor.loyalty.api.domain.usecase.ILoyaltyProgressesUC
import com.meldalor.loyalty.commons.domain.usecase.LoyaltyProgressesUC
import dagger.Binds
import dagger.Module

@Module
interface LoyaltyProgressesUCModule {

    @Binds
    fun bindLoyaltyProgressesUC(impl: LoyaltyProgressesUC): ILoyaltyProgressesUC

}
