/*
 * Makes Dagger install EventHeaderUCModule's bindings wherever this module is included.
 */
package com.meldalor.event.impl.di;

import dagger.Module;

@Module(
    includes = EventHeaderUCModule.class
)
public final class HiltWrapper_EventHeaderUCModule {
}
