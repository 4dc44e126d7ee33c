/*
 * Dagger module that binds the captcha interfaces to their implementations. The use case delegates
 * to the repository, and the repository delegates to the network data source. The data source and
 * the repository are singletons within the component, so every consumer shares one Retrofit
 * service. The use case binding has no scope.
 */
package com.meldalor.impl.fon.di

import com.meldalor.captcha.api.usecase.IFetchCaptchaUC
import com.meldalor.impl.fon.domain.repository.CaptchaRepository
import com.meldalor.impl.fon.domain.repository.ICaptchaRepository
import com.meldalor.impl.fon.domain.usecase.FetchCaptchaUC
import com.meldalor.impl.fon.network.CaptchaDataSource
import com.meldalor.impl.fon.network.ICaptchaDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Содержит инстанции, связанные с получением капчи.
 */
@Module
internal abstract class CaptchaModule {

    @Binds
    @Singleton
    abstract fun bindDataSource(dataSource: CaptchaDataSource): ICaptchaDataSource

    @Binds
    @Singleton
    abstract fun bindRepository(repository: CaptchaRepository): ICaptchaRepository

    @Binds
    abstract fun bindFetchCaptchaUC(uc: FetchCaptchaUC): IFetchCaptchaUC

}
