/*
 * Dagger module that binds two concrete repositories to ICouponRepository, told apart by the
 * qualifiers "cart" and "single_bet", so each injection site must name the one it needs.
 */
package com.meldalor.coupon.commons.di

import com.meldalor.coupon.api.domain.repository.ICouponRepository
import com.meldalor.coupon.commons.domain.repository.CartRepository
import com.meldalor.coupon.commons.domain.repository.SingleBetRepository
import dagger.Binds
import dagger.Module
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class CouponRepositoriesModule {

    /**
     * The cart binding is scoped as a singleton, so every "cart" injection shares one repository
     * instance.
     */
    @Binds
    @Singleton
    @Named("cart")
    abstract fun provideCartRepository(repository: CartRepository): ICouponRepository


    @Binds
    @Named("single_bet")
    abstract fun provideSingleBetRepository(repository: SingleBetRepository): ICouponRepository
}
