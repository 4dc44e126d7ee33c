/*
 * Provides an activity-scoped IScopesProvider; injection points must use the same Named qualifier
 * to receive it.
 */
package com.meldalor.di.module

import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.util.scopes.ScopesProvider
import com.meldalor.di.PerActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ActivityScopeModule {

    /**
     * ScopesProvider is created once per activity component and reused for later requests within
     * it.
     */
    @PerActivity
    @Provides
    @Named("activity_scopes_provider")
    fun provideScopesProvider(): IScopesProvider = ScopesProvider()

}
