/*
 * Dagger module that pulls AuthProcessModule's bindings into the graph.
 */
package com.meldalor.core.session.impl.fon.di;

import dagger.Module;

@Module(
        includes = AuthProcessModule.class
)
public final class HiltWrapper_AuthProcessModule {
}
