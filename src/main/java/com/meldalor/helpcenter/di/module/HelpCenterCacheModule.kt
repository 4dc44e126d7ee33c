/*
 * Supplies the help center cache at activity scope, so fragments injected under one activity
 * component share a single HelpCenterCache.
 */
package com.meldalor.helpcenter.di.module

import com.meldalor.core.di.PerActivity
import com.meldalor.helpcenter.domain.cache.HelpCenterCache
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache

import dagger.Module
import dagger.Provides

@Module
class HelpCenterCacheModule {

    @PerActivity
    @Provides
    fun provideCache(): IHelpCenterCache {
        return HelpCenterCache()
    }
}
