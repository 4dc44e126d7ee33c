/*
 * Provides one ScopesProvider per @PerFragment component, qualified as fragment_scopes_provider so
 * it stays distinct from the other IScopesProvider bindings.
 */
package com.meldalor.core.di.module

import com.meldalor.core.di.PerFragment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.util.scopes.ScopesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class FragmentScopeModule {

    @PerFragment
    @Named("fragment_scopes_provider")
    @Provides
    fun provideScopesProvider(): IScopesProvider =
            ScopesProvider()
}
