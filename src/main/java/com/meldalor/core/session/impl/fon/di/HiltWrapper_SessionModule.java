/*
 * Dagger module that pulls SessionModule's bindings into the graph.
 */
package com.meldalor.core.session.impl.fon.di;

import dagger.Module;

@Module(
        includes = SessionModule.class
)
public final class HiltWrapper_SessionModule {
}
