/*
 * Gives each child-fragment component one ScopesProvider, kept for that @PerChildFragment scope
 * and bound under the name child_fragment_scopes_provider.
 */
package com.meldalor.di.module

import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.util.scopes.ScopesProvider
import com.meldalor.di.PerChildFragment
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ChildFragmentScopeModule {
    @Provides
    @PerChildFragment
    @Named("child_fragment_scopes_provider")
    fun provideScopesProvider(): IScopesProvider = ScopesProvider()
}
