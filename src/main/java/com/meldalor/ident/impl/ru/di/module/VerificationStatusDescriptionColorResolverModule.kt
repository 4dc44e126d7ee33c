/*
 * Dagger module that binds the VerificationStatus color resolver to one
 * VerificationStatusDescriptionColorResolver per component. VerificationContentDataSourceModule
 * injects it through its @JvmSuppressWildcards parameter.
 */
package com.meldalor.ident.impl.ru.di.module

import com.meldalor.ident.api.domain.datasource.IVerificationStatusDescriptionColorResolver
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.impl.ru.domain.datasource.VerificationStatusDescriptionColorResolver

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VerificationStatusDescriptionColorResolverModule {

    @Provides
    @Singleton
    fun provideVerificationStatusDescriptionColorResolver(): IVerificationStatusDescriptionColorResolver<VerificationStatus> =
        VerificationStatusDescriptionColorResolver()
}
