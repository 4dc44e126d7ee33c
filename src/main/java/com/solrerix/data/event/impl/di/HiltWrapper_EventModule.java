/*
 * Empty Dagger module that only includes EventModule's bindings.
 */
package com.solrerix.data.event.impl.di;

import dagger.Module;

@Module(
    includes = EventModule.class
)
public final class HiltWrapper_EventModule {
}
