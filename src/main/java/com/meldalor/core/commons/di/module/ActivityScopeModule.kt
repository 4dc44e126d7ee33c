/*
 * Dagger module that supplies a ScopesProvider as IScopesProvider named activity_scopes_provider.
 * It has no scope annotation, so each injection gets a new instance.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ScopesProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Dagger модуль, агрегирующий биндинги для активити.
 */
@Module
class ActivityScopeModule {

    @Provides
    @Named("activity_scopes_provider")
    fun provideScopesProvider(): IScopesProvider = ScopesProvider()
}
