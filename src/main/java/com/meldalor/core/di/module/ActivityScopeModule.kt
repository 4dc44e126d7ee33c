/*
 * Provides one ScopesProvider per @PerActivity component, qualified as activity_scopes_provider so
 * it stays distinct from the fragment-level IScopesProvider bindings.
 */
package com.meldalor.core.di.module

import com.meldalor.core.di.PerActivity
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.util.scopes.ScopesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ActivityScopeModule {

    @PerActivity
    @Named("activity_scopes_provider")
    @Provides
    fun provideScopesProvider(): IScopesProvider =
            ScopesProvider()
}
