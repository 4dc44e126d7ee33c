/*
 * Dagger module that binds the four loyalty use case interfaces to their implementations, so a
 * class that injects an interface receives the matching class.
 */
package com.solrerix.domain.loyalty.impl.di

import com.solrerix.domain.loyalty.api.IFindWinbackBonusPromoIDUC
import com.solrerix.domain.loyalty.api.IGetAccountBonusBannersUC
import com.solrerix.domain.loyalty.api.IGetProgressBannerUrlUC
import com.solrerix.domain.loyalty.api.IUpdateLoyaltyUC
import com.solrerix.domain.loyalty.impl.FindWinbackBonusPromoIDUC
import com.solrerix.domain.loyalty.impl.GetAccountBonusBannersUC
import com.solrerix.domain.loyalty.impl.GetProgressBannerUrlUC
import com.solrerix.domain.loyalty.impl.UpdateLoyaltyUC

import dagger.Binds
import dagger.Module

@Module
internal abstract class LoyaltyModule {

    @Binds abstract fun bindFindWinbackBonusPromoIDUC(findWinbackBonusPromoIDUC: FindWinbackBonusPromoIDUC): IFindWinbackBonusPromoIDUC
    @Binds abstract fun bindGetAccountBonusBannersUC(getAccountBonusBannersUC: GetAccountBonusBannersUC): IGetAccountBonusBannersUC
    @Binds abstract fun bindGetProgressBannerUrlUC(getProgressBannerUrlUC: GetProgressBannerUrlUC): IGetProgressBannerUrlUC
    /**
     * This method name leaves off the UC suffix that the other three use. Dagger ignores the names
     * of binding methods, so only the parameter type and the return type matter.
     */
    @Binds abstract fun bindUpdateLoyalty(updateLoyalty: UpdateLoyaltyUC): IUpdateLoyaltyUC
}
