/*
 * Supplies ILoyaltyMenuItemsUC by constructing LoyaltyMenuItemsUC from the injected
 * ILoyaltyController; being unscoped, it yields a new instance per injection.
 */
package com.meldalor.loyalty.commons.di

import com.meldalor.loyalty.api.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.usecase.LoyaltyMenuItemsUC
import dagger.Module
import dagger.Provides

@Module
class LoyaltyMenuItemsUCModule {

    @Provides
    fun provideLoyaltyMenuItemsUC(
        loyaltyController: ILoyaltyController
    ): ILoyaltyMenuItemsUC = LoyaltyMenuItemsUC(loyaltyController)

}
