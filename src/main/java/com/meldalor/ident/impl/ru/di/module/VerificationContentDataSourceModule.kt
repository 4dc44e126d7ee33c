/*
 * Dagger module that builds one VerificationContentDataSource from the content repository and the
 * status color resolver. It then exposes that same instance under both its fully typed interface
 * and a star-projected one, for consumers that do not name the concrete status types.
 */
package com.meldalor.ident.impl.ru.di.module

import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.ident.api.domain.datasource.IVerificationContentDataSource
import com.meldalor.ident.api.domain.datasource.IVerificationStatusDescriptionColorResolver
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusDescription
import com.meldalor.ident.commons.rubettery.domain.datasource.VerificationContentDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VerificationContentDataSourceModule {

    @Provides
    @Singleton
    fun provideVerificationControllerCertain(
        contentRepository: IContentRepositoryRx,
        colorResolver: @JvmSuppressWildcards IVerificationStatusDescriptionColorResolver<VerificationStatus>,
    ): IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription> =
        VerificationContentDataSource(contentRepository, colorResolver)

    @Provides
    @Singleton
    fun provideVerificationController(
        verificationContentDataSource: IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription>,
    ): IVerificationContentDataSource<*, *> = verificationContentDataSource
}
