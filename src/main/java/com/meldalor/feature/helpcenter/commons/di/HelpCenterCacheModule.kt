/*
 * Dagger module that satisfies requests for IHelpCenterCache with HelpCenterCache, which Dagger
 * builds through its @Inject constructor.
 */
package com.meldalor.feature.helpcenter.commons.di

import com.meldalor.feature.helpcenter.commons.domain.cache.HelpCenterCache
import com.meldalor.helpcenter.api.domain.cache.IHelpCenterCache
import dagger.Binds
import dagger.Module

@Module
internal abstract class HelpCenterCacheModule {

    @Binds
    abstract fun provideCache(helpCenterCache: HelpCenterCache): IHelpCenterCache

}
