/*
 * Dagger module that binds BaseDeeplinkIdentBundleFactory to one DeeplinkIdentBundleFactory per
 * component, because the provider is @Singleton-scoped and takes no dependencies.
 */
package com.meldalor.ident.impl.ru.di.module

import com.meldalor.ident.commons.rubettery.domain.factory.BaseDeeplinkIdentBundleFactory
import com.meldalor.ident.impl.ru.domain.factory.DeeplinkIdentBundleFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DeeplinkIdentBundleFactoryModule {

    @Provides
    @Singleton
    fun provideDeeplinkIdentBundleFactory(): BaseDeeplinkIdentBundleFactory =
        DeeplinkIdentBundleFactory()
}
