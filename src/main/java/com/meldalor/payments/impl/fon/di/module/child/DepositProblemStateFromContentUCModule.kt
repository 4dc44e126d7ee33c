/*
 * Supplies two PaymentProblemStateFromContentUC implementations, one for deposit and one for
 * withdrawal, each built from the content repository and app features. Because both share one
 * type, @Named qualifiers tell them apart.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.payments.commons.domain.usecase.DepositProblemStateFromContentUC
import com.meldalor.payments.commons.domain.usecase.PaymentProblemStateFromContentUC
import com.meldalor.payments.commons.domain.usecase.WithdrawalProblemStateFromContentUC

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
internal class DepositProblemStateFromContentUCModule {

    /**
     * Injection sites must request "deposit_fragment" exactly, as DepositModule does. An
     * unqualified request matches neither binding.
     */
    @Provides
    @Named("deposit_fragment")
    fun provideDepositProblemStateFromContentUC(
        repository: IContentRepositoryRx,
        appFeatures: IAppFeatures
    ): PaymentProblemStateFromContentUC =
        DepositProblemStateFromContentUC(repository, appFeatures)

    @Provides
    @Named("withdrawal_fragment")
    fun provideWithdrawalProblemStateFromContentUC(
        repository: IContentRepositoryRx,
        appFeatures: IAppFeatures
    ): PaymentProblemStateFromContentUC =
        WithdrawalProblemStateFromContentUC(repository, appFeatures)
}
