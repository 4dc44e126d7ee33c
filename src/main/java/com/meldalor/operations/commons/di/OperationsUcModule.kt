/*
 * Dagger module that binds OperationsUC to IOperationsUC and BetTypeUC to IBetTypeUC. Neither
 * binding in this module carries a @Singleton scope of its own.
 */
package com.meldalor.operations.commons.di

import com.meldalor.operations.api.domain.usecase.IBetTypeUC
import com.meldalor.operations.api.domain.usecase.IOperationsUC
import com.meldalor.operations.commons.domain.usecase.BetTypeUC
import com.meldalor.operations.commons.domain.usecase.OperationsUC
import dagger.Binds
import dagger.Module

@Module
internal abstract class OperationsUcModule {
    @Binds
    abstract fun provideOperationsUC(operationsUC: OperationsUC): IOperationsUC

    @Binds
    abstract fun provideBetTypesUC(betTypeUC: BetTypeUC): IBetTypeUC
}
