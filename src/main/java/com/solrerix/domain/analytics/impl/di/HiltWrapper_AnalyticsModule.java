/*
 * Declares a Dagger module that does nothing but include AnalyticsModule.
 */
package com.solrerix.domain.analytics.impl.di;

@dagger.Module(
    includes = {
        AnalyticsModule.class
    }
)
public final class HiltWrapper_AnalyticsModule {
}
