/*
 * Dagger module that binds the currency data source, cache, repository, factory and converter
 * implementations to their interfaces. Each binding is a singleton within the component that
 * includes the module.
 */
package com.meldalor.core.currency.di

import com.meldalor.core.currency.api.domain.ICurrencyConverter
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.currency.domain.CurrencyConverter
import com.meldalor.core.currency.domain.CurrencyFactory
import com.meldalor.core.currency.domain.internal.repository.CurrencyCache
import com.meldalor.core.currency.domain.internal.repository.CurrencyRepository
import com.meldalor.core.currency.domain.internal.repository.ICurrencyCache
import com.meldalor.core.currency.domain.internal.repository.ICurrencyRepository
import com.meldalor.core.currency.network.CurrencyDataSource
import com.meldalor.core.currency.network.ICurrencyDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * Abstract, so Dagger generates the bindings; internal, so it is visible only inside this Kotlin
 * module.
 */
@Module
internal abstract class CurrencyModule {

    @Singleton
    @Binds
    abstract fun provideDataSource(dataSource: CurrencyDataSource): ICurrencyDataSource

    @Singleton
    @Binds
    abstract fun provideCache(cache: CurrencyCache): ICurrencyCache

    @Singleton
    @Binds
    abstract fun provideRepository(repository: CurrencyRepository): ICurrencyRepository

    @Singleton
    @Binds
    abstract fun provideCurrencyFactory(factory: CurrencyFactory): ICurrencyFactory

    /**
     * The converter takes the repository bound above, so both use one repository instance per
     * component.
     */
    @Singleton
    @Binds
    abstract fun provideCurrencyConverter(converter: CurrencyConverter): ICurrencyConverter
}
