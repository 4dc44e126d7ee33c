/*
 * Maps IDepositPromoBackOfficeDataSource onto DepositPromoBackOfficeDataSource through @Binds,
 * with no wrapping code. Dagger must be able to obtain the concrete class through its own binding.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.payments.commons.domain.repository.DepositPromoBackOfficeDataSource
import com.meldalor.payments.commons.domain.repository.IDepositPromoBackOfficeDataSource

import dagger.Binds
import dagger.Module

@Module
internal abstract class DepositPromoBackOfficeDataSourceModule {

    @Binds
    abstract fun provideDepositPromoBackOfficeDataSource(
        dataSource: DepositPromoBackOfficeDataSource
    ): IDepositPromoBackOfficeDataSource
}
