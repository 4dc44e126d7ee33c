/*
 * Dagger module that provides an IScopesProvider named child_fragment_scopes_provider.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ScopesProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Dagger модуль, агрегирующий биндинги для дочернего фрагмента.
 */
@Module
class ChildFragmentScopeModule {

    /**
     * The PerChildFragment scope makes Dagger create one ScopesProvider for each component of that
     * scope and hand the same instance to every injection inside it.
     */
    @PerChildFragment
    @Provides
    @Named("child_fragment_scopes_provider")
    fun provideScopesProvider(): IScopesProvider = ScopesProvider()
}
