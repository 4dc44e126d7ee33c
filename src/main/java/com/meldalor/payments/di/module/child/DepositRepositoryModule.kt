/*
 * Provides the deposit repository that the deposit facilities and deposit form use cases consume,
 * wrapping the SDK DepositHandle.
 */
package com.meldalor.payments.di.module.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.payments.domain.repository.DepositRepository
import com.meldalor.payments.domain.repository.IDepositRepository
import com.meldalor.sdk.DepositHandle
import dagger.Module
import dagger.Provides

@Module
class DepositRepositoryModule {

    @Provides
    @PerChildFragment
    fun provideRepository(depositHandle: DepositHandle): IDepositRepository = DepositRepository(depositHandle)
}
