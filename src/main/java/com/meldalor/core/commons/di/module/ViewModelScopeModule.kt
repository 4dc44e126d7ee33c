/*
 * Dagger module that supplies an unnamed, unscoped IScopesProvider, so each injection receives a
 * new ScopesProvider.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ScopesProvider
import dagger.Module
import dagger.Provides

@Module
class ViewModelScopeModule {

    @Provides
    fun provideScopeProvider(): IScopesProvider = ScopesProvider()
}
