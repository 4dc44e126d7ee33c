/*
 * Dagger module that builds one withdrawal repository per @PerChildFragment scope by wrapping the
 * injected FonProvider in a new WithdrawalHandle and passing it to WithdrawalRepository.
 */
package com.meldalor.payments.di.module.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.payments.domain.repository.IWithdrawalRepository
import com.meldalor.payments.domain.repository.WithdrawalRepository
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.WithdrawalHandle
import dagger.Module
import dagger.Provides

@Module
class WithdrawalRepositoryModule {

    @PerChildFragment
    @Provides
    fun provideRepository(
        provider: FonProvider
    ) : IWithdrawalRepository =
        WithdrawalRepository(WithdrawalHandle(provider))
}
