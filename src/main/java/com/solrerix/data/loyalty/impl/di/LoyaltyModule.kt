/*
 * Dagger module that binds ILoyaltyRepository to LoyaltyRepository, so the component shares a
 * single repository instance.
 */
package com.solrerix.data.loyalty.impl.di

import com.solrerix.data.loyalty.api.ILoyaltyRepository
import com.solrerix.data.loyalty.impl.LoyaltyRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class LoyaltyModule {

	@Singleton
	@Binds
	abstract fun bindRepository(loyaltyRepository: LoyaltyRepository): ILoyaltyRepository
}
