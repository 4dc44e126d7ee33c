/*
 * Dagger module that binds IBannersUC to a BannersUC built from both injected controllers.
 */
package com.meldalor.loyalty.di

import com.meldalor.loyalty.domain.controller.IInfoEntitiesController
import com.meldalor.loyalty.domain.controller.ILoyaltyController
import com.meldalor.loyalty.domain.usecase.BannersUC
import com.meldalor.loyalty.domain.usecase.IBannersUC
import dagger.Module
import dagger.Provides

@Module
internal class BannersUCModule {

    @Provides
    fun provideLoyaltyBannersUC(
        infoEntitiesController: IInfoEntitiesController,
        loyaltyController: ILoyaltyController,
    ): IBannersUC {
        // Unscoped, so each injection gets a new instance.
        return BannersUC(infoEntitiesController, loyaltyController)
    }
}
