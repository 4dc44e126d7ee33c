/*
 * Wraps the discipline info from the injected Utility in a DisciplineDataProvider; with no scope
 * annotation, each injection builds a fresh provider.
 */
package com.meldalor.core.di.module

import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.impl.DisciplineDataProvider
import com.meldalor.sdk.Utility

import dagger.Module
import dagger.Provides

@Module
class DisciplineDataProviderModule {

    @Provides
    fun provideDisciplineInfo(utility: Utility): IDisciplineDataProvider {
        return DisciplineDataProvider(utility.disciplinesInfo())
    }
}
