/*
 * Exposes MatchCenterDataSourceModule's bindings through a module that only includes it.
 */
package com.meldalor.event.commons.di;

import dagger.Module;

@Module(
    includes = {
        MatchCenterDataSourceModule.class
    }
)
public final class HiltWrapper_MatchCenterDataSourceModule {
}
