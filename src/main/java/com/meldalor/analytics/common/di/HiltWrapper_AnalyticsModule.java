/*
 * Dagger module that adds every AnalyticsModule binding by including it.
 */
package com.meldalor.analytics.common.di;

import dagger.Module;

@Module(
    includes = {
        AnalyticsModule.class
    }
)
public final class HiltWrapper_AnalyticsModule {
}
