/*
 * Binds WebRedirectRepository as the one app-wide IWebRedirectRepository, so every injection site
 * shares the same SharedPreferences-backed store.
 */
package com.meldalor.core.impl.fon.web.di

import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.impl.fon.web.domain.repository.WebRedirectRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class WebRedirectRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindRepository(webRedirectRepository: WebRedirectRepository): IWebRedirectRepository

}
