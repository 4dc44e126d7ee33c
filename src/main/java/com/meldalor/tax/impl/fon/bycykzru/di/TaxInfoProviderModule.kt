/*
 * Binds TaxInfoProvider as the ITaxInfoProvider implementation in the Dagger graph.
 */
package com.meldalor.tax.impl.fon.bycykzru.di

import com.meldalor.tax.api.domain.provider.ITaxInfoProvider
import com.meldalor.tax.impl.fon.bycykzru.domain.provider.TaxInfoProvider

import dagger.Binds
import dagger.Module

@Module
internal abstract class TaxInfoProviderModule {

    @Binds
    abstract fun provide(provider: TaxInfoProvider): ITaxInfoProvider

}
