/*
 * Dagger module that binds ILoyaltyMenuItemsUC to a LoyaltyMenuItemsUC over the injected
 * ILoyaltyController. It is unscoped, so each injection gets a new instance.
 */
package com.meldalor.loyalty.di

import com.meldalor.loyalty.domain.controller.ILoyaltyController
import com.meldalor.loyalty.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.loyalty.domain.usecase.LoyaltyMenuItemsUC
import dagger.Module
import dagger.Provides

@Module
internal class LoyaltyMenuItemsUCModule {

    @Provides
    fun provideLoyaltyMenuItemsUC(
        loyaltyController: ILoyaltyController,
    ): ILoyaltyMenuItemsUC {
        return LoyaltyMenuItemsUC(loyaltyController)
    }
}
