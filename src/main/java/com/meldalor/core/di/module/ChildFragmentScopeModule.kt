/*
 * Provides one ScopesProvider per @PerChildFragment component, qualified as
 * child_fragment_scopes_provider so it stays distinct from the activity and fragment
 * IScopesProvider bindings.
 */
package com.meldalor.core.di.module

import com.meldalor.core.di.PerChildFragment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.util.scopes.ScopesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ChildFragmentScopeModule {

    @PerChildFragment
    @Named("child_fragment_scopes_provider")
    @Provides
    fun provideScopesProvider(): IScopesProvider =
            ScopesProvider()
}
