/*
 * Gives each fragment component one ScopesProvider, kept for that @PerFragment scope and bound
 * under the name fragment_scopes_provider.
 */
package com.meldalor.di.module

import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.util.scopes.ScopesProvider
import com.meldalor.di.PerFragment
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FragmentScopeModule {
    @Provides
    @PerFragment
    @Named("fragment_scopes_provider")
    fun provideScopesProvider(): IScopesProvider = ScopesProvider()
}
