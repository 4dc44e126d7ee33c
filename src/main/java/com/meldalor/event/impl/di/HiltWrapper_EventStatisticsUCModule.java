/*
 * Makes Dagger install EventStatisticsUCModule's bindings wherever this module is included.
 */
package com.meldalor.event.impl.di;

import dagger.Module;

@Module(
    includes = EventStatisticsUCModule.class
)
public final class HiltWrapper_EventStatisticsUCModule {
}
