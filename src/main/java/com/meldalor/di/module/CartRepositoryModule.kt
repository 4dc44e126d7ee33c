/*
 * Builds an unscoped cart repository from a cache factory, the bet controller and two coupon item
 * storages, so a new CartRepository is created on each injection.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.repository.contract.ICartRepository
import com.meldalor.data.repository.impl.CartRepository
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.vo.CouponItemVO

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class CartRepositoryModule {

    @Provides
    fun provideRepository(
            cacheFactory: ICacheFactory,
            betController: IBetController,
            @Named("response") couponStorage: Storage<CouponItemVO>,
            @Named("saved") savedStorage: Storage<CouponItemVO>
    ): ICartRepository {
        // Both storages are Storage<CouponItemVO>, so only the @Named qualifiers choose between
        // them, and CartRepository takes the response storage before the saved one.
        return CartRepository(
                cacheFactory,
                betController,
                couponStorage,
                savedStorage
        )
    }

}
