/*
 * Binds BannersUC as the implementation Dagger supplies wherever IBannersUC is requested.
 */
package com.meldalor.loyalty.commons.di

import com.meldalor.loyalty.commons.domain.usecase.BannersUC
import com.meldalor.loyalty.commons.domain.usecase.IBannersUC
import dagger.Binds
import dagger.Module

@Module
abstract class BannersUCModule {

    @Binds
    abstract fun bindBannersUC(uc: BannersUC): IBannersUC

}
