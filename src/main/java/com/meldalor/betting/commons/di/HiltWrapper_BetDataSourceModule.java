/*
 * A Dagger module with no bindings of its own that only includes BetDataSourceModule.
 */
package com.meldalor.betting.commons.di;

import dagger.Module;

@Module(
    includes = BetDataSourceModule.class
)
public final class HiltWrapper_BetDataSourceModule {
}
