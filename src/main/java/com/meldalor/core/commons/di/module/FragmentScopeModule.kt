/*
 * Dagger module that supplies a ScopesProvider as IScopesProvider named fragment_scopes_provider.
 * It is unscoped, so each injection gets a new instance.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ScopesProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Dagger модуль, агрегирующий биндинги для фрагмента.
 */
@Module
class FragmentScopeModule {

    @Provides
    @Named("fragment_scopes_provider")
    fun provideScopesProvider(): IScopesProvider = ScopesProvider()
}
