/*
 * Wraps FonProvider's disciplines info in a DisciplineDataProvider; with no scope annotation,
 * every injection builds a fresh wrapper.
 */
package com.meldalor.di.module

import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.impl.DisciplineDataProvider
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides

@Module
class DisciplineDataProviderModule {

    @Provides
    fun provideDisciplineInfo(provider: FonProvider): IDisciplineDataProvider =
        DisciplineDataProvider(provider.utility().disciplinesInfo())
}
