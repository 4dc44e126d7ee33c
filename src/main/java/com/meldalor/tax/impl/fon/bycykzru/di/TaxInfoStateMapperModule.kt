/*
 * Binds TaxInfoStateMapper as the ITaxInfoStateMapper implementation in the Dagger graph.
 */
package com.meldalor.tax.impl.fon.bycykzru.di

import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import com.meldalor.tax.impl.fon.bycykzru.ui.mapper.TaxInfoStateMapper

import dagger.Binds
import dagger.Module

@Module
internal abstract class TaxInfoStateMapperModule {

    @Binds
    abstract fun provide(provider: TaxInfoStateMapper): ITaxInfoStateMapper

}
