/*
 * Binds TaxInfoViewDelegate as the ITaxInfoViewDelegate implementation in the Dagger graph.
 */
package com.meldalor.tax.impl.fon.bycykzru.di

import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.tax.impl.fon.bycykzru.ui.delegate.TaxInfoViewDelegate

import dagger.Binds
import dagger.Module

@Module
internal abstract class TaxInfoViewDelegateModule {

    /**
     * Dagger must also be able to provide IAppMetaInfo, which the bound delegate's constructor
     * takes.
     */
    @Binds
    abstract fun provide(provider: TaxInfoViewDelegate): ITaxInfoViewDelegate

}
