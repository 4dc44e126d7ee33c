/*
 * Supplies ILoyaltyWithdrawalBlockersUC by constructing LoyaltyWithdrawalBlockersUC from the
 * injected ILoyaltyController, unscoped; Dagger binds by the return type, so the method name
 * provideLoyaltyMenuItemsUC has no effect.
 */
package com.meldalor.loyalty.commons.di

import com.meldalor.loyalty.api.domain.usecase.ILoyaltyWithdrawalBlockersUC
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.usecase.LoyaltyWithdrawalBlockersUC
import dagger.Module
import dagger.Provides

@Module
class LoyaltyWithdrawalBlockersUCModule {

    @Provides
    fun provideLoyaltyMenuItemsUC(
        loyaltyController: ILoyaltyController
    ): ILoyaltyWithdrawalBlockersUC = LoyaltyWithdrawalBlockersUC(loyaltyController)

}
